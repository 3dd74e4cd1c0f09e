/*
 * Room entity linking a loginName to one rightCode; Room generates the id when a row is inserted
 * with id 0.
 */
package com.pelvatix.ris_mobile.ris_data.local.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_ris_user_authority")
data class UserAuthority(
    val loginName: String,
    val rightCode: String,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
