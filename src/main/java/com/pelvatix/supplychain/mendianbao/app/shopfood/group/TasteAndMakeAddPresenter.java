/*
 * Fetches the shop's food notes of the type the registered view asks for, and keeps them for later
 * reads. register must be called before start, because start runs loadNotes, which reads the notes
 * type from the view and shows and hides its loading indicator. The request runs asynchronously.
 * foodNotes stays null until a successful response arrives while the view is still active.
 * getFoodNotes returns a fresh list, so callers cannot change the stored notes through it.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.group;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.FoodNoteBean;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import retrofit2.Call;

class TasteAndMakeAddPresenter implements TasteAndMakeAddContract.IAddPresenter {

    /**
     * Null until the first successful load, then replaced as a whole by each later successful
     * response.
     */
    private List<FoodNoteBean> foodNotes;

    private TasteAndMakeAddContract.IAddView view;

    public static TasteAndMakeAddPresenter create() {
        return new TasteAndMakeAddPresenter();
    }

    public List<FoodNoteBean> getFoodNotes() {
        // Returns a new list on every call: an empty one before any load, otherwise a shallow
        // copy, so adding or removing items does not touch foodNotes.
        return foodNotes == null ? new ArrayList<>() : new ArrayList<>(foodNotes);
    }

    @Override
    public void register(TasteAndMakeAddContract.IAddView iView) {
        CommonUitls.checkNotNull(iView);
        this.view = iView;
    }

    public void loadNotes() {
        // Group and shop come from the logged-in user config; notesType comes from the view, so a
        // view must already be registered.
        FormBody body = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("notesType", view.getNotesType())
                .build();
        Call<HttpResult<HttpRecords<FoodNoteBean>>> call =
                RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost()).queryFoodRemark(body, UserConfig.accessToken());
        view.showLoading();
        call.enqueue(new ScmCallback<HttpRecords<FoodNoteBean>>() {
            @Override
            public void onSuccess(HttpResult<HttpRecords<FoodNoteBean>> result) {
                // A response that arrives after the view is inactive is dropped, and foodNotes is
                // not updated in that case either.
                if (view.isActive()) {
                    view.hideLoading();
                    // The notes are only stored here, not displayed; callers read them later
                    // through getFoodNotes.
                    foodNotes = result.getData().getRecords();
                }
            }

            @Override
            public void onError(UseCaseException ex) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(ex);
                }
            }
        });
    }

    @Override
    public void start() {
        loadNotes();
    }
}
