/*
 * Mutable holder for the state of a dish order: order and arrival dates, bill types, dish
 * categories and child dishes. Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class OrderDishDataWrapper {

    Date orderDate;//订餐日期
    Date arriveDate;//到货时间
    List<QueryDictionaryRes.Dictionary> billTypes;
    QueryDictionaryRes.Dictionary curBillType;
    List<ChildDishBean> childDishList;//已选择的子菜品
    List<ChildDishBean> ForSelectChildDishList;//子菜品列表
    List<ParentDishBean> parentDishBeans;//大类
    /**
     * Starts as an empty list, so callers can add to it before any setter runs. The other lists
     * start as null.
     */
    List<ChildDishBean> selectedChildDish = new ArrayList<>();//选择的子菜品
    int selectDishNum;
    List<CostAllotRecordBean> allotRecords; // 阶梯分摊设置
}
