/*
 * A sealed RuntimeException hierarchy whose instances carry a code, an optional response and a
 * mutable type. Fixed errors are singleton objects with preset codes. FeatureFailure is the open
 * base for the server and business failures, which take their code from the caller.
 */
package com.pelvatix.ris_mobile.ris_base.exception

sealed class Failure(message: String = "", val code: String, val resp: Any? = Unit, var type: String = "") :
    RuntimeException(message) {
    object NetworkConnection : Failure("无网络链接", "999")
    object NotDataError : Failure("data为空", "998")
    object SubjectNotExistError : Failure("支付科目不存在", "1000")
    object AssemblySubGoodNotExistError : Failure("商品档案不全，无法购买", "1001")
    object SocketTimeoutError : Failure("请求超时，请检查网络！", "1002")
    object ShopNotActiveError : Failure("该门店已禁用", "1003")
    abstract class FeatureFailure(message: String = "", code: String, resp: Any? = Unit, type: String = "") :
        Failure(message, code, resp, type)

    class ServerError(message: String = "", code: String) : FeatureFailure(message, code)

    class BusinessFailure(message: String, code: String, resp: Any? = Unit, type: String = "") :
        FeatureFailure(message = message, code = code, resp = resp, type = type)

    /**
     * Shows code and message only; resp and type are left out.
     */
    override fun toString(): String {
        return "Failure{code=$code,message=$message}"
    }


}
