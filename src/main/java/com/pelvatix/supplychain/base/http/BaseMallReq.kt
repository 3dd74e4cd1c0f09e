package com.pelvatix.supplychain.base.http

/**
 * Request body of the mall services: the parameters go under "params".
 */
data class BaseMallReq<T>(val params: T)
