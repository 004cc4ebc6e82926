// Stand-in for the CityPickerView library's CityBean (com.lljjcoder.bean), which is not served.
// A city of the region data, with its districts.
package com.lljjcoder.bean;

import java.util.List;

public class CityBean {

    private String name;
    private List<DistrictBean> districts;

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistricts() {
        return districts;
    }
}
