/*
 * Pushes locally stored scan-payment records that are not yet uploaded to the remote service in
 * one batch request, tagging each with the store's organisation ID and name. On a successful
 * response the same records are marked uploaded with the current time and saved, and then the
 * DAO's purge of uploaded records runs. A failed call or a rejected response leaves the records in
 * place for a later run. The result is always a Right with a fixed message, so callers cannot tell
 * from it whether anything was sent.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.createReq
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.DataReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.UploadScanPaymentReq
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class UploadOrderScanRecordUseCase (
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<String, Any>(service, scope) {


     override suspend fun run(params: Any): Either<Failure, String> {
           val notUploadRecord
           = service.localDataStore.orderScanPayRecordDao.queryNotUploadRecord()

           // A null or empty query result skips the network call entirely and still returns
           // success.
           if(notUploadRecord!=null&&notUploadRecord.isNotEmpty()){
              // Each record becomes a request item via createReq, using the orgID and orgName read
              // from service.basicData.store().
              val uploadData = notUploadRecord.map { it.createReq(service.basicData.store().orgID,service.basicData.store().orgName)}
              val req = UploadScanPaymentReq(DataReq(uploadData.toMutableList()))

               service.cloudService.city22Service.uploadOrderScanPayRecord(req)
                  .call(BaseResp())
                  .fold({}, {
                      if(it.isRequestSuccess()){

                          Timber.d("上传支付过程成功")
                          // mark the sent records as uploaded, then purge them
                          val uploadComplete = notUploadRecord.map {
                              // The loaded entities are mutated in place, so uploadComplete holds
                              // the same objects as notUploadRecord.
                              it.uploadState = UploadStatus.UPLOADED.value
                              it.uploadTime  = System.currentTimeMillis()
                              it
                          }
                          service.localDataStore.orderScanPayRecordDao.updateOrderScanPayRecords(uploadComplete)
                          // The update runs first so the sent records carry the UPLOADED state
                          // before the purge is called.
                          service.localDataStore.orderScanPayRecordDao.deleteUploadedRecord()
                      }else{
                          Timber.e("上传支付过程失败")
                      }
                 })
         }
         return Either.Right("更新成功")
     }



}
