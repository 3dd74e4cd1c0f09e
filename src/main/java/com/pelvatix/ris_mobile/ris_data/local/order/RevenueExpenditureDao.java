/*
 * Declares Room operations on tbl_revenue_expenditure_details, the revenue and expenditure entries
 * recorded per order. A list insert replaces conflicting rows and returns one row id per element.
 * Entries can be read for one order or many, and deleted by one order, by a list of orders, or by
 * a createTime cutoff, where rows with a createTime strictly less than the argument go.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 订单收支明细
 */

@Dao
public interface RevenueExpenditureDao {

    /**
     * 插入并返回id
     * @param list
     * @return
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public @NotNull List<Long> insertRevenue(@NotNull List<RevenueExpenditureDetails> list);


    /**
     * 查询订单维度对应的收支明细
     * @param orderNo
     * @return
     */
    @Query("select * from tbl_revenue_expenditure_details where orderNO = :orderNo")
    public @Nullable List<RevenueExpenditureDetails> queryRevenue(@NotNull String orderNo);


    /**
     * 查询订单列表上的收支明细
     * @param orderNo
     * @return
     */
    @Query("select * from tbl_revenue_expenditure_details where orderNO in (:orderNo)")
    public @Nullable List<RevenueExpenditureDetails> queryRevenue(@NotNull List<String> orderNo);


    /**
     * 删除订单列表上的收支明细
     */
    @Query("delete from tbl_revenue_expenditure_details where orderNo in (:orderNo) ")
    public int deleteRevenue(@NotNull List<String> orderNo);


    /**
     * 删除指定订单上的收支明细
     * <p>
     * 即只删除该订单的信息
     * @param orderNo
     * @return
     */
    @Query("delete from tbl_revenue_expenditure_details where orderNo =:orderNo")
    public int deleteRevenues(@NotNull String orderNo );


    /**
     * Clears every entry regardless of order and returns no count.
     */
    @Query("delete from tbl_revenue_expenditure_details")
    public void deleteAll();


    /**
     * 删除过期数据
     * @param day
     * @return
     */
    @Query("delete from tbl_revenue_expenditure_details where createTime < :day")
    public int deleteRevenue(long day);


}
