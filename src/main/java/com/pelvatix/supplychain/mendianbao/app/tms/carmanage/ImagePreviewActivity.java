/*
 * Shows one image at a time from the list in the launching intent, titled with its place as
 * n/total. onCreate reads the list and the start position, falls back to a plain title when the
 * list is missing or empty, and otherwise shows the start image. show keeps position in step with
 * what is on screen, so the tap handler can go on from it.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.ArrayList;

/**
 * 图片预览: the pictures handed over ("imageList"), from the one at "position"; a tap on the
 * picture shows the next one.
 */
public class ImagePreviewActivity extends BaseLoadActivity {

    private ArrayList<ImageItem> images;
    private int position;

    @Override
    public String getPageName() {
        return "图片预览";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_image_preview);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.showLeft(v -> finish());
        images = getIntent().getParcelableArrayListExtra("imageList");
        position = getIntent().getIntExtra("position", 0);
        if (images == null || images.isEmpty()) {
            toolbar.setTitle("图片预览");
            return;
        }
        // Wraps round: with 3 images, a tap on index 2 gives (2 + 1) % 3 = 0, the first.
        setOnClickListener(R.id.img_preview, v -> show((position + 1) % images.size()));
        // Clamps a start position outside the list: -1 becomes 0, and 7 with 3 images becomes 2.
        show(Math.max(0, Math.min(position, images.size() - 1)));
    }

    private void show(int index) {
        position = index;
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(String.format("%d/%d", index + 1, images.size()));
        ImageView image = findView(R.id.img_preview);
        Glide.with(this).load(images.get(index).path).into(image);
    }
}
