/*
 * Checks whether a package is installed; a name containing whitespace, or any lookup exception,
 * counts as not installed.
 */
package com.pelvatix.mdb_mall.util

import android.content.Context

/**
 * 是否安装某个包
 */
internal fun Context.isPackageInstalled(packageName: String): Boolean =
  !packageName.any { it.isWhitespace() }
    && try {
    packageManager.getPackageInfo(packageName, 0) != null
  } catch (e: Exception) {
    false
  }
