/*
 * Request body carrying a group account's new and old login passwords.
 */
package com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.entity

class AlterPasswordReq(
    val groupID: Long,
    val accountID: String,
    val loginPWD: String,
    val oldLoginPWD: String
) {

}
