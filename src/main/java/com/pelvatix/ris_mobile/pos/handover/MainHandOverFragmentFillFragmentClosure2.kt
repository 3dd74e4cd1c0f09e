/*
 * Function object whose invocation returns a new HandOverRecordFragment from the given companion's
 * newInstance.
 */
package com.pelvatix.ris_mobile.pos.handover

import com.pelvatix.ris_mobile.pos.handover.fragment.HandOverRecordFragment

class MainHandOverFragmentFillFragmentClosure2(private val receiver: HandOverRecordFragment.Companion):()->HandOverRecordFragment{
    override fun invoke(): HandOverRecordFragment = receiver.newInstance()
}
