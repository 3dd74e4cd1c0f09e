package com.pelvatix.supplychain.base.model.goods;

import com.pelvatix.supplychain.base.http.BaseResp;

/**
 * date defaults to true and repetition to false when the response omits them.
 */
@lombok.Getter
@lombok.Setter
@lombok.ToString
public class GoodsNameRepetitionResp<T> extends BaseResp<T> {
    boolean date = true;
    boolean repetition = false;
}
