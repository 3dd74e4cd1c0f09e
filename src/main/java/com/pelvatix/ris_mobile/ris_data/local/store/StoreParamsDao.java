/*
 * Declares access to a table of parameter names and values: read every row, look up one row by
 * name, insert or replace a batch and get its row ids back, and delete all rows.
 */
package com.pelvatix.ris_mobile.ris_data.local.store;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface StoreParamsDao {
    @Query("select * from tbl_ris_store_param")
    @Nullable
    List<StoreParams> getAllParams();

    @Query("select * from tbl_ris_store_param where paramName = :paramName")
    @Nullable
    StoreParams getOrgParams(@NotNull String paramName);

    /**
     * Returns one row id for each inserted item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertUserAuthorityList(@NotNull List<StoreParams> paramsList);

    /**
     * Clears the whole table in one statement.
     */
    @Query("delete from tbl_ris_store_param")
    void deleteAll();
}
