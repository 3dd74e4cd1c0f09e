/*
 * Models a region tree as deserialized data. CityCode holds a list of top-level AreaDataBean
 * entries, each with a code and name from CodeBean plus two counts and a list of ChildBean
 * entries. Each ChildBean may hold its own ChildBean list, so nesting can go to any depth. No
 * method computes or checks anything: counts and lists are stored exactly as set, and any list may
 * be null until it is set.
 */
package com.pelvatix.supplychain.mendianbao.bean.address;

import java.util.List;

public class CityCode {

    private List<AreaDataBean> areaData;

    public List<AreaDataBean> getAreaData() {
        return areaData;
    }

    public void setAreaData(List<AreaDataBean> areaData) {
        this.areaData = areaData;
    }

    /**
     * code and name are package-private, so the subclasses here and any other class in this
     * package can read them directly as well as through the accessors.
     */
    public static class CodeBean {
        //市级City、省级Province、区域area

        /**
         * 编码
         */
        String code;
        /**
         * 名称
         */
        String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class AreaDataBean extends CodeBean {

        private int areaNumQueryByProince;
        private int cityNumQueryByProince;

        private List<ChildBean> child;


        public int getAreaNumQueryByProince() {
            return areaNumQueryByProince;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public int getCityNumQueryByProince() {
            return cityNumQueryByProince;
        }

        public void setAreaNumQueryByProince(int areaNumQueryByProince) {
            this.areaNumQueryByProince = areaNumQueryByProince;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public void setCityNumQueryByProince(int cityNumQueryByProince) {
            this.cityNumQueryByProince = cityNumQueryByProince;
        }
    }

    public static class ChildBean extends CodeBean {

        private int areaNumQueryByCity;

        /**
         * The list is typed as ChildBean again, which lets the same class stand for every level
         * below the top.
         */
        private List<ChildBean> child;

        public int getAreaNumQueryByCity() {
            return areaNumQueryByCity;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setAreaNumQueryByCity(int areaNumQueryByCity) {
            this.areaNumQueryByCity = areaNumQueryByCity;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }
    }
}
