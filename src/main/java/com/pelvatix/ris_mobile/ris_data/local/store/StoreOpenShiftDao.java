/*
 * Declares access to a log table of store openings: insert or replace one entry, and fetch the
 * newest entry for a given login name and work date.
 */
package com.pelvatix.ris_mobile.ris_data.local.store;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface StoreOpenShiftDao {
    /**
     * Sorting by openTime in descending order with limit 1 picks the newest match; the result is
     * null when no row matches.
     */
    @Query("select * from tbl_ris_store_begin_end_Log where loginName = :loginName and workDate = :workDate order by openTime desc limit 1")
    @Nullable
    StoreOpenShift getStoreShift(@NotNull String loginName, @NotNull String workDate);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStoreShift(@NotNull StoreOpenShift story);

}
