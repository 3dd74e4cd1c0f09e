/*
 * Turns a baking template into its template ID as text, fitting joinToString's transform
 * parameter.
 */
package com.pelvatix.mdb_baking.bill.add

import com.pelvatix.supplychain.base.model.baking.BakingTemplateData

internal object BakingBillAddPresenterSelectPurchaseClosure1x1 : (BakingTemplateData) -> CharSequence {
    override fun invoke(data: BakingTemplateData): CharSequence = data.templateID.toString()
}
