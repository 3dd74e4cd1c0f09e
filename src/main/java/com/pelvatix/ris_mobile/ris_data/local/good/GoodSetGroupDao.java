/*
 * Declares the operations on tbl_ris_good_group: a replacing insert of a whole batch, a lookup of
 * all rows for one goodsID, and deletion of either the rows whose action is 2 or of every row.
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
public interface GoodSetGroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertSetGroup(@NotNull List<GoodSetGroup> list);

    @Query("select * from tbl_ris_good_group where goodsID = :goodsID ")
    @Nullable
    List<GoodSetGroup> querySetGroupById(long goodsID);

    @Query("delete from tbl_ris_good_group where `action` =2")
    void deleteUselessData();

    @Query("delete from tbl_ris_good_group")
    void deleteAll();
}
