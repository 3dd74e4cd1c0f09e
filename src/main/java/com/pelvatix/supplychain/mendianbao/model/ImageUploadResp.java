/*
 * Status, url and msg as plain text with Lombok-generated accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * 图片上传结果：status 为 "success" 时 url 为图片相对地址。
 */
@Data
public class ImageUploadResp {
    private String status;
    private String url;
    private String msg;
}
