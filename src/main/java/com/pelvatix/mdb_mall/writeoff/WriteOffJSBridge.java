/*
 * Exposes one method to web page JavaScript that opens the order detail screen for a sub-bill
 * number, using the Context given at construction.
 */
package com.pelvatix.mdb_mall.writeoff;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pelvatix.mdb_mall.order.detail.OrderDetailActivity;

public class WriteOffJSBridge {
    private Context context;

    public WriteOffJSBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void navToOrderDetail(final String subBillNo) {
        OrderDetailActivity.start(context, subBillNo, false, false);
    }
}
