/*
 * Pages through the shop's notice messages twenty at a time. pageNo is the only paging state: the
 * first load and a pull-to-refresh reset it to 1 and replace the list, while a load-more advances
 * it and appends. Each reply decides whether load-more stays enabled. hideLoading also closes both
 * refresh indicators, so every finished request, success or error, stops the pull animations.
 */
package com.pelvatix.supplychain.mendianbao.app.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;
import com.pelvatix.supplychain.mendianbao.model.NoticeMsgReq;
import com.pelvatix.supplychain.mendianbao.receiver.DealMessageJumpUtil;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CommonUitls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the messages the shop received, a page at a time; a message opens through
 * DealMessageJumpUtil (its order, or the message detail).
 */
public class MessageActivity extends BaseLoadActivity {
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    /**
     * Number of the page last requested, starting at 1; it moves when a request is made, not when
     * one succeeds.
     */
    private int pageNo;

    @Override
    public String getPageName() {
        return "消息";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("消息");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new MessageAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // The adapter shows this view whenever its data is empty, e.g. after a refresh that
        // returns no records.
        adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));
        adapter.setOnItemClickListener((a, view, position) -> {
            NoticeMessage message = adapter.getItem(position);
            // getItem can return null for a position outside the data, and such a tap is ignored.
            if (message != null) {
                DealMessageJumpUtil.getInstance().dealNoticeMessage(this, message);
            }
        });
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadMessages(false);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadMessages(true);
            }
        });
        loadMessages(false);
    }

    private void loadMessages(boolean loadMore) {
        // After pages 1 and 2 a load-more asks for page 3; a refresh asks for 1 again.
        pageNo = loadMore ? pageNo + 1 : 1;
        NoticeMsgReq req = new NoticeMsgReq();
        req.setPageNo(String.valueOf(pageNo));
        req.setPageSize(String.valueOf(PAGE_SIZE));
        showLoading();
        HomeRepository.getInstance().queryNoticeMessages(req, new Callback<HttpRecords<NoticeMessage>>() {
            @Override
            public void onLoaded(HttpRecords<NoticeMessage> records) {
                if (!isActive()) return;
                hideLoading();
                // Null or empty records become an empty list, so an empty refresh clears the
                // screen and shows the empty view.
                List<NoticeMessage> messages = CommonUitls.isCollectionEmpty(records.getRecords())
                        ? new ArrayList<>() : records.getRecords();
                if (loadMore) {
                    adapter.addData(messages);
                } else {
                    adapter.setNewData(messages);
                }
                // Enabled only after a full page: 20 records keep load-more on, while 19 or 0 turn
                // it off; if the total is an exact multiple of 20, one last load-more returns 0
                // and turns it off.
                refreshLayout.setEnableLoadMore(messages.size() >= PAGE_SIZE);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // 0 ends the refresh animation with no delay; both finish calls run even when neither
        // indicator was active, as on the first load.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
    }

    static class MessageAdapter extends BaseQuickAdapter<NoticeMessage, BaseViewHolder> {
        MessageAdapter() {
            super(R.layout.item_notice_message);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeMessage item) {
            helper.setText(R.id.txt_title, item.getMessageTitle())
                    .setText(R.id.txt_date, item.getPublishDate())
                    .setText(R.id.txt_content, item.getMessageContent());
        }
    }
}
