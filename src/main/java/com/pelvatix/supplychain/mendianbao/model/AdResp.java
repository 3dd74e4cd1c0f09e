/*
 * Models an ad slot response: one SlotBean with a title, dates, display settings, an action and a
 * list of CreativeBean items. Each CreativeBean holds an image address, a click address, a title
 * and an int resID. These types only hold values; nothing here checks the dates, the enable flag
 * or the interval. The CreativeBean(int) constructor builds a creative from a resource ID alone
 * and leaves its strings null.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class AdResp {
    /**
     * Null until setSlot is called, so readers of the slot settings must check for null.
     */
    private SlotBean slot;

    public SlotBean getSlot() {
        return slot;
    }

    public void setSlot(SlotBean slot) {
        this.slot = slot;
    }

    public static class SlotBean {
        private String action;
        /**
         * adType and intervalSecond are ints and read as 0 when the data never set them, so
         * anything timed on intervalSecond must handle zero.
         */
        private int adType;
        /**
         * createTime, startDate and endDate are Strings, so no format is enforced, and comparing
         * them needs parsing by the reader.
         */
        private String createTime;
        /**
         * Holds the list object passed to setCreative. It may be null or empty, so a reader should
         * not assume there is at least one creative.
         */
        private List<CreativeBean> creative;
        private String creator;
        /**
         * enable is a String rather than a boolean, so callers must compare its text.
         */
        private String enable;
        private String endDate;
        private int intervalSecond;
        private String remark;
        private String showClient;
        private String showPage;
        private String slotId;
        private String startDate;
        private String title;

        public String getAction() {
            return action;
        }

        public int getAdType() {
            return adType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<CreativeBean> getCreative() {
            return creative;
        }

        public String getCreator() {
            return creator;
        }

        public String getEnable() {
            return enable;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getIntervalSecond() {
            return intervalSecond;
        }

        public String getRemark() {
            return remark;
        }

        public String getShowClient() {
            return showClient;
        }

        public String getShowPage() {
            return showPage;
        }

        public String getSlotId() {
            return slotId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTitle() {
            return title;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreative(List<CreativeBean> creative) {
            this.creative = creative;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setIntervalSecond(int intervalSecond) {
            this.intervalSecond = intervalSecond;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShowClient(String showClient) {
            this.showClient = showClient;
        }

        public void setShowPage(String showPage) {
            this.showPage = showPage;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        /**
         * Nested inside SlotBean, so code outside refers to it as AdResp.SlotBean.CreativeBean.
         */
        public static class CreativeBean {

            public CreativeBean() {
            }

            /**
             * Sets only resID and leaves clickURL, imgURL and imgTitle null. The no-argument
             * constructor leaves resID at 0.
             */
            public CreativeBean(int resID) {
                this.resID = resID;
            }

            private String clickURL;
            private String imgURL;
            private String imgTitle;
            /**
             * The fields are declared after the constructors, which Java allows. resID stays 0
             * unless the int constructor or setResID sets it.
             */
            private int resID;

            public String getClickURL() {
                return clickURL;
            }

            public String getImgTitle() {
                return imgTitle;
            }

            public String getImgURL() {
                return imgURL;
            }

            public int getResID() {
                return resID;
            }

            public void setClickURL(String clickURL) {
                this.clickURL = clickURL;
            }

            public void setImgTitle(String imgTitle) {
                this.imgTitle = imgTitle;
            }

            public void setImgURL(String imgURL) {
                this.imgURL = imgURL;
            }

            public void setResID(int resID) {
                this.resID = resID;
            }
        }
    }
}
