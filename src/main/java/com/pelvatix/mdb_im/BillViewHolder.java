/*
 * Renders a chat message whose content is a JSON order summary as one list row: bill number, date,
 * goods name, item count, total and goods image, plus timestamp, sender name, avatar and, on
 * outgoing rows, send status. The constructor looks up the views once. applyStyle sets sizes,
 * colours and bubble backgrounds. onBind parses the content into a BillMessage with Gson and fills
 * the views. onBind reads the display-name visibility that applyStyle set, so applyStyle must run
 * before binding for the name to appear. The image loader, click listeners and the mScroll flag
 * come from BaseMessageViewHolder.
 */
package com.pelvatix.mdb_im;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jiguang.imui.messages.BaseMessageViewHolder;
import cn.jiguang.imui.messages.MessageListStyle;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jiguang.imui.view.RoundImageView;
import cn.jiguang.imui.view.RoundTextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.mdb_im.bean.BillMessage;
import com.pelvatix.mdb_im.bean.MessageItem;
import com.pelvatix.supplychain.base.config.UserConfig;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The MessageItem bound matters because onBind calls its String getContent() and treats the result
 * as the JSON text of a BillMessage.
 */
public class BillViewHolder<MESSAGE extends MessageItem> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    /**
     * Parses 14-digit stamps such as "20240315093000"; displayFormatter then renders that as "03-15
     * 09:30". SimpleDateFormat is not thread-safe, so these instances stay tied to this holder.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    SimpleDateFormat displayFormatter = new SimpleDateFormat("MM-dd HH:mm");

    private RoundTextView mDateTv;
    private RoundImageView mAvatarIv;
    private ImageView mImgBillIcon;

    private final TextView mTxtBillNo;
    private final TextView mTxtBillDate;
    private final TextView mTxtBillName;
    private final TextView mTxtBillInfo;

    private final ConstraintLayout mConstraintLayout;

    /**
     * These two views are looked up only for sender rows and stay null on receiver rows, so every
     * use of them sits under an mIsSender check.
     */
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private final TextView mTxtDisplayName;
    private boolean mIsSender;

    /**
     * A single Gson instance serves every bind of this holder.
     */
    private final Gson gson;

    public BillViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        mImgBillIcon= itemView.findViewById(R.id.img_bill_icon);
        mTxtBillNo = itemView.findViewById(R.id.txt_bill_no);
        mTxtBillDate = itemView.findViewById(R.id.txt_bill_date);
        mTxtBillName = itemView.findViewById(R.id.txt_bill_name);
        mTxtBillInfo = itemView.findViewById(R.id.txt_bill_info);
        mConstraintLayout = itemView.findViewById(R.id.clayout_bill_parent);

        if (mIsSender) {
            mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
            mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        }
        mTxtDisplayName = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);

        gson = new Gson();
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        mDateTv.setTextSize(style.getDateTextSize());
        mDateTv.setTextColor(style.getDateTextColor());
        mDateTv.setPadding(style.getDatePaddingLeft(), style.getDatePaddingTop(),
                style.getDatePaddingRight(), style.getDatePaddingBottom());
        mDateTv.setBgCornerRadius(style.getDateBgCornerRadius());
        mDateTv.setBgColor(style.getDateBgColor());
        if (mIsSender) {

            // The bubble drawable becomes the background of the bill icon, chosen by direction.
            mImgBillIcon.setBackground(style.getSendBubbleDrawable());

            // A null drawable in the style leaves the ProgressBar's own drawable in place.
            if (style.getSendingProgressDrawable() != null) {
                mSendingPb.setProgressDrawable(style.getSendingProgressDrawable());
            }
            if (style.getSendingIndeterminateDrawable() != null) {
                mSendingPb.setIndeterminateDrawable(style.getSendingIndeterminateDrawable());
            }

            if (style.getShowSenderDisplayName()) {
                mTxtDisplayName.setVisibility(View.VISIBLE);
            } else {
                mTxtDisplayName.setVisibility(View.GONE);
            }

        } else {
            if (style.getShowReceiverDisplayName()) {
                mTxtDisplayName.setVisibility(View.VISIBLE);
            } else {
                mTxtDisplayName.setVisibility(View.GONE);
            }
            mImgBillIcon.setBackground(style.getReceiveBubbleDrawable());
        }
        mTxtDisplayName.setTextSize(style.getDisplayNameTextSize());
        mTxtDisplayName.setTextColor(style.getDisplayNameTextColor());
        mTxtDisplayName.setPadding(style.getDisplayNamePaddingLeft(), style.getDisplayNamePaddingTop(),
                style.getDisplayNamePaddingRight(), style.getDisplayNamePaddingBottom());
        mTxtDisplayName.setEms(style.getDisplayNameEmsNumber());
        // The existing layout params are changed and then set again, so the new avatar size takes
        // effect on the next layout.
        ViewGroup.LayoutParams ivParams = mAvatarIv.getLayoutParams();
        ivParams.width = style.getAvatarWidth();
        ivParams.height = style.getAvatarHeight();
        mAvatarIv.setLayoutParams(ivParams);
        mAvatarIv.setBorderRadius(style.getAvatarRadius());
    }

    @Override
    public void onBind(final MESSAGE message) {
        String time = message.getTimeString();
        String content = message.getContent();
        // When parsing yields null, none of the bill text views are set in this bind.
        BillMessage billMessage = gson.fromJson(content, new TypeToken<BillMessage>() {}.getType());
        if (billMessage != null) {
            if (!TextUtils.isEmpty(billMessage.getBillDate())) {
                // Only 14-character dates are reformatted. A value like "2023-11-02" has 10
                // characters and is shown as is. Parsing with a ParsePosition returns null instead
                // of throwing, and a null result also falls back to the raw text.
                if (billMessage.billDate.length() == 14) {
                    Date date = formatter.parse(billMessage.getBillDate(), new ParsePosition(0));
                    mTxtBillDate.setText(date != null ? displayFormatter.format(date) : billMessage.getBillDate());
                } else {
                    mTxtBillDate.setText(billMessage.getBillDate());
                }
            } else {
                // A null or empty date goes straight to the view, which then shows no text.
                mTxtBillDate.setText(billMessage.getBillDate());
            }
            // A null bill number is formatted as the text "null" after the label.
            mTxtBillNo.setText(String.format("订单号:%s", billMessage.getBillNo()));
            mTxtBillName.setText(billMessage.getGoodsName());
            // The count fills the first placeholder, then the money symbol and total print
            // together. For example, count 3 and total 25.00 give the symbol directly followed by
            // 25.00.
            mTxtBillInfo.setText(String.format("共%s件商品，合计%s%s", billMessage.getGoodsNum(),
                    UserConfig.getMoneySymbol(), billMessage.getTotalPrice()));
        }

        // The date view is reset to visible first, because an earlier bind of this recycled row
        // may have hidden it.
        mDateTv.setVisibility(View.VISIBLE);
        // The name text is written only when applyStyle left the view visible.
        if (mTxtDisplayName.getVisibility() == View.VISIBLE) {
            mTxtDisplayName.setText(message.getFromUser().getDisplayName());
        }

        // getTimeString supplies the text, formatted by the message class. Null or empty hides the
        // date view.
        if (time != null && !TextUtils.isEmpty(time)) {
            mDateTv.setText(time);
        } else {
            mDateTv.setVisibility(View.GONE);
        }

        // The avatar is loaded only when the path is non-empty and a loader is set. Otherwise the
        // view keeps whatever image it held.
        boolean isAvatarExists = message.getFromUser().getAvatarFilePath() != null
                && !message.getFromUser().getAvatarFilePath().isEmpty();
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getFromUser().getAvatarFilePath());
        }

        // While the inherited mScroll flag is true, a placeholder drawable is set and no image
        // load starts.
        if (mScroll) {
            mImgBillIcon.setImageResource(R.drawable.aurora_picture_not_found);
        } else {
            if (billMessage != null) {
                if (!TextUtils.isEmpty(billMessage.getGoodsImage())) {
                    mImageLoader.loadAvatarImage(mImgBillIcon, billMessage.getGoodsImage());
                } else {
                    // The default goods icon covers both an empty image URL and a failed parse.
                    mImgBillIcon.setImageResource(R.mipmap.icon_goods_img);
                }
            } else {
                mImgBillIcon.setImageResource(R.mipmap.icon_goods_img);
            }
        }

        // Listeners are replaced on every bind so they capture the message this row shows now, not
        // one from a previous bind.
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message);
                }
            }
        });

        mConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message);
                }
            }
        });

        mConstraintLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message);
                }
                // Returning true consumes the long press even when no listener is set, so the
                // plain click does not fire after it.
                return true;
            }
        });

        // For a plain MessageItem, getMessageStatus returns SEND_SUCCEED, so both status views end
        // hidden. Statuses not listed leave both views as they were.
        if (mIsSender) {
            switch (message.getMessageStatus()) {
                case SEND_GOING:
                    // These log lines use the tag "PhotoViewHolder" and photo wording, so filter
                    // logs by that tag to see them.
                    Log.i("PhotoViewHolder",  "sending image, progress: " + message.getProgress());
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case SEND_FAILED:
                    mResendIb.setVisibility(View.VISIBLE);
                    mSendingPb.setVisibility(View.GONE);
                    // The resend listener is attached only in the failed state. It is not removed
                    // later, but the button is hidden in the other two states.
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener.onStatusViewClick(message);
                            }
                        }
                    });
                    Log.i("PhotoViewHolder",  "send image failed");
                    break;
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("PhotoViewHolder",  "send image succeed");
                    break;
            }
        }
    }
}
