/*
 * Gson maps the JSON key access_token straight onto this field's name.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity

data class LoginResp(
        val access_token: String
)
