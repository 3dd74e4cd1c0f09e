/*
 * Shows a swipeable guide of seven images in a dialog, with a start button on the first page and a
 * finish button on the last. onCreateView builds a ViewPager over TeachPageAdapter and wires a
 * page listener that toggles these two buttons; the start button jumps to the second page and the
 * finish button dismisses the dialog.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

public class TeachDialog extends BaseDialog {

    private TextView mTxtBegin;
    private TextView mTxtSrart;

    public TeachDialog(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Creates each page's ImageView on first use and keeps it in imgVs, so paging back reuses it;
     * destroyItem only detaches the view from the container, which lets it be added again later.
     */
    class TeachPageAdapter extends PagerAdapter {
        int[] imgs = new int[]{
                R.drawable.teach_guid_0,
                R.drawable.teach_guid_1,
                R.drawable.teach_guid_2,
                R.drawable.teach_guid_3,
                R.drawable.teach_guid_4,
                R.drawable.teach_guid_5,
                R.drawable.teach_guid_6
        };

        ImageView[] imgVs = new ImageView[imgs.length];

        public TeachPageAdapter() {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = imgVs[position];
            if (view == null) {
                view = new ImageView(getContext());
                // -1 is MATCH_PARENT for both width and height, so each image fills the page.
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                view.setImageResource(imgs[position]);
                imgVs[position] = view;
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.shop_dialog_teach_guide, null);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        TeachPageAdapter pageAdapter = new TeachPageAdapter();

        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With seven images the finish button shows only at position 6 and the start
                // button only at 0; before any page change, their visibility comes from the
                // layout.
                mTxtBegin.setVisibility(position == pageAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
                mTxtSrart.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // These are assigned after the listener is registered but before any page can be selected,
        // so the listener finds them set.
        mTxtBegin = view.findViewById(R.id.txt_begin);
        mTxtSrart = view.findViewById(R.id.txt_srart);
        mTxtBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTxtSrart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 1 is the second image; true animates the scroll.
                viewPager.setCurrentItem(1, true);
            }
        });

        return view;
    }
}
