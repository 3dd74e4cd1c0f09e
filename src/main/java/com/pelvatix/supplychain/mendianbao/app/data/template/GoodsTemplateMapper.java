/*
 * RxJava map step that adds template data to a page of shop goods: apply casts the value to
 * BaseData, passes it with the two maps given to the constructor to TemplatePresenter.access$6200,
 * and returns that same instance, changed in place.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

import java.util.Map;

final public class GoodsTemplateMapper
  implements Function
{
  /**
   * Goods ID to the template-side Goods whose template fields are copied onto each matching shop
   * goods.
   */
  private final Map goodsMap;
  private final Map templateTypeMap;

  public GoodsTemplateMapper(Map goodsMap, Map templateTypeMap)
  {
    this.goodsMap = goodsMap;
    this.templateTypeMap = templateTypeMap;
  }

  final public Object apply(Object v) throws Exception
  {
    Map goodsMap = this.goodsMap;
    Map templateTypeMap = this.templateTypeMap;
    BaseData baseData = (BaseData) v;
    TemplatePresenter.access$6200(goodsMap, templateTypeMap, baseData);
    return baseData;
  }
}
