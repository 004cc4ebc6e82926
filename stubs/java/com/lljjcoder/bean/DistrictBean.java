// Stand-in for the CityPickerView library's DistrictBean (com.lljjcoder.bean), which is not
// served. A district of the region data.
package com.lljjcoder.bean;

public class DistrictBean {

    private String name;

    public String getName() {
        return name;
    }
}
