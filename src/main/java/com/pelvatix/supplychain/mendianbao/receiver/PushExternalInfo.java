/*
 * Fields of a push notice's externalInfo JSON, read by the push handlers to route, speak or
 * display a notice.
 */
package com.pelvatix.supplychain.mendianbao.receiver;

public class PushExternalInfo {
    /**
     * The initialisers give empty-string or zero defaults when an instance is built through its
     * constructor.
     */
    public String bizType = "";
    public String content = "";
    public Long messageId = Long.valueOf(0);
    public Long orgId = Long.valueOf(0);
    public String orderId = "";
    public Long shopId = Long.valueOf(0);
    public String speechText = "";
    public Integer status = Integer.valueOf(0);
    public String title = "";
    public Integer type = Integer.valueOf(0);
    public String imageUrl = "";
    public String linkUrl = "";
}
