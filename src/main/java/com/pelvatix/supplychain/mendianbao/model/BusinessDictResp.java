/*
 * Maps a dictionary payload whose six top-level JSON keys, Amortization, HumanResources,
 * Operation, Others, Property and Taxes, each hold a list of itemName, money and name entries.
 * Jackson fills the lowercase fields through the @JsonProperty names, and Serializable on both
 * classes lets the whole object graph pass through Java serialization.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessDictResp implements Serializable {

    /**
     * The capitalized key must match the payload exactly; a key absent from the JSON leaves its
     * list null rather than empty.
     */
    @JsonProperty("Amortization")
    private ArrayList<ResourcesBean> amortization;
    @JsonProperty("HumanResources")
    private ArrayList<ResourcesBean> humanResources;
    @JsonProperty("Operation")
    private ArrayList<ResourcesBean> operation;
    @JsonProperty("Others")
    private ArrayList<ResourcesBean> others;
    @JsonProperty("Property")
    private ArrayList<ResourcesBean> property;
    @JsonProperty("Taxes")
    private ArrayList<ResourcesBean> taxes;


    public ArrayList<ResourcesBean> getAmortization() {
        return amortization;
    }

    public ArrayList<ResourcesBean> getHumanResources() {
        return humanResources;
    }

    public ArrayList<ResourcesBean> getOperation() {
        return operation;
    }

    public ArrayList<ResourcesBean> getOthers() {
        return others;
    }

    public ArrayList<ResourcesBean> getProperty() {
        return property;
    }

    public ArrayList<ResourcesBean> getTaxes() {
        return taxes;
    }

    public void setAmortization(ArrayList<ResourcesBean> amortization) {
        this.amortization = amortization;
    }

    public void setHumanResources(ArrayList<ResourcesBean> humanResources) {
        this.humanResources = humanResources;
    }

    public void setOperation(ArrayList<ResourcesBean> operation) {
        this.operation = operation;
    }

    public void setOthers(ArrayList<ResourcesBean> others) {
        this.others = others;
    }

    public void setProperty(ArrayList<ResourcesBean> property) {
        this.property = property;
    }

    public void setTaxes(ArrayList<ResourcesBean> taxes) {
        this.taxes = taxes;
    }


    /**
     * Without annotations, the JSON keys must match itemName, money and name as spelled; money is
     * kept as a String and never parsed here.
     */
    public static class ResourcesBean implements Serializable {
        private String itemName;
        private String money;
        private String name;

        public String getItemName() {
            return itemName;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
