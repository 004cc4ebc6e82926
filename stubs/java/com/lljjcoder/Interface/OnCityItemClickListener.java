// Stand-in for the CityPickerView library's OnCityItemClickListener (com.lljjcoder.Interface),
// which is not served. Told the province, city and district chosen, or that the picker was
// closed without a choice.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
