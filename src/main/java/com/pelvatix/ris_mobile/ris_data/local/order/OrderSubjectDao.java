/*
 * Declares Room operations on tbl_ris_order_subject, the pay subjects recorded per order. Inserts
 * replace conflicting rows and return their row ids. Deletes work by one or many order numbers, by
 * order plus pay id or promotion id, by a creation-time cutoff, or clear the table. Reads look up
 * subjects by order numbers, by pay subject codes, or both. The single-result lookup returns one
 * matching row, or null when none match.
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
 * 订单维度对应的支付科目
 */

@Dao
public interface OrderSubjectDao {



    //===============插入==================
    /**
     * 插入并返回id
     * @param list
     * @return
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public @NotNull List<Long> insertOrderSubjects(@NotNull List<OrderSubject> list);



    //===============删除===================
    @Query("delete from tbl_ris_order_subject where orderNo in (:orderNo)")
    public int deleteOrderSubjects(@NotNull List<String> orderNo);

    /**
     * Deletes every subject row of one order and returns how many were removed.
     */
    @Query("delete from tbl_ris_order_subject where orderNo = :orderNo")
    public int deleteOrderSubjects(@NotNull String orderNo);

    /**
     * Narrows the delete to rows of this order that also carry the given payID.
     */
    @Query("delete from tbl_ris_order_subject where orderNo = :orderNo and payID = :payID")
    public int deleteOrderSubjects(@NotNull String orderNo, long payID);

    /**
     * The subjectCode argument is compared with the promotionID column, not paySubjectCode.
     */
    @Query("delete from tbl_ris_order_subject where orderNo = :orderNo and promotionID = :subjectCode")
    public int deleteOrderSubjects(@NotNull String orderNo, @NotNull String subjectCode);

    /**
     * Removes all rows and reports no count.
     */
    @Query("delete from tbl_ris_order_subject")
    void deleteAll();



    /**
     * 删除过期数据
     * @param day
     * @return
     */
    @Query("delete from tbl_ris_order_subject where createTime < :day")
    public int deleteOrderSubjects(long day);


    //==========================查询=============================
    /**
     * 查询订单维度对应的支付科目
     * @param orderNo
     * @return
     */
    @Query("select * from tbl_ris_order_subject where orderNO = :orderNo")
    public @Nullable List<OrderSubject> getOrderSubject(@NotNull String orderNo);


    /**
     * 根据支付科目列表查询订单支付科目
     * <p>
     * 多个订单可能对应的支付科目是相同的
     * <p>
     * @param repairSubjectList
     * @return
     */
    @Query("select * from tbl_ris_order_subject where paySubjectCode in (:repairSubjectList)")
    public @Nullable List<OrderSubject> getOrderSubjectBySubject(@NotNull List<String> repairSubjectList);


    /**
     * 查询指定订单上的指定支付科目
     * @param orderNo
     * @param repairSubjectList
     * @return
     */
    @Query("select * from tbl_ris_order_subject where orderNo = :orderNo and paySubjectCode in (:repairSubjectList)")
    public @Nullable OrderSubject getOrderSubjectBySubject(@NotNull String orderNo, @NotNull List<String> repairSubjectList);


    /**
     * 查询订单维度对应的支付科目
     * @param orderNo
     * @return
     */
    @Query("select * from tbl_ris_order_subject where orderNo in (:orderNo)")
    public @Nullable List<OrderSubject> getOrderSubject(@NotNull List<String> orderNo);






}
