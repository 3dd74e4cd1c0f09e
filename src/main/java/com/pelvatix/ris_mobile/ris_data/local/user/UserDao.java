/*
 * Room data-access interface for stored login accounts in tbl_ris_user. It saves or replaces a
 * user, looks one up by login name and password, fetches the account with the latest loginTime,
 * changes a password and empties the table.
 */
package com.pelvatix.ris_mobile.ris_data.local.user;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(@NotNull User user);

    /**
     * Returns null unless some row matches both the name and the password exactly.
     */
    @Query("select * from tbl_ris_user where loginName = :loginName and password = :loginPWD")
    @Nullable User getUserByPwd(@NotNull String loginName, @NotNull String loginPWD);

    /**
     * When two rows share the latest loginTime, which one comes back is left to SQLite.
     */
    @Query("select * from tbl_ris_user order by loginTime desc limit 1")
    @Nullable User queryLastLoginAccount();

    @Query("update tbl_ris_user set password = :password  where loginName = :loginName")
    void updatePassword(@NotNull String loginName, @NotNull String password);

    @Query("delete from tbl_ris_user")
    void deleteAll();
}
