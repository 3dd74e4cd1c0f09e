/*
 * Handles the register-code lookup for a mobile number. A missing or empty code clears
 * mStoreLiveData. Otherwise it builds RegisterParams from the code, the device's IP address and
 * serial number, and sends them through registerCode.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.util.AppUtils
import com.pelvatix.ris_mobile.util.DeviceInfoUtil

class LoginViewModelQueryRegisterClosure2(
    private val viewModel: LoginViewModel,
    private val mobile: String
) : (BaseResp<String>) -> Unit {
    override fun invoke(it: BaseResp<String>) {
        // Null or empty data both stop here, so no registration request is sent.
        if (it.data.isNullOrEmpty()) {
            viewModel.mStoreLiveData.value = null
            return
        }
        val activityCode = it.data.toString()
        val ipAddress = AppUtils.getIpAddress2(App.context)
        val deviceCode = DeviceInfoUtil.serialNumber
        val registerParams = RegisterParams(activityCode = activityCode,
            clientIP = ipAddress,
            mobile = mobile,
            deviceCode = deviceCode)

        // A registration failure is shown as a toast only when it carries a message.
        viewModel.registerCode(registerParams, RegisterFailureToast)
    }
}
