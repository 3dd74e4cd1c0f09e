package com.pelvatix.ris_mobile.order.model

/**
 *description：弹窗 Model
 */
data class PopupListModel(var name : String = "",var status : Int = 0)
