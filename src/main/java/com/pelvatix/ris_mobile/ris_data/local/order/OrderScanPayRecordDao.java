/*
 * Room access for scan-payment rows in tbl_ris_scan_pay_record, handled by uploadState. Rows are
 * inserted with replace and updated by entity, rows whose state is not 2 are listed, and rows with
 * state 2 can be purged.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 扫码支付记录
 */
@Dao
public interface OrderScanPayRecordDao {

    @Query("delete from tbl_ris_scan_pay_record")
    void deleteAll();

    /**
     * Counterpart of deleteUploadedRecord, so the two calls never touch the same row. A NULL
     * uploadState, however, matches neither of them.
     */
    @Query("select * from tbl_ris_scan_pay_record where uploadState !=2")
    @Nullable
    List<OrderScanPayRecord> queryNotUploadRecord();


    @Query("delete from tbl_ris_scan_pay_record where uploadState =2")
    int deleteUploadedRecord();

    /**
     * Generalizes queryNotUploadRecord; when called with 2, it selects the same rows.
     */
    @Query("select * from tbl_ris_scan_pay_record where uploadState <> :uploadState")
    @Nullable
    List<OrderScanPayRecord> queryOrderScanPayRecord(int uploadState );

    //添加并设置id
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrderScanPayRecord(@NotNull OrderScanPayRecord payRecord);

    //更新扫码支付记录
    @Update
    int updateOrderScanPayRecord(@NotNull OrderScanPayRecord record);


    //批量更新扫码支付记录
    @Update
    int updateOrderScanPayRecords(@NotNull List<OrderScanPayRecord> records);


}
