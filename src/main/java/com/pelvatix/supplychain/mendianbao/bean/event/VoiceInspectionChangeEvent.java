/*
 * Carries a list of InspectionSendData built up with add and addAll, a single bean with its
 * position, or both. The list starts empty rather than null, so appending works straight after
 * either constructor.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;

import java.util.ArrayList;
import java.util.List;

public class VoiceInspectionChangeEvent {
    private List<InspectionSendData> data = new ArrayList<>();
    private InspectionSendData bean;
    private int position;

    public VoiceInspectionChangeEvent() {
    }

    /**
     * Leaves the list empty and does not range-check the position.
     */
    public VoiceInspectionChangeEvent(InspectionSendData bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    public void add(InspectionSendData bean) {
        data.add(bean);
    }

    /**
     * Appends to whichever list is current, so after setData it writes into the list the caller
     * supplied.
     */
    public void addAll(List<InspectionSendData> data) {
        this.data.addAll(data);
    }

    public InspectionSendData getBean() {
        return bean;
    }

    public List<InspectionSendData> getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setBean(InspectionSendData bean) {
        this.bean = bean;
    }

    /**
     * Replaces the list reference; passing null here makes later add, addAll and getData callers
     * hit a null list.
     */
    public void setData(List<InspectionSendData> data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "VoiceInspectionChangeEvent(data=" + this.getData() + ", bean=" + this.getBean() + ", position=" + this.getPosition() + ")";
    }
}
