/*
 * Declares the Room operations on tbl_ris_org_goods_pos: replacing inserts of GoodPos rows, a
 * delete of rows flagged by action, isActive or status, and a delete of every row.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface GoodPosDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
     @NotNull
    public List<Long> insertGoodPos(@NotNull List<GoodPos> list);

    @Query("delete from tbl_ris_org_goods_pos where `action` = 2 OR isActive = 0 OR status = 0")
     void deleteUselessData();

    @Query("delete from tbl_ris_org_goods_pos")
     void deleteAll();
}
