/*
 * Room DAO for the takeout order table tbl_takeout_order: it looks up one order by platform order
 * ID, inserts with replace, updates, deletes by age or all, and exposes observable LiveData
 * results for the full list and for a refund count.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * insertOrder returns the new row id and updateOrder the number of rows changed; queryRefund
 * counts rows with refundStatus 20 whose platformOrderCreateTime lies between startTime and
 * endTime, both ends included.
 */
@Dao
public interface TakeOutOrderDao {
    /**
     * 根据PlatformOrderID 查询TakeOutOrder
     * @param platformOrderID 平台订单号
     * @return TakeOutOrder
     */
    @Query("select * from tbl_takeout_order where platformOrderID = :platformOrderID")
    @Nullable
    TakeOutOrder queryOrder(@NotNull String platformOrderID);

    /**
     * 插入TakeOutOrder到数据库
     * @param order 外卖订单
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrder(@NotNull TakeOutOrder order);

    /**
     * 更新TakeOutOrder
     * @param order 外卖订单
     */
    @Update
    int updateOrder(@NotNull TakeOutOrder order);

    /**
     * 删除createTime小于“day”的所有数据
     */
    @Query("delete from tbl_takeout_order where createTime < :day")
    void deleteOrder(long day);

    /**
     * 删除所有TakeOutOrder表中的数据
     */
    @Query("delete from tbl_takeout_order")
    void deleteAll();

    /**
     * 使用“LiveData” 返回TakeOutOrder表中所有数据
     */
    @NotNull
    @Query("select * from tbl_takeout_order order by platformOrderUpdateTime desc")
    LiveData<List<TakeOutOrder>> queryAll();

    /**
     * 查询退单数量
     */
    @NotNull
    @Query("select count(*) from tbl_takeout_order where refundStatus = 20 and platformOrderCreateTime >= :startTime and platformOrderCreateTime <= :endTime")
    LiveData<Integer> queryRefund(long startTime,long endTime);
}
