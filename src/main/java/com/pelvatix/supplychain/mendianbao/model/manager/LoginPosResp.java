/*
 * Holds an access token and its expiry time as a long.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import lombok.Data;

@Data
public class LoginPosResp {
    private String access_token;
    private long expire_time;
}
