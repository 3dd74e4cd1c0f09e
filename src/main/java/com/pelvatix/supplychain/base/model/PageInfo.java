/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for these counts.
 */
package com.pelvatix.supplychain.base.model;

import lombok.Data;

/**
 * Page counts of a paged answer; pageNum is 1-based.
 */
@Data
public class PageInfo {
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private int totalSize;
    private int pageCount;
    private int rowCount;
}
