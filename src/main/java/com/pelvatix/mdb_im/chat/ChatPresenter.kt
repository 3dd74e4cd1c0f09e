/*
 * Connects a chat view to the chat, upload and XMPP helpers. It creates the chat session, logs in
 * and joins a group room, sends bill and image messages, compresses and uploads picked images, and
 * turns each incoming room message into a view item. Results from network calls and the room come
 * back through DefaultObserver or IMHelper callbacks and go to mView. The view must be registered
 * before any of these callbacks run, which newInstance ensures.
 */
package com.pelvatix.mdb_im.chat

import android.text.TextUtils

import cn.jiguang.imui.commons.models.IMessage

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelvatix.mdb_im.bean.BillMessage
import com.pelvatix.mdb_im.bean.BillMessageItem
import com.pelvatix.mdb_im.bean.CreateChatResp
import com.pelvatix.mdb_im.bean.DefaultUser
import com.pelvatix.mdb_im.bean.MessageItem
import com.pelvatix.mdb_im.bean.UploadFileResponseBean
import com.pelvatix.mdb_im.provider.IChatService
import com.pelvatix.mdb_im.provider.IUploadService
import com.pelvatix.mdb_im.toJson
import com.pelvatix.mdb_im.xmpp.IMHelper
import com.pelvatix.supplychain.base.UseCaseException
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.domain.ApiScheduler
import com.pelvatix.supplychain.base.domain.DefaultObserver
import com.pelvatix.supplychain.base.PresenterHelper
import com.pelvatix.supplychain.base.model.PurchaseBill
import com.pelvatix.supplychain.base.model.bill.BillListResp
import com.pelvatix.supplychain.base.util.compresshelper.CompressHelper
import com.pelvatix.supplychain.util.LogUtil
import com.pelvatix.supplychain.util.Utils
import com.lzy.imagepicker.bean.ImageItem

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jivesoftware.smack.packet.Message
import org.json.JSONObject

import timber.log.Timber

class ChatPresenter : IChatContract.IChatPresenter {
    companion object {
        /**
         * Registers the view before returning, so mView is set before any call can reach a
         * callback.
         */
        fun newInstance(view: IChatContract.IChatView): ChatPresenter {
            val presenter = ChatPresenter()
            presenter.register(view)
            return presenter
        }
    }

    /**
     * Set only by register; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: IChatContract.IChatView
    /**
     * Both services are looked up by ARouter path when the presenter is built, so a missing or
     * mismatched route fails at construction time through the cast.
     */
    private val chatService = ARouter.getInstance().build("/chat/chat").navigation()
            as IChatService
    private val uploadService = ARouter.getInstance().build("/upload/upload").navigation()
            as IUploadService
    /**
     * Computed once at construction from UserConfig, for example org "A" and user "b" give "A-b",
     * so later UserConfig changes are not reflected.
     */
    private val sendName = UserConfig.getOrgName() + "-" + UserConfig.getUser().userName
    private val receiveName: String = UserConfig.getDemandOrgName()

    override fun start() {
        PresenterHelper.attach(this)
    }

    /**
     * Sends the current sender org and demand org from UserConfig to createChat. A null response
     * is dropped silently and a failure is shown as a dialog.
     */
    override fun initXmpp() {
        val groupID = UserConfig.getGroupID()
        val sendOrgID = UserConfig.getOrgID().toString()
        val sendOrgName = UserConfig.getOrgName()
        val receiveOrgID = UserConfig.getDemandOrgID().toString()
        val receiveOrgName = UserConfig.getDemandOrgName()
        chatService.createChat(groupID, sendOrgID, sendOrgName, receiveOrgID, receiveOrgName, "")
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(object : DefaultObserver<CreateChatResp>() {
                    override fun onSuccess(resp: CreateChatResp?) {
                        if (resp != null) {
                            mView.showChatData(resp)
                        }
                    }

                    override fun onFailure(e: UseCaseException?) {
                        mView.showDialog(e)
                    }
                })
    }

    /**
     * Joins the room only when the connect-and-login callback reports true. Each message from the
     * room is passed to handleMessage, and the !! throws if the callback delivers null.
     */
    override fun login(userID: String, topic: String, groupID: Long) {
        IMHelper.connectAndLogin(userID, {
            Timber.d("连接登录结果：$it")
            if (it) {
                IMHelper.joinMultiUserChat(topic, UserConfig.getUser().id.toString(), groupID, { message ->
                    handleMessage(message!!)
                })
            }
        })
    }

    override fun disconnect() {
        IMHelper.closeConnect()
    }

    /**
     * Copies the list entry's fields one-to-one into a BillMessage and sends it through IMHelper.
     */
    override fun sendBill(billListResp: BillListResp) {
        val message = BillMessage()
        message.billID = billListResp.billID.toLong()
        message.billNo = billListResp.billNo
        message.billDate = billListResp.billCreateTime
        message.goodsImage = billListResp.imagePath
        message.goodsName = billListResp.goodsNames
        message.goodsNum = billListResp.totalNums
        message.totalPrice = billListResp.totalPrice
        IMHelper.sendBill(message)
    }

    /**
     * Takes the goods name from allotName and the count from the caller rather than from the bill,
     * so number 3 becomes "3".
     */
    override fun sendBill(purchaseBill: PurchaseBill, number: Int) {
        val message = BillMessage()
        message.billID = purchaseBill.billID
        message.billNo = purchaseBill.billNo
        message.billDate = purchaseBill.billCreateTime
        message.goodsImage = purchaseBill.imagePath
        message.goodsName = purchaseBill.allotName
        message.goodsNum = number.toString() + ""
        message.totalPrice = purchaseBill.totalPrice.toString()
        IMHelper.sendBill(message)
    }

    /**
     * The argument is a comma-separated list, and each piece is sent as its own image message. For
     * example, "a.jpg,b.jpg" sends two messages. A null argument sends nothing, but an empty
     * string still splits into one empty entry that is sent.
     */
    override fun sendImage(images: String?) {
        if (images != null) {
            val imageArr = images.split(",")
            for (image in imageArr) {
                IMHelper.sendImage(image)
            }
        }
    }

    /**
     * Compresses every picked image on the calling thread before building the request. All files
     * then go in one multipart body under the field name "files".
     */
    override fun uploadImage(images: List<ImageItem>) {
        val files = ArrayList<File>()
        for (image: ImageItem in images) {
            val file = File(image.path)
            val newFile = CompressHelper.getDefault(Utils.getContext()).compressToFile(file)
            files.add(newFile)
        }
        val builder = MultipartBody.Builder()
        for (file: File in files) {
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            try {
                // The file name is URL-encoded. If encoding throws, that file is left out of the
                // request and only logged.
                builder.addFormDataPart("files", URLEncoder.encode(file.name, "utf-8"), requestBody)
            } catch (e: UnsupportedEncodingException) {
                LogUtil.log("EvaluatePresenter", e.localizedMessage)
                e.printStackTrace()
            }

        }
        builder.setType(MultipartBody.FORM)
        val request = builder.build()
        // A null response bean is ignored, and a failure is shown as a dialog.
        uploadService.uploadFile(request)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(object : DefaultObserver<UploadFileResponseBean>() {
                    override fun onSuccess(bean: UploadFileResponseBean?) {
                        bean?.also { mView.uploadSuccess(it) }
                    }

                    override fun onFailure(e: UseCaseException?) {
                        mView.showDialog(e)
                    }
                })
    }

    /**
     * Non-empty bodies are parsed as JSON, and a non-JSON body makes JSONObject throw here,
     * uncaught in this method. Only a "bill" dataType with an object content takes the bill path;
     * every other body is read straight into MessageItem.
     */
    private fun handleMessage(message: Message) {
        Timber.d(message.toString())
        if (TextUtils.isEmpty(message.body)) {
            return
        }
        val jsonObject = JSONObject(message.body)
        val dataType = jsonObject.optString("dataType")
        val jsonContent = jsonObject.optJSONObject("content")
        var chatViewItem: MessageItem?
        if ("bill" == dataType && jsonContent != null) {
            // If Gson yields null, the message is dropped without reaching the view.
            val billMessageItem = Gson().fromJson(message.body, BillMessageItem::class.java)
            if (billMessageItem == null) {
                return
            }
            chatViewItem = MessageItem()
            chatViewItem.dataType = billMessageItem.dataType
            // Re-serializes the parsed bill content to a JSON string, because MessageItem holds
            // content as text.
            chatViewItem.content = billMessageItem.content.toJson()
            chatViewItem.groupID = billMessageItem.groupID
            chatViewItem.userID = billMessageItem.userID
            chatViewItem.sender = billMessageItem.sender
            chatViewItem.nickname = billMessageItem.nickname
            chatViewItem.senderLogo = billMessageItem.senderLogo
            chatViewItem.userType = billMessageItem.userType
            chatViewItem.from = billMessageItem.from
            chatViewItem.sendTime = billMessageItem.sendTime
        } else {
            chatViewItem = Gson().fromJson(message.body, MessageItem::class.java)
            if (chatViewItem == null) {
                return
            }
        }
        // bill messages use custom view types: 11 for sent, 12 for received
        if (chatViewItem.sender == UserConfig.getId().toString()) {
            // A message counts as sent when its sender equals the current user id as a string. For
            // example, sender "42" with id 42 and dataType "image" gives SEND_IMAGE's ordinal.
            chatViewItem.type = when {
                TextUtils.equals(chatViewItem.dataType, "image") ->
                    IMessage.MessageType.SEND_IMAGE.ordinal
                TextUtils.equals(chatViewItem.dataType, "bill") ->
                    11
                else -> IMessage.MessageType.SEND_TEXT.ordinal
            }
        } else {
            chatViewItem.type = when {
                TextUtils.equals(chatViewItem.dataType, "image") ->
                    IMessage.MessageType.RECEIVE_IMAGE.ordinal
                TextUtils.equals(chatViewItem.dataType, "bill") ->
                    12
                else -> IMessage.MessageType.RECEIVE_TEXT.ordinal
            }
        }
        // the avatar is passed as the resource name text, not the resource id
        val headDrawable = if (chatViewItem.userType == 0) {
            "R.mipmap.ic_default_head_supplier"
        } else {
            "R.mipmap.ic_default_head_store"
        }
        // A userType of 0 gets the supplier avatar name and any other value gets the store one.
        // The nickname comes from the message.
        chatViewItem.user = DefaultUser("", chatViewItem.nickname, headDrawable)
        mView.handleMessage(chatViewItem)
    }

    /**
     * Replaces any previously held view. It is called by newInstance and can be called again to
     * attach another view.
     */
    override fun register(view: IChatContract.IChatView) {
        mView = view
    }
}
