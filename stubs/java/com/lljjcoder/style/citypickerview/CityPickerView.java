// Stand-in for the CityPickerView library's CityPickerView (com.lljjcoder.style.citypickerview),
// which is not served. init loads the region data file com/lljjcoder/region.json from the class
// path; showCityPicker asks in three list dialogs for a province, one of its cities and one of
// that city's districts, each list starting at the config's default name, and tells the
// listener the three chosen, or onCancel when a list is closed without a choice.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private static class RegionData {
        List<ProvinceBean> provinces;
        List<ProvinceBean> gat;
    }

    private interface Choice<T> {
        void chosen(T item);
    }

    private Context context;
    private RegionData region;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try (InputStream in = CityPickerView.class.getClassLoader().getResourceAsStream("com/lljjcoder/region.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            region = new Gson().fromJson(reader, RegionData.class);
        } catch (IOException e) {
            throw new IllegalStateException("region data unreadable", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<ProvinceBean> provinces = new ArrayList<>(region.provinces);
        if (config.isShowGAT()) {
            provinces.addAll(region.gat);
        }
        // Unlike the library, which shows all three levels together as wheels in one popup, this
        // stub nests its dialogs: each lambda opens the next list only after a pick in the
        // previous one, so the chosen province and city are still in scope for onSelected.
        choose(provinces, config.getDefaultProvinceName(), province ->
                choose(province.getCities(), config.getDefaultCityName(), city ->
                        choose(city.getDistricts(), config.getDefaultDistrict(), district -> {
                            if (listener != null) {
                                listener.onSelected(province, city, district);
                            }
                        })));
    }

    private <T> void choose(final List<T> items, String defaultName, final Choice<T> choice) {
        String[] names = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(items.get(i));
            if (names[i].equals(defaultName)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss, not cancel, so a pick does not also fire the cancel listener
                        // below and report onCancel.
                        dialog.dismiss();
                        choice.chosen(items.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelled();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelled();
                    }
                })
                .show();
    }

    private void cancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private static String nameOf(Object item) {
        if (item instanceof ProvinceBean) {
            return ((ProvinceBean) item).getName();
        }
        if (item instanceof CityBean) {
            return ((CityBean) item).getName();
        }
        return ((DistrictBean) item).getName();
    }
}
