package com.pelvatix.ris_mobile.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvatix.ris_mobile.base.BaseRequestViewModel
import com.pelvatix.ris_mobile.ris_core.event.OrderChangedEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberGift
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPaymentResp

/**
 * Holds the POS screen's state as LiveData pairs. Each private MutableLiveData is written only
 * inside this class, and observers get the read-only LiveData view, so the UI cannot push values
 * back.
 */
class PosViewModel : BaseRequestViewModel() {

    private val mutableOrderDetail = MutableLiveData<OrderDetailModel>()
    val orderDetail: LiveData<OrderDetailModel> = mutableOrderDetail

    private val orderChangedEvent = MutableLiveData<OrderChangedEvent>()
    val orderChanged: LiveData<OrderChangedEvent> = orderChangedEvent

    private val mutableOrder = MutableLiveData<OrderModel>()
    val order: LiveData<OrderModel> = mutableOrder

    private val scanPaymentResult = MutableLiveData<ScanPaymentResp>()
    val scanPayment: LiveData<ScanPaymentResp> = scanPaymentResult

    /**
     * A LiveData replays its latest value to each new observer, so this message is delivered again
     * after a configuration change.
     */
    private val messageData = MutableLiveData<String>()
    val message: LiveData<String> = messageData

    private val memberConsumeData = MutableLiveData<MemberConsumeResp>()
    val memberConsume: LiveData<MemberConsumeResp> = memberConsumeData

    /**
     * This field and historyPromotionList below both hold List<ExecuteHistoryPromotion> but are
     * exposed under different names. Writing to one does not update observers of the other.
     */
    private val executeHistoryData = MutableLiveData<List<ExecuteHistoryPromotion>>()
    val executeHistoryPromotions: LiveData<List<ExecuteHistoryPromotion>> = executeHistoryData

    private val optionalPromotions = MutableLiveData<List<OptionalExecutePromotion>>()
    val optionalExecutePromotions: LiveData<List<OptionalExecutePromotion>> = optionalPromotions

    /**
     * This holds a single selected entry, separate from the list in optionalPromotions. Observers
     * of optionalPromotion are not notified when the list changes.
     */
    private val mutableOptionalPromotion = MutableLiveData<OptionalExecutePromotion>()
    val optionalPromotion: LiveData<OptionalExecutePromotion> = mutableOptionalPromotion

    private val executeHistoryPromotionData = MutableLiveData<ExecuteHistoryPromotion>()
    val executeHistoryPromotion: LiveData<ExecuteHistoryPromotion> = executeHistoryPromotionData

    private val historyPromotionList = MutableLiveData<List<ExecuteHistoryPromotion>>()
    val executedPromotionsLiveData: LiveData<List<ExecuteHistoryPromotion>> = historyPromotionList

    private val mutableSubjects = MutableLiveData<List<SubjectModel>>()
    val subjects: LiveData<List<SubjectModel>> = mutableSubjects

    private val cardInfo = MutableLiveData<CardInfoResult>()
    val cardInfoResult: LiveData<CardInfoResult> = cardInfo

    /**
     * This one has no public LiveData view, so nothing outside this class can observe it. Any
     * value stored here stays internal to the view model.
     */
    private val scanPayRecord = MutableLiveData<OrderScanPayRecord>()

    private val memberGiftList = MutableLiveData<List<MemberGift>>()
    val memberGifts: LiveData<List<MemberGift>> = memberGiftList
}
