/*
 * Drives voice entry of inspection quantities: startListening passes each final recognizer result
 * to parseVoiceText, which splits the phrase into a name, a quantity and the text after it. That
 * parse is shown at once, then loadInspections searches detail rows by the name and fillResult
 * shows a second result matched against them. submitInspections writes edited rows back in one
 * batch request. The view must be registered (create does this) and setQuery called before a
 * result arrives, because both request paths read view and query without checks. Each request
 * shows loading on subscribe, hides it when the stream ends, and is disposed with the view's
 * lifecycle owner.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.VoiceManager;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryInspectionSendReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateInspectionSendReq;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VoiceInspectionPresenter implements VoiceInspectionContract.IVoiceBillPresenter {

    /**
     * Filled during construction by ARouter.inject from the "/basic/org" route.
     */
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    private VoiceInspectionContract.IVoiceBillView view;
    private QueryInspectionSendReq query;
    private VoiceManager voiceManager;

    private boolean initialized = true;

    /**
     * Injection runs first so mOrgService is set before anything else. The shared VoiceManager is
     * initialised again for every presenter created.
     */
    public VoiceInspectionPresenter() {
        ARouter.getInstance().inject(this);
        voiceManager = VoiceManager.INSTANCE;
        voiceManager.init();
    }

    public static VoiceInspectionPresenter create(VoiceInspectionContract.IVoiceBillView view) {
        VoiceInspectionPresenter presenter = new VoiceInspectionPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Returns a provisional result: success and right stay true when a quantity is found, and when
     * none is found num is 0 and the whole text becomes the name.
     */
    private VoiceInspectionResult parseVoiceText(String text) {
        VoiceInspectionResult voiceInspectionResult = new VoiceInspectionResult();
        voiceInspectionResult.setResult(text);
        voiceInspectionResult.setAllotName("");
        Pattern p = Pattern.compile("[.0123456789一二三四五六七八九十两]+");
        Matcher m = p.matcher(text);
        String temNum = "";
        // Keeps only the last numeral run; in "苹果二十箱" that run is "二十", which chineseToDigits
        // turns into 20.0.
        while (m.find()) {
            temNum = m.group();
        }
        if (!TextUtils.isEmpty(temNum)) { // 对口令识别到 数量关键字
            voiceInspectionResult.setSuccess(true);
            voiceInspectionResult.setRight(true);
            voiceInspectionResult.setNum(chineseToDigits(temNum));
            // Splits around the numeral run: "苹果二十箱" gives ["苹果", "箱"], so name is "苹果" and
            // allotName "箱". With nothing after the number, split drops the trailing empty piece
            // and allotName stays "". A leading number leaves name "".
            String[] pieces = text.split(temNum);
            if (pieces.length > 0) {
                voiceInspectionResult.setName(pieces[0]);
            }
            if (pieces.length > 1) {
                voiceInspectionResult.setAllotName(pieces[1]);
            }
        } else {// 对口令未识别到 数量关键字
            // A num of 0 is what fillResult reads as no count spoken.
            voiceInspectionResult.setNum(0);
            voiceInspectionResult.setName(text);
        }
        return voiceInspectionResult;
    }

    private void loadInspections(VoiceInspectionResult result) {
        // Mutates the shared query, so its search key stays set to the last spoken name for later
        // requests.
        query.setSearchKey(result.getName());
        // The response passes ResponseChecker (Precondition.checkSuccess), then
        // Precondition.getRecords yields the BaseData whose record list goes to fillResult. Errors
        // end in onFailure and a dialog.
        NewApiServiceProvider.getNewApiService(HttpConfig.getHost())
                .queryBillDetailList(query).compose(ApiScheduler.getObservableScheduler())
                .map(ResponseChecker.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(m -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<InspectionSendData>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<InspectionSendData> data) {
                        fillResult(result, data.getRecords());
                    }
                });
    }

    private void fillResult(VoiceInspectionResult voiceInspectionResult, List<InspectionSendData> data) {
        // Seeds each row's tmp price with its loaded price; submitInspections later flags a row
        // only when the two differ.
        for (InspectionSendData item : data) {
            item.setTmpInspectionPrice(item.getInspectionPrice());
        }
        // The final result is built on a copy, so the provisional one already shown is left
        // unchanged. right ends false on every branch.
        VoiceInspectionResult temp = voiceInspectionResult.copy();
        if (CommonUitls.isEmpty(data)) {
            temp.setRight(false);
            temp.setSuccess(false);
        } else if (data.size() == 1 && voiceInspectionResult.getNum() != 0
                && TextUtils.equals(voiceInspectionResult.getAllotName(), data.get(0).getAllotName())) {
            // For example, "苹果二十箱" with one returned row whose allotName is "箱" lands here with
            // num 20.0 and unit from the row's standardUnit. A row with another allotName, or num
            // 0, falls to the last branch.
            temp.setRight(false);
            temp.setSuccess(true);
            temp.setAllotName(data.get(0).getAllotName());
            temp.setUnit(data.get(0).getStandardUnit());
            temp.setNum(voiceInspectionResult.getNum());
            temp.setData(data);
        } else {
            // Several rows, or a single row that did not match; isExact is true only when a count
            // was spoken.
            temp.setNum(voiceInspectionResult.getNum());
            temp.setData(data);
            temp.setRight(false);
            temp.setSuccess(true);
            temp.setExact(voiceInspectionResult.getNum() != 0);
        }
        // Pre-fills every returned row with the spoken count, or 0 when none was spoken.
        if (!CommonUitls.isEmpty(temp.getData())) {
            for (InspectionSendData item : temp.getData()) {
                item.setInspectionNum(voiceInspectionResult.getNum());
            }
        }
        // This is the second showResult for the same utterance, after the provisional one from
        // startListening.
        view.showResult(temp);
    }

    /**
     * Maps each numeral character to digits one by one, reading "十" by its tens place: "十二"
     * gives "12" = 12.0, and "二十" gives "20". Input such as ".." or "1.2.3" makes parseDouble throw
     * NumberFormatException.
     */
    private double chineseToDigits(String temNum) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < temNum.length(); i++) {
            switch (temNum.charAt(i)) {
                case '一': {
                    builder.append("1");
                    break;
                }
                case '二':
                case '两': {
                    builder.append("2");
                    break;
                }
                case '三': {
                    builder.append("3");
                    break;
                }
                case '四': {
                    builder.append("4");
                    break;
                }
                case '五': {
                    builder.append("5");
                    break;
                }
                case '六': {
                    builder.append("6");
                    break;
                }
                case '七': {
                    builder.append("7");
                    break;
                }
                case '八': {
                    builder.append("8");
                    break;
                }
                case '九': {
                    builder.append("9");
                    break;
                }
                case '零': {
                    builder.append("0");
                    break;
                }
                case '十': {
                    // A "十" with no digit before it (start of the run, or right after ".") stands
                    // for one ten, so a leading 1 is written: "十二" starts as "1".
                    if (builder.length() == 0 || !Character.isDigit(builder.charAt(builder.length() - 1))) {
                        builder.append("1");
                    }
                    // The tens zero is written only when no units digit follows: "二十" ends as
                    // "20", while "二十五" becomes "25".
                    if (i == temNum.length() - 1 || "一二三四五六七八九两0123456789".indexOf(temNum.charAt(i + 1)) < 0) {
                        builder.append("0");
                    }
                    break;
                }
                // ASCII digits and "." pass through unchanged, so "1十" gives "10".
                default: {
                    builder.append(temNum.charAt(i));
                }
            }
        }
        return Double.parseDouble(builder.toString());
    }

    @Override
    public void startListening() {
        // Each session installs a new listener, and volume levels go straight to the view.
        voiceManager.start(new VoiceManager.OnVoiceListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                view.showVolume(volume);
            }

            @Override
            public void onResult(String result, boolean end) {
                // Partial results are ignored; only the final text is parsed.
                if (end) {
                    // Text made only of spaces counts as nothing heard and shows a toast instead
                    // of starting a lookup.
                    if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(result.replace(" ", ""))) {//识别到录音内容
                        VoiceInspectionResult voiceInspectionResult = parseVoiceText(result);
                        // The parse is shown before the network search so the user sees what was
                        // heard.
                        view.showResult(voiceInspectionResult);
                        loadInspections(voiceInspectionResult);
                    } else {
                        ToastUtils.showToast(Utils.getContext(), "没有识别到语音输入");
                    }
                }
            }
        });
    }

    @Override
    public void setQuery(QueryInspectionSendReq query) {
        this.query = query;
    }

    @Override
    public void register(VoiceInspectionContract.IVoiceBillView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Only the first call clears the flag; later calls change nothing.
        if (initialized) {
            initialized = false;
        }
    }

    @Override
    public void submitInspections(List<InspectionSendData> data) {
        // One update entry per row, in list order; an empty list still sends a request with empty
        // details.
        List<UpdateInspectionSendReq> details = new ArrayList<>();
        for (InspectionSendData inspection : data) {
            UpdateInspectionSendReq req = new UpdateInspectionSendReq();
            req.setAssistNum(inspection.getAuxiliaryNum());
            req.setBatchNumber(inspection.getBatchNumber());
            req.setBillDetailID(inspection.getBillDetailID());
            req.setDetailRemark(inspection.getDetailRemark());
            req.setNum(inspection.getInspectionNum());
            // Sends the possibly edited tmp price, and forceChangeInPrice is "1" only when it no
            // longer equals the loaded price that fillResult seeded it from.
            req.setPrice(inspection.getTmpInspectionPrice());
            req.setForceChangeInPrice(inspection.getInspectionPrice() == inspection.getTmpInspectionPrice() ? "0" : "1");
            req.setUnitper(inspection.getUnitper());
            details.add(req);
        }
        // Here the success check runs before the scheduler compose. The raw
        // ResponseChecker.INSTANCE leaves the stream untyped, hence the cast to
        // ObservableSubscribeProxy.
        BaseReq<String, Object> request = new BaseReq<>();
        request.put("groupID", String.valueOf(UserConfig.getGroupID()));
        request.put("voucherType", 13);
        request.put("details", details);
        ((ObservableSubscribeProxy) NewApiServiceProvider.getNewApiService(HttpConfig.getHost()).updateInspectionNumBatch(request)
                .map(ResponseChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(m -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> baseResp) {
                        // The view gets back the same list that was submitted, then the server's
                        // message as a toast.
                        view.onSubmitSuccess(data);
                        view.showToast(baseResp.getMessage());
                    }
                });
    }

    @Override
    public void stopListening() {
        voiceManager.stop();
    }

    @Override
    public void cancelListening() {
        voiceManager.cancel();
    }
}
