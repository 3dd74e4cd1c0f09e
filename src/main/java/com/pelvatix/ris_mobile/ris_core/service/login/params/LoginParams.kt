/*
 * Holds login name, password, module IDs and shop ID; password defaults empty.
 */
package com.pelvatix.ris_mobile.ris_core.service.login.params

class LoginParams(
    val loginName:String,
    val loginPWD:String = "",
    val moduleIds:String,
    val shopID:Long = 0
)
