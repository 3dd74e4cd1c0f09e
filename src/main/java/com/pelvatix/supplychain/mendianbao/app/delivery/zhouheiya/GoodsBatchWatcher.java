/*
 * Text watcher tied to one goods line of an AddQualityDeliveryAdapter. The three platform
 * TextWatcher callbacks go to TxtWatcherUtils together with this watcher. The ITxtWatcher string
 * hook sends the text to the adapter's updateProductionDate for that line.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;
import com.pelvatix.supplychain.mendianbao.widget.TxtWatcherUtils;

public final class GoodsBatchWatcher implements ITxtWatcher {
  /**
   * The adapter and the line are fixed at construction, so each line needs its own watcher.
   */
  private final AddQualityDeliveryAdapter adapter;
  private final DeliveryOrderGoods goods;

  public GoodsBatchWatcher(AddQualityDeliveryAdapter adapter, DeliveryOrderGoods goods) {
    this.adapter = adapter;
    this.goods = goods;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    TxtWatcherUtils.afterTextChanged(this, editable);
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    TxtWatcherUtils.beforeTextChanged(this, sequence, start, count, after);
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    TxtWatcherUtils.onTextChanged(this, sequence, start, before, count);
  }

  /**
   * The string goes to the adapter as it arrives; this class does no trimming or checking.
   */
  @Override
  public final void onTextChanged(String s) {
    adapter.updateProductionDate(goods, s);
  }
}
