/*
 * Callbacks for cancel and confirm actions, each receiving the dialog involved.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import com.pelvatix.supplychain.base.dialog.BaseDialog;

public interface OnDialogActionListener {
    void onCancel(BaseDialog dialog);

    void onVerify(BaseDialog dialog);
}
