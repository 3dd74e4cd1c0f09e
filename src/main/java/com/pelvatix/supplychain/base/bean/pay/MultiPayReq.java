/*
 * Wraps one bill payment request. It pairs a single MultiPayRecord summary under
 * chainBillPayRecord with a list of MultiPayDetail payee lines under chainBillPayDetailList, and
 * these names match the keys in the sample JSON.
 */
package com.pelvatix.supplychain.base.bean.pay;

import java.util.List;

/**
 * {"chainBillPayRecord":{"billID":14110,"demandID":167705,"remark":"",
 * "paymentAmount":"15000","poundage":"0.45","paymentDate":"2019年 07月23日 星期二 23:39:44",
 * "paymentWay":8,"payCode":"爱我爱我","payType":2,"sellerType":"INNER"},"chainBillPayDetailList":[{"billID":14110,
 * "demandID":16900,"distributionID":210872,"supplierID":222158,
 * "payeeType":"MALL_SETTLE","paymentWay":1,"paymentAmount":360000.00,"poundage":"1.50"}]}
 */
public class MultiPayReq {

    /**
     * billID : 14110
     * demandID : 167705
     * remark :
     * paymentAmount : 15000
     * poundage : 0.45
     * paymentDate : 2019年 07月23日 星期二 23:39:44
     * paymentWay : 8
     * payCode : 爱我爱我
     * payType : 2
     * sellerType : INNER
     */

    List<MultiPayDetail> chainBillPayDetailList;
    /**
     * The two field names match the JSON keys shown above, so a mapper that binds by name can fill
     * them; renaming either field breaks that binding.
     */
    MultiPayRecord chainBillPayRecord;

    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * request too.
     */
    public List<MultiPayDetail> getChainBillPayDetailList() {
        return chainBillPayDetailList;
    }

    public MultiPayRecord getChainBillPayRecord() {
        return chainBillPayRecord;
    }

    public void setChainBillPayDetailList(List<MultiPayDetail> chainBillPayDetailList) {
        this.chainBillPayDetailList = chainBillPayDetailList;
    }

    public void setChainBillPayRecord(MultiPayRecord chainBillPayRecord) {
        this.chainBillPayRecord = chainBillPayRecord;
    }
}
