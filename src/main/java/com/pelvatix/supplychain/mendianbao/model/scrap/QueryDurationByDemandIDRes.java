/*
 * Carries fourteen String values named for years, months and date bounds, each bound by
 * @JsonProperty to a JSON key spelled exactly like its field, while Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class QueryDurationByDemandIDRes {
    /**
     * JSON keys come from the annotations, so renaming a field leaves its key unchanged; every
     * value stays unparsed text.
     */
    @JsonProperty("year")
    private String year;

    @JsonProperty("month")
    private String month;

    @JsonProperty("monthStart")
    private String monthStart;

    @JsonProperty("monthEnd")
    private String monthEnd;

    @JsonProperty("preYear")
    private String preYear;

    @JsonProperty("preMonth")
    private String preMonth;

    @JsonProperty("preMonthStart")
    private String preMonthStart;

    @JsonProperty("preMonthEnd")
    private String preMonthEnd;

    @JsonProperty("currentDateYear")
    private String currentDateYear;

    @JsonProperty("currentDateMonth")
    private String currentDateMonth;

    @JsonProperty("minDate")
    private String minDate;

    @JsonProperty("maxDate")
    private String maxDate;

    @JsonProperty("currentDateMonthStart")
    private String currentDateMonthStart;

    @JsonProperty("currentDateMonthEnd")
    private String currentDateMonthEnd;
}
