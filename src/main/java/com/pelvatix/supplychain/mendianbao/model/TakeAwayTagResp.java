/*
 * Pairs a takeaway tag value with its name. The only constructor requires both values, and setters
 * allow either one to change later.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TakeAwayTagResp {

    private String takeawayTag;
    private String takeawayTagName;

    /**
     * Both arguments are stored as given, with no null or empty check.
     */
    public TakeAwayTagResp(String takeawayTag, String takeawayTagName) {
        this.takeawayTag = takeawayTag;
        this.takeawayTagName = takeawayTagName;
    }

    public String getTakeawayTag() {
        return takeawayTag;
    }

    public String getTakeawayTagName() {
        return takeawayTagName;
    }

    public void setTakeawayTag(String takeawayTag) {
        this.takeawayTag = takeawayTag;
    }

    public void setTakeawayTagName(String takeawayTagName) {
        this.takeawayTagName = takeawayTagName;
    }
}
