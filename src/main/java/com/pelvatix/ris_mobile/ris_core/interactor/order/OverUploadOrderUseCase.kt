/*
 * Uploads one repaired order to the cloud so that it overwrites the stored copy. Its subjects and
 * coupons are saved locally only after the server reports success. A missing order fails at once,
 * before any network call is made.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.order.params.RepairOrderParams
import com.pelvatix.ris_mobile.ris_core.service.order.params.UploadOrderParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderReq
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * 订单覆盖上传
 */
class OverUploadOrderUseCase(service: CoreService, scope: CoroutineScope): CoreUseCase<BaseResp<Any>, RepairOrderParams>(service, scope) {
    override suspend fun run(params: RepairOrderParams): Either<Failure, BaseResp<Any>> {
        val orderList = mutableListOf<OrderReq>()
        // orderReq is nullable, so the list holds either nothing or this one order.
        params.orderReq?.let { orderList.add(it) }
        // With no order there is nothing to upload, so NotDataError is returned and no request is
        // sent.
        if (orderList.isEmpty()){
            return Either.Left(Failure.NotDataError)
        }
        val uploadParams = UploadOrderParams(orderList)

        // posNo must be set before buildOnlineParams builds the request.
        uploadParams.posNo = service.basicData.store().posCode
        val uploadResult = call(service.cloudService.city22Service.hotfixOrder(uploadParams.buildOnlineParams()), BaseResp<Any>())
            .flatMap { it.checkSuccess() }
        uploadResult.fold({
                Timber.e("订单覆盖上传失败:${it.message}")
                // 不用修改订单上传状态
            }, {
                // 上传成功
                Timber.d("订单覆盖上传成功")
                // Subject and coupon rows are written only on the success branch, and only when
                // their lists are present and not empty.
                val subjectList = params.orderSubjectList
                if (!subjectList.isNullOrEmpty()) {
                    service.localDataStore.orderSubjectDao.insertOrderSubjects(subjectList)
                }
                val couponList = params.orderCouponList
                if (!couponList.isNullOrEmpty()) {
                    service.localDataStore.orderGoodCouponDao.insertOrderGoodCoupons(couponList)
                }
            })
        // The upload result is returned unchanged, whichever branch ran.
        return uploadResult
    }
}
