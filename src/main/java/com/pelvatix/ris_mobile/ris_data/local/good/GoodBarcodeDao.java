/*
 * Declares the barcode table queries. There is a single-row lookup and a multi-id lookup by
 * goodsID, a replace-insert of a batch, and deletes of either every row or only the rows whose
 * action is 2.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both reads select whole rows, so every column of the table must map onto GoodBarcode.
 */
@Dao
public interface GoodBarcodeDao {
    //通过goodsID获取一个商品的条形码
    @Query("select * from tbl_ris_goods_barcode where goodsID = :goodsID order by goodsID limit 1")
    @Nullable
    GoodBarcode getGoodBarcode(long goodsID);

    // 通过多个商品ID获取商品的多个条形码
    @Query("select * from tbl_ris_goods_barcode where goodsID in (:goodsIDs) order by goodsID ")
    @Nullable
    List<GoodBarcode> getGoodBarcodeList(@NotNull Long[] goodsIDs);

    // 删除action为2的数据
    @Query("delete from tbl_ris_goods_barcode where `action` =2")
    void deleteUselessData();

    //插入商品条形码
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertGoodBarcode(@NotNull List<GoodBarcode> goodBarcodes);

    //删除所有商品条形码
    @Query("delete from tbl_ris_goods_barcode")
    void deleteAll();

}
