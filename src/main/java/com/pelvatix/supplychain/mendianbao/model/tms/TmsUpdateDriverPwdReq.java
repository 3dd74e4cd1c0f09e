/*
 * The ids are primitives that read 0 until set; phone and password are text.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 修改司机密码请求。
 */
@Data
public class TmsUpdateDriverPwdReq {
    private long driverId;
    private long distributionId;
    private long groupId;
    private String mobilePhone;
    private String password;
}
