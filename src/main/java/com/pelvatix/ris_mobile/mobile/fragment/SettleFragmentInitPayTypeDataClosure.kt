/*
 * Captures the generic type List<SubjectModel> for Gson, which needs a TypeToken subclass to keep
 * the element type at runtime.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.google.gson.reflect.TypeToken
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel

class SettleFragmentInitPayTypeDataClosure internal constructor() : TypeToken<List<SubjectModel>>()
