/*
 * Renders a monthly raw-material price analysis card. setData turns eight values from a
 * MaterialsAnalysisData into styled sentences, and taps on the rising or falling labels hand the
 * matching material list to a registered listener. The constructor inflates the layout and caches
 * its text views, so setData only has to build text. The object stored by setData is shared with
 * onClick, so trend taps do nothing until setData has run once. Text styles are picked on each
 * call from the screen width, and each sentence gets a default style over its full length plus
 * highlight styles on its numeric parts.
 */
package com.pelvatix.supplychain.report.inventory;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.model.inventory.InventoryOutData;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.MaterialsAnalysisData;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class MaterialsAnalysisView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept so setData can build TextAppearanceSpan objects from style resources.
     */
    private Context context;
    private TextView costText;
    private TextView maoliText;
    private TextView upSizeText;
    private TextView upOver10Text;
    private TextView downSizeText;
    private TextView downOver10Text;
    private TextView countText;
    private TextView amountText;
    /**
     * Last value passed to setData; onClick reads its up and down lists from here, and it stays
     * null until setData is called.
     */
    private MaterialsAnalysisData data;
    /**
     * Typed as the nested interface below, which hides the inherited View.OnClickListener name
     * inside this class; while null, trend taps are dropped.
     */
    private OnClickListener clickListener;

    public MaterialsAnalysisView(Context context) {
        // Both shorter constructors delegate to the three-argument one with a zero default style
        // attribute, so all setup happens there.
        this(context, null, 0);
    }

    public MaterialsAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialsAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then added with match-parent size, so the inflated layout
        // fills this LinearLayout.
        View view = View.inflate(context, R.layout.view_materials_analysis, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        costText = (TextView) view.findViewById(R.id.tv_text01);
        maoliText = (TextView) view.findViewById(R.id.tv_text02);
        upSizeText = (TextView) view.findViewById(R.id.tv_text03);
        upOver10Text = (TextView) view.findViewById(R.id.tv_text04);
        downSizeText = (TextView) view.findViewById(R.id.tv_text05);
        downOver10Text = (TextView) view.findViewById(R.id.tv_text06);
        countText = (TextView) view.findViewById(R.id.tv_text07);
        amountText = (TextView) view.findViewById(R.id.tv_text08);

        // Only these two labels are wired to onClick; the eight cached text views get no click
        // handling from this class.
        view.findViewById(R.id.tv_rising).setOnClickListener(this);
        view.findViewById(R.id.tv_falling).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps before setData are ignored, as are taps with no listener.
        if (clickListener == null || this.data == null) {
            return;
        }
        // Passes the list for the tapped direction.
        if (v.getId() == R.id.tv_rising) {
            clickListener.onTrendClick("up", this.data.getUpList());
        } else if (v.getId() == R.id.tv_falling) {
            clickListener.onTrendClick("down", this.data.getDownList());
        } else {
            return;
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The argument must be non-null, since every getter is called on it directly; each call
     * rebuilds all eight texts from scratch.
     */
    public void setData(MaterialsAnalysisData data) {
        this.data = data;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int default_txt_style_720 = R.style.default_txt_style_720;
        int block_txt_style_720 = R.style.block_txt_style_720;
        int red_txt_style_720 = R.style.red_txt_style_720;
        int blue_txt_style_720 = R.style.blue_txt_style_720;
        // Screens wider than 720 pixels switch to the 1080 style set: a 720-pixel-wide screen
        // keeps the 720 styles, while a 1080-pixel one gets the 1080 styles.
        if (width > 720) {
            default_txt_style_720 = R.style.default_txt_style_1080;
            block_txt_style_720 = R.style.block_txt_style_1080;
            red_txt_style_720 = R.style.red_txt_style_1080;
            blue_txt_style_720 = R.style.blue_txt_style_1080;
        }
        SpannableString spannableString = new SpannableString("本月因原材料价格造成的成本变化为 " + CommonUitls.formatPercent(this.data.getCost()) + "%");
        spannableString.setSpan(new TextAppearanceSpan(context, default_txt_style_720), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The highlight starts at the formatted number and runs to the end, covering the number
        // plus the trailing percent sign; for a formatted cost of "3.5" it covers the last 4
        // characters.
        spannableString.setSpan(new TextAppearanceSpan(context, block_txt_style_720), spannableString.length() - CommonUitls.formatPercent(this.data.getCost()).length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        costText.setText(spannableString, TextView.BufferType.SPANNABLE);

        spannableString = new SpannableString("影响毛利 " + CommonUitls.formatPercent(this.data.getMaoli()) + "%");
        spannableString.setSpan(new TextAppearanceSpan(context, default_txt_style_720), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same layout as the cost line: the formatted value and its percent sign get the highlight
        // style.
        spannableString.setSpan(new TextAppearanceSpan(context, block_txt_style_720), spannableString.length() - CommonUitls.formatPercent(this.data.getMaoli()).length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        maoliText.setText(spannableString, TextView.BufferType.SPANNABLE);

        spannableString = new SpannableString(this.data.getUpSize() + " 种原材料价格上升，");
        spannableString.setSpan(new TextAppearanceSpan(context, default_txt_style_720), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The count leads the sentence, so the highlight runs from index 0 for the length of the
        // count string, e.g. 0 to 2 for "12".
        spannableString.setSpan(new TextAppearanceSpan(context, block_txt_style_720), 0, this.data.getUpSize().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        upSizeText.setText(spannableString, TextView.BufferType.SPANNABLE);

        spannableString = new SpannableString("其中 " + this.data.getUpOver10Size() + " 种原材料价格上升 10%");
        spannableString.setSpan(new TextAppearanceSpan(context, default_txt_style_720), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The prefix before the count is three characters (two characters and a space), so the
        // count starts at index 3; a count of "4" is highlighted over 3 to 4.
        spannableString.setSpan(new TextAppearanceSpan(context, block_txt_style_720), 3, this.data.getUpOver10Size().length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The last three characters are the "10%" suffix, shown in the blue style for rises.
        spannableString.setSpan(new TextAppearanceSpan(context, blue_txt_style_720), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        upOver10Text.setText(spannableString, TextView.BufferType.SPANNABLE);

        spannableString = new SpannableString(this.data.getDownSize() + " 种原材料价格下降，");
        spannableString.setSpan(new TextAppearanceSpan(context, default_txt_style_720), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, block_txt_style_720), 0, this.data.getDownSize().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        downSizeText.setText(spannableString, TextView.BufferType.SPANNABLE);

        spannableString = new SpannableString("其中 " + this.data.getDownOver10Size() + " 种原材料价格下降 10%");
        spannableString.setSpan(new TextAppearanceSpan(context, default_txt_style_720), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, block_txt_style_720), 3, this.data.getDownOver10Size().length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Falls use the red style on the same three-character suffix where rises use blue.
        spannableString.setSpan(new TextAppearanceSpan(context, red_txt_style_720), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        downOver10Text.setText(spannableString, TextView.BufferType.SPANNABLE);

        spannableString = new SpannableString("本月新增加原材料 " + this.data.getCount() + " 种");
        spannableString.setSpan(new TextAppearanceSpan(context, default_txt_style_720), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The sentence ends with a space and a one-character unit, so the highlight ends two
        // characters before the end and starts one count-length earlier.
        spannableString.setSpan(new TextAppearanceSpan(context, block_txt_style_720), spannableString.length() - this.data.getCount().length() - 2, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        countText.setText(spannableString, TextView.BufferType.SPANNABLE);

        spannableString = new SpannableString("采购量为 " + CommonUitls.formatAmount(this.data.getAmount()));
        spannableString.setSpan(new TextAppearanceSpan(context, default_txt_style_720), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The formatted amount ends the sentence with nothing after it, so exactly its own length
        // is highlighted.
        spannableString.setSpan(new TextAppearanceSpan(context, block_txt_style_720), spannableString.length() - CommonUitls.formatAmount(this.data.getAmount()).length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        amountText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Callback for trend taps: type is "up" or "down", and data is the matching list from the last
     * setData value.
     */
    public interface OnClickListener {
        void onTrendClick(String type, List<InventoryOutData> data);
    }
}
