// Stand-in for the CityPickerView library's ProvinceBean (com.lljjcoder.bean), which is not
// served. A province of the region data, with its cities.
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {

    private String name;
    private List<CityBean> cities;

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }
}
