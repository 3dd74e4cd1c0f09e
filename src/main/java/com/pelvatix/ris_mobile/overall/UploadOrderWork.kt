/*
 * Runs a periodic background job that invokes the order scan record upload use case whenever a
 * login token is present. schedule enqueues the work every 15 minutes with a connected-network
 * constraint and a tag taken from the class name, and cancel stops all work under that tag. Each
 * run checks the token first and then invokes the use case, which is bound to an IO coroutine
 * scope owned by the worker.
 */
package com.pelvatix.ris_mobile.overall

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.interactor.order.UploadOrderScanRecordUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class UploadOrderWork(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Built on the first upload and tied to this worker's IO scope.
     */
    private val uploadOrderScanRecordUseCase: UploadOrderScanRecordUseCase by lazy {
        App.service.create(::UploadOrderScanRecordUseCase, scope)
    }

    override fun doWork(): Result {
        val token = App.service.basicData.token
        // An empty token fails the run without uploading; otherwise success is reported as soon as
        // invoke returns.
        return if (token.isNotEmpty()) {
            uploadOrders()
            Result.success()
        } else {
            Result.failure()
        }
    }

    private fun uploadOrders(){
        // No real argument is needed here, so a bare Any() is passed.
        uploadOrderScanRecordUseCase.invoke(Any())
    }

    companion object {
        private val TAG = UploadOrderWork::class.java.simpleName

        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            var uploadWorkRequest =
                PeriodicWorkRequest.Builder(UploadOrderWork::class.java, 15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .addTag(TAG)
                    .build()

            WorkManager.getInstance(context)
                .enqueue(uploadWorkRequest)
        }

        /**
         * Matches the tag added in schedule, so every request enqueued there is cancelled.
         */
        fun cancel(context: Context) {
            WorkManager.getInstance(context)
                .cancelAllWorkByTag(TAG)
        }
    }
}
