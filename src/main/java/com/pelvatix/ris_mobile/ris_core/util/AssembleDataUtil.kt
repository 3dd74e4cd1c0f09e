/*
 * Rebuilds a detail list so that set products carry their parts. Entries with productType 10 are
 * first grouped under the relationProductDetailID they name. Each productType 9 entry whose id
 * matches a group then gets that group as its goodsAssemblyList. Type 10 entries never appear in
 * the returned list, whether grouped or not, and every other entry keeps its original order.
 */
package com.pelvatix.ris_mobile.ris_core.util

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * 描述 组装数据处理
 */
object AssembleDataUtil {

    /**
     * 组装购物车数据
     * @param orderDetailList MutableList<OrderDetailModel>
     */
    fun assemblyData(orderDetailList: MutableList<OrderDetailModel>): MutableList<OrderDetailModel> {
        // 商品类型 10 的明细按所属的 relationProductDetailID 分组
        val assemblyDataMap = HashMap<String, MutableList<OrderDetailModel>>()
        for (data in orderDetailList) {
            if(data.productType == 10){
                if (assemblyDataMap.containsKey(data.relationProductDetailID)){
                    assemblyDataMap[data.relationProductDetailID]?.add(data)
                }else{
                    val assemblyList = mutableListOf<OrderDetailModel>()
                    assemblyList.add(data)
                    // The first part of each group must carry a relationProductDetailID, because
                    // the !! throws when it is null.
                    assemblyDataMap[data.relationProductDetailID!!] = assemblyList
                }
            }
        }

        val assembledList = mutableListOf<OrderDetailModel>()
        for (data in orderDetailList) {
            if (data.productType == 9 && assemblyDataMap.containsKey(data.id.toString())) {
                val assemblyList = assemblyDataMap[data.id.toString()]
                if (assemblyList.isNullOrEmpty()){
                    assembledList.add(data)
                    continue
                }

                val tempAssemblyList = mutableListOf<OrderDetailModel>()
                // Gift and non-gift parts are kept apart: a parent with isGift 2 takes only the
                // parts with isGift 2, and any other parent takes only the rest. For example, a
                // gift parent with id 5 and a gift and a non-gift part under "5" keeps just the
                // gift part, and the non-gift part is dropped.
                if (data.isGift == 2){
                    for (assemblyModel in assemblyList){
                        if (assemblyModel.isGift == 2)
                            tempAssemblyList.add(assemblyModel)
                    }
                }else{
                    for (assemblyModel in assemblyList){
                        if (assemblyModel.isGift != 2)
                            tempAssemblyList.add(assemblyModel)
                    }
                }
                // 重新组装
                data.goodsAssemblyList = tempAssemblyList
                assembledList.add(data)
            } else if (data.productType == 10) {
                continue
            } else {
                assembledList.add(data)
            }
        }
        return assembledList
    }
}
