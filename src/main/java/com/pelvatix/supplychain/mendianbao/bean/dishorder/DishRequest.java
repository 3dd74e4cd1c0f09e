/*
 * Wraps a dish-list reply: trace ID, code and message, plus a DataBean whose records list holds
 * ChildDishBean entries.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DishRequest {

    String traceID;
    String code;
    DataBean data;
    String message;


    @ToString
    public static class DataBean {
        List<ChildDishBean> records;

        public List<ChildDishBean> getRecords() {
            return records;
        }

        public void setRecords(List<ChildDishBean> records) {
            this.records = records;
        }
    }
}
