/*
 * Holds a titled section with an icon id and a list of named, graded child items, built through
 * the nested Builder. Builder.addItem wraps each name and grade in an EvaluateChildItem and
 * appends it. build then passes the title, the icon id and that list to the private constructor.
 * The built bean keeps the builder's list itself, so later changes made through either one are
 * seen by both.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import java.util.ArrayList;
import java.util.List;

public class EvalParentBean {
    private String title;
    private int titleIconID;
    private List<EvaluateChildItem> itemList;

    static class EvaluateChildItem {
        String name;
        /**
         * The default of 5 is always replaced, since the only constructor assigns grade.
         */
        int grade = 5;

        public EvaluateChildItem(String name, int grade) {
            this.name = name;
            this.grade = grade;
        }
    }






    private EvalParentBean(String title, int titleIconID, List<EvaluateChildItem> EvaluateChildItem) {
        this.title = title;
        this.titleIconID = titleIconID;
        this.itemList = EvaluateChildItem;
    }

    public List<EvaluateChildItem> getItemList() {
        return itemList;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleIconID() {
        return titleIconID;
    }

    public void setItemList(List<EvaluateChildItem> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleIconID(int titleIconID) {
        this.titleIconID = titleIconID;
    }

    static class Builder {
        private String title;
        private int titleIconID;
        private List<EvaluateChildItem> EvaluateChildItem = new ArrayList<>();

        public Builder addItem(String itemName, int grade) {
            this.EvaluateChildItem.add(new EvaluateChildItem(itemName, grade));
            return this;
        }

        public EvalParentBean build() {
            return new EvalParentBean(this.title, this.titleIconID, this.EvaluateChildItem);
        }



        /**
         * Replaces the collected list with the given one, so later addItem calls append to the
         * caller's list. Passing null makes the next addItem throw NullPointerException.
         */
        public Builder setEvaluateChildItem(List<EvaluateChildItem> EvaluateChildItem) {
            this.EvaluateChildItem = EvaluateChildItem;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleIconID(int titleIconID) {
            this.titleIconID = titleIconID;
            return this;
        }

        public Builder() {
        }
    }
}
