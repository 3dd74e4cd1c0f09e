/*
 * Drives the evaluation screen by turning view requests into calls on the assistant-host API and
 * reporting the results back to the view. Every request follows one pattern: build a request bean,
 * compose the observable scheduler, check the response with CheckSuccessFunction, unwrap its data,
 * show loading on subscribe and hide it in doFinally, then pass success to a view callback and
 * failure to view.showDialog. The categories field is the shared state. loadCategories or
 * loadReviewDetail fills it, and submitEvaluationWithFeedback and updateEvaluation send it as the
 * evaluation options, so a load must succeed before either save.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCategoryBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCommitRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCommitResponseBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalWrapperBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvaluateReviewRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.UploadFileResponseBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.base.util.compresshelper.CompressHelper;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.Utils;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EvaluatePresenter implements EvaluateContract.EvaluatePresenter {
    /**
     * Held for the presenter's lifetime with no detach step, so every callback below calls into
     * this same view.
     */
    EvaluateContract.EvaluateView view;
    /**
     * Category list sent as evaluation options; it stays null until loadCategories or
     * loadReviewDetail succeeds, and whichever of them succeeded last replaces it wholesale.
     */
    List<EvalCategoryBean> categories;

    public EvaluatePresenter(EvaluateContract.EvaluateView view) {
        this.view = view;
    }

    @Override
    public void loadCategories() {
        NewApiServiceProvider.getNewApiService(HttpConfig.getAssistantHost()).queryAllOptionCategoryV2()
                .compose(ApiScheduler.<BaseResp<List<EvalCategoryBean>>>getObservableScheduler())
                .map(CheckSuccessFunction.<List<EvalCategoryBean>>getInstance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<EvalCategoryBean>>() {
                    @Override
                    protected void onFailure(UseCaseException t) {
                        view.showDialog(t);
                    }

                    @Override
                    protected void onSuccess(List<EvalCategoryBean> categoryBeans) {
                        LogUtil.log("EvaluatePresenter", "" + categoryBeans.size());
                        categories = categoryBeans;
                        view.showCategories(categories);
                    }
                });
    }

    @Override
    public void submitEvaluation(EvalWrapperBean evalWrapperBean) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric group id such as
        // "12a", and it does so before any request is made, so no loading indicator appears.
        EvalCommitRequestBean requestBean = new EvalCommitRequestBean.Builder()
                .setGroupID(Long.parseLong(evalWrapperBean.getGroupId()))
                .setBillId(evalWrapperBean.getBillId())
                .setBillType(String.valueOf(evalWrapperBean.getBillType()))
                .setSupplyId(String.valueOf(evalWrapperBean.getSupplyId()))
                .setSupplyName(evalWrapperBean.getSupplyName())
                .setSupplyType(evalWrapperBean.getSupplyType())
                .setEvalStatus(1)
                .setOrgID(evalWrapperBean.getOrgID())
                .setDemandID(evalWrapperBean.getDemandID())
                .build();
        NewApiServiceProvider.getNewApiService(HttpConfig.getAssistantHost()).insertEval(requestBean)
                .compose(ApiScheduler.<BaseResp<Object>>getObservableScheduler())
                .map(CheckSuccessFunction.<Object>getInstance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException t) {
                        view.showDialog(t);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        view.onSubmitSuccess();
                    }
                })
        ;
    }

    @Override
    public void loadReviewDetail(String billId) {
        NewApiServiceProvider.getNewApiService(HttpConfig.getAssistantHost()).queryEvalDetail(new EvaluateReviewRequestBean("1", billId))
                .compose(ApiScheduler.<BaseResp<EvalCommitRequestBean>>getObservableScheduler())
                .map(CheckSuccessFunction.<EvalCommitRequestBean>getInstance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<EvalCommitRequestBean>() {
                    @Override
                    protected void onSuccess(EvalCommitRequestBean evalCommitRequestBean) {
                        categories = evalCommitRequestBean.getEvalDetails();
                        view.showEvaluateDetail(evalCommitRequestBean);
                    }

                    @Override
                    protected void onFailure(UseCaseException t) {
                        view.showDialog(t);
                    }
                });
    }

    @Override
    public void updateEvaluation(String annex, String feedBack, EvalCommitRequestBean bean) {
        EvalCommitRequestBean requestBean = new EvalCommitRequestBean.Builder().setEvalStatus(2)
                .setGroupID(UserConfig.getGroupID()).setAnnex(annex)
                .setFeedBack(feedBack)
                .setOptionsFromCategoryBeans(categories)
                .setEvalID(bean.getEvalID2())
                .setGroupID(bean.getGroupID())
                .setBillId(bean.getBillId())
                .setBillType(bean.getBillType())
                .setSupplyId(bean.getSupplyId())
                .setSupplyName(bean.getSupplyName())
                .setSupplyType(bean.getSupplyType())
                .setEvalStatus(bean.getEvalStatus())
                .setOrgID(bean.getOrgID())
                .setDemandID(bean.getDemandID())
                .build();
        NewApiServiceProvider.getNewApiService(HttpConfig.getAssistantHost()).updateEval(requestBean)
                .compose(ApiScheduler.<BaseResp<List<EvalCommitResponseBean>>>getObservableScheduler())
                .map(CheckSuccessFunction.<List<EvalCommitResponseBean>>getInstance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<EvalCommitResponseBean>>() {
                    @Override
                    protected void onFailure(UseCaseException t) {
                        view.showDialog(t);
                    }

                    // The returned list of response beans is not read; success only tells the view
                    // through onEvaluateSaved.
                    @Override
                    protected void onSuccess(List<EvalCommitResponseBean> evalCommitResponseBeans) {
                        view.onEvaluateSaved();

                    }
                })
        ;
    }

    @Override
    public void submitEvaluationWithFeedback(String annex, String feedBack, EvalWrapperBean evalWrapperBean) {
        EvalCommitRequestBean requestBean = new EvalCommitRequestBean.Builder()
                .setEvalStatus(2)
                .setGroupID(Long.parseLong(evalWrapperBean.getGroupId()))
                .setBillId(evalWrapperBean.getBillId())
                .setBillType(evalWrapperBean.getBillType())
                .setSupplyId(evalWrapperBean.getSupplyId())
                .setSupplyName(evalWrapperBean.getSupplyName())
                .setSupplyType(evalWrapperBean.getSupplyType())
                .setAnnex(annex)
                .setFeedBack(feedBack)
                .setOrgID(evalWrapperBean.getOrgID())
                .setDemandID(evalWrapperBean.getDemandID())
                .setOptionsFromCategoryBeans(categories)
                .build();
        NewApiServiceProvider.getNewApiService(HttpConfig.getAssistantHost()).insertEval(requestBean)
                .compose(ApiScheduler.<BaseResp<Object>>getObservableScheduler())
                .map(CheckSuccessFunction.<Object>getInstance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException t) {
                        view.showDialog(t);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        view.onEvaluateSaved();
                    }
                })
        ;
    }

    @Override
    public void uploadImages(List<ImageItem> mSeletedImages) {
        List<File> files = new ArrayList<>();
        // Each ImageItem path is wrapped as a File and replaced by its compressed copy, so the
        // upload carries only compressed files, in the order the images were selected.
        for (ImageItem item : mSeletedImages) {
            File file = new File(item.path);

            File compressFile = CompressHelper.getDefault(Utils.getContext()).compressToFile(file);
            files.add(compressFile);
        }

        // With an empty selection no part is added, and OkHttp's MultipartBody.Builder.build then
        // throws IllegalStateException because a multipart body needs at least one part.
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (File file : files) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            try {
                // All parts share the form field name files; the file name is URL-encoded as
                // UTF-8, so "my photo.jpg" is sent as "my+photo.jpg" and non-ASCII characters are
                // sent as percent escapes.
                builder.addFormDataPart("files", URLEncoder.encode(file.getName(), "utf-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                LogUtil.log("EvaluatePresenter", e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        // FORM sets the body type to multipart/form-data; setting it after the parts are added
        // works because only build reads the type.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        NewApiServiceProvider.getNewApiService(HttpConfig.getAssistantHost()).uploadFile(multipartBody)
                .compose(ApiScheduler.<BaseResp<UploadFileResponseBean>>getObservableScheduler())
                .map(CheckSuccessFunction.<UploadFileResponseBean>getInstance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<UploadFileResponseBean>() {
                    @Override
                    protected void onSuccess(UploadFileResponseBean uploadFileResponseBean) {
                        view.onImagesUploaded(uploadFileResponseBean);
                    }

                    @Override
                    protected void onFailure(UseCaseException t) {
                        view.showDialog(t);
                    }
                })
        ;
    }
}
