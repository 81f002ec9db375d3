package com.teldato.distribution.entity.login;

import java.util.List;

/**
 * A province of the region tree (user/findAllRegionAd) with its cities and their counties.
 * status only marks the picked row in the area picker.
 */
public class AreaBean {

    public String code;
    public String name;
    public List<CityBean> children;
    public boolean status;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class CityBean {

        public String code;
        public String name;
        /**
         * Null for a city without counties; the picker then finishes at the city.
         */
        public List<CountryBean> children;
        public boolean status;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<CountryBean> getChildren() {
            return children;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public static class CountryBean {

            public String code;
            public String name;
            public boolean status;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
