/*
 * Room access for order line items in tbl_ris_sales_order_detail, linked to orders by orderNo.
 * Rows are bulk-inserted with replace, fetched by one or many order numbers, and deleted by
 * number, by list, by createTime cutoff or all at once.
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
 * @Description 订单详情单据明细记录表
 */
@Dao
public interface OrderDetailDao {
    //删除表
    @Query("delete from tbl_ris_sales_order_detail")
    void deleteAll();

    //删除某时间之前的数据
    @Query("delete from tbl_ris_sales_order_detail where  createTime < :day")
    void deleteOrderDetail(long day);

    // 添加某订单详情
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertOrderDetailList(@NotNull List<OrderDetail> orderDetail);

    // 获取某订单详情
    @Query("select * from tbl_ris_sales_order_detail where orderNO = :orderNo")
    @Nullable
    List<OrderDetail> getOrderDetail(@NotNull String orderNo);

    // 获取多个订单详情
    @Query("select * from tbl_ris_sales_order_detail where orderNo in (:orderNo)")
    @Nullable
    List<OrderDetail> getOrderDetail(@NotNull List<String> orderNo);

    /**
     * Removes line items for every listed order number; it leaves the order rows themselves alone,
     * since those are deleted through OrderDao.
     */
    @Query("delete from tbl_ris_sales_order_detail where orderNo in (:orderNo) ")
    void deleteOrderDetail(@NotNull List<String> orderNo);

    /**
     * Single-order form that deletes all line items sharing that orderNo, however many there are.
     */
    @Query("delete from tbl_ris_sales_order_detail where orderNo = :orderNo")
    void deleteOrderDetail(@NotNull String orderNo);

}
