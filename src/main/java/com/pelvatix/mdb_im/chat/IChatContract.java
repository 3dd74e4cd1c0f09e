/*
 * Defines the chat screen contract: the presenter handles connecting, login, sending bills and
 * images, uploading picked images and disconnecting, while the view receives chat setup data,
 * incoming messages and upload results.
 */
package com.pelvatix.mdb_im.chat;

import com.pelvatix.mdb_im.bean.CreateChatResp;
import com.pelvatix.mdb_im.bean.MessageItem;
import com.pelvatix.mdb_im.bean.UploadFileResponseBean;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.BillListResp;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IChatContract {
    interface IChatView extends ILoadView {
        void showChatData(@NotNull CreateChatResp resp);

        void handleMessage(@NotNull MessageItem item);

        void uploadSuccess(@NotNull UploadFileResponseBean fileResponseBean);

    }

    interface IChatPresenter extends IPresenter<IChatView> {
        void initXmpp();

        void login(@NotNull String userName, @NotNull String password, long shopID);

        void sendBill(@NotNull PurchaseBill purchaseBill, int type);

        /**
         * Overload that sends a bill taken from the bill list rather than a purchase bill with a
         * type code.
         */
        void sendBill(@NotNull BillListResp resp);

        /**
         * The path is nullable, so implementations must tolerate null.
         */
        void sendImage(@Nullable String path);

        void disconnect();

        void uploadImage(@NotNull List<? extends ImageItem> images);
    }
}
