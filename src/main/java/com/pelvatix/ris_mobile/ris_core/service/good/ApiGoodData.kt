/*
 * Supplies goods and their categories as an Either. The cloud variant ignores its params and
 * returns an empty result. The local variant reads every good from the local store, removes
 * duplicates and passes the goods through GoodsUtil.dealData. It then builds a three-level
 * category tree from the bottom up: goods attach to level 3, level 3 attaches to level 2 by
 * parentCode, and level 2 attaches to level 1. Any branch left without goods is pruned.
 */
package com.pelvatix.ris_mobile.ris_core.service.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformCategory
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil
import timber.log.Timber

fun CoreContext.buildCloudGetGoodObservable(params: GoodParams): Either<Failure, GetGoodCategoryResp> {
    return Either.Right(GetGoodCategoryResp(arrayListOf(), emptyList()))
}

fun CoreContext.buildLocalGetGoodObservable(): Either<Failure, GetGoodCategoryResp> {

    val startTime = System.currentTimeMillis()
    // A read failure is logged and treated as no goods, so the method goes on and can still return
    // Right with empty data.
    val goods = try {
        localDataStore.goodSearchPosDao.allGoods?.map { it.transformGoodModel() } ?: emptyList()
    } catch (e: Exception) {
        Timber.e("ApiGoodData获取全部商品异常：${e.message}")
        emptyList<GoodModel>()
    }
    // 统一数据源
    val allGood: MutableList<GoodModel> = goods.toSet().toMutableList()
    Timber.e("ApiGoodData获取全部商品结束：${System.currentTimeMillis() - startTime}")
    GoodsUtil.dealData(this, allGood)

    // 将商品分配到对应的分类
    val category3 = localDataStore.goodCategoryDao.getGoodCategory(3)?.map {
        transformCategory(it)
    }?.sortedBy { it.sortIndex }
    // If level 3 is missing, no goods are assigned to any category. Provided levels 2 and 1 load,
    // every level-2 category is then pruned, and the result is Right with no categories but all
    // goods.
    category3?.also { list->
        val map = allGood.groupBy { it.categoryCode }
        list.forEach { cate ->
            cate.goodsList = map[cate.categoryCode]
            cate.goodsList?.forEach { item ->
                item.categoryPath =
                    "${cate.grandParentID}/${cate.parentID}/${cate.id}"
            }
        }
    }
    // 去除没有商品的分类
    val goodsCategory = category3?.filter { it.goodsList?.isNullOrEmpty() == false }

    // 将有商品的分类归属对应同级父分类
    val category2 = localDataStore.goodCategoryDao.getGoodCategory(2)?.map {
        transformCategory(it)
    }?.sortedBy { it.sortIndex } ?: return Either.Left(Failure.NotDataError)
    val map = goodsCategory?.groupBy { it.parentCode }
    category2.forEach { cate2 ->
        cate2.childs = map?.get(cate2.categoryCode)
    }

    // 去掉不属于有商品分类的上级分类
    val service_menu = category2.filter { it.childs?.isNullOrEmpty() == false }

    // 将有关联子分类的分类归属到其上级
    val category1 =
        localDataStore.goodCategoryDao.getGoodCategory(1)?.map {
            transformCategory(it)
        }?.sortedBy { it.sortIndex } ?: return Either.Left(Failure.NotDataError)
    service_menu.also { list ->
        val map = list.groupBy { it.parentCode }
        category1.forEach { cate ->
            cate.childs = map[cate.categoryCode]
        }
    }

    val stores = category1.filter { it.childs?.isNullOrEmpty() == false }

    // The result keeps sortIndex order: level-2 categories come grouped under each level-1 parent
    // in that parent's sortIndex order, because groupBy keeps the order of its sorted input.
    val categories = stores.flatMap { it.childs ?: emptyList() }

    return Either.Right(GetGoodCategoryResp(categories, allGood))
}
