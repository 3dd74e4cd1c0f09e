/*
 * Turns a purchase template into its template ID as text, fitting joinToString's transform
 * parameter.
 */
package com.pelvatix.mdb_baking.bill.add

import com.pelvatix.supplychain.base.model.template.PurchaseTemplate

internal object BakingBillAddPresenterSelectTemplateClosure : (PurchaseTemplate) -> CharSequence {
    override fun invoke(template: PurchaseTemplate): CharSequence = template.templateID.toString()
}
