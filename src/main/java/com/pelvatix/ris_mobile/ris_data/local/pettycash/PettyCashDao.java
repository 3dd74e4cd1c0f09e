/*
 * Declares the Room queries for tbl_ris_petty_cash: fetch the row with the newest createTime,
 * clear the table (two methods run the same delete), and insert a PettyCash, replacing any
 * conflicting row and returning its row id.
 */
package com.pelvatix.ris_mobile.ris_data.local.pettycash;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 零钱Dao操作
 */
@Dao
public interface PettyCashDao {

    @Query("select * from tbl_ris_petty_cash order by createTime desc limit 1")
    @Nullable PettyCash queryLatestPettyCash();

    @Query("delete from tbl_ris_petty_cash")
    void deleteAll();

    @Query("delete from tbl_ris_petty_cash")
    void deletePettyCash();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull PettyCash info);
}
