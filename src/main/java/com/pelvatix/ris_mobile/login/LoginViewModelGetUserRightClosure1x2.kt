/*
 * Ignores the result value and only writes a fixed Timber info line.
 */
package com.pelvatix.ris_mobile.login

import timber.log.Timber

internal object LoginViewModelGetUserRightClosure1x2 : (Any) -> Unit {

    override fun invoke(it: Any) {
        Timber.i("移动收银获取用户权限成功")
    }
}
