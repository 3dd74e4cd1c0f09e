/*
 * Renders one extra quantity entry row, made of a number field, its unit and a delete icon, and
 * writes every edit of the field back into the bound InventoryAdd. The constructors inflate the
 * row into this horizontal layout and give it full-width layout params with 45dp left, 10dp right
 * and 10dp bottom margins.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryAdd;
import com.pelvatix.supplychain.mendianbao.widget.NumberEditText;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RisScanAddView extends LinearLayout {


    public RisScanAddView(Context context) {
        this(context, null);
    }

    public RisScanAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RisScanAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.item_ris_scan_add, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AutoSizeUtils.dp2px(getContext(), 45f);
        params.rightMargin = AutoSizeUtils.dp2px(getContext(), 10f);
        params.bottomMargin = AutoSizeUtils.dp2px(getContext(), 10f);
        setLayoutParams(params);
    }

    /**
     * Fills the row from inventoryAdd and wires it up. The text is set before the watcher is
     * added, so showing the stored number does not feed it back through the watcher. After that,
     * each edit parses the trimmed text and stores it with setNum, so the view changes the bound
     * object directly.
     */
    public void bind(InventoryAdd inventoryAdd, DeleteItemListener deleteItemListener) {
        NumberEditText inputNumAdd = findViewById(R.id.edt_inputNum_add);
        TextView unitAdd = findViewById(R.id.txt_unit_add);
        unitAdd.setText(inventoryAdd.getUnit());
        inputNumAdd.setText(CommonUitls.formatEightDecimals(inventoryAdd.getNum()));
        inputNumAdd.addTextChangedListener(new NumberWatcher(s -> {
            inventoryAdd.setNum(CommonUitls.parseYuanAmount(inputNumAdd.getText().toString().trim()));
        }));
        findViewById(R.id.img_delete)
                .setOnClickListener(v -> {
                    // The delete listener may be null, and then the icon does nothing.
                    if (deleteItemListener != null) {
                        deleteItemListener.onDelete();
                    }
                });
    }

    public interface DeleteItemListener {
        void onDelete();
    }
}
