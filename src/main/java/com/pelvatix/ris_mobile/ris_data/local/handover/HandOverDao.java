/*
 * Declares Room operations on tbl_ris_shift_change: upsert one record, purge records by creation
 * time or entirely, and read the newest record from a start time.
 */
package com.pelvatix.ris_mobile.ris_data.local.handover;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface HandOverDao {
    /**
     * REPLACE overwrites any row with a conflicting key; the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull HandOver shiftChange);

    @Query("delete from tbl_ris_shift_change where createTime < :day")
    int deleteShiftChange(long day);

    @Query("delete from tbl_ris_shift_change")
    void deleteAll();

    /*
        查询最新一笔交接班记录
     */
    @Nullable
    @Query("select * from tbl_ris_shift_change where createTime >= :time order by createTime desc limit 1")
    HandOver queryLatestShiftChange(long time);
}
