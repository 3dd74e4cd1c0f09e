/*
 * Declares Room queries for tbl_master_goods_son, where the type column sets each row's role: type
 * 3 rows are read by goodsID, type 5 rows by combinationID, and deletes clear every row, every row
 * except type 3, only type 5, or rows whose action is 2.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GoodMasterDao {

    @Query("select * from tbl_master_goods_son where goodsID = :goodsID AND type = 3")
    @Nullable
    List<GoodMaster> queryAssemblyGoodById(long goodsID);

    /**
     * Keeps type 3 rows, unlike deleteAll.
     */
    @Query("delete from tbl_master_goods_son where `type` !=3")
    void deleteAllMaster();

    @Query("delete from tbl_master_goods_son")
    void deleteAll();

    /**
     * REPLACE overwrites a row that conflicts on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertGoodMaster(@NotNull List<GoodMaster> goodMasters);




    @Query("select * from tbl_master_goods_son where combinationID = :id AND type = 5")
    @Nullable
    List<GoodMaster> querySetMealGoodById(long id);
    @Query("delete from tbl_master_goods_son where `action` =2")
    void deleteUselessData();

    @Query("delete from tbl_master_goods_son where `type` = 5 ")
    void deleteSetMaster();

}
