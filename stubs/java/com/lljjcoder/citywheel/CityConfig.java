// Stand-in for the CityPickerView library's CityConfig (com.lljjcoder.citywheel), which is not
// served. The picker's title, the names it starts at and whether Hong Kong, Macau and Taiwan are
// offered. The wheel settings (visible rows, cyclic wheels) are accepted and have no effect: this
// picker shows lists, not wheels, and always asks for province, city and district.
package com.lljjcoder.citywheel;

public class CityConfig {

    public enum WheelType {
        PRO_CITY_DIS
    }

    private final String title;
    private final String province;
    private final String city;
    private final String district;
    private final boolean showGAT;

    private CityConfig(Builder builder) {
        this.title = builder.title;
        this.province = builder.province;
        this.city = builder.city;
        this.district = builder.district;
        this.showGAT = builder.showGAT;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private String title;
        private String province;
        private String city;
        private String district;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
