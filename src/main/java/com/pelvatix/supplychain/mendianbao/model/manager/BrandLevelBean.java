/*
 * Pairs a name with a list of brand records; the list starts empty, not null.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class BrandLevelBean {

    private String name;
    private List<RisBrandQueryResp.RecordsBean> value = new ArrayList<>();

}
