package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.currentSecondsOfDay
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderGoodCouponModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.model.order.returnCoupon
import com.pelvatix.ris_mobile.ris_core.model.order.returnOrder
import com.pelvatix.ris_mobile.ris_core.model.order.returnOrderDetail
import com.pelvatix.ris_mobile.ris_core.model.order.returnOrderSubject
import com.pelvatix.ris_mobile.ris_core.util.OrderUtil
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil

import kotlinx.coroutines.CoroutineScope

/**
 * 本地挂单：清除原单号的数据后，保存订单、明细、付款方式及商品券
 */
class SubmitOrderUseCase(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<String, OrderModel>(service, scope) {

    /**
     * Deletes any rows saved earlier under this order number, then rewrites the whole order, so
     * saving the same order twice never leaves duplicate details, subjects or coupons. An empty
     * list of goods still deletes the old rows first.
     */
    override suspend fun run(model: OrderModel): Either<Failure, String> {
        //清除单号相关的数据
        if (!model.orderNO.isNullOrEmpty()) {
            //删除相关订单、明细等信息
            service.localDataStore.orderDetailDao.deleteOrderDetail(model.orderNO)
            service.localDataStore.orderDao.deleteOrder(model.orderNO)
            service.localDataStore.orderSubjectDao.deleteOrderSubjects(model.orderNO)
            service.localDataStore.orderGoodCouponDao.deleteGoodCoupons(model.orderNO)
        }

        //数据验证
        if (model.goodList.isNullOrEmpty()) {
            //没有商品时返回无数据错误
            model.orderNO = ""
            // Clearing the number and serial makes a later save of this model create a fresh bill
            // number instead of reusing the deleted one.
            model.vserialno = 0
            return Either.Left(Failure.NotDataError)
        }

        //本地保存，另存为一个挂单
        //添加数据
        if (model.vserialno == 0) {
            // A serial of 0 marks a new order. Only then are a serial and bill number created; a
            // resubmitted order keeps both.
            model.vserialno = currentSecondsOfDay()
            model.orderNO = OrderUtil.createBillNo(service.basicData.store().orgCode, service.basicData.store().posCode)
        }
        model.createTime = ServerTimeUtil.getCurrentTimeMillis()
        model.createBy = service.basicData.user().empName
        model.actionTime = model.createTime
        model.actionBy = model.createBy
        model.operatorID = service.basicData.user().accountID
        model.operatorName = service.basicData.user().empName
        model.accountNum = service.basicData.user().loginName
        model.deviceName = service.basicData.store().posCode
        model.workdate = service.basicData.store().realWorkDate()
        // This overwrites the actionTime copied from createTime a few lines above, so the two
        // times can differ by a few milliseconds.
        model.actionTime = ServerTimeUtil.getCurrentTimeMillis()

        //订单明细列表
        val list1 = mutableListOf<OrderDetailModel>()
        // Assembly parts are flattened after their parent good, so the same header fields below
        // are stamped on parents and parts alike.
        model.goodList.forEach { order ->
            list1.add(order)
            list1.addAll(order.goodsAssemblyList ?: mutableListOf())
        }

        //商品券列表
        val list2 = mutableListOf<OrderGoodCouponModel>().apply {
            model.goodList.forEach { order ->
                addAll(order.goodsAssemblyList?.map { it.goodsCouponList }?.flatten() ?: mutableListOf())
                addAll(order.goodsCouponList)
            }
        }
        //增加订单信息
        list1.forEach {
            //头信息
            it.groupID = model.groupID
            it.groupName = model.groupName
            it.shopID = model.shopID
            it.shopName = model.shopName
            it.createTime = model.createTime
            it.createBy = model.createBy
            it.workdate = model.workdate
            it.actionTime = model.actionTime
            it.action = model.action
            it.actionBy = model.actionBy
            //order
            it.orderNO = model.orderNO
        }
        list2.forEach {
            //头信息
            it.groupID = model.groupID
            it.groupName = model.groupName
            it.shopID = model.shopID
            it.shopName = model.shopName
            it.createTime = model.createTime
            it.createBy = model.createBy
            it.actionTime = model.actionTime
            it.action = model.action
            it.actionBy = model.actionBy
            //order
            it.orderNo = model.orderNO
        }
        model.subjectList.forEach {
            //头信息
            it.groupID = model.groupID
            it.groupName = model.groupName
            it.shopID = model.shopID
            it.shopName = model.shopName
            it.createTime = model.createTime
            it.createBy = model.createBy
            it.actionTime = model.actionTime
            it.action = model.action
            it.actionBy = model.actionBy
            //order
            it.orderNo = model.orderNO
        }
        //在进行一些处理之后保存订单数据
        val dao = service.localDataStore.orderDetailDao
        // This first insert also writes the assembly parts, because list1 already holds them.
        val entities = list1.map {
            it.returnOrderDetail()
        }
        val ids1 = dao.insertOrderDetailList(entities)
        // Returned ids are matched to list1 by position, so insertOrderDetailList must return them
        // in the same order as the input.
        for (i in ids1.indices) {
            list1[i].id = ids1[i]
        }

        //插入最新组合数据
        val list3 = mutableListOf<OrderDetailModel>().apply {
            // At this point the parent good has its generated id from the insert above, so the
            // parts can point to it. These same part objects are inserted a second time, now with
            // the link set.
            model.goodList.forEach {
                addAll(it.goodsAssemblyList?.onEach { asb ->
                    //设置和primary的ID关联
                    asb.relationProductDetailID = it.id.toString()
                } ?: mutableListOf())
            }
        }
        if (list3.isNotEmpty()) {
            val entities2 = list3.map {
                it.returnOrderDetail()
            }
            val ids3 = dao.insertOrderDetailList(entities2)
            for (i in ids3.indices) {
                list3[i].id = ids3[i]
            }
            // list1 now holds the parts twice. Their coupons below get the newer id, because these
            // entries come later and overwrite the earlier value.
            list1.addAll(list3)
        }

        service.localDataStore.orderDao.insertOrder(model.returnOrder())
        service.localDataStore.revenueExpenditureDao.insertRevenue(model.payoutList)

        //插入最新付款方式
        val list5 = model.subjectList.toMutableList()
        val dao5 = service.localDataStore.orderSubjectDao
        val entities5 = list5.map{
            it.returnOrderSubject()
        }
        val ids5 = dao5.insertOrderSubjects(entities5)
        for (i in ids5.indices) {
            list5[i].id = ids5[i]
        }

        //商品券关联到所属明细
        list1.forEach {
            it.goodsCouponList.forEach { coupon ->
                coupon.detailID = it.id
            }
        }

        //插入最新商品优惠券
        val dao2 = service.localDataStore.orderGoodCouponDao
        val entities2 = list2.map {
            it.returnCoupon()
        }
        val ids2 = dao2.insertOrderGoodCoupons(entities2)
        for (i in ids2.indices) {
            list2[i].id = ids2[i]
        }

        return Either.Right("挂单成功")
    }

}
