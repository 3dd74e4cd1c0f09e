/*
 * Binds one batch-number input to one InventoryDetail. Each afterTextChanged copies the whole
 * field text into that detail, so the detail always holds the latest text, including an empty
 * string when the field is cleared.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

/**
 * Writes edits of one row's batch number field into its detail.
 */
public final class InventoryDetailTextWatcher implements ITextWatcher
{
    private final InventoryDetail detail;

    public InventoryDetailTextWatcher(
            InventoryDetail detail
    )
    {
        this.detail = detail;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The full text replaces the stored batch number on every edit, rather than being
        // appended.
        detail.setBatchNumber(s.toString());
    }
}
