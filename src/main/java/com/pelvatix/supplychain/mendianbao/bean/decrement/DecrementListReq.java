/*
 * Request parameters for a paged decrement bill list: filters for a date range, bill number,
 * status, related bill number and draft name, with page number and page size sent as strings.
 */
package com.pelvatix.supplychain.mendianbao.bean.decrement;

import com.pelvatix.supplychain.base.config.UserConfig;

import lombok.Data;

/**
 * Lombok generates the accessors. groupID is read from UserConfig once, when the object is
 * constructed, and its setter can replace it.
 */
@Data
public class DecrementListReq {

    /**
     * 集团ID
     */
    private long groupID = UserConfig.getGroupID();

    /**
     * 开始日期
     */
    private String startDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 单据编号
     */
    private String billNo;

    /**
     * 单据状态
     */
    private String billStatus;

    /**
     * 关联单号
     */
    private String relateBillNo;

    /**
     * 草稿-自定义名称
     */
    private String templateName;

    /**
     * 页码
     */
    private String pageNo;

    /**
     * 每页显示条数
     */
    private String pageSize;
}
