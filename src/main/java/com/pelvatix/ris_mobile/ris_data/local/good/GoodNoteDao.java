/*
 * Declares the database operations for GoodNote rows in tbl_ris_goods_notes: a batch insert that
 * replaces on conflict, reads split by isNotesGroup 1 or 0, and deletes.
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
public interface GoodNoteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertGoodNote(@NotNull List<GoodNote> goodNote);

    @Query("select * from tbl_ris_goods_notes where isNotesGroup = 1")
    @Nullable
    List<GoodNote> getNoteList();

    @Query("select * from tbl_ris_goods_notes where isNotesGroup = 0")
    @Nullable
    List<GoodNote> getNoteDetailList();

    /**
     * Removes rows whose action equals 2, the same rule the goods master table uses.
     */
    @Query("delete from tbl_ris_goods_notes where `action` =2")
    void deleteUselessData();

    @Query("delete from tbl_ris_goods_notes")
    void deleteAll();
}
