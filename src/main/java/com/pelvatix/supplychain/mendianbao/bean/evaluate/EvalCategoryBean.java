/*
 * An evaluation category with its group, name, weight, creator, creation time and options. Lombok
 * @Data generates its accessors, equals and hashCode.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import java.util.List;

import lombok.Data;

@Data
public class EvalCategoryBean {

    private Long categaryId;
    private Long groupId;
    private String categaryName;
    private Integer weight;
    private String createBy;
    private Long createTime;
    private List<OptionsBean> options;

}
