package com.pelvatix.supplychain.mendianbao.bean.event.update;

/**
 * 微信支付成功
 */
public class WXAppPaySuccess {
}
