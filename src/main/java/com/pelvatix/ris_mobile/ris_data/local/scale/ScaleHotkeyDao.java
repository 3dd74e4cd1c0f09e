/*
 * Room queries for tbl_ris_scale_hotkey: insert a list of ScaleHotkey rows with replace on
 * conflict, returning their row ids, delete every row or only rows whose source equals a given
 * value, and read all rows.
 */
package com.pelvatix.ris_mobile.ris_data.local.scale;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 电子秤
 */
@Dao
public interface ScaleHotkeyDao  {

    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertHotkeys(@NotNull List<ScaleHotkey> hotkeys);

    @Query("delete from tbl_ris_scale_hotkey")
    void deleteAll();

    /**
     * 删除指定来源数据
     * @param type 数据来源
     */
    @Query("delete from tbl_ris_scale_hotkey where source = :type")
    void deleteAll(int type);

    @Query("select * from tbl_ris_scale_hotkey")
    @Nullable
    List<ScaleHotkey> getHotkeys();

}
