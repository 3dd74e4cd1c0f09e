/*
 * Generic request envelope that wraps a payload of type T with client fields fixed or computed
 * when the object is created: client type, app version name, group ID, a source label and a trace
 * ID. Callers set data, and optionally pv, before sending; otherwise pv stays null.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.util.SystemUtils;

public class BannerReqParent<T> {
    private String cs = "android";
    private String cv = SystemUtils.getVersionName(App.context);
    private long groupID;
    private String source = "supply-chain-mdb";
    /**
     * Field initializers run per instance, so each envelope gets its own trace ID from
     * TraceIDUtils. Reusing one envelope for several sends reuses that ID.
     */
    private String traceID = TraceIDUtils.getTraceID();
    private String pv;
    private T data;

    public BannerReqParent() {
        this.groupID = UserConfig.getGroupID();
    }

    public String getCs() {
        return this.cs;
    }

    public String getCv() {
        return this.cv;
    }

    public T getData() {
        return this.data;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public String getPv() {
        return this.pv;
    }

    public String getSource() {
        return this.source;
    }

    public String getTraceID() {
        return this.traceID;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
}
