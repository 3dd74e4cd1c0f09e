/*
 * Both public LiveData are the same MutableLiveData, so an observer of either one sees every
 * change made by either tab.
 */
package com.pelvatix.ris_mobile.viewmodel.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * The goods chosen for a price change, shared by the scan and search tabs of the price change
 * screen: both tabs add to and remove from one list, which the confirm button sends. A good is in
 * the list once.
 */
class ChangePriceViewModel : ViewModel() {

    private val selectedGoods = MutableLiveData<MutableList<OrderDetailModel>>()

    /* 搜索选中的改价商品 */
    val goodSearchData: LiveData<MutableList<OrderDetailModel>> = selectedGoods

    /* 扫码加入的改价商品 */
    val changePriceList: LiveData<MutableList<OrderDetailModel>> = selectedGoods

    fun addDetail(detail: OrderDetailModel) {
        // The stored list itself is changed and set again. Setting it, even unchanged, notifies
        // the observers.
        val list = selectedGoods.value ?: mutableListOf()
        // Duplicates are found by goodsID, so a second scan of a good leaves the list as it was.
        if (list.none { it.goodsID == detail.goodsID }) {
            list.add(detail)
        }
        selectedGoods.value = list
    }

    fun plusGood(detail: OrderDetailModel) {
        addDetail(detail)
    }

    fun removeDetail(detail: OrderDetailModel) {
        val list = selectedGoods.value ?: return
        // Removal uses the list's equality for the given object, not goodsID.
        list.remove(detail)
        selectedGoods.value = list
    }

    fun deleteGood(detail: OrderDetailModel) {
        removeDetail(detail)
    }

    fun clearSelection() {
        selectedGoods.value = mutableListOf()
    }
}
