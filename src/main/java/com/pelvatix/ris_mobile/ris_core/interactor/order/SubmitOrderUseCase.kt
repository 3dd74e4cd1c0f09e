/*
 * Saves an order on the device as a held order. It first deletes any rows stored under the order's
 * current number, then rejects an order with no goods. It then stamps numbering, time and operator
 * fields onto the order and copies its header fields onto every detail, coupon and payment
 * subject. Details, the order row, revenue, subjects and coupons are then inserted in that order.
 * After each DAO insert, the returned ids are written back onto the in-memory models by position,
 * and detail ids then reach coupons through each detail's goodsCouponList.
 */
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
     * The passed model is changed in place: its number, serial, times and operator fields are
     * overwritten, and ids are written onto its nested details, subjects and coupons, so the
     * caller sees those values after the call.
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
            // Deletion already ran above, so a held order whose goods were all removed is cleared
            // from storage and reported as NotDataError. Resetting the serial to 0 makes a later
            // save of this model take the new-order path below.
            model.vserialno = 0
            return Either.Left(Failure.NotDataError)
        }

        //本地保存，另存为一个挂单
        //添加数据
        if (model.vserialno == 0) {
            // A serial of 0 marks a new held order, which gets the current seconds of the day as
            // its serial and a bill number built from the store's orgCode and posCode. A nonzero
            // serial keeps the existing orderNO, so a resubmitted order is saved again under the
            // number whose rows were just deleted.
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
        model.actionTime = ServerTimeUtil.getCurrentTimeMillis()

        //订单明细列表
        val details = mutableListOf<OrderDetailModel>()
        // Each good is followed by its assembly parts, so a good with parts A and B adds [good, A,
        // B]; a null part list adds nothing.
        model.goodList.forEach { order ->
            details.add(order)
            details.addAll(order.goodsAssemblyList ?: mutableListOf())
        }

        //商品券列表
        val coupons = mutableListOf<OrderGoodCouponModel>().apply {
            // For each good, the coupons of its assembly parts come first, then the good's own
            // coupons. These are the same objects that the later loop links to details through
            // goodsCouponList.
            model.goodList.forEach { order ->
                addAll(order.goodsAssemblyList?.map { it.goodsCouponList }?.flatten() ?: mutableListOf())
                addAll(order.goodsCouponList)
            }
        }
        //增加订单信息
        details.forEach {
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
        coupons.forEach {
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
        // This first insert also writes the assembly parts, because details already holds them.
        val entities = details.map {
            it.returnOrderDetail()
        }
        val detailIds = dao.insertOrderDetailList(entities)
        // Returned ids are matched to details by position, so insertOrderDetailList must return
        // them in the same order as the input.
        for (i in detailIds.indices) {
            details[i].id = detailIds[i]
        }

        //插入最新组合数据
        val assemblyParts = mutableListOf<OrderDetailModel>().apply {
            model.goodList.forEach {
                // Each part's relationProductDetailID is set to its parent good's id, which the
                // first insert has just written back, so this must run after that write-back loop.
                addAll(it.goodsAssemblyList?.onEach { asb ->
                    //设置和primary的ID关联
                    asb.relationProductDetailID = it.id.toString()
                } ?: mutableListOf())
            }
        }
        if (assemblyParts.isNotEmpty()) {
            val partEntities = assemblyParts.map {
                it.returnOrderDetail()
            }
            val partIds = dao.insertOrderDetailList(partEntities)
            for (i in partIds.indices) {
                assemblyParts[i].id = partIds[i]
            }
            // details now holds the parts twice. Their coupons below get the newer id, because
            // these entries come later and overwrite the earlier value.
            details.addAll(assemblyParts)
        }

        // The order row is converted only now, after all of its header and operator fields have
        // been set above.
        service.localDataStore.orderDao.insertOrder(model.returnOrder())
        service.localDataStore.revenueExpenditureDao.insertRevenue(model.payoutList)

        //插入最新付款方式
        val subjects = model.subjectList.toMutableList()
        val subjectDao = service.localDataStore.orderSubjectDao
        val subjectEntities = subjects.map{
            it.returnOrderSubject()
        }
        // Subject ids are matched back by position, as with details.
        val subjectIds = subjectDao.insertOrderSubjects(subjectEntities)
        for (i in subjectIds.indices) {
            subjects[i].id = subjectIds[i]
        }

        //商品券关联到所属明细
        details.forEach {
            // This runs after every detail id has been assigned and before coupons are converted
            // below, so each coupon carries the id of the detail that lists it.
            it.goodsCouponList.forEach { coupon ->
                coupon.detailID = it.id
            }
        }

        //插入最新商品优惠券
        val couponDao = service.localDataStore.orderGoodCouponDao
        val couponEntities = coupons.map {
            it.returnCoupon()
        }
        val couponIds = couponDao.insertOrderGoodCoupons(couponEntities)
        for (i in couponIds.indices) {
            coupons[i].id = couponIds[i]
        }

        // Success returns a fixed message, not the order number.
        return Either.Right("挂单成功")
    }

}
