/*
 * TipsDialog listener for PurchaseDetailActivity that deletes the goods row at the captured
 * position and updates the goods count.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.mendianbao.R;

class PurchaseDetailActivityClosure implements TipsDialog.OnClickListener {
	final PurchaseDetailActivity activity;
	final int position;

	PurchaseDetailActivityClosure(PurchaseDetailActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onItem(TipsDialog dialog, int index) {
		dialog.dismiss();
		// Only index 1 removes the row; every other index just closes the dialog. The goods_total
		// text is recomputed from the adapter's item count after removal.
		if (index == 1 && this.activity.adapter != null) {
			this.activity.adapter.remove(this.position);
			this.activity.setText(R.id.goods_total, String.valueOf(this.activity.adapter.getItemCount()));
		}
	}
}
