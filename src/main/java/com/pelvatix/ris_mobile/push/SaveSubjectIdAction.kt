/*
 * Writes the subjectId held from construction into Config.syncSubjectTime and returns that same
 * id.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.util.Config

class SaveSubjectIdAction(private val subjectId: Long):
        (Long) -> Any {
    override fun invoke(syncTime: Long): Any {
        Config.syncSubjectTime = subjectId
        return subjectId
    }
}
