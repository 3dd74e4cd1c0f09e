/*
 * Builds a numeric range filter row with a min field, a max field and an optional unit picker, and
 * adds one Scope to the plugin window's selection. initData sets the name, wrapper, units, hints,
 * limits and starting values in that order. The text fields are restricted by a digit key listener
 * plus NumberInputFilter, so most edits leave a parseable number. When results are collected,
 * setSelected parses both fields, orders them, checks them against the limits and stores the range
 * with the chosen unit value under the plugin key.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.utils.TextUtils;
import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.util.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 功能描述: 范围插件（一般用于数字范围）
 */
public class ScopePluginView<U> extends IPluginView {

    private TextView mTvName;
    private TextView mTvUnit;
    private ImageView mIvArrow;
    private View mVUnit;
    private Group mGpUnit;
    private EditText mEtMin;
    private EditText mEtMax;

    private SingleSelectWindow<U> mUnitSelectWindow;

    private List<U> mUnits;
    /**
     * Fallback used until setUnitWrapper supplies one: both the shown name and the unit value come
     * from toString.
     */
    private UnitWrapper<U> mUnitWrapper = new UnitWrapper<U>() {
        @Override
        public String getName(U u) {
            return u.toString();
        }

        @Override
        public String getUnit(U u) {
            return u.toString();
        }
    };

    /**
     * Unit value sent with the scope; it stays empty until a unit is picked, and reset sets it
     * from the first unit only while the unit group is visible.
     */
    private String mUnitValue = "";

    /**
     * Hold whatever setValue last wrote, so reset returns the fields to those values rather than
     * to blank.
     */
    private String mDefMinValue = "";
    private String mDefMaxValue = "";
    /**
     * Optional bounds set by setLimit; they stay null until a parseable value is given.
     */
    private String mMinValue;
    private String mMaxValue;

    /**
     * Characters the key listener accepts; the dot allows decimals and setNumberOnly drops it.
     */
    private String mDigits = ".0123456789";

    public interface UnitWrapper<T> {
        String getName(T t);

        String getUnit(T t);
    }

    public ScopePluginView(Context context) {
        this(context, null);
    }

    public ScopePluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScopePluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View root = View.inflate(getContext(), R.layout.base_view_plugin_scope, this);

        mTvName = root.findViewById(R.id.tv_name);
        mTvUnit = root.findViewById(R.id.tv_unit);
        mIvArrow = root.findViewById(R.id.iv_arrow);
        mVUnit = root.findViewById(R.id.v_unit);
        mGpUnit = root.findViewById(R.id.gp_unit);
        mEtMin = root.findViewById(R.id.et_min);
        mEtMax = root.findViewById(R.id.et_max);

        // The popup is built once, on the first tap, from the units present at that moment, and
        // its first entry is marked selected, so setUnit must run before that tap. The cast
        // requires the context given to the constructor to be an Activity.
        mVUnit.setOnClickListener(v -> {
            if (mUnitSelectWindow == null) {
                mUnitSelectWindow = new SingleSelectWindow<>((Activity) context, mUnits, u -> mUnitWrapper.getName(u));
                // Choosing an entry clears the hint, shows the wrapper name and stores the wrapper
                // unit as the value later put into the scope.
                mUnitSelectWindow.setOnSingleSelectListener(u -> {
                    mTvUnit.setHint(null);
                    mTvUnit.setText(mUnitWrapper.getName(u));
                    mUnitValue = mUnitWrapper.getUnit(u);
                    mUnitSelectWindow.setSelected(u);
                });

                mUnitSelectWindow.setSelected(mUnits.get(0));
            }
            // Places the popup's top-left corner at the unit text's screen position, moved down by
            // the height of the unit area so it opens just below it.
            int[] location = new int[2];
            mTvUnit.getLocationOnScreen(location);
            mUnitSelectWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.START | Gravity.TOP,
                    location[0], location[1] + mVUnit.getHeight());
        });

        mEtMin.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtMax.setInputType(InputType.TYPE_CLASS_NUMBER);

        setDigits(mDigits);
        setNumberFilter();
    }

    public void initData(String name) {
        initData(name, (String) null, (String) null);
    }

    public void initData(String name, String hintMin, String hintMax) {
        initData(name, null, null, hintMin, hintMax, null, null);
    }

    public void initData(String name, List<U> units, UnitWrapper<U> wrapper) {
        initData(name, units, wrapper, null, null, null, null);
    }

    public void initData(String name, List<U> units, UnitWrapper<U> wrapper, String hintMin, String hintMax, String limitMin, String limitMax) {
        // Passes the current defaults, so a first call leaves both fields empty and later calls
        // keep whatever setValue last stored.
        initData(name, units, wrapper, hintMin, hintMax, limitMin, limitMax, mDefMinValue, mDefMaxValue);
    }

    public void initData(String name, List<U> units, UnitWrapper<U> wrapper, String hintMin, String hintMax, String limitMin,
                         String limitMax, String defaultMin, String defaultMax) {
        // The wrapper is set before the units, and setValue runs last because it also records the
        // new defaults used by reset.
        setName(name);
        setUnitWrapper(wrapper);
        setUnit(units);
        setHint(hintMin, hintMax);
        setLimit(limitMin, limitMax);
        setValue(defaultMin, defaultMax);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void reset() {
        // The unit group is visible only after setUnit received a non-empty list, so the first
        // unit is read only then.
        if (mGpUnit.getVisibility() == VISIBLE) {
            mTvUnit.setText(mUnitWrapper.getName(mUnits.get(0)));
            mUnitValue = mUnitWrapper.getUnit(mUnits.get(0));
        }
        setValue(mDefMinValue, mDefMaxValue);
    }

    public void setDigits(String digits) {
        // Empty input keeps the previous digit set.
        if (TextUtils.isEmpty(digits)) return;
        mDigits = digits;
        mEtMin.setKeyListener(DigitsKeyListener.getInstance(mDigits));
        mEtMax.setKeyListener(DigitsKeyListener.getInstance(mDigits));
    }

    public void setHint(String hintMin, String hintMax) {
        if (!TextUtils.isEmpty(hintMin)) {
            mEtMin.setHint(hintMin);
        }
        if (!TextUtils.isEmpty(hintMax)) {
            mEtMax.setHint(hintMax);
        }
    }

    /**
     * Each bound is replaced only by a non-empty value that BigDecimal can parse. Null, empty or
     * text such as "abc" keeps the bound already set, so a limit cannot be cleared here.
     */
    public void setLimit(String minValue, String maxValue) {
        // 校验格式，是否是数字
        if (!TextUtils.isEmpty(minValue)) {
            try {
                new BigDecimal(minValue);
                mMinValue = minValue;
            } catch (NumberFormatException e) {
                // ignore
            }
        }

        if (!TextUtils.isEmpty(maxValue)) {
            try {
                new BigDecimal(maxValue);
                mMaxValue = maxValue;
            } catch (NumberFormatException e) {
                //ignore
            }
        }
    }

    public void setName(String name) {
        // The key names this plugin's entry in the scopes map, so two range plugins with the same
        // name write to the same entry.
        setKey(name);
        mTvName.setText(name);
    }

    public void setNumberFilter() {
        // setFilters replaces any filters already on the field, such as a length limit from the
        // layout.
        mEtMin.setFilters(new InputFilter[]{new NumberInputFilter()});
        mEtMax.setFilters(new InputFilter[]{new NumberInputFilter()});
    }

    public void setNumberOnly() {
        setDigits("0123456789");
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        String min = mEtMin.getText().toString().trim();
        String max = mEtMax.getText().toString().trim();

        // Either side empty means no range: both fields are cleared and nothing is added to the
        // selection.
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            mEtMin.setText("");
            mEtMax.setText("");
            return;
        }

        // Text the filter allowed may still not parse, such as "." alone, which is accepted as a
        // prefix while typing; then no range is produced.
        BigDecimal minBd;
        BigDecimal maxBd;
        try {
            minBd = new BigDecimal(min);
            maxBd = new BigDecimal(max);
        } catch (NumberFormatException e) {
            return;
        }
        // Reversed input is accepted by swapping, e.g. min 10 and max 5 become the range 5 to 10.
        if (minBd.compareTo(maxBd) > 0) {
            BigDecimal tmp = minBd;
            minBd = maxBd;
            maxBd = tmp;
        }

        // Limits are checked on the ordered values after the swap. A failure shows a warning built
        // from the field hint and adds no scope, e.g. a lower limit of 1 with a range of 0.5 to 5.
        if (!TextUtils.isEmpty(mMinValue) && minBd.compareTo(new BigDecimal(mMinValue)) < 0) {
            String msg = mEtMin.getHint().toString().trim() + "不能低于：" + new BigDecimal(mMinValue);
            ToastUtils.showWarning(getContext().getApplicationContext(), msg);
            return;
        }

        if (!TextUtils.isEmpty(mMaxValue) && maxBd.compareTo(new BigDecimal(mMaxValue)) > 0) {
            String msg = mEtMax.getHint().toString().trim() + "不能高于：" + new BigDecimal(mMaxValue);
            ToastUtils.showWarning(getContext().getApplicationContext(), msg);
            return;
        }

        // Keyed by the plugin name, so a later put for the same key replaces an earlier one.
        selected.getScopes().put(getKey(), new PluginWindow.Scope(minBd, maxBd, mUnitValue));
    }

    public void setUnit(List<U> units) {
        mUnits = units;
        // A null or empty list hides the unit group, and reset checks that visibility before it
        // reads the first unit.
        boolean hide  = mUnits == null || mUnits.size() == 0;
        mGpUnit.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setUnitWrapper(UnitWrapper<U> unitWrapper) {
        // Null keeps the current wrapper, which starts as the toString fallback.
        if (unitWrapper == null) return;
        mUnitWrapper = unitWrapper;
    }

    public void setValue(String defaultMin, String defaultMax) {
        // Writes both the fields and the defaults, so these values are also what reset restores.
        mEtMin.setText(mDefMinValue = defaultMin);
        mEtMax.setText(mDefMaxValue = defaultMax);
    }

    /**
     * Rejects any insertion that would make the field's text fail BigDecimal parsing; returning
     * null keeps the change and returning "" drops it.
     */
    static class NumberInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions carry an empty source and pass unchecked, so removing the 5 from ".5"
            // leaves "." in the field.
            if (TextUtils.isEmpty(source)) return null;
            String txt;
            // Appending is handled directly; for other edits the source is spliced in at dstart,
            // replacing the range from dstart to dend.
            if (dest.length() == dstart) {
                // E.g. typing "." at the end of "1.5" tests "1.5.", which fails to parse and is
                // dropped.
                txt = dest.toString() + source;
            } else {
                // E.g. inserting "2" at index 1 of "1.5" (dstart = dend = 1) tests "12.5", which
                // parses and is kept.
                txt = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
            }

            try {
                new BigDecimal(txt);
            } catch (NumberFormatException e) {
                // 不是数字
                return "";
            }

            return null;
        }
    }
}
