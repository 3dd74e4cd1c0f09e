/*
 * Suspends the caller until PermissionX reports on the requested permissions, then resumes with
 * true only when all were granted; the granted and denied lists are discarded.
 */
package com.pelvatix.ris_mobile.util

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun requestPermissions(activity: FragmentActivity, permissions: Array<String>): Boolean {
    return suspendCancellableCoroutine {
        PermissionX.init(activity)
            .permissions(*permissions)
            .request { allGranted, _, _ ->
                it.resume(allGranted)
            }
    }
}
