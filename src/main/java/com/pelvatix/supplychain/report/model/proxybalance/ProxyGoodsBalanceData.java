/*
 * Extends the generic base data, typed to ProxyGoodsBalance, with a summary record and a total
 * count.
 */
package com.pelvatix.supplychain.report.model.proxybalance;

import com.pelvatix.supplychain.base.http.BaseData;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@ToString
public class ProxyGoodsBalanceData extends BaseData<ProxyGoodsBalance> {

    private ProxyGoodsBalance sum;
    private int totalSize;

}
