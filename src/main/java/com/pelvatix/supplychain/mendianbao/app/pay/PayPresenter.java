/*
 * Drives a card payment flow against a remote pay host and reports each step to the screen through
 * a message handler. start() needs register() first: its first run caches, decrypts and parses the
 * bundled config, then sends an init request; once init succeeds, later start() calls request a
 * new order. The stored order reply supplies the tn that applyPay, sendAuthCode and confirmPay
 * send, and they do nothing while it is null. Each reply becomes a Message whose what code marks
 * success (11, 12, 14, 15, 16) or failure (100 for init and order, 101 otherwise).
 */
package com.pelvatix.supplychain.mendianbao.app.pay;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.http.OkHttpClientFactory;
import com.pelvatix.supplychain.mendianbao.http.HttpCallBack;
import com.pelvatix.supplychain.mendianbao.model.pay.AddCardBankInfo;
import com.pelvatix.supplychain.mendianbao.model.pay.CardInfo;
import com.pelvatix.supplychain.mendianbao.model.pay.ConfigData;
import com.pelvatix.supplychain.mendianbao.model.pay.CustomerInfo;
import com.pelvatix.supplychain.mendianbao.model.pay.DeliveryData;
import com.pelvatix.supplychain.mendianbao.model.pay.InitReq;
import com.pelvatix.supplychain.mendianbao.model.pay.InitResp;
import com.pelvatix.supplychain.mendianbao.model.pay.NewOrderReq;
import com.pelvatix.supplychain.mendianbao.model.pay.NewOrderResp;
import com.pelvatix.supplychain.mendianbao.model.pay.PayApplyReq;
import com.pelvatix.supplychain.mendianbao.model.pay.PayApplyResp;
import com.pelvatix.supplychain.mendianbao.model.pay.PayConfirmData;
import com.pelvatix.supplychain.mendianbao.model.pay.PayConfirmReq;
import com.pelvatix.supplychain.mendianbao.model.pay.PayConfirmResp;
import com.pelvatix.supplychain.mendianbao.model.pay.SendSmsReq;
import com.pelvatix.supplychain.mendianbao.model.pay.SendSmsResp;
import com.pelvatix.supplychain.mendianbao.model.pay.TransData;
import com.pelvatix.supplychain.mendianbao.util.HttpUtils;
import com.pelvatix.supplychain.mendianbao.util.encryption.Base64Class;
import com.pelvatix.supplychain.mendianbao.util.encryption.Utils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.LogUtil;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PayPresenter implements PayContract.IPayPresenter {
    /**
     * Set by register(). Every callback calls isActive() on it before touching the view or
     * handler, so it must be registered before start() or any request.
     */
    private PayContract.IPayView payView;

    private Context context;
    /**
     * Null until start() parses it. The request builders read it, so requests other than through
     * start() need a successful start() first.
     */
    private ConfigData config;
    private DeliveryData deliveryData;

    /**
     * Last order reply parsed by NewOrderHttpCallBack, kept whatever its respCode. Its tn ties the
     * apply, SMS and confirm requests to that order, and its amount, subject and merchant name
     * fill the confirm result.
     */
    private NewOrderResp newOrderResp;

    /**
     * Receives every step result. The presenter posts Messages to it rather than calling the view,
     * except for the loading indicator and toasts.
     */
    private PayActivity.MsgHandler msgHandler;

    /**
     * Becomes true only after an init reply with respCode 0000, and decides whether start()
     * initializes or orders.
     */
    private boolean initialized;

    private PayPresenter(Context ctx, DeliveryData data, PayActivity.MsgHandler handler) {
        context = ctx;
        deliveryData = data;
        msgHandler = handler;
    }

    /**
     * Only way to build the presenter; the view is still attached separately with register().
     */
    public static PayPresenter create(Context ctx, DeliveryData data, PayActivity.MsgHandler handler) {
        return new PayPresenter(ctx, data, handler);
    }

    /**
     * Returns true when config content is stored in GlobalPreference. The pay_isExist flag makes
     * the asset read happen once: later calls, even from a new presenter, return true at once and
     * reuse the stored pay_content.
     */
    private boolean loadConfigAsset(Context context) {
        // 初次执行时读取config文件
        if (!TextUtils.equals((String) GlobalPreference.getParam("pay_isExist", "false"), "true")) {
            try {
                InputStream in = context.getResources().getAssets().open("config");
                DataInputStream dis = new DataInputStream(in);
                int len = dis.available();
                byte[] bytes = new byte[len];
                dis.read(bytes);
                dis.close();
                in.close();
                GlobalPreference.putParam("pay_content", new String(bytes, "UTF-8"));
                // The flag is written after the content, so a failed read leaves it unset and the
                // next start() tries the asset again.
                GlobalPreference.putParam("pay_isExist", "true");
                return true;
            } catch (Exception e) {
                LogUtil.logError("ZYS", "PayActivity_readConfig", e);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Decrypts the cached content with Utils.decryptConfig and maps the JSON onto ConfigData. A
     * parse exception is logged and yields null, which start() reports with a toast.
     */
    private ConfigData parseConfig() {
        String configContent = (String) GlobalPreference.getParam("pay_content", "");
        configContent = Utils.decryptConfig(configContent);
        // 读取config文件相关参数
        try {
            return JsonUtils.fromJson(configContent, ConfigData.class);
        } catch (Exception e) {
            LogUtil.logError("ZYS", "PayActivity_setConfig", e);
        }
        return null;
    }

    @Override
    public TransData getTransData() {
        return deliveryData.getTransData();
    }

    // 初始化请求
    public void requestInit() {
        // Without delivery data there is no version to send, so nothing is requested and no
        // callback fires.
        if (deliveryData == null) {
            return;
        }

        InitReq initReq = new InitReq();
        initReq.setVersion(deliveryData.getVersion());
        // clientAgent here is the device id that start() stamped on config just before this call.
        initReq.setClientAgent(config.getClientAgent());
        initReq.setCerVerId(config.getCerVerId());
        // Same envelope as every request here: the model's JSON wrapped by
        // Utils.buildRequestMessage with config, posted as text/html to /mobilefront/common on the
        // pay host. Only the callback class tells the replies apart.
        String data = Utils.buildRequestMessage(JsonUtils.toJson(initReq), config);
        Request request = new Request.Builder()
                .url(HttpConfig.getPayHost() + "/mobilefront/common")
                .post(RequestBody.create(MediaType.parse("text/html; charset=utf-8"), data))
                .build();
        HttpUtils.sendRequest(OkHttpClientFactory.getInstance().newCall(request), new InitializationCallBack());
    }

    @Override
    public void register(PayContract.IPayView view) {
        // Rejects a null view up front because the callbacks dereference payView without their own
        // check.
        CommonUitls.checkNotNull(view);
        this.payView = (PayContract.IPayView) view;
    }

    @Override
    public void submitAddCard(AddCardBankInfo cardBankInfo) {
        // Copies the newly entered card into the transaction data taken from deliveryData, passing
        // dcType and cardType through String.valueOf. applyPay later reads accNo back through
        // deliveryData.getTransData().
        TransData transData = getTransData();
        transData.setAccNo(cardBankInfo.getAccNo());
        transData.setDcType(String.valueOf(cardBankInfo.getDcType()));
        transData.setBankCode(cardBankInfo.getBankCode());
        transData.setBankNo(cardBankInfo.getBankNo());
        transData.setBankName(cardBankInfo.getBankName());
        transData.setCardType(String.valueOf(cardBankInfo.getCardType()));
        payView.showNewCard();
    }

    @Override
    public void selectCard(CardInfo card) {
        TransData transData = getTransData();
        transData.setAccNo(card.getAccNo());
        transData.setDcType(card.getDcType());
        transData.setBankNo(card.getBankId());
        transData.setBankName(card.getBankName());
        transData.setCardType(card.getDcType());
        // Holder name and phone go into the existing CustomerInfo when there is one; otherwise a
        // new one is created and attached, so customer info exists after any card is selected.
        if (transData.getCustomerInfo() != null) {
            transData.getCustomerInfo().setUserPhone(card.getPhoneNo());
            transData.getCustomerInfo().setCustomerNm(card.getCustomerNm());
        } else {
            CustomerInfo customerInfo = new CustomerInfo();
            customerInfo.setUserPhone(card.getPhoneNo());
            customerInfo.setCustomerNm(card.getCustomerNm());
            transData.setCustomerInfo(customerInfo);
        }
        payView.showExistingCard();
    }

    @Override
    public void applyPay(PayApplyReq payApply) {
        // All three are needed: version comes from deliveryData, tn from the order reply, and the
        // caller's request is filled in place. If any is missing, the call is dropped silently.
        if (deliveryData == null || newOrderResp == null || payApply == null) {
            return;
        }

        payApply.setVersion(deliveryData.getVersion());
        payApply.setTn(newOrderResp.getTn());
        // The account number is whichever card submitAddCard or selectCard last wrote into the
        // transaction data.
        payApply.setAccNo(deliveryData.getTransData().getAccNo());

        String data = Utils.buildRequestMessage(JsonUtils.toJson(payApply), config);
        Request request = new Request.Builder()
                .url(HttpConfig.getPayHost() + "/mobilefront/common")
                .post(RequestBody.create(MediaType.parse("text/html; charset=utf-8"), data))
                .build();
        HttpUtils.sendRequest(OkHttpClientFactory.getInstance().newCall(request), new PayApplyHttpCallBack());
    }

    @Override
    public void sendAuthCode() {
        // An SMS code can be requested only once an order reply exists, because the request
        // carries its tn.
        if (deliveryData == null || newOrderResp == null) {
            return;
        }

        SendSmsReq smsReq = new SendSmsReq();
        smsReq.setTn(newOrderResp.getTn());
        smsReq.setVersion(deliveryData.getVersion());
        String data = Utils.buildRequestMessage(JsonUtils.toJson(smsReq), config);
        Request request = new Request.Builder()
                .url(HttpConfig.getPayHost() + "/mobilefront/common")
                .post(RequestBody.create(MediaType.parse("text/html; charset=utf-8"), data))
                .build();
        HttpUtils.sendRequest(OkHttpClientFactory.getInstance().newCall(request), new GetCodeHttpCallBack());
    }


    // 确认支付
    @Override
    public void confirmPay(String code) {
        if (deliveryData == null || newOrderResp == null) {
            return;
        }

        PayConfirmReq cpCn = new PayConfirmReq();
        cpCn.setVersion(deliveryData.getVersion());
        cpCn.setTn(newOrderResp.getTn());
        // The code the user typed goes out with the order's tn and the merchant id from the
        // transaction data. PayConfirmHttpCallBack then reads the result.
        cpCn.setSmsCode(code);
        cpCn.setMerId(deliveryData.getTransData().getMerId());
        String data = Utils.buildRequestMessage(JsonUtils.toJson(cpCn), config);
        Request request = new Request.Builder()
                .url(HttpConfig.getPayHost() + "/mobilefront/common")
                .post(RequestBody.create(MediaType.parse("text/html; charset=utf-8"), data))
                .build();
        HttpUtils.sendRequest(OkHttpClientFactory.getInstance().newCall(request), new PayConfirmHttpCallBack());
    }

    @Override
    public void requestNewOrder() {
        if (deliveryData == null) {
            return;
        }

        NewOrderReq orderCn = new NewOrderReq();
        // Signature, signMethod and data come unchanged from deliveryData; only clientAgent comes
        // from config.
        orderCn.setSignMethod(deliveryData.getSignMethod());
        orderCn.setVersion(deliveryData.getVersion());
        orderCn.setClientAgent(config.getClientAgent());
        orderCn.setSignature(deliveryData.getSignature());
        orderCn.setData(deliveryData.getData());

        String data = Utils.buildRequestMessage(JsonUtils.toJson(orderCn), config);
        Request request = new Request.Builder()
                .url(HttpConfig.getPayHost() + "/mobilefront/common")
                .post(RequestBody.create(MediaType.parse("text/html; charset=utf-8"), data))
                .build();
        HttpUtils.sendRequest(OkHttpClientFactory.getInstance().newCall(request), new NewOrderHttpCallBack());
    }

    @Override
    public NewOrderResp getNewOrderResp() {
        return newOrderResp;
    }

    @Override
    public void start() {
        // The first call, and any call before a successful init, runs setup plus init. Once
        // InitializationCallBack sets initialized, each start() asks for a fresh order instead.
        if (!initialized) {
            if (!loadConfigAsset(context)) {
                payView.showToast("读取config文件错误！");
                return;
            }
            config = parseConfig();
            if (this.config == null) {
                payView.showToast("解析config文件错误");
                return;
            }
            // The device id replaces any clientAgent in the parsed config, and it must be set
            // before requestInit builds its request.
            config.setClientAgent(Utils.getDeviceId(context));
            requestInit();
        } else {
            requestNewOrder();
        }
    }

    /**
     * Handles the apply reply. A transport failure, or a respCode other than 0000, posts 101 with
     * the message text; 0000 posts 14 with no payload. onStart and onFinish show and hide the
     * loader. Each hook first checks that the view is still active, so a reply that arrives after
     * the screen is gone changes nothing.
     */
    private class PayApplyHttpCallBack extends HttpCallBack<String> {
        @Override
        public void onFinish() {
            super.onFinish();
            if (!payView.isActive()) return;
            payView.hideLoading();
        }

        @Override
        public void onFailure(int rc_Result, String response) {
            super.onFailure(rc_Result, response);
            if (!payView.isActive()) return;
            Message message = Message.obtain();
            message.obj = response;
            message.what = 101;
            msgHandler.sendMessage(message);
        }

        @Override
        public void onResult(String s) {
            if (!payView.isActive()) return;
            // An empty body sends no message at all; only onFinish runs, which hides the loader.
            if (!TextUtils.isEmpty(s)) {
                PayApplyResp payApplyResp = JsonUtils.fromJson(s, PayApplyResp.class);
                if (TextUtils.equals(payApplyResp.getRespCode(), "0000")) {
                    Message message = Message.obtain();
                    message.what = 14;
                    msgHandler.sendMessage(message);
                } else {
                    Message message = Message.obtain();
                    message.obj = payApplyResp.getRespMsg();
                    message.what = 101;
                    msgHandler.sendMessage(message);
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!payView.isActive()) return;
            payView.showLoading();
        }
    }

    /**
     * Handles the confirm reply, which has two layers: an outer respCode for the request and a
     * Base64 data field that holds the payment's own PayConfirmData.
     */
    private class PayConfirmHttpCallBack extends HttpCallBack<String> {
        @Override
        public void onFinish() {
            super.onFinish();
            if (!payView.isActive()) return;
            payView.hideLoading();
        }

        @Override
        public void onFailure(int rc_Result, String response) {
            super.onFailure(rc_Result, response);
            if (!payView.isActive()) return;
            Message message = Message.obtain();
            message.obj = response;
            message.what = 101;
            msgHandler.sendMessage(message);
        }

        @Override
        public void onResult(String response) {
            if (!payView.isActive()) return;
            if (!TextUtils.isEmpty(response)) {
                PayConfirmResp payConfirmResp = JsonUtils.fromJson(response, PayConfirmResp.class);
                String txnData = null;
                try {
                    // The data field is Base64-decoded with flag 0 and read as UTF-8 before it is
                    // parsed as PayConfirmData.
                    txnData = new String(Base64Class.decode(payConfirmResp.getData(), 0), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.logError("ZYS", "PayResultActivity_transData", e);
                }
                PayConfirmData confirmData = JsonUtils.fromJson(txnData, PayConfirmData.class);
                Message message = Message.obtain();
                // An outer 0000 only means the request was accepted; the inner respCode decides
                // the outcome. For example, inner 2021 posts 101 with the server message plus a
                // prompt to fetch a new code, while an inner code not listed falls to default and
                // posts 16.
                if (TextUtils.equals(payConfirmResp.getRespCode(), "0000")) {
                    // 特定返回码只提示错误信息，其余视为支付结果
                    switch (confirmData.getRespCode()) {
                        case "2015":
                            message.obj = confirmData.getRespMsg() + ",请重新输入";
                            message.what = 101;
                            break;
                        case "2021":
                            message.obj = confirmData.getRespMsg() + ",请重新获取验证码";
                            message.what = 101;
                            break;
                        case "1002":
                            message.obj = confirmData.getRespMsg();
                            message.what = 101;
                            break;
                        default:
                            // Amount, subject and merchant name are filled from the stored order
                            // reply before the whole confirm object is posted as 16.
                            payConfirmResp.setTxnAmt(newOrderResp.getTxnAmt());
                            payConfirmResp.setSubject(newOrderResp.getSubject());
                            payConfirmResp.setMerName(newOrderResp.getMerName());
                            message.obj = payConfirmResp;
                            message.what = 16;
                    }
                } else {
                    // An outer failure reports the outer message; the decoded inner data goes
                    // unused.
                    message.obj = payConfirmResp.getRespMsg();
                    message.what = 101;
                }
                msgHandler.sendMessage(message);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!payView.isActive()) return;
            payView.showLoading();
        }
    }

    /**
     * Handles the SMS request reply. 0000 posts 15 so the view can treat the code as sent; any
     * other code, or a transport failure, posts 101 with the message.
     */
    private class GetCodeHttpCallBack extends HttpCallBack<String> {
        @Override
        public void onFinish() {
            super.onFinish();
            if (!payView.isActive()) return;
            payView.hideLoading();
        }

        @Override
        public void onFailure(int rc_Result, String response) {
            super.onFailure(rc_Result, response);
            if (!payView.isActive()) return;
            Message message = Message.obtain();
            message.obj = response;
            message.what = 101;
            msgHandler.sendMessage(message);
        }

        @Override
        public void onResult(String s) {
            if (!payView.isActive()) return;
            if (!TextUtils.isEmpty(s)) {
                SendSmsResp smsResp = JsonUtils.fromJson(s, SendSmsResp.class);
                if (TextUtils.equals(smsResp.getRespCode(), "0000")) {
                    Message message = Message.obtain();
                    message.what = 15;
                    msgHandler.sendMessage(message);
                } else {
                    Message message = Message.obtain();
                    message.obj = smsResp.getRespMsg();
                    message.what = 101;
                    msgHandler.sendMessage(message);
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!payView.isActive()) return;
            payView.showLoading();
        }
    }

    /**
     * Handles the order reply. Unlike the apply, SMS and confirm callbacks, its failures post 100.
     */
    private class NewOrderHttpCallBack extends HttpCallBack<String> {
        @Override
        public void onFinish() {
            super.onFinish();
            if (!payView.isActive()) return;
            payView.hideLoading();
        }

        @Override
        public void onFailure(int rc_Result, String response) {
            super.onFailure(rc_Result, response);
            if (!payView.isActive()) return;
            Message message = Message.obtain();
            message.obj = response;
            message.what = 100;
            msgHandler.sendMessage(message);
        }

        @Override
        public void onResult(String s) {
            if (!payView.isActive()) return;
            if (!TextUtils.isEmpty(s)) {
                // Assigned before the code check, so a rejected order still replaces the previous
                // reply.
                newOrderResp = JsonUtils.fromJson(s, NewOrderResp.class);
                if (newOrderResp == null) {
                    // An unparseable body goes through onFailure with code 1, so the screen gets
                    // the usual 100 error carrying the raw text.
                    onFailure(1, "Unknow : " + s);
                    return;
                }
                Message message;
                if (TextUtils.equals(newOrderResp.getRespCode(), "0000")) {
                    message = Message.obtain();
                    message.obj = newOrderResp;
                    // what 12 carries the whole order reply for the view to use.
                    message.what = 12;
                } else {
                    message = Message.obtain();
                    message.obj = newOrderResp.getRespMsg();
                    message.what = 100;
                }
                msgHandler.sendMessage(message);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!payView.isActive()) return;
            payView.showLoading();
        }
    }

    /**
     * Handles the init reply. Only a 0000 reply sets initialized, so after a failed init the next
     * start() redoes setup and init.
     */
    private class InitializationCallBack extends HttpCallBack<String> {
        @Override
        public void onFinish() {
            super.onFinish();
            if (!payView.isActive()) return;
            payView.hideLoading();
        }

        @Override
        public void onFailure(int rc_Result, String response) {
            // Here the view check runs before super.onFailure, unlike the other callbacks. If the
            // view is inactive, the base class handling is skipped as well.
            if (!payView.isActive()) return;
            super.onFailure(rc_Result, response);
            Message message = Message.obtain();
            message.obj = response;
            message.what = 100;
            msgHandler.sendMessage(message);
        }

        @Override
        public void onResult(String s) {
            if (!payView.isActive()) return;
            if (!TextUtils.isEmpty(s)) {
                InitResp initResp = JsonUtils.fromJson(s, InitResp.class);

                if (TextUtils.equals(initResp.getRespCode(), "0000")) {
                    // Set before 11 is posted, so any later start() takes the new-order branch.
                    initialized = true;
                    msgHandler.sendEmptyMessage(11);
                } else {
                    Message message = Message.obtain();
                    message.obj = initResp.getRespMsg();
                    message.what = 100;
                    msgHandler.sendMessage(message);
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!payView.isActive()) return;
            payView.showLoading();
        }
    }
}
