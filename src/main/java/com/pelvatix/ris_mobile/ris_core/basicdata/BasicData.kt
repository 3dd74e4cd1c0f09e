/*
 * Holds session-wide basic data in mutable fields: group and store authorization models, subject
 * list, running mode flag, goods blacklist, org parameters, authority set, licence list and token.
 * The user() and store() accessors never return null; when the field is null they return a fresh
 * default model.
 */
package com.pelvatix.ris_mobile.ris_core.basicdata

import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceResp

class BasicData {

    var user: UserModel? = UserModel()


    var store: StoreModel? = null

    /**
     * 集团授权
     */
    fun user(): UserModel {
        // While user is null, each call builds a new UserModel that is not stored back, so edits
        // to it do not persist; assign user to keep them.
        return if (user == null) {
            UserModel()
        } else {
            user!!
        }
    }

    /**
     * 门店授权
     */
    fun store(): StoreModel {
        return if (store == null) {
            StoreModel()
        } else {
            store!!
        }
    }

    /**
     * 主体数据
     */
    val subjects: MutableList<SubjectModel> = ArrayList()


    /**
     * 0 为 离线模式  1为 在线模式
     */
    var isRunningMode = 0


    /**
     * 未直连商品信息列表
     */
    val goodsBlacklist: MutableList<GoodsBlacklist> = ArrayList()

    /**
     * 营业状态数据
     */
    var orgParams: MutableMap<String, String> = LinkedHashMap()


    var authority = setOf<String>()

    /**
     * 门店许可信息
     */
    var licence: List<ShopLicenceResp> = emptyList()

    /**
     * 用户token
     */
    var token: String = ""
}
