package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

/**
 * Forwards edits to one row's counted quantity field to the list adapter.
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
        // Writes the edited text into this row's detail.
        RisTemplateInvDetailActivity.ListAdapter.updateInventoryNum(detail,s);
    }
}
