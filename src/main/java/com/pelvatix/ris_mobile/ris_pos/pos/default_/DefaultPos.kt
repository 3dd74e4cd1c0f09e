/*
 * A Pos whose init and release do nothing, so it needs no setup or cleanup.
 */
package com.pelvatix.ris_mobile.ris_pos.pos.default_

import android.content.Context
import com.pelvatix.ris_mobile.ris_pos.pos.Pos

class DefaultPos : Pos {
    override fun init(context: Context) {
    }

    override fun release(context: Context) {
    }
}
