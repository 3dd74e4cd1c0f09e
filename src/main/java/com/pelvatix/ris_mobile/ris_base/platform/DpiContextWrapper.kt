/*
 * Context wrapper with a private constructor and an empty companion object.
 */
package com.pelvatix.ris_mobile.ris_base.platform

import android.content.Context
import android.content.ContextWrapper

internal class DpiContextWrapper private constructor(context: Context) : ContextWrapper(context) {
  companion object
}
