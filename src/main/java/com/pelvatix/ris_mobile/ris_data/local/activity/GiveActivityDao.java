/*
 * Reads, deletes and inserts tbl_ris_giveRecord rows by order number, with single-key and list
 * forms of each query.
 */
package com.pelvatix.ris_mobile.ris_data.local.activity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GiveActivityDao {

    @Nullable
    @Query("select * from tbl_ris_giveRecord where orderNo = :orderNo")
    List<GiveActivity> queryGive(@NotNull String orderNo);

    /**
     * The list overload matches rows whose orderNo is any of the given values, through IN.
     */
    @Nullable
    @Query("select * from tbl_ris_giveRecord where orderNo in (:orderNo)")
    List<GiveActivity> queryGive(@NotNull List<String> orderNo);

    @Query("delete from tbl_ris_giveRecord where orderNo = :orderNo")
    void deleteGive(@NotNull String orderNo);

    /**
     * Removes the rows of every listed order in one statement.
     */
    @Query("delete from tbl_ris_giveRecord where orderNo in (:orderNo)")
    void deleteGive(@NotNull List<String> orderNo);

    @Query("delete from tbl_ris_giveRecord")
    void deleteAll();

    /**
     * REPLACE overwrites a row with the same primary key instead of failing. The return value is
     * the inserted row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertGive(@NotNull GiveActivity give);

    /**
     * The result holds one row id per input element, in input order.
     */
    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertGiveList(@NotNull List<GiveActivity> goodsList);
}
