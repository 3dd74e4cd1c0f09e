/*
 * Room queries for tbl_ris_scale_config: insert a list of ScaleIPConfig rows, replacing
 * conflicting ones and returning their row ids, delete the rows of one source or all rows, and
 * read every row back.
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
public interface ScaleIPConfigDao  {

    @NotNull
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertConfig(@NotNull List<ScaleIPConfig> config);

    /**
     * 删除指定来源数据
     * @param type 数据来源
     */
    @Query("delete from tbl_ris_scale_config where source = :type")
    void deleteConfig(int type);

    @Query("delete from tbl_ris_scale_config")
    void deleteAll();

    @Query("select * from tbl_ris_scale_config")
    @Nullable
    List<ScaleIPConfig> getConfig();
}
