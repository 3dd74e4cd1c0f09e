/*
 * Declares operations on tbl_ris_org_goods_blacklist: replacing batch inserts, deletion of rows
 * with status 0 or of every row, and a read of rows with status 1, so rows with any other status
 * are neither read nor cleaned up.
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
public interface GoodsBlacklistDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertGoods(@NotNull List<GoodsBlacklist> list);

    @Query(value = "delete from tbl_ris_org_goods_blacklist where  status = 0")
    void deleteUselessData();

    @Query(value = "delete from tbl_ris_org_goods_blacklist")
    void deleteAll();

    @Query(value = "select * from tbl_ris_org_goods_blacklist where status = 1")
    @Nullable
    List<GoodsBlacklist> getAllGoods();
}
