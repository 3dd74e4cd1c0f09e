/*
 * Holds a list of FoodNoteGroup objects with a noteType string, and the constructor stores both
 * references as passed.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.FoodNoteGroup;

import java.util.List;

public class AddTasteAndMakeEvent {
    /**
     * The list is not copied, so later changes made through the caller's reference show up in
     * getList.
     */
    private List<FoodNoteGroup> list;
    private String noteType;

    public AddTasteAndMakeEvent(List<FoodNoteGroup> list, String noteType) {
        this.list = list;
        this.noteType = noteType;
    }

    public List<FoodNoteGroup> getList() {
        return list;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setList(List<FoodNoteGroup> list) {
        this.list = list;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }
}
