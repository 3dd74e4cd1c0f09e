/*
 * Builds the query parameters for a paged goods balance report, with a factory that fills defaults
 * from the current user and date.
 */
package com.pelvatix.supplychain.report.model.proxybalance;

import com.pelvatix.supplychain.base.config.UserConfig;

import java.util.Calendar;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@ToString
public class ProxyGoodsBalanceReq {

    private String goodsIDs;           //	商品ID列表
    private int month;        //	月份
    private String categoryIDs;
    private String houseIDs;         //	货仓ID列表
    private String demandType;           //	请购类型  1 货仓领货  0 门店请货
    private String shipperIDs;          //	配送中心ID列表
    private long demandID;             //	请购组织ID
    private int pageSize;           //	页面大小
    private int pageNo;            //	第几页
    private int yearID;           //	年份
    private String removeZero;       // 移除0数据
    private String removeStockZero;  //	移除期末库存为0数据
    private long groupID;        //   集团ID

    /**
     * Starts at page 1 with 20 rows, both zero-removal flags off and no category filter.
     */
    public static ProxyGoodsBalanceReq getDefault() {
        ProxyGoodsBalanceReq req = new ProxyGoodsBalanceReq();
        Calendar calendar = Calendar.getInstance();
        req.setPageNo(1);
        req.setPageSize(20);
        req.setGroupID(UserConfig.getGroupID());
        req.setDemandID(UserConfig.getOrgID());
        // Demand type is 1 when the user config reports distribution, otherwise 0.
        req.setDemandType(UserConfig.isDistribution() ? "1" : "0");
        req.setYearID(calendar.get(Calendar.YEAR));
        // Calendar months count from zero, so adding one gives 1 for January through 12 for
        // December.
        req.setMonth(calendar.get(Calendar.MONTH) + 1);
        req.setRemoveZero("0");
        req.setRemoveStockZero("0");
        req.setCategoryIDs("");
        // The shipper filter reuses the group ID as its only ID.
        req.setShipperIDs(String.valueOf(UserConfig.getGroupID()));
        return req;
    }


}
