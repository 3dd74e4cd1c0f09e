/*
 * Fragment base that logs onCreate and onDestroy via Timber at error level and holds a view cache
 * tied to the view lifecycle.
 */
package com.pelvatix.ris_mobile.ris_base.platform

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import timber.log.Timber

abstract class BaseFragment : Fragment() {

    val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("${this::class.java.simpleName} onCreate")
    }

    override fun onDestroy() {
        Timber.e("${this::class.java.simpleName} onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so they must not outlive it.
        viewCache.clear()
    }

}
