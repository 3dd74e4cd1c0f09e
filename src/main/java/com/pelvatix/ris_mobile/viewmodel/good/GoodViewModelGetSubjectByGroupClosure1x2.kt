/*
 * Serves as a success branch that forwards the subject list to onSuccess and returns the same
 * list.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_data.local.subject.Subject

internal class GoodViewModelGetSubjectByGroupClosure1x2(
    private val onSuccess: (List<Subject>) -> Unit
) : (List<Subject>) -> Any {
    override fun invoke(subjects: List<Subject>): Any {
        onSuccess(subjects)
        return subjects
    }
}
