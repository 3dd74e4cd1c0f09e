/*
 * Collects Demand entries under one heading. The title and type come from the first added entry
 * with a recognized orgTypeID; addData is the path that sets them, while the setters overwrite
 * them directly.
 */
package com.pelvatix.supplychain.base.model.demand;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DemandGroup {
    private String type;
    private String title;
    private List<Demand> data;

    // Maps the organization type ID to its group title
    private void initTitle(String type) {
        this.type = type;
        switch (type) {
            case "0":
                title = "仓库";
                break;
            case "8":
                title = "仓库";
                break;
            case "1":
                title = "门店";
                break;
            case "14":
                title = "第三方门店";
                break;
            case "9":
                title = "加工间";
                break;
            default:
                title = "";
        }
    }

    public void addData(Demand data) {
        // The title is set only while it is empty. Adding an entry with type "5" leaves it as "",
        // and a later entry with type "1" then sets it to the "1" label; once set, later entries
        // never change it.
        if (TextUtils.isEmpty(this.title)) {
            initTitle(data.getOrgTypeID());
        }
        // contains relies on Demand.equals, which Demand leaves as identity, so only the very same
        // object is skipped.
        if (!getData().contains(data)) {
            getData().add(data);
        }
    }

    public List<Demand> getData() {
        // The list is created lazily so addData and toString never see a null list, even after
        // setData(null).
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setData(List<Demand> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DemandGroup(title=" + getTitle() + ", type=" + getType() + ", data=" + getData() + ")";
    }
}
