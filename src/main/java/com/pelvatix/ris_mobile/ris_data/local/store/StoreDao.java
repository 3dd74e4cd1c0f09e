/*
 * Declares local access to the store table: read every stored row, insert one store and overwrite
 * any row it conflicts with, and clear the whole table.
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
public interface StoreDao {

    @Query("select * from tbl_ris_store")
    @Nullable //允许为空。
    List<Store> getStoreList();

    /**
     * Conflict resolution is replace, so inserting the same key again overwrites the row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStore(@NotNull Store store);

    @Query("delete from tbl_ris_store")
    void deleteAll();

}
