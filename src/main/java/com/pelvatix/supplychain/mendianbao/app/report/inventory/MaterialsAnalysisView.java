/*
 * A custom card that inflates a fixed layout of text rows and fills them from one
 * MaterialsAnalysisData in setData. Each row is built as a SpannableString in which the numeric
 * part gets a stronger text style than the rest of the sentence. Style resources are picked by
 * screen width: one set for screens up to 720 pixels wide and another for wider screens. The
 * rising and falling labels pass clicks to a registered ItemClickListener, together with the up or
 * down list from the last data set. Clicks therefore do nothing until both setClickListener and
 * setData have been called.
 */
package com.pelvatix.supplychain.mendianbao.app.report.inventory;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.base.model.inventory.InventoryOutData;
import com.pelvatix.supplychain.report.model.MaterialsAnalysisData;

import java.util.List;

public class MaterialsAnalysisView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView costText;
    private TextView profitText;
    private TextView upSizeText;
    private TextView upOver10Text;
    private TextView amountText;
    private TextView downSizeText;
    private TextView downOver10Text;
    private TextView newCountText;
    /**
     * Latest data passed to setData. It is kept so onClick can hand out its up and down lists, and
     * it is null until then.
     */
    private MaterialsAnalysisData data;
    private ItemClickListener clickListener;

    public MaterialsAnalysisView(Context context) {
        this(context, null, 0);
    }

    public MaterialsAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialsAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated without a parent and then added as a single child that fills this
        // LinearLayout, so every row lookup goes through that child.
        View view = View.inflate(context, R.layout.view_materials_analysis, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        costText = (TextView) view.findViewById(R.id.tv_text01);
        profitText = (TextView) view.findViewById(R.id.tv_text02);
        upSizeText = (TextView) view.findViewById(R.id.tv_text03);
        upOver10Text = (TextView) view.findViewById(R.id.tv_text04);
        downSizeText = (TextView) view.findViewById(R.id.tv_text05);
        downOver10Text = (TextView) view.findViewById(R.id.tv_text06);
        // The field names do not follow the id order: tv_text07 is the new-material count row and
        // tv_text08 is the purchase amount row.
        newCountText = (TextView) view.findViewById(R.id.tv_text07);
        amountText = (TextView) view.findViewById(R.id.tv_text08);
        // Only these two labels are clickable; the text rows have no listener.
        view.findViewById(R.id.tv_rising).setOnClickListener(this);
        view.findViewById(R.id.tv_falling).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // With no listener registered or no data set yet, clicks are ignored.
        if (clickListener == null || data == null) {
            return;
        }

        // The type string is "up" or "down", matched to the list taken from the same data object.
        if (v.getId() == R.id.tv_rising) {
            clickListener.onCategorySelected("up", data.getUpList());
        } else if (v.getId() == R.id.tv_falling) {
            clickListener.onCategorySelected("down", data.getDownList());
        }
    }

    public interface ItemClickListener {

        /**
         * Receives "up" with the rising list or "down" with the falling list, passed as the
         * current data returns them.
         */
        void onCategorySelected(String type, List<InventoryOutData> list);
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Precondition: data and each string getter used below must be non-null, because every row
     * reads the value's length to place its span. The data is stored before any text is built.
     */
    public void setData(MaterialsAnalysisData data) {
        this.data = data;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        int defaultStyle = R.style.default_txt_style_720;
        int blockStyle = R.style.block_txt_style_720;
        int redStyle = R.style.red_txt_style_720;
        int blueStyle = R.style.blue_txt_style_720;
        // Widths of 720 pixels or less keep the 720 styles; anything wider switches all four
        // styles to the 1080 set.
        if (width > 720) {
            defaultStyle = R.style.default_txt_style_1080;
            blockStyle = R.style.block_txt_style_1080;
            redStyle = R.style.red_txt_style_1080;
            blueStyle = R.style.blue_txt_style_1080;
        }

        String text = "本月因原材料价格造成的成本变化为 " + this.data.getCost() + "%";
        SpannableString spannableString = new SpannableString(text);
        // Each row first applies the default style to the whole sentence, then layers the
        // emphasized style over the value so only that part changes appearance.
        spannableString.setSpan(new TextAppearanceSpan(context, defaultStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Emphasis runs from the value to the end, including the trailing percent sign. For a cost
        // of "3.5" the text is 21 characters long, so the span covers 17 to 21, which is "3.5%".
        spannableString.setSpan(new TextAppearanceSpan(context, blockStyle), spannableString.length() - this.data.getCost().length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        costText.setText(spannableString, TextView.BufferType.SPANNABLE);

        text = "影响毛利 " + this.data.getMaoli() + "%";
        spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(context, defaultStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, blockStyle), spannableString.length() - this.data.getMaoli().length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        profitText.setText(spannableString, TextView.BufferType.SPANNABLE);

        text = this.data.getUpSize() + " 种原材料价格上升，";
        spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(context, defaultStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The count leads the sentence, so its span starts at 0 and ends at the count's length.
        spannableString.setSpan(new TextAppearanceSpan(context, blockStyle), 0, this.data.getUpSize().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        upSizeText.setText(spannableString, TextView.BufferType.SPANNABLE);

        text = "其中 " + this.data.getUpOver10Size() + " 种原材料价格上升 10%";
        spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(context, defaultStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The prefix before the count is two characters plus a space, which puts the count at
        // offset 3. The final three characters, the "10%", then get the blue style.
        spannableString.setSpan(new TextAppearanceSpan(context, blockStyle), 3, 3+this.data.getUpOver10Size().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, blueStyle), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        upOver10Text.setText(spannableString, TextView.BufferType.SPANNABLE);

        text = this.data.getDownSize() + " 种原材料价格下降，";
        spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(context, defaultStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, blockStyle), 0, this.data.getDownSize().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        downSizeText.setText(spannableString, TextView.BufferType.SPANNABLE);

        text = "其中 " + this.data.getDownOver10Size() + " 种原材料价格下降 10%";
        spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(context, defaultStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, blockStyle), 3, 3+this.data.getDownOver10Size().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // This row is laid out the same way as the rising row, except that the closing "10%" gets
        // the red style.
        spannableString.setSpan(new TextAppearanceSpan(context, redStyle), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        downOver10Text.setText(spannableString, TextView.BufferType.SPANNABLE);

        text = "本月新增加原材料 " + this.data.getCount() + " 种";
        spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(context, defaultStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Ending two characters early leaves out the trailing space and unit character. For a
        // count of "12" the text is 13 characters long and the span covers 9 to 11.
        spannableString.setSpan(new TextAppearanceSpan(context, blockStyle), spannableString.length() - this.data.getCount().length() - 2, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        newCountText.setText(spannableString, TextView.BufferType.SPANNABLE);

        text = "采购量为 " + this.data.getAmount();
        spannableString = new SpannableString(text);
        spannableString.setSpan(new TextAppearanceSpan(context, defaultStyle), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // No suffix follows the amount, so the span is simply its last characters.
        spannableString.setSpan(new TextAppearanceSpan(context, blockStyle), spannableString.length() - this.data.getAmount().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        amountText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
