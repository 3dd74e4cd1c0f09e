/*
 * Describes one action by a filter string, an Integer icon value and a display name. newInstance
 * fills in the icon and name from ActionHelper, using the filter as the key.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.mendianbao.util.ActionHelper;

public class ActionBean {
    String filter;
    Integer imgSvg;
    String name;

    /**
     * Passes the same filter to ActionHelper for both the icon and the name, so in this path both
     * come from that one key. The fields have package access, so other classes in this package can
     * also set them directly.
     */
    public static ActionBean newInstance(String filter) {
        ActionBean bean = new ActionBean();
        bean.setFilter(filter);
        bean.setImgSvg(ActionHelper.getDefaultIcon(filter));
        bean.setName(ActionHelper.getActionName(filter));
        return bean;
    }

    public String getFilter() {
        return filter;
    }

    public Integer getImgSvg() {
        return imgSvg;
    }

    public String getName() {
        return name;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setImgSvg(Integer imgSvg) {
        this.imgSvg = imgSvg;
    }

    public void setName(String name) {
        this.name = name;
    }
}
