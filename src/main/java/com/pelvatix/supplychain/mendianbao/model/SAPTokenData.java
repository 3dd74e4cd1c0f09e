/*
 * Holds one token string; Lombok @Data generates its accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * SAP 授权令牌。
 */
@Data
public class SAPTokenData {
    private String token;
}
