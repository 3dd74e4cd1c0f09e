/*
 * One page of dish estimate analysis rows together with the PageInfo for paging.
 */
package com.pelvatix.supplychain.mendianbao.model.foodestimate;

import com.pelvatix.supplychain.base.model.PageInfo;
import lombok.Data;

import java.util.List;

/**
 * 菜品预估分析分页数据。
 */
@Data
public class FoodEstimateAnalyzeModel {
    private List<FoodEstimateAnalyze> foodEstimateAnalyzeList;
    private PageInfo pageInfo;
}
