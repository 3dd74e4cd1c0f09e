/*
 * Lets the user record an income entry: pick a category from the list, pick an item from the grid,
 * type an amount and an optional note, and save when a SaveDictBean event arrives. Category data
 * from the presenter goes to showCategories on first load and to refreshView after a new item is
 * added; both put the first category's first item into the header. Tapping an item animates its
 * icon into the header, and the header's name, color and icon are set when the animation ends. The
 * DictBean objects are shared with the grid adapter, whose isClick flags mark the highlighted
 * item.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.addaccount;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.accountdetail.InputMoneyTextWatcher;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshAccountListEvent;
import com.pelvatix.supplychain.mendianbao.dialog.AddDictDialog;
import com.pelvatix.supplychain.mendianbao.manager.AccountIconManager;
import com.pelvatix.supplychain.mendianbao.model.SaveDictBean;
import com.pelvatix.supplychain.mendianbao.model.payout.AddDict;
import com.pelvatix.supplychain.mendianbao.model.payout.DictListBean;
import com.pelvatix.supplychain.mendianbao.model.payout.Payout;
import com.pelvatix.supplychain.mendianbao.util.BezuerMoveAnimatorUtil;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收支收入fragment
 */
public class AccountPayIncomeFragment extends BaseLoadFragment implements AccountPayIncomeContract.IAccountPayIncomeFragView {


	// 主布局
	private RelativeLayout rootLayout;

	// 金额输入框布局
	private RelativeLayout inputMoneyLayout;

	// 收支图标
	private ImageView iconView;

	// 收支名称
	private TextView dictNameView;

	// 输入金额
	private ClearEditText moneyInput;

	// 所有收入项分类
	private ListView categoryList;

	// 某一分类下的收入项列表
	private GridView dictGrid;

	// 高亮的选中的收入项
	private DictListBean.DictBean selectedDict;

	// 当前选中的收入项分类位置
	private int selectedCategoryIndex = 0;

	/**
	 * Set in onCreateView; used for resources and toasts, and cast to AddAccountActivity to show
	 * the add dialog.
	 */
	private Context context;

	// 备注
	private ClearEditText descInput;

	// 添加描述的容器
	private LinearLayout descLayout;

	// 描述标题
	private TextView descHint;

  /**
   * Null until the first load arrives; the category click handler ignores taps until then.
   */
  private List<AccountPayIncomeFragPresenter.ChangeModel> changeModels;

	// 事件处理P层
	private AccountPayIncomeContract.IAccountPayIncomeFragPresenter presenter;

	/**
	 * Created in showCategories and reused by refreshView.
	 */
	private AccountPayIncomeListAdapter listAdapter;

	private AccountPayIncomeGridAdapter gridAdapter;

	/**
	 * Created on the first save and reused afterwards; each save overwrites every field it sets.
	 */
	private Payout payout;

	/**
	 * Recorded in setUserVisibleHint so that saveDict acts only while this fragment is shown to
	 * the user.
	 */
	private boolean userVisible;

	/**
	 * The most recently shown add dialog, dismissed after the new item is stored.
	 */
	private AddDictDialog addDictDialog;

	/**
	 * Order matters here: the presenter is registered before any request, and initView binds the
	 * views before initData starts the load whose result writes to them. The isRegistered check
	 * avoids a second EventBus registration if the view is created again, since unregistering
	 * happens only in onDestroy.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		context = getContext();
		rootView = View.inflate(context, R.layout.fragment_account_payincome, null);

		presenter = AccountPayIncomeFragPresenter.create();
		presenter.register(this);

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		initView();

		initData();


		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreateView; after this the fragment receives no
		// SaveDictBean events.
		EventBus.getDefault().unregister(this);
	}

	private void initData() {
		// true routes the result to showCategories, which creates both adapters.
		presenter.loadData(true);
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		rootLayout = findView(R.id.rl_root);
		inputMoneyLayout = findView(R.id.rl_input_money);
		iconView = findView(R.id.iv_title_icon);
		dictNameView = findView(R.id.tv_dict_name);
		moneyInput = findView(R.id.clt_input_money);
		categoryList = findView(R.id.lv_category);
		dictGrid = findView(R.id.gv_dict);
		descInput = findView(R.id.clt_desc);
		descLayout = findView(R.id.ll_desc);
		descHint = findView(R.id.tv_desc);
		TextView rmbTxtView = findView(R.id.tv_rmb);
		rmbTxtView.setText(UserConfig.getMoneySymbol());

		setupDescHint();

		// Choosing a category clears the flag on every category, marks the tapped one, loads its
		// items into the grid and selects the first item without animation. Amount and note are
		// cleared so that a value typed for one item is not saved under another.
		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				hideKeyboardAndReset();
				if (changeModels == null) {
					return;
				}
				for (AccountPayIncomeFragPresenter.ChangeModel model : changeModels) {
					model.selected = false;
				}
				changeModels.get(position).selected = true;
				listAdapter.notifyDataSetChanged();
				gridAdapter.updateDictBeans(changeModels.get(position).dictBeans);
				selectedCategoryIndex = position;
				// Every category holds at least one item, because convertToChangeModels creates a
				// group only together with its first item.
				selectedDict = changeModels.get(position).dictBeans.get(0);
				gridAdapter.setSelected(0);
				dictNameView.setText(selectedDict.getDictName());
				// Header background color and icon are both looked up in AccountIconManager by the
				// item name.
				inputMoneyLayout.setBackground(MessUtils.createRoundDrawable(
						context.getResources()
								.getColor(AccountIconManager.getInstance().getBean(selectedDict.getDictName())
										.getColorRes()), 25.0F));
				iconView.setImageResource(
						AccountIconManager.getInstance().getBean(selectedDict.getDictName()).titleIcon);
				moneyInput.setText("");
				descInput.setText("");
			}
		});

		dictGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				hideKeyboardAndReset();
				// With isOnlyShop the adapter appends an add cell at the end, so the last position
				// opens the add dialog for the current category instead of selecting an item. The
				// add right is checked first.
				if (UserConfig.isOnlyShop() && position == parent.getAdapter().getCount() - 1) {
					// 添加收入项
					if (RightUtils.checkRight("mendianbao.dandianshouruxiang.add")) {
						String categoryName = changeModels.get(selectedCategoryIndex).categoryName;
						showAddDictDialog(categoryName);
					} else {
						ToastUtils.showShort(context, "无添加收入项的权限");
					}
				} else {
					final DictListBean.DictBean dictBean = (DictListBean.DictBean) parent.getAdapter().getItem(position);
					// Tapping the item that is already selected does nothing, so the animation
					// does not replay and the typed values are kept.
					if (TextUtils.equals(selectedDict.getDictName(), dictBean.getDictName())) {
						return;
					}
					selectedDict = dictBean;
					gridAdapter.setSelected(position);

					final String dictName = selectedDict.getDictName();
					// The tag holds the ViewHolder set in the grid adapter's getView; its icon is
					// where the animation starts, and the header icon is where it ends.
					AccountPayIncomeGridAdapter.ViewHolder holder = (AccountPayIncomeGridAdapter.ViewHolder) view.getTag();
					BezuerMoveAnimatorUtil animatorUtil = new BezuerMoveAnimatorUtil();
					animatorUtil.animateToTarget(context,rootLayout, holder.iconView, iconView, dictName,
							new BezuerMoveAnimatorUtil.OnAnimationEndListener() {
								@Override
								public void onAnimationEnd(Animator animator) {
									// The header waits for the animation to end, while the grid
									// highlight and the cleared inputs below change at once.
									dictNameView.setText(selectedDict.getDictName());
									inputMoneyLayout.setBackground(MessUtils.createRoundDrawable(
											context.getResources()
													.getColor(AccountIconManager.getInstance().getBean(dictName)
															.getColorRes()), 25.0F));
									iconView.setImageResource(
											AccountIconManager.getInstance().getBean(dictName).titleIcon);
								}
							});
					moneyInput.setText("");
					descInput.setText("");
				}
			}
		});

		moneyInput.addTextChangedListener(new InputMoneyTextWatcher(8, 2, context));
		// Focusing the amount field shows the note row; hideKeyboardAndReset hides it again.
		moneyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					descLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		descInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The note title and left alignment show while the note is being edited. If the
				// note loses focus while blank, the title is hidden and the text goes back to
				// centered.
				if (hasFocus) {
					descHint.setVisibility(View.VISIBLE);
					descInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				} else if (!hasFocus && TextUtils.isEmpty(descInput.getText().toString().trim())) {
					descHint.setVisibility(View.GONE);
					descInput.setGravity(Gravity.CENTER);
				}
			}
		});
	}

	private void setupDescHint(){
		// The leading space is the character that the ImageSpan covers (span 0 to 1), so the icon
		// is drawn in front of the hint text.
		SpannableString spannableString = new SpannableString(" 请输入备注（50字）");
		Drawable drawable = getResources().getDrawable(R.drawable.dict_desc);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		descInput.setHint(spannableString);
	}

	/**
	 * 收起键盘和描述状态
	 */
	private void hideKeyboardAndReset() {
		// Runs at the start of each tap handler and undoes what the two focus listeners showed.
		ViewUtils.hideSoftInput((View) descInput);
		ViewUtils.hideSoftInput((View) moneyInput);
		moneyInput.clearFocus();
		descLayout.setVisibility(View.GONE);
		descHint.setVisibility(View.GONE);
		descInput.setGravity(Gravity.CENTER);
	}

	private void showAddDictDialog(final String categoryName) {
		addDictDialog = AddDictDialog.newInstance(categoryName, 1);
		addDictDialog.setCancelable(true);
		// Requires the host activity to be an AddAccountActivity. The dialog is added under a tag
		// and committed even if the activity's state is already saved.
		FragmentTransaction fragmentTransaction = ((AddAccountActivity) context)
				.getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.add(addDictDialog, "AccountPayIncomeFragment");
		fragmentTransaction.commitAllowingStateLoss();
		// The listener is attached after the commit. A click builds the add request with action 0
		// and the same dictionary type that loadData uses, and the dialog stays open until
		// onAddDictSuccess dismisses it.
		addDictDialog.setOnButtonClickListener(new AddDictDialog.OnButtonClickListener() {
			@Override
			public void buttonClick(View view, String dictName, String dictValue) {
				AddDict addDict = new AddDict();
				addDict.setCategoryName(categoryName);
				addDict.setAction(0);
				addDict.setDictName(dictName);
				addDict.setDictValue(dictValue);
				addDict.setDictType("yingyewai");
				presenter.addDict(addDict);
			}
		});
	}

	@Override
	public void onAddDictSuccess() {
		// false sends the result to refreshView, which reuses the adapters and selects the first
		// category's first item again.
		presenter.loadData(false);
		if (addDictDialog != null) {
			addDictDialog.dismiss();
		}
	}

	@Override
	public void onPayoutSaved() {
		// Clears amount and note but keeps the selected item for the next entry.
		ViewUtils.hideSoftInput((View) descInput);
		ViewUtils.hideSoftInput((View) moneyInput);
		descInput.setText("");
		moneyInput.setText("");
		EventBus.getDefault().post(new RefreshAccountListEvent("yingyewai"));
		ToastUtils.showShort(context, "保存成功");
	}

	@Override
	public void showCategories(List<AccountPayIncomeFragPresenter.ChangeModel> changeModels) {
		// A null list leaves the screen unchanged; otherwise at least one category is required.
		if (changeModels == null) {
			return;
		}
		AccountPayIncomeFragPresenter.ChangeModel model = changeModels.get(0);
		if (model == null) {
			return;
		}
		this.changeModels = changeModels;
		model.selected = true;

    // The list adapter receives the same list this fragment keeps, so the selected flags set in
    // the click handler are the ones it sees.
    listAdapter = new AccountPayIncomeListAdapter(context, this.changeModels);
		categoryList.setAdapter(listAdapter);

		// The grid adapter gets its own empty list and is filled by copying. updateDictBeans
		// clears that list on every category change, which would also empty the category's item
		// list if the two were the same list.
		List<DictListBean.DictBean> dictBeans = new ArrayList<>();
		gridAdapter = new AccountPayIncomeGridAdapter(context, dictBeans);
		gridAdapter.updateDictBeans(this.changeModels.get(0).dictBeans);
		dictGrid.setAdapter(gridAdapter);

		// Selects the first item of the first category, matching the selected flag set on that
		// category above.
		selectedDict = this.changeModels.get(0).dictBeans.get(0);
		gridAdapter.setSelected(0);
		dictNameView.setText(selectedDict.getDictName());
		inputMoneyLayout.setBackground(MessUtils.createRoundDrawable(
				context.getResources()
						.getColor(AccountIconManager.getInstance().getBean(selectedDict.getDictName())
								.getColorRes()), 25.0F));
		iconView.setImageResource(
				AccountIconManager.getInstance().getBean(selectedDict.getDictName()).titleIcon);
	}

	/**
	 * Requires showCategories to have run first, since it reuses both adapters instead of creating
	 * them.
	 */
	@Override
	public void refreshView(List<AccountPayIncomeFragPresenter.ChangeModel> changeModels) {
		if (changeModels == null) {
			return;
		}
		AccountPayIncomeFragPresenter.ChangeModel model = changeModels.get(0);
		if (model == null) {
			return;
		}
		this.changeModels = changeModels;
		model.selected = true;

    listAdapter.updateChangeModels(this.changeModels);

		gridAdapter.updateDictBeans(this.changeModels.get(0).dictBeans);

		selectedDict = this.changeModels.get(0).dictBeans.get(0);
		gridAdapter.setSelected(0);
		dictNameView.setText(selectedDict.getDictName());
		inputMoneyLayout.setBackground(MessUtils.createRoundDrawable(
				context.getResources()
						.getColor(AccountIconManager.getInstance().getBean(selectedDict.getDictName())
								.getColorRes()), 25.0F));
		iconView.setImageResource(
				AccountIconManager.getInstance().getBean(selectedDict.getDictName()).titleIcon);

		// 刷新后隐藏备注输入框
		descLayout.setVisibility(View.GONE);

	}

	@Override
	public void showToast(String msg) {
		ToastUtils.showShort(context, msg);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		userVisible = isVisibleToUser;
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Runs on the main thread for each SaveDictBean. The checks run in order: visible, holds an
	 * income add right, an item is selected, the amount is not empty, the amount is above zero.
	 * For example, "0.00" parses to 0.0 and shows the correct-amount toast, while "12.50" passes.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void saveDict(SaveDictBean saveDictBean) {
		if (!userVisible) {
			return;
		}
		if (!RightUtils.checkRight("mendianbao.shouru.add,mendianbao.dandianshouru.add")) {
			ToastUtils.showShort(context, "无添加收入的权限");
			return;
		}
		if (payout == null) {
			payout = new Payout();
		}
		if (selectedDict == null) {
			return;
		}

		if (TextUtils.isEmpty(moneyInput.getText().toString())) {
			ToastUtils.showShort(context, "请输入金额");
			return;
		}

		if (Double.valueOf(moneyInput.getText().toString()) <= 0) {
			ToastUtils.showShort(context, "请输入正确的金额");
			return;
		}

		// Note and amount are trimmed, and the amount is sent as text rather than as the parsed
		// double.
		payout.setComments(descInput.getText().toString().trim());
		payout.setCost(moneyInput.getText().toString().trim());
		// Category, name and value come from the highlighted item, so they match what the header
		// shows.
		payout.setCategoryName(selectedDict.getCategoryName());
		payout.setCostName(selectedDict.getDictName());
		payout.setCostKey(selectedDict.getDictValue());
		payout.setShopID(String.valueOf(UserConfig.getShopID()));
		payout.setCostType(2);

		// Success comes back through onPayoutSaved, and errors come back as a dialog from the
		// presenter.
		presenter.savePayout(payout);
	}
}
