/*
 * Lists a bill's attachments, one row each with the file name and the picture loaded from its URL.
 * The screen takes the caller's title, or 附件 when no title is given. The AppendixData travels in
 * the intent as Gson JSON and is parsed back in onCreate.
 */
package com.pelvatix.supplychain.mendianbao.app.order.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;

import java.util.ArrayList;

/**
 * 附件: the pictures attached to a bill, each with its file name, under the caller's title.
 */
public class OrderImagePreviewActivity extends BaseLoadActivity {

    public static void startPreview(Context context, AppendixData appendixData, String title, boolean readOnly) {
        Intent intent = new Intent(context, OrderImagePreviewActivity.class);
        // Serialized to a JSON string so the whole object fits in one intent extra; onCreate
        // parses it back with Gson.
        intent.putExtra("appendixData", new Gson().toJson(appendixData));
        intent.putExtra("title", title);
        intent.putExtra("readOnly", readOnly);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "附件";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_list);
        String title = getIntent().getStringExtra("title");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(TextUtils.isEmpty(title) ? "附件" : title);
        toolbar.showLeft(v -> finish());
        // A missing extra gives a null string, which Gson turns into null rather than an error.
        AppendixData appendixData = new Gson().fromJson(getIntent().getStringExtra("appendixData"), AppendixData.class);
        // A null AppendixData or a null detail list gives an empty list, so the adapter always
        // gets a list and the screen simply shows no rows.
        BaseQuickAdapter<AppendixData.Info, BaseViewHolder> adapter =
                new BaseQuickAdapter<AppendixData.Info, BaseViewHolder>(R.layout.item_appendix_image,
                        appendixData == null || appendixData.getChainAppendixDetail() == null
                                ? new ArrayList<>() : appendixData.getChainAppendixDetail()) {
                    @Override
                    protected void convert(BaseViewHolder helper, AppendixData.Info item) {
                        helper.setText(R.id.txt_file_name, item.getFileName());
                        // Glide.with the activity ties each load to the activity's lifecycle.
                        Glide.with(OrderImagePreviewActivity.this).load(item.getUrl())
                                .into((ImageView) helper.getView(R.id.img_appendix));
                    }
                };
        RecyclerView list = findView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
