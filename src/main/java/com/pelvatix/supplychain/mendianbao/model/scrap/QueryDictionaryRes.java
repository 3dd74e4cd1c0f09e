/*
 * Response holder whose records list holds the nested Dictionary type, not the same-package
 * top-level Dictionary class. The nested class repeats the same five String fields and two
 * constructors but has no toString, so printing one gives Object's default class-name-and-hash
 * text. records is null until setRecords runs.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

import java.util.List;

public class QueryDictionaryRes {

    /**
     * Inside this file the simple name Dictionary resolves to the nested class, which shadows the
     * top-level one; the two types cannot be assigned to each other.
     */
    private List<Dictionary> records;

    public List<Dictionary> getRecords() {
        return records;
    }

    public void setRecords(List<Dictionary> records) {
        this.records = records;
    }

    /**
     * Static nested class, so instances can be created without a QueryDictionaryRes.
     */
    public static class Dictionary {
        private String groupID;
        private String itemCode;

        private String itemID;
        private String itemType;
        private String itemValue;

        public Dictionary() {
        }

        /**
         * Fills only itemCode and itemValue; groupID, itemID and itemType remain null.
         */
        public Dictionary(String code, String value) {
            this.itemCode = code;
            this.itemValue = value;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemID() {
            return itemID;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemValue() {
            return itemValue;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }
    }
}
