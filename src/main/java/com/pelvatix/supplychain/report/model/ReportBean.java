/*
 * Describes one report entry by a filter, a display name and an int resource id, with a uri string
 * derived from the filter.
 */
package com.pelvatix.supplychain.report.model;

import com.pelvatix.supplychain.base.config.ActivityConfig;

public class ReportBean {
    private String filter;
    private String name;
    private int resId;
    private String uri;

    /**
     * Leaves uri null; only the three-argument constructor or setUri fills it.
     */
    public ReportBean() {
    }

    public ReportBean(String filter, String name, int resId) {
        this.filter = filter;
        this.name = name;
        this.resId = resId;
        // uri is computed once from filter through ActivityConfig.Uri and kept as text. setFilter
        // does not recompute it, so changing the filter alone leaves the old uri in place.
        this.uri = ActivityConfig.Uri(filter).toString();
    }

    public String getFilter() {
        return this.filter;
    }

    public String getName() {
        return this.name;
    }

    public int getResId() {
        return this.resId;
    }

    public String getUri() {
        return this.uri;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
