/*
 * Room access for payment record rows in tbl_ris_member_pay_record, looked up by transID or by
 * orderNo. Removal works by entity, by order plus transID, by one or many order numbers, by
 * createTime cutoff or all at once.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 订单品牌->餐厅下会员储值交易记录
 */

@Dao
public interface OrderMemberPayRecordDao {

    @Query("delete from tbl_ris_member_pay_record")
    void deleteAll();

    /**
     * Returns a single row; if several rows share the transID, Room yields the first one the query
     * produces.
     */
    @Query("select * from tbl_ris_member_pay_record where transID  = :transID")
    @Nullable
    OrderMemberPayRecord queryMemberTransactionRecord(@NotNull String transID);

    /**
     * Rows are sorted by createTime descending, so index 0 is the latest record for the order.
     */
    @Query("select * from tbl_ris_member_pay_record where orderNo  = :orderNo order by createTime desc")
    @Nullable
    List<OrderMemberPayRecord> queryOrderMemberPayRecord(@NotNull String orderNo);

    //添加并设置id
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrderMemberPayRecord(@NotNull OrderMemberPayRecord payRecord);

    //删除会员交易记录
    @Delete
    void deleteOrderMemberPayRecord(@NotNull OrderMemberPayRecord payRecord);

    /**
     * Narrower than deleteOrderMemberPayRecords(String): both orderNo and transID must match, so
     * other transactions on the same order stay.
     */
    @Query("delete from tbl_ris_member_pay_record where orderNo  = :orderNo and transID=:transID")
    long deleteOrderMemberPayRecord(@NotNull String orderNo,@NotNull String  transID);


    @Query("delete from tbl_ris_member_pay_record where orderNo in (:orderNo)")
    int deleteOrderMemberPayRecords(@NotNull List<String> orderNo);

    @Query("delete from tbl_ris_member_pay_record where orderNo = :orderNo")
    int deleteOrderMemberPayRecords(@NotNull String orderNo);

    /**
     * The cutoff is strict, so records created exactly at day survive.
     */
    @Query("delete from tbl_ris_member_pay_record where  createTime < :day")
    void deleteOrderMemberPayRecords(long day);
}
