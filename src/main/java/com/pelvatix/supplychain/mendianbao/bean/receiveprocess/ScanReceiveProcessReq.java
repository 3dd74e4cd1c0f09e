package com.pelvatix.supplychain.mendianbao.bean.receiveprocess;

import lombok.Data;

/**
 * 扫码收货请求。
 */
@Data
public class ScanReceiveProcessReq {
    private String scanGoodsCode;
}
