/*
 * Feeds the grid with the items of the chosen category, each showing its name and a selected or
 * normal icon looked up by name. When UserConfig.isOnlyShop() is true, one extra trailing add cell
 * follows the items. The adapter owns the list passed to its constructor and refills it in place,
 * and highlight state lives in each DictBean's isClick flag.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.addaccount;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.AccountIconManager;
import com.pelvatix.supplychain.mendianbao.model.payout.DictListBean;

import java.util.List;

public class AccountPayIncomeGridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Cleared and refilled by updateDictBeans, so the list passed in must not be one the caller
	 * still needs.
	 */
	private List<DictListBean.DictBean> dictBeans;

	public AccountPayIncomeGridAdapter(Context context,
			List<DictListBean.DictBean> dictBeans) {
		this.context = context;
		this.dictBeans = dictBeans;
	}

	/**
	 * Marks only the item at position as clicked and clears the rest, so a position outside the
	 * list, such as the add cell, clears them all. The flags are written on the DictBean objects
	 * themselves, so they also show in the category lists that hold them.
	 */
	public void setSelected(int position) {
		for (int i = 0; i < dictBeans.size(); i++) {
			if (i == position) {
				dictBeans.get(i).isClick = true;
			} else {
				dictBeans.get(i).isClick = false;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Copies into the owned list rather than keeping the caller's list.
	 */
	public void updateDictBeans(List<DictListBean.DictBean> dictBeans) {
		this.dictBeans.clear();
		this.dictBeans.addAll(dictBeans);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With isOnlyShop, three items give a count of 4, and the add cell is position 3.
		return UserConfig.isOnlyShop() ? dictBeans.size() + 1 : dictBeans.size();
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item and returns null; the fragment handles that position before
		// calling getItem.
		return UserConfig.isOnlyShop() && position == dictBeans.size() ? null : dictBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled cell reuses the holder kept in its tag; the fragment's grid click reads the
		// same tag to find the icon to animate.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_dict_grid, null);
			holder = new ViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_dict);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_dict_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String dictName = "";
		if (position != dictBeans.size()) {
			dictName = dictBeans.get(position).getDictName();
		}
		// A position equal to the list size is the add cell, which exists only when getCount added
		// it.
		if (position == dictBeans.size()) {
			holder.iconView.setImageResource(R.drawable.dict_add);
			holder.nameView.setText("添加");
		} else {
			holder.nameView.setText(dictName);
			if (dictBeans.get(position).isClick) {
				holder.iconView.setImageResource(AccountIconManager.getInstance()
						.getBean(dictName).selectedIcon);
			} else {
				holder.iconView.setImageResource(AccountIconManager.getInstance()
						.getBean(dictName).normalIcon);
			}
		}

		return convertView;
	}

	public class ViewHolder {
		public ImageView iconView;
		public TextView nameView;
	}
}
