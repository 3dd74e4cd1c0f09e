/*
 * Holds one evaluation option with its group, category and creator; Lombok supplies accessors.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import lombok.Data;

@Data
public class OptionsBean {

    private Long evalOptionId;
    private Long groupId;
    private String evalOptionName;
    private Long categaryId;
    private String categaryName;
    private String createBy;
    private Long createTime;
    /**
     * Starts at 5 until a setter changes it.
     */
    private int score = 5;
}
