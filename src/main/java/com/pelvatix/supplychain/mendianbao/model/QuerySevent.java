/*
 * Groups a list of tag entries with a weather string and an int weather effect; each entry holds
 * an int effect plus a name and a value string.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class QuerySevent {
    /**
     * Null until setSeventItemList is called; the getter hands back this same list object, so
     * changes made through it alter this instance's contents.
     */
    private List<SeventItemListBean> seventItemList;
    private String weather;
    /**
     * An int, so an unset value reads as 0.
     */
    private int weatherEffect;

    public List<SeventItemListBean> getSeventItemList() {
        return seventItemList;
    }

    public String getWeather() {
        return weather;
    }

    public int getWeatherEffect() {
        return weatherEffect;
    }

    /**
     * Stores the reference as given, without a copy; passing null makes getSeventItemList return
     * null.
     */
    public void setSeventItemList(List<SeventItemListBean> seventItemList) {
        this.seventItemList = seventItemList;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWeatherEffect(int weatherEffect) {
        this.weatherEffect = weatherEffect;
    }

    /**
     * Static nested, so instances can be created without any enclosing QuerySevent.
     */
    public static class SeventItemListBean {
        private int tagEffect;
        private String tagName;
        private String tagValue;

        public int getTagEffect() {
            return tagEffect;
        }

        public String getTagName() {
            return tagName;
        }

        public String getTagValue() {
            return tagValue;
        }

        public void setTagEffect(int tagEffect) {
            this.tagEffect = tagEffect;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
        }
    }
}
