package com.pelvatix.supplychain.mendianbao.model.buriedpoint;

import lombok.Data;

/**
 * @Description 登陆埋点
 */
@Data
public class UserBuriedPoint {
    
    /**
     * IDs are primitive long, so an absent ID becomes 0 rather than null; names stay null when
     * absent.
     */
    private long distributionID;
    private String distributionName;
    private long demandID;
    private String demandName;
    
    /** 埋点的事件 */
    private String key;
    /** 本地mock时间 */
    private long duration;
    /** 业务码 */
    private String type;
    /** ok、fail 响应码或 (ok、fail:错误码)*/
    private String status;
    /** android ios h5 */
    private String plat;
    /** 跳转层级 */
    private String view;
    /** 模块 */
    private String module;
    /** 事件埋点 */
    private String event;
    
}
