/*
 * Shows a popup with three linked wheel pickers for province, city and district, filled from the
 * china_city_code.json asset, which Gson parses into a CityCode tree. The three selected* fields
 * hold the current choice. When a wheel stops scrolling, each wheel below it gets a new adapter
 * built from the chosen parent's children and is reset to its first entry, and the header text is
 * rebuilt from getSelectedAddress. Showing and dismissing animate the host activity window's alpha
 * between 1 and 0.6 over 250 ms.
 */
package com.pelvatix.supplychain.mendianbao.app.address;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.address.CityCode;
import com.pelvatix.supplychain.mendianbao.util.FucUtil;
import com.moor.imkf.gson.Gson;

import java.util.List;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class AddressWindow extends PopupWindow {
    /**
     * Stays null when the asset reads as empty; in that case no adapters and no initial selection
     * are set.
     */
    private CityCode cityCode;

    private View contentView;

    private Activity activity;
    private TextView provinceText;
    private TextView cityText;
    private TextView areaText;
    private WheelView provincePicker;
    private WheelView cityPicker;
    private WheelView areaPicker;

    /**
     * Current choice at each level, replaced whenever its own wheel or a wheel above it stops
     * scrolling; all three feed getSelectedAddress.
     */
    private CityCode.AreaDataBean selectedArea;
    private CityCode.ChildBean selectedCity;
    private CityCode.ChildBean selectedDistrict;

    /**
     * The activity is kept because setWindowAlpha changes its window. initViews must run before
     * setupWheels, because setupWheels writes to the pickers and the text view that initViews
     * looks up.
     */
    public AddressWindow(Activity activity) {
        this.activity = activity;
        this.contentView = View.inflate(activity, R.layout.window_address, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        // Focusable and outside-touchable with a background drawable set, so a tap outside the
        // popup closes it through dismiss.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        initViews();
        setupWheels();
    }

    /**
     * FLAG_DIM_BEHIND is cleared only when alpha is exactly 1f, the final value of the dismiss
     * animation, and is added for any other value such as 0.6f.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(layoutParams);
    }

    private void setupWheels() {
        String data = FucUtil.readAssetFile(activity, "china_city_code.json", "utf-8");
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            cityCode = gson.fromJson(data, CityCode.class);
        }
        // The first province, its first city and that city's first district are selected at the
        // start. Each get(0) needs a non-empty child list, or construction throws
        // IndexOutOfBoundsException.
        if (cityCode != null) {
            ProvinceMonthWheelAdapter provinceMonthWheelAdapter = new ProvinceMonthWheelAdapter(activity, cityCode.getAreaData());
            provincePicker.setViewAdapter(provinceMonthWheelAdapter);

            selectedArea = cityCode.getAreaData().get(0);
            selectedCity = selectedArea.getChild().get(0);
            CityWheelAdapter cityWheelAdapter = new CityWheelAdapter(activity, selectedArea.getChild());
            cityPicker.setViewAdapter(cityWheelAdapter);

            selectedDistrict = selectedCity.getChild().get(0);
            AreaWheelAdapter areaWheelAdapter = new AreaWheelAdapter(activity, selectedCity.getChild());
            areaPicker.setViewAdapter(areaWheelAdapter);
        }

        // This first text keeps the comma separators, while the scroll handlers below replace them
        // with tabs.
        provinceText.setText(getSelectedAddress());
        provincePicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The old city and district lists belong to the previous province, so both lower
                // wheels are rebuilt. setCurrentItem(0) keeps each wheel's shown item in step with
                // the get(0) choice stored in the fields.
                int index = wheel.getCurrentItem();
                selectedArea = cityCode.getAreaData().get(index);
                if (selectedArea != null) {
                    cityPicker.setViewAdapter(new CityWheelAdapter(activity, selectedArea.getChild()));
                    cityPicker.setCurrentItem(0);
                    selectedCity = selectedArea.getChild().get(0);
                    if (selectedCity != null) {
                        areaPicker.setViewAdapter(new AreaWheelAdapter(activity, selectedCity.getChild()));
                        areaPicker.setCurrentItem(0);
                        selectedDistrict = selectedCity.getChild().get(0);
                    }
                    provinceText.setText(getSelectedAddress().replace(",", "\t"));
                }
            }
        });
        cityPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The same cascade one level down: the index is read against the current
                // province's children, and only the district wheel is rebuilt and reset.
                int index = wheel.getCurrentItem();
                selectedCity = selectedArea.getChild().get(index);
                if (selectedCity != null) {
                    areaPicker.setViewAdapter(new AreaWheelAdapter(activity, selectedCity.getChild()));
                    areaPicker.setCurrentItem(0);
                    selectedDistrict = selectedCity.getChild().get(0);
                    provinceText.setText(getSelectedAddress().replace(",", "\t"));
                }
            }
        });
        areaPicker.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int index = wheel.getCurrentItem();
                // The index is read against selectedCity's children, which is the list the
                // district wheel's adapter was last built from.
                selectedDistrict = selectedCity.getChild().get(index);
                provinceText.setText(getSelectedAddress().replace(",", "\t"));
            }
        });
    }

    private void initViews() {
        provinceText = contentView.findViewById(R.id.txt_province);
        cityText = contentView.findViewById(R.id.txt_city);
        areaText = contentView.findViewById(R.id.txt_area);

        provincePicker = contentView.findViewById(R.id.start_province_picker);
        cityPicker = contentView.findViewById(R.id.start_city_picker);
        areaPicker = contentView.findViewById(R.id.start_area_picker);
        // Cyclic wheels wrap around, so scrolling past the last entry continues at the first.
        provincePicker.setCyclic(true);
        cityPicker.setCyclic(true);
        areaPicker.setCyclic(true);
    }

    /**
     * Joins the non-null names with commas. Province A, city B and district C give "A,B,C", a
     * province alone gives "A", and no selection gives an empty string.
     */
    public String getSelectedAddress() {
        StringBuilder sb = new StringBuilder();
        if (selectedArea != null) {
            sb.append(selectedArea.getName());
        }
        if (selectedCity != null) {
            sb.append(",").append(selectedCity.getName());
        }
        if (selectedDistrict != null) {
            sb.append(",").append(selectedDistrict.getName());
        }
        return sb.toString();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The popup closes first, then the window fades back from 0.6 to 1, and the final frame
        // clears the dim flag.
        ValueAnimator anim = ValueAnimator.ofFloat(0.6f, 1f).setDuration(250);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setWindowAlpha(value);
            }
        });
        anim.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dimming animation from 1 to 0.6 starts before the popup is shown; frames below 1 add
        // the dim flag.
        ValueAnimator anim = ValueAnimator.ofFloat(1f, 0.6f).setDuration(250);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setWindowAlpha(value);
            }
        });
        anim.start();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Feeds the district wheel from selectedCity's children; a null list counts as zero items.
     */
    private class AreaWheelAdapter extends AbstractWheelTextAdapter {
        private List<CityCode.ChildBean> items;

        protected AreaWheelAdapter(Context context, List<CityCode.ChildBean> items) {
            super(context);
            this.items = items;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items != null ? items.get(index).getName() : "";
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }
    }

    private class CityWheelAdapter extends AbstractWheelTextAdapter {
        List<CityCode.ChildBean> items;

        protected CityWheelAdapter(Context context, List<CityCode.ChildBean> items) {
            super(context);
            this.items = items;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items != null ? items.get(index).getName() : "";
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Feeds the province wheel from CityCode's top-level area list, with the same null handling.
     */
    private class ProvinceMonthWheelAdapter extends AbstractWheelTextAdapter {
        private List<CityCode.AreaDataBean> items;

        protected ProvinceMonthWheelAdapter(Context context, List<CityCode.AreaDataBean> items) {
            super(context);
            this.items = items;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items != null ? items.get(index).getName() : "";
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }
    }
}
