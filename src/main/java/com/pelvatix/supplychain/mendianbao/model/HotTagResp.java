/*
 * Pairs a tag with a name. The two-argument constructor is the only one, so Java provides no
 * no-argument constructor for this class.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class HotTagResp {

    private String hotTag;
    private String hotName;

    public HotTagResp(String hotTag, String hotName) {
        this.hotTag = hotTag;
        this.hotName = hotName;
    }

    public String getHotName() {
        return hotName;
    }

    public String getHotTag() {
        return hotTag;
    }

    public void setHotName(String hotName) {
        this.hotName = hotName;
    }

    public void setHotTag(String hotTag) {
        this.hotTag = hotTag;
    }
}
