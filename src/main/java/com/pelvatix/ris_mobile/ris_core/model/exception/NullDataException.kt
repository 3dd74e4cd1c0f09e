package com.pelvatix.ris_mobile.ris_core.model.exception

import kotlin.reflect.KClass

/**
 * @param srcClass 出现异常的对象类型，默认是null，由调用方自行指定，
 */
class NullDataException(val srcClass: KClass<*>? = null) : RuntimeException("$srcClass is null")
