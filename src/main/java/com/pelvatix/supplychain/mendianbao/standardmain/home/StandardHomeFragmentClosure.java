/*
 * Closes the given TipsDialog whenever any of its items is tapped, whatever the index, and holds
 * the StandardHomeFragment passed in at construction.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.home;

import com.pelvatix.supplychain.base.dialog.TipsDialog;

class StandardHomeFragmentClosure implements TipsDialog.OnClickListener {
    final StandardHomeFragment fragment;

    StandardHomeFragmentClosure(final StandardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItem(final TipsDialog tipsDialog, final int n) {
        tipsDialog.dismiss();
    }
}
