/*
 * Singleton that turns numeric codes into display text: terminal type codes into terminal names,
 * and computed order states into OrderStatusEnum values.
 */
package com.pelvatix.ris_mobile.order.utils;

import com.pelvatix.ris_mobile.order.enums.OrderStatusEnum;

import org.jetbrains.annotations.NotNull;

/**
 * description:订单状态帮助类
 */
public final class OrderStatusUtil {

    private OrderStatusUtil() {
    }

    @NotNull
    public static final OrderStatusUtil INSTANCE = new OrderStatusUtil();

    /**
     * 获取终端类型
     */
    @NotNull
    public final String getTerminalTypeName(int value) {
        String name;
        // Codes 0 to 4 name a terminal; any other code yields an empty string, never null.
        switch (value) {
            case 0:
                name = "Android端POS";
                break;
            case 1:
                name = "Windows端POS";
                break;
            case 2:
                name = "自助收银";
                break;
            case 3:
                name = "Android移动收银";
                break;
            case 4:
                name = "iOS移动收银";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * 获取订单状态文案
     *
     * @param state 订单计算后的状态
     * @return 订单状态文案
     */
    @NotNull
    public final String getSaleStatusValue(int state) {
        OrderStatusEnum status;
        // States are compared against enum codes, so only 2 and 3 resolve to mini-program
        // statuses.
        if (state == OrderStatusEnum.MINI_PROGRAM_PREPARE_GOODS.getCode()) {
            status = OrderStatusEnum.MINI_PROGRAM_PREPARE_GOODS;
        } else if (state == OrderStatusEnum.MINI_PROGRAM_PREPARE_VERIFICATION.getCode()) {
            status = OrderStatusEnum.MINI_PROGRAM_PREPARE_VERIFICATION;
        } else {
            // True for every state except 7, since any state other than 7 passes the second test;
            // state 1, for example, yields SALE_FINISHED.
            boolean ignore = state == OrderStatusEnum.SALE_FINISHED.getCode() ||
                    state != OrderStatusEnum.SALE_CANCELED.getCode();
            status = ignore ? OrderStatusEnum.SALE_FINISHED : OrderStatusEnum.SALE_CANCELED;
        }
        return status.getValue();
    }

}
