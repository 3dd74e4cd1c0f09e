/*
 * Pairs an error's type code and message with its date and the affected PurchaseData; Lombok @Data
 * supplies accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;
import lombok.Data;

/**
 * 促销校验的错误：type 为错误类别，msg 为说明，purchaseData 为对应的订货单。
 */
@Data
public class PromotionErrorInfo {
    private int type;
    private String msg;
    private String date;
    private PurchaseData purchaseData;
}
