/*
 * Displays the shop's messages as a paged list with pull-to-refresh and load-more, and opens a
 * message's detail when it is tapped. getMessage sends listReq with the current page to
 * MessageViewModel, then replaces the adapter data on page 1 or appends to it otherwise. page and
 * hasMore carry the paging position between calls. onCreate must run initView before initData,
 * because the first response's callback uses the adapter and the refresh layout.
 */
package com.pelvatix.ris_mobile.message.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.message.MessageViewModel
import com.pelvatix.ris_mobile.message.adapter.MessageAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetShopMessageListReq
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.GetShopMessageListResp
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message.ReadMessageReq
import com.pelvatix.ris_mobile.widget.GridItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_message_list.*

class MessageListActivity : BaseActivity() {
    private lateinit var messageViewModel: MessageViewModel
    private lateinit var messageAdapter: MessageAdapter
    // Store values are read when the activity object is constructed; this one request is reused
    // and only pageNo changes.
    private val listReq = GetShopMessageListReq(
            groupID = App.service.basicData.store().groupID,
            shopID = App.service.basicData.store().shopID
    )
    // messageID and time are overwritten before each read request.
    private val readReq = ReadMessageReq(
            groupID = App.service.basicData.store().groupID,
            shopID = App.service.basicData.store().shopID,
            phoneNumber = App.service.basicData.user().accountID,
            userName = App.service.basicData.user().empName
    )
    // page is the next page to request; hasMore tells whether the last response filled a page of
    // 20.
    private var page = 1
    private var hasMore = true

    companion object

    @SuppressLint("CheckResult")
    private fun initView() {
        iv_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { finish() }
        val messageLayoutManager = LinearLayoutManager(recycler_message.context)
        recycler_message.run {
            layoutManager = messageLayoutManager
            messageAdapter = MessageAdapter()
            adapter = messageAdapter
            addItemDecoration(
                    GridItemDecoration.Builder(context)
                            .setSpacing(16)
                            .build()
            )

            messageAdapter.setOnItemClickListener { _, _, position ->
                readMessage(position)
            }
        }

        smart_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes the response replace the list instead of appending to it.
                page = 1
                getMessage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    getMessage()
                } else {
                    // No request is sent, and the load-more indicator closes at once.
                    smart_refresh.finishLoadMore(0)
                }
            }
        })
    }

    private fun readMessage(position: Int) {
        val model = messageAdapter.data[position]
        MessageDetailActivity.start(this, model)

        // "2" is the value set below after a read call, so read items only get highlighted.
        if (model.readStatus == "2") {
            messageAdapter.setSelectedPosition(position)
            return
        }

        // 将该条消息的是否已读字段设置为已读状态
        readReq.messageID = model.messageID
        readReq.time = ServerTimeUtil.getCurrentTimeMillis().formatTimestamp()

        messageViewModel.readMessage(readReq) {
            model.readStatus = "2"
            messageAdapter.setSelectedPosition(position)
        }
    }

    private fun getMessage() {
        listReq.pageNo = page
        messageViewModel.getShopMessageList(listReq, { resp: GetShopMessageListResp ->
            smart_refresh.finishRefresh(0)
            smart_refresh.finishLoadMore(0)
            resp.records?.let {
                // With 20 records hasMore is true and page moves to 2. With 13 or 0 it is false
                // and page stays. Null records leave both the list and hasMore as they were.
                hasMore = it.isNotEmpty() && it.size == 20
                if (page == 1) {
                    messageAdapter.setNewData(it)
                } else {
                    // With 20 items shown, lastIndex is 19, so 13 new records are reported as
                    // inserted at positions 20 to 32.
                    val lastIndex = messageAdapter.data.size - 1
                    messageAdapter.data.addAll(it)
                    messageAdapter.notifyItemRangeInserted(lastIndex + 1, it.size)
                }
            }

            if (hasMore) {
                page += 1
            }
        }, {
            // On error only the indicators close, and page is unchanged, so the next pull asks for
            // the same page.
            smart_refresh.finishLoadMore(0)
            smart_refresh.finishRefresh(0)
        })
    }

    fun initData() {
        // The ViewModel must exist before getMessage runs.
        messageViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[MessageViewModel::class.java]
        getMessage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list)
        initView()
        initData()
    }
}
