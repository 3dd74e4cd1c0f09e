/*
 * Room data-access interface for the tbl_ris_subject table. It offers a bulk insert that
 * overwrites rows on key conflict, lookups by code, category, join flag and validity window, and
 * two deletes. The time-window queries take one instant and keep rows whose start and end bracket
 * it, inclusive at both ends.
 */
package com.pelvatix.ris_mobile.ris_data.local.subject;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SubjectDao {

    /**
     * Returns one row id per subject, in list order. A subject whose key already exists replaces
     * the stored row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull List<Long> insertSubject(@NotNull List<Subject> list);

    @Query("select * from tbl_ris_subject where subjectCode = :subjectType and isActive = 1")
    @Nullable Subject getSubject(@NotNull String subjectType);

    /**
     * Selects the same rows as getValidityActiveSubject, since only the order of the conditions
     * differs. Example: with curTime 100, a row valid from 100 to 100 is returned.
     */
    @Query("select * from tbl_ris_subject where isActive = 1 and validityStartTime <= :curTime and validityEndTime >= :curTime")
    @Nullable List<Subject> getActiveSubject(long curTime);

    @Query("select * from tbl_ris_subject where isJoinReceived = 1")
    @Nullable List<Subject> getReceivedSubject();

    @Query("select * from tbl_ris_subject where subjectCategoryCode = :paySubjectGroupCode")
    @Nullable List<Subject> getSubjectByGroup(@NotNull String paySubjectGroupCode);

    @Query("select * from tbl_ris_subject where validityStartTime <= :curTime and validityEndTime >= :curTime and isActive = 1")
    @Nullable List<Subject> getValidityActiveSubject(long curTime);

    @Query(value = "delete from tbl_ris_subject")
    void deleteAll();

    /**
     * Removes only rows whose action column equals 2.
     */
    @Query(value = "delete from tbl_ris_subject where `action` =2")
    void deleteUselessData();
}
