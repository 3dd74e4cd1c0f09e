/*
 * Function object whose invocation returns a HandOverFragment built by the given companion's
 * create.
 */
package com.pelvatix.ris_mobile.pos.handover

import com.pelvatix.ris_mobile.pos.handover.fragment.HandOverFragment

class MainHandOverFragmentInitViewClosure(private val receiver: HandOverFragment.Companion):()->HandOverFragment{
    override fun invoke(): HandOverFragment = receiver.create()
}
