/*
 * Runs the chat screen: typed text goes out through IMHelper, pictures and bills picked on other
 * screens go through the presenter, and incoming messages are appended to the list. onCreate
 * builds the views and adapter first, then creates the presenter and calls start before initXmpp.
 * Once showChatData receives the chat's data, it logs in with the user id, topic and group id.
 * Picked pictures go to uploadImage and, when uploadSuccess reports the file, on to sendImage.
 */
package com.pelvatix.mdb_im.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.imui.commons.ImageLoader
import cn.jiguang.imui.messages.MsgListAdapter
import com.bumptech.glide.Glide
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvatix.mdb_im.BillViewHolder
import com.pelvatix.mdb_im.R
import com.pelvatix.mdb_im.bean.CreateChatResp
import com.pelvatix.mdb_im.bean.MessageItem
import com.pelvatix.mdb_im.bean.UploadFileResponseBean
import com.pelvatix.mdb_im.bill.BillListActivity
import com.pelvatix.mdb_im.http.GlideImageLoader
import com.pelvatix.mdb_im.xmpp.IMHelper
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.model.bill.BillListResp
import kotlinx.android.synthetic.main.im_activity_chat.*

/**
 * The chat about bills with the demand org: text, pictures and bill cards over the XMPP room the
 * chat service opens.
 */
class ChatActivity : BaseLoadActivity(), IChatContract.IChatView {

    companion object {
        /**
         * Separates the picker's result from the bill list's in onActivityResult, so it must
         * differ from BILL_REQUEST_CODE.
         */
        private const val IMAGE_REQUEST_CODE = 3

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatActivity::class.java))
        }
    }

    private lateinit var mPresenter: IChatContract.IChatPresenter
    private lateinit var mAdapter: MsgListAdapter<MessageItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_activity_chat)
        initView()
        // Created only after initView, because handleMessage reads the lateinit adapter, which
        // would throw if used before it is set.
        mPresenter = ChatPresenter.newInstance(this)
        mPresenter.start()
        mPresenter.initXmpp()
    }

    private fun initView() {
        mAdapter = MsgListAdapter(object : ImageLoader {
            override fun loadAvatarImage(avatarImageView: ImageView, path: String) {
                // The presenter names the default heads as "R.mipmap.<name>"; anything else is an address.
                if (path.startsWith("R.mipmap.")) {
                    // The name after the prefix is looked up among this package's mipmap
                    // resources, e.g. R.mipmap.ic_default_head_store gives ic_default_head_store;
                    // an unknown name yields id 0.
                    avatarImageView.setImageResource(
                        resources.getIdentifier(path.removePrefix("R.mipmap."), "mipmap", packageName)
                    )
                } else {
                    Glide.with(this@ChatActivity).load(path).error(R.mipmap.ic_default_head_store).into(avatarImageView)
                }
            }
        })
        // Bill cards use their own layouts, the sent one marked true and the received one false,
        // and BillViewHolder binds both.
        mAdapter.addCustomHolder(MessageItem.TYPE_BILL_SEND_MSG, R.layout.im_item_send_bill, true, BillViewHolder::class.java)
        mAdapter.addCustomHolder(MessageItem.TYPE_BILL_RECEIVE_MSG, R.layout.im_item_receive_bill, false, BillViewHolder::class.java)
        msg_list.layoutManager = LinearLayoutManager(this)
        msg_list.setAdapter(mAdapter)
        img_close.setOnClickListener { finish() }
        txt_send.setOnClickListener {
            val text = edt_message.text.toString()
            // Blank text does nothing and leaves the field as typed; otherwise the text is sent
            // first and the field cleared after.
            if (text.isNotBlank()) {
                IMHelper.sendMessage(text)
                edt_message.setText("")
            }
        }
        img_bill.setOnClickListener {
            startActivityForResult(Intent(this, BillListActivity::class.java), BillListActivity.BILL_REQUEST_CODE)
        }
        img_picture.setOnClickListener {
            ImagePicker.getInstance().setImageLoader(GlideImageLoader())
            startActivityForResult(Intent(this, ImageGridActivity::class.java), IMAGE_REQUEST_CODE)
        }
    }

    override fun showChatData(resp: CreateChatResp) {
        txt_title.text = resp.receiverName
        // Login needs the topic and group id from the chat response, so it runs here rather than
        // in onCreate.
        mPresenter.login(UserConfig.getId(), resp.topic, resp.groupID)
    }

    override fun handleMessage(item: MessageItem) {
        // The room's messages arrive on the chat connection's thread; the list changes on the main one.
        runOnUiThread {
            mAdapter.addToEnd(item)
            // itemCount - 1 is the item just added; e.g. with five items the list scrolls to index
            // 4.
            msg_list.scrollToPosition(mAdapter.itemCount - 1)
        }
    }

    override fun uploadSuccess(fileResponseBean: UploadFileResponseBean) {
        mPresenter.sendImage(fileResponseBean.annex)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // Both the request code and the result code must match, so a bill list closed with any
        // other result sends nothing; a missing data extra is skipped by the safe call.
        if (requestCode == BillListActivity.BILL_REQUEST_CODE && resultCode == BillListActivity.BILL_RESULT_CODE) {
            data.getParcelableExtra<BillListResp>("data")?.let { mPresenter.sendBill(it) }
        } else if (requestCode == IMAGE_REQUEST_CODE && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The safe cast gives null when the extra is absent or not a List, and isNullOrEmpty
            // then skips the upload; element types are not checked.
            val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? List<ImageItem>
            if (!images.isNullOrEmpty()) mPresenter.uploadImage(images)
        }
    }

    override fun onDestroy() {
        // The presenter disconnects before the base class's teardown runs.
        mPresenter.disconnect()
        super.onDestroy()
    }
}
