/*
 * Room data-access interface for per-login authority rows in tbl_ris_user_authority: a
 * replace-on-conflict bulk insert, a fetch of all rights for one login name, and a delete by login
 * name.
 */
package com.pelvatix.ris_mobile.ris_data.local.user;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UserAuthorityDao {
    /**
     * Returns one row id per element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull List<Long> insertUserAuthorityList(@NotNull List<UserAuthority> authorityList);

    @Query("select * from tbl_ris_user_authority where loginName =:loginName")
    @Nullable List<UserAuthority> getAuthority(@NotNull String loginName);

    @Query(value = "delete from tbl_ris_user_authority where loginName =:loginName")
    void deleteAuthority(@NotNull String loginName);
}
