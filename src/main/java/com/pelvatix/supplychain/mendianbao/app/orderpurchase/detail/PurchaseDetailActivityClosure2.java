/*
 * TipsDialog listener for PurchaseDetailActivity that dismisses the dialog, whichever item index
 * was tapped.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import com.pelvatix.supplychain.base.dialog.TipsDialog;

class PurchaseDetailActivityClosure2 implements TipsDialog.OnClickListener {
	final PurchaseDetailActivity activity;

	PurchaseDetailActivityClosure2(PurchaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItem(TipsDialog dialog, int index) {
		dialog.dismiss();
	}
}
