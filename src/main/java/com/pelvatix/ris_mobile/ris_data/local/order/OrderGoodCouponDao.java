/*
 * Room access for per-item discount rows in tbl_ris_order_goods_coupons, tied to orders by orderNo
 * and to line items by detailID. Rows can be removed by order, by pay subject code, by payID or by
 * age, and each of those deletes returns the number of rows it removed.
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
 * @Description 订单商品优惠
 */
@Dao

public interface OrderGoodCouponDao {

    @Query("delete from tbl_ris_order_goods_coupons")
    void deleteAll();

    /**
     * The comparison is strict, so a row whose createTime equals day is kept.
     */
    @Query("delete from tbl_ris_order_goods_coupons where createTime < :day")
    int  deleteGoodCoupons(long day);

    @Query("delete from tbl_ris_order_goods_coupons where orderNo in (:orderNo)")
    int deleteGoodCoupons(@NotNull List<String> orderNo);

    @Query("delete from tbl_ris_order_goods_coupons where orderNo = :orderNo")
    int  deleteGoodCoupons(@NotNull String orderNo);

    /**
     * With REPLACE, a row that clashes on a unique key is removed and the new one inserted; the
     * returned list holds one row id per input element, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertOrderGoodCoupons(@NotNull List<OrderGoodCoupon> coupons);

    @Query("select * from tbl_ris_order_goods_coupons where orderNO = :orderNo")
    @Nullable
    List<OrderGoodCoupon> getOrderGoodCoupon(@NotNull String orderNo);

    /**
     * Batch counterpart of the single-number read; rows for all listed orders come back in one
     * list, so callers must group them by orderNo themselves.
     */
    @Query("select * from tbl_ris_order_goods_coupons where orderNO in (:orderNo)")
    @Nullable
    List<OrderGoodCoupon> getOrderGoodCoupon(@NotNull List<String> orderNo);

    @Query("delete from tbl_ris_order_goods_coupons where payID = :payID")
    int deleteGoodPromotion( long payID);

    @Query("delete from tbl_ris_order_goods_coupons where orderNo = :orderNo and paySubjectCode = :paySubjectCode")
    int  deleteGoodPromotion(@NotNull String orderNo, @NotNull String paySubjectCode);


    /**
     * Removes only the listed codes within one order; the parameter is named promotionIDs but is
     * matched against paySubjectCode.
     */
    @Query("delete from tbl_ris_order_goods_coupons where orderNo = :orderNo and paySubjectCode in (:promotionIDs)")
    int  deleteGoodPromotion(@NotNull String orderNo, @NotNull List<String> promotionIDs);


    /**
     * Unlike the two-argument forms, this removes the code across every order in the table.
     */
    @Query("delete from tbl_ris_order_goods_coupons where paySubjectCode = :paySubjectCode")
    int deleteGoodPromotion(@NotNull String paySubjectCode);



    /**
     * Returns rows for one line item whose isJoinReceived is 0; rows with any other value,
     * including NULL, are left out.
     */
    @Query("select * from tbl_ris_order_goods_coupons where detailID =:detailID and isJoinReceived == 0")
    @Nullable
    List<OrderGoodCoupon> getDetailIdGoodCoupon(@NotNull String detailID);
}
