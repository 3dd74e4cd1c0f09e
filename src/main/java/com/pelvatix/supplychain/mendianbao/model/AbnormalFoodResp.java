/*
 * Wraps a list of AbnormalFoodBean entries, each pairing an int abnomalType code with a double
 * value. The accessors store and return the list reference itself.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class AbnormalFoodResp {
    /**
     * Stays null until setInfoList is called, so a caller that loops over it must check for null
     * first.
     */
    private List<AbnormalFoodBean> infoList;

    public List<AbnormalFoodBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<AbnormalFoodBean> infoList) {
        this.infoList = infoList;
    }

    public static class AbnormalFoodBean {
        private int abnomalType;
        private double value;

        public int getAbnomalType() {
            return abnomalType;
        }

        public double getValue() {
            return value;
        }

        public void setAbnomalType(int abnomalType) {
            this.abnomalType = abnomalType;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
