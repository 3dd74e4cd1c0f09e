/*
 * Completes a page of vouchers with evaluation data: each record gets its type name, and records
 * whose voucher ID matches a returned bill ID get that evaluation status. It runs as a map step
 * after the evaluation query and returns the BaseData it was built with, changed in place.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvaluateQueryResponseBean;
import com.pelvatix.supplychain.mendianbao.model.VoucherItem;

import io.reactivex.functions.Function;

import java.util.HashMap;

/**
 * Uses the raw Function type, so the input and records are cast, and an element of another type
 * throws ClassCastException.
 */
public final class VoucherEvaluationMerger implements Function {
  private final BaseData data;

  public VoucherEvaluationMerger(BaseData data) {
    this.data = data;
  }

  // Fills in the type name of each voucher and the evaluation status of the matching bills
  @Override
  public final Object apply(Object evaluations) throws Exception {
    BaseData data = this.data;
    HashMap itemsById = new HashMap();
    Iterable records = (Iterable) data.getRecords();

    for (Object record : records) {
      VoucherItem it = (VoucherItem) record;
      it.setVoucherTypeName(AllVoucherPresenter.nameForCode(it.getVoucherType()));
      // With duplicate voucher IDs the later record replaces the earlier in the map, so only that
      // record gets the status.
      itemsById.put(it.getVoucherID(), it);
    }

    Iterable evaluationList = (Iterable) evaluations;

    for (Object element : evaluationList) {
      EvaluateQueryResponseBean bean = (EvaluateQueryResponseBean) element;
      String billId = bean.getBillId();
      // Evaluations whose bill ID is not on this page are ignored.
      if (itemsById.containsKey(billId)) {
        VoucherItem item = (VoucherItem) itemsById.get(billId);
        item.setStatus(bean.getEvalStatus());
      }
    }

    return data;
  }
}
