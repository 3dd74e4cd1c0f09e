/*
 * Keeps one process-wide XMPP session for the chat module. connectAndLogin opens and logs in a TCP
 * connection in the background, joinMultiUserChat enters one group room on it, and the send
 * methods post JSON-encoded messages to that room. The object's fields hold the shared state:
 * xmppConnection is set only after login succeeds, multiUserChat and groupID only by a join, and
 * closeConnect clears the connection and the room. Calls must follow that order, because sends
 * made before a successful join or after closeConnect return without doing anything.
 */
package com.pelvatix.mdb_im.xmpp

import android.annotation.SuppressLint
import com.pelvatix.mdb_im.*
import com.pelvatix.mdb_im.bean.BillMessage
import com.pelvatix.mdb_im.bean.BillMessageItem
import com.pelvatix.mdb_im.bean.MessageItem
import com.pelvatix.supplychain.base.config.HttpConfig
import com.pelvatix.supplychain.base.config.UserConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.util.Calendar
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.MessageListener
import org.jivesoftware.smack.SASLAuthentication
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.sasl.provided.SASLDigestMD5Mechanism
import org.jivesoftware.smack.sasl.provided.SASLPlainMechanism
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart

object IMHelper {

    /**
     * Runs once, when the object is first accessed. SASLAuthentication keeps these settings
     * statically, so they apply to every connection built afterwards.
     */
    init {
        // Authenticate with PLAIN or DIGEST-MD5, never SCRAM-SHA-1
        SASLAuthentication.registerSASLMechanism(SASLPlainMechanism())
        SASLAuthentication.registerSASLMechanism(SASLDigestMD5Mechanism())
        SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1")
        SASLAuthentication.unBlacklistSASLMechanism("DIGEST-MD5")
    }

    private val connectionListener = object : ConnectionListener {
        override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
            "authenticated $connection $resumed".log()
        }

        override fun connected(connection: XMPPConnection?) {
            "connected $connection".log()
        }

        override fun connectionClosed() {
            "connectionClosed".log()
        }

        override fun connectionClosedOnError(e: Exception?) {
            "connectionClosedOnError".log(e)
        }
    }


    /**
     * Username and password are both the user ID, and the resource is the org ID. The ifpossible
     * mode uses TLS when the server offers it and plain TCP otherwise. getByName may do a DNS
     * lookup on the calling thread, which is the single scheduler when reached through connect.
     */
    private fun buildConfig(userId: String): XMPPTCPConnectionConfiguration.Builder {
        return XMPPTCPConnectionConfiguration.builder()
            .setHostAddress(InetAddress.getByName(HttpConfig.IM))
            .setPort(5222)
            .setXmppDomain("im.chat.example")
            .setUsernameAndPassword(userId, userId).setResource(UserConfig.getOrgID().toString())
            .setSendPresence(true)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
            .setCompressionEnabled(true)
    }

    /**
     * Written only on the main thread, in the onNext of connectAndLogin after authentication, and
     * cleared by closeConnect.
     */
    internal var xmppConnection: XMPPTCPConnection? = null
    /**
     * Group ID from the most recent joinMultiUserChat call, copied into every outgoing message.
     */
    private var groupID = ""
    private var multiUserChat: MultiUserChat? = null

    /**
     * The lock covers only building the Observable, and the body runs when it is subscribed. The
     * body first closes any earlier session, then connect() opens the socket. The listener starts
     * login once connected, then emits the connection and completes once authenticated. Closed or
     * failed connections only log and never signal the emitter. If connect() throws,
     * Observable.create passes the exception on as onError.
     */
    @Synchronized
    private fun connect(userId: String): Observable<XMPPTCPConnection> {
        return Observable.create { emitter ->
            closeConnect()
            "start connect: $userId".log()
            val connection =
                XMPPTCPConnection(buildConfig(userId).build())
            connection.addConnectionListener(object : ConnectionListener {
                override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
                    "authenticated $connection $resumed".log()
                    emitter.onNext(connection as XMPPTCPConnection)
                    emitter.onComplete()
                }

                // Login starts here, so it begins only after the stream is open.
                override fun connected(connectiont: XMPPConnection?) {
                    "connected $connectiont".log()
                   (connectiont as XMPPTCPConnection).login(userId, userId)
                }

                override fun connectionClosed() {
                    "connectionClosed".log()
                }

                override fun connectionClosedOnError(e: Exception?) {
                    "connectionClosedOnError".log(e)
                }
            })
            connection.connect()
        }
    }

    /**
     * A live connection ends with disconnect, and one that is no longer connected ends with
     * instantShutdown. With no stored connection, the method only clears the room.
     */
    fun closeConnect() {
        if (multiUserChat != null) {
            multiUserChat = null
        }
        val connection = xmppConnection ?: return
        xmppConnection = null
        if (connection.isConnected) {
            "disconnect".log()
            connection.disconnect()
        } else {
            "instantShutdown".log()
            connection.instantShutdown()
        }
    }

    /**
     * Connecting runs on RxJava's single shared thread, so attempts queue one after another, and
     * results come back on the main thread. The connection is stored before callback(true) runs,
     * so the callback can join a room at once.
     */
    @SuppressLint("CheckResult")
    fun connectAndLogin(userID: String, callback: (Boolean) -> Unit) {
        connect(userID)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<XMPPTCPConnection>() {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    "onError".log(e)
                    callback(false)
                }

                override fun onNext(connection: XMPPTCPConnection) {
                    xmppConnection = connection
                    callback(true)
                }
            })
    }


    fun joinMultiUserChat(
        roomsName: String,
        resourcePart: String,
        groupId: Long,
        listener: MessageListener
    ): MultiUserChat? {
        val connection = xmppConnection ?: return null
        return try {
            groupID = groupId.toString()
            val multiUserChat =
                MultiUserChatManager.getInstanceFor(connection)
                    .getMultiUserChat(
                        JidCreate.entityBareFrom(
                            "$roomsName@conference.im.chat.example"
                        ),
                        )
            // The listener is added before the join, so it also receives the up to 99 history
            // messages requested on entry.
            multiUserChat.addMessageListener(listener)
            val builder =
                multiUserChat
                    .getEnterConfigurationBuilder(Resourcepart.from(resourcePart))
            builder.requestMaxStanzasHistory(99)
            val configuration = builder.build()
            multiUserChat.join(configuration)
            this.multiUserChat = multiUserChat
            multiUserChat
        } catch (e: Exception) {
            e.printStackTrace()
            multiUserChat = null
            null
        }
    }

    /**
     * Sends the bill as JSON to the joined room and does nothing if no room is joined. Unlike
     * sendMessage, the nickname has no dash, so org "Org" and user "User" give "OrgUser", and the
     * logo is prefixed with the image host.
     */
    fun sendBill(billMessage: BillMessage) {
        val multiUserChat = multiUserChat ?: return
        val messageItem =
            BillMessageItem()
                .apply {
                    dataType = "bill"
                    content = billMessage
                    groupID = IMHelper.groupID
                    // A distribution user sends on behalf of the demand org: userID and nickname
                    // use the demand org and userType is 0. Any other user sends with its own org
                    // and userType 1.
                    userID =
                        if (UserConfig.isDistribution()) UserConfig.getDemandOrgID()
                            .toString() else UserConfig.getOrgID()
                            .toString()
                    sender = UserConfig.getId().toString()
                    nickname =
                        if (UserConfig.isDistribution())
                            (UserConfig.getDemandOrgName() + UserConfig.getUser()
                                .getUserName())
                        else (UserConfig.getOrgName() + UserConfig.getUser().getUserName())
                    senderLogo = "${HttpConfig.getImageHost()}${UserConfig.getUser()
                            .getBrandLogoImg()}"
                    // Taken from Calendar.getInstance(), so the time is in the device's default
                    // time zone, written as year through second.
                    sendTime = Calendar.getInstance().format("yyyyMMddHHmmss")
                    from = 2
                    userType = if (UserConfig.isDistribution()) 0 else
                        1
                }
        multiUserChat.sendMessage(messageItem.toJson())
    }

    /**
     * The path string itself becomes the message content, and no file is uploaded here.
     */
    fun sendImage(path: String) {
        sendMessage(path, "image")
    }

    fun sendMessage(message: String) {
        sendMessage(message, "text")
    }

    /**
     * Text and image messages share this path and differ only in dataType. The sender fields
     * follow the same distribution rule as sendBill.
     */
    private fun sendMessage(content: String, dataType: String) {
        val multiUserChat = multiUserChat ?: return
        val messageItem =
            MessageItem()
                .apply {
                    this.dataType = dataType
                    this.content = content
                    groupID = IMHelper.groupID
                    userID =
                        if (UserConfig.isDistribution()) UserConfig.getDemandOrgID()
                            .toString() else UserConfig.getOrgID()
                            .toString()
                    sender = UserConfig.getId().toString()
                    nickname =
                        (if (UserConfig.isDistribution())
                            (UserConfig.getDemandOrgName() + "-" + UserConfig.getUser()
                                .getUserName())
                        else (UserConfig.getOrgName() + "-" + UserConfig.getUser().getUserName()))
                    senderLogo = UserConfig.getUser()
                            .getBrandLogoImg()
                    sendTime = Calendar.getInstance().format("yyyyMMddHHmmss")
                    from = 2
                    userType = if (UserConfig.isDistribution()) 0 else
                        1
                }
        multiUserChat.sendMessage(messageItem.toJson())
    }

}
