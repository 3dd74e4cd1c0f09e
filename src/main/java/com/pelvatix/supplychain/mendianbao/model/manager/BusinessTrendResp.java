/*
 * Holds a tabular business-trend response: column names, one row bean per time period, untyped
 * page and overall sums, and a total count.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class BusinessTrendResp {
    private List<String> columns;
    private List<DataSourceBean> dataSource;
    private Object pageSum;
    private Object sum;
    private Integer totalSize;

    @NoArgsConstructor
    @Data
    public static class DataSourceBean {
        private float cost;
        private float gross;
        private float discount;
        private float sale;
        private String timeName;
        private float transactionTotal;
        private float unitPrice;
        /**
         * Jackson ignores title, value and progress, so these fields are set only in code and
         * never appear in the JSON.
         */
        @JsonIgnore
        private String title;
        @JsonIgnore
        private float value;
        @JsonIgnore
        private int progress;
    }
}
