/*
 * Holds one annex string, initialized empty rather than null, with Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import lombok.Data;

@Data
public class UploadFileResponseBean {

    private String annex = "";
}
