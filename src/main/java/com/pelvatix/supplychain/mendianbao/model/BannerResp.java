/*
 * Lombok @Data generates the accessors; duration is kept as text, not a number.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

import java.util.List;

/**
 * 首页轮播图：图片地址与轮播间隔（秒）。
 */
@Data
public class BannerResp {
    private String duration;
    private List<String> imgs;
}
