/*
 * Defines the contract between the evaluation screen and its presenter: the view shows loading
 * state, categories, a saved evaluation and upload results, while the presenter fetches categories
 * or an existing review, submits or updates evaluations and uploads images, reporting each outcome
 * back through one view callback.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCategoryBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCommitRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalWrapperBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.UploadFileResponseBean;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public interface EvaluateContract {
    interface EvaluateView extends ILoadView {
        void showCategories(List<EvalCategoryBean> categories);

        void onSubmitSuccess();

        void showEvaluateDetail(EvalCommitRequestBean requestBean);

        void onImagesUploaded(UploadFileResponseBean bean);

        void onEvaluateSaved() ;
    }


    /**
     * The implementation sends the categories held from loadCategories or loadReviewDetail when
     * saving, so one of those loads should succeed before either save method is called.
     */
    interface EvaluatePresenter {

        void loadCategories();

        void submitEvaluation(EvalWrapperBean requestBean);

        void loadReviewDetail(String billId);

        void updateEvaluation(String annex, String feedBack, EvalCommitRequestBean bean);

        void submitEvaluationWithFeedback(String annex, String feedBack, EvalWrapperBean evalBean);

        void uploadImages(List<ImageItem> mSeletedImages);
    }
}
