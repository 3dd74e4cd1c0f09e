/*
 * Drives a form for opening a new member card: the user picks a card type and level from drop-down
 * dialogs, fills in contact, gender, birthday and ID fields, optionally verifies the phone with a
 * sent code, and then confirms. Confirming runs validateInputs and then isOpenTip, which may first
 * look up existing cards for the phone number through the shared queryCardInfoReq before it calls
 * addCard. After a card is created, the same request is reused to look up the new card by its
 * number. Dialog callbacks keep their choices in fields that validation and addCard read later.
 * initView must run before initData, because initData's card type query fills
 * memberCardTypeDialog.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.member.dialog.MemberCardLevelDialog
import com.pelvatix.ris_mobile.member.dialog.MemberCardTypeDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.isMobileNumber
import com.pelvatix.ris_mobile.ris_base.extension.isValidEmail
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.extension.textOf
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.AddMemberCardReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberCardType
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.CountDownTimerUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.calendar.DateNumberPickerDialog
import com.pelvatix.ris_mobile.viewmodel.param.OrgParamViewModel
import kotlinx.android.synthetic.main.fragment_add_member.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class AddMemberFragment : BaseFragment() {
    companion object

    internal lateinit var memberViewModel: MemberViewModel
    internal lateinit var posViewModel: PosViewModel
    private lateinit var orgParamViewModel: OrgParamViewModel
    internal lateinit var codeCountDownTimer: CountDownTimerUtil
    internal lateinit var dateNumberPickerDialog: DateNumberPickerDialog
    internal lateinit var memberCardTypeDialog: MemberCardTypeDialog
    internal lateinit var memberCardLevelDialog: MemberCardLevelDialog

    /**
     * Id of the card type last picked in memberCardTypeDialog. It stays 0 until a pick, and it is
     * copied into both the add request and the pre-add lookup request.
     */
    internal var cardTypeId: Long = 0
    /**
     * Card type picked last. validateInputs refuses to continue while it is null, and reads its
     * flags to decide whether a birthday and an ID number are required.
     */
    internal var selectedCardType: MemberCardType? = null
    /**
     * Level id from memberCardLevelDialog. It is null until a level is picked and is passed as is
     * into AddMemberCardReq.
     */
    internal var cardLevelId: Long? = null
    /**
     * Gender code sent with the new card, kept in step with rg_sex by onGenderChanged. It starts
     * at "1", the same code used for the male button.
     */
    private var gender = "1"

    /**
     * Last date picked in dateNumberPickerDialog, 0 until the first pick. Once all three are
     * non-zero, onBirthdayClick reopens the dialog at this date.
     */
    internal var pickedYear = 0
    internal var pickedMonth = 0
    internal var pickedDay = 0

    /**
     * One request object is reused for every card lookup. Its store ids are read once, when the
     * fragment is built. customerMobile is refreshed by each queryCardInfo call. cardTypeID is set
     * to the picked type before a pre-add lookup and cleared after a card is created.
     */
    internal val queryCardInfoReq = QueryMemberCardInfoReq(
        App.service.basicData.store().groupID,
        App.service.basicData.store().shopID,
        cardTypeID = cardTypeId
    )

    /**
     * Lazy, so requireContext is only called on first use in addCard or queryCardInfo, when the
     * fragment is attached.
     */
    internal val loadingDialog by lazy { LoadingDialog(requireContext()) }


    /**
     * Hands the fetched card types to memberCardTypeDialog, or an empty list when the response has
     * none. The dialog must already exist, which setup ensures by running initView first.
     */
    private fun queryMemberCardType() {
        memberViewModel.queryMemberCardType { resp ->
            memberCardTypeDialog.setCardTypes(resp.cardTypeParamsDataList ?: arrayListOf())
        }
    }

    /**
     * Checks that the phone field is non-empty and well-formed, stopping at the first failure with
     * a toast. Only a successful send starts codeCountDownTimer; a failure shows its message, if
     * it has one.
     */
    private fun sendDynamicCode() {
        if (et_phone_number_value.textOf().isEmpty()) {
            ToastUtil.show("请输入11位手机号", requireContext())
            return
        }
        if (!et_phone_number_value.textOf().isMobileNumber()) {
            ToastUtil.show("手机号输入不合法", requireContext())
            return
        }
        memberViewModel.sendDynamicCode(et_phone_number_value.textOf(),
            { codeCountDownTimer.start() },
            { it.message?.let { msg -> ToastUtil.show(msg, requireContext()) } })
    }

    /**
     * With cardNum null, this is the check for existing cards before one is opened. With a card
     * number, it follows a successful addCard. Success handling goes to
     * AddMemberFragmentQueryCardInfoClosure, which receives the same cardNum.
     */
    internal fun queryCardInfo(cardNum: String? = null) {
        queryCardInfoReq.customerMobile = et_phone_number_value.textOf()
        memberViewModel.queryMemberCardInfo(queryCardInfoReq,
            AddMemberFragmentQueryCardInfoClosure(cardNum, this),
            {
                loadingDialog.dismiss()
                // this error code leads on to opening the card
                if ("1211114006" == it.code && cardNum == null) {
                    addCard()
                } else {
                    it.message?.let { msg -> ToastUtil.show(msg, requireContext()) }
                }
            })
    }

    private fun initData() {
        // Both labels start without the required mark; the card type callback adds the mark when
        // the picked type needs a birthday or an ID.
        tv_birthday.setLabel(
            "",
            requireActivity().resources.getString(R.string.birthday)
        )
        tv_account_id.setLabel(
            "",
            requireActivity().resources.getString(R.string.ID_number)
        )
        codeCountDownTimer = CountDownTimerUtil(requireActivity(), tv_get_verify_code)
        // All three view models come from the hosting activity's provider, so anything else asking
        // that provider for these classes gets the same instances.
        posViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        memberViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[MemberViewModel::class.java]
        orgParamViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[OrgParamViewModel::class.java]
        queryMemberCardType()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap does not pop the back stack twice. The same guard is used on every clickable view
        // below.
        iv_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onBackClick(it) }
        // When addMemberVerify is "1", the phone label gets the required mark and the code row is
        // shown. validateInputs and addCard check the same flag to require and send the code.
        if (Config.addMemberVerify == "1") {
            tv_phone_number.setLabel(text = requireActivity().getString(R.string.link_tel))
            group_verify_code.show()
        } else {
            tv_phone_number.setLabel("", requireActivity().getString(R.string.link_tel))
            group_verify_code.hide()
        }
        // The birthday field starts at today's server date, so it already holds a value before any
        // pick.
        tv_member_birthday_value.text = ServerTimeUtil.getCurrentTimeMillis().formatTimestamp("yyyy-MM-dd")
        dateNumberPickerDialog = DateNumberPickerDialog(requireActivity()) { year, month, date ->
            pickedYear = year
            pickedMonth = month
            pickedDay = date
            // Month and day are padded to two digits. For example, year 1990, month 3 and day 7
            // give "1990-03-07", the same pattern the field starts with.
            val monthText = if (month < 10) "0$month" else "$month"
            val dayText = if (date < 10) "0$date" else "$date"
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val curDate = Date()
            val strDate = "$year-$monthText-$dayText"
            val birthday = sdf.parse(strDate)
            // A date later than now leaves the dialog open with a toast; only a date not later
            // than now closes it and is written to the field. The picked fields were already
            // updated above, so a rejected date is still the one the dialog reopens at.
            if (curDate.time < birthday.time) {
                ToastUtil.show("生日不能晚于当前日期", requireContext())
            } else {
                dateNumberPickerDialog.dismiss()
                tv_member_birthday_value.text = strDate
            }
        }
        // Picking a type stores it, shows its name and sets the required marks on birthday and ID
        // from its flags. It then asks for that type's levels, and
        // AddMemberFragmentInitViewClosure3x1 handles the reply.
        memberCardTypeDialog = MemberCardTypeDialog(requireActivity()) {
            selectedCardType = it
            cardTypeId = it.cardTypeID
            tv_card_type_value?.text = it.cardTypeName
            if (it.isNeedSexAndBirthday) {
                tv_birthday?.setLabel(
                    text = requireActivity().resources.getString(
                        R.string.birthday
                    )
                )
            } else {
                tv_birthday?.setLabel(
                    "",
                    requireActivity().resources.getString(R.string.birthday)
                )
            }
            if (it.isNeedIDCard) {
                tv_account_id?.setLabel(
                    text = requireActivity().resources.getString(
                        R.string.ID_number
                    )
                )
            } else {
                tv_account_id?.setLabel(
                    "",
                    requireActivity().resources.getString(R.string.ID_number)
                )
            }
            memberViewModel.queryMemberCardLevel(it.cardTypeID, AddMemberFragmentInitViewClosure3x1(this))
        }
        tv_card_type_value.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onCardTypeClick(it) }

        tv_card_level_value.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onCardLevelClick(it) }
        // Picking a level stores its id and shows its name. validateInputs checks the shown name,
        // not cardLevelId.
        memberCardLevelDialog = MemberCardLevelDialog(requireActivity()) {
            cardLevelId = it.cardLevelID
            tv_card_level_value.text = it.cardLevelName
        }
        tv_get_verify_code.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onVerifyCodeClick(it) }
        rg_sex.setOnCheckedChangeListener { group, checkedId -> onGenderChanged(group, checkedId) }
        tv_member_birthday_value.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onBirthdayClick(it) }
        rv_confirm.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onConfirmClick(it) }

    }

    /**
     * A code is sent only while the button shows the send-again or get-code text. Clicks while it
     * shows any other text are ignored.
     */
    private fun onVerifyCodeClick(view: View) {
        if (tv_get_verify_code.text == requireActivity().resources.getString(R.string.send_again) || tv_get_verify_code.text == requireActivity().resources.getString(
                R.string.get_verify_code
            )
        ) {
            sendDynamicCode()
        }
    }

    private fun onBirthdayClick(view: View) {
        // The dialog is preset only after an earlier pick, when all three parts are non-zero;
        // otherwise it opens at its own default.
        if (pickedYear != 0 && pickedMonth != 0 && pickedDay != 0) {
            dateNumberPickerDialog.setDate(pickedYear, pickedMonth, pickedDay)
        }
        dateNumberPickerDialog.show()
    }

    /**
     * Nothing is sent unless every check in validateInputs passes. isOpenTip then chooses between
     * a lookup first and a direct add.
     */
    private fun onConfirmClick(view: View) {
        if (validateInputs()) {
            isOpenTip()
        }
    }

    internal fun addCard() {
        // The guard keeps the loading dialog from being shown again when addCard is called while
        // it is already up.
        if (!loadingDialog.isShowing) loadingDialog.showLoading()
        // Store, group, shop and employee values come from App.service basic data. The calendar
        // flag is 1 when rb_solar is checked and 0 otherwise.
        val req = AddMemberCardReq(
            App.service.basicData.store().brandID,
            App.service.basicData.store().groupID,
            App.service.basicData.store().groupName,
            App.service.basicData.store().shopID,
            App.service.basicData.store().shopName,
            App.service.basicData.user().empName,
            cardTypeId,
            cardLevelId,
            et_phone_number_value.textOf(),
            gender, et_member_name_value.textOf(), et_account_id_value.textOf(),
            tv_member_birthday_value.text.toString(), if (rb_solar.isChecked) 1 else 0,
            et_member_email_value.textOf(),
            et_member_address_value.textOf(), cardNO = et_card_no_value.textOf()
        )
        // The code is sent only in verify mode, matching the check in validateInputs.
        if (Config.addMemberVerify == "1") {
            req.dynamicPWD = et_phone_verify_code_value.textOf()
        }
        memberViewModel.addMemberCard(req,
            { resp ->
                queryCardInfoReq.cardTypeID = null
                queryCardInfo(resp.cardNO)
                loadingDialog.dismiss()
            },
            {
                loadingDialog.dismiss()
                it.message?.let { msg -> ToastUtil.show(msg, requireContext()) }
            }
        )
    }

    /**
     * Checks run in order and stop at the first failure with a toast, so the user sees one problem
     * at a time. Phone and email are optional unless verify mode requires the phone, but any
     * non-empty value must pass its format check.
     */
    private fun validateInputs(): Boolean {
        if (selectedCardType == null) {
            ToastUtil.show("请选择会员卡类别", requireContext())
            return false
        }
        if (tv_card_type_value.text.isEmpty()) {
            ToastUtil.show("请选择会员卡类别", requireContext())
            return false
        }
        if (tv_card_level_value.text.isEmpty()) {
            ToastUtil.show("请选择会员卡等级", requireContext())
            return false
        }
        if (Config.addMemberVerify == "1") {
            if (et_phone_number_value.textOf().isEmpty()) {
                ToastUtil.show("请输入11位手机号", requireContext())
                return false
            }
        }
        if (et_phone_number_value.textOf().isNotEmpty() && !et_phone_number_value.textOf()
                .isMobileNumber()
        ) {
            ToastUtil.show("手机号输入不合法", requireContext())
            return false
        }
        if (Config.addMemberVerify == "1") {
            if (et_phone_verify_code_value.textOf().isEmpty()) {
                ToastUtil.show("请输入验证码", requireContext())
                return false
            }
        }
        // A birthday and an ID number are required only when the picked type's flags say so.
        selectedCardType?.let { ct ->
            if (ct.isNeedSexAndBirthday) {
                val bd = tv_member_birthday_value.text
                if (bd.isEmpty()) {
                    ToastUtil.show("请输入生日", requireContext())
                    return false
                }
            }
            if (ct.isNeedIDCard) {
                if (et_account_id_value.textOf().isEmpty()) {
                    ToastUtil.show("请输入身份证号", requireContext())
                    return false
                }
            }
        }
        if (et_member_email_value.textOf().isNotEmpty() && !et_member_email_value.textOf()
                .isValidEmail()
        ) {
            ToastUtil.show("邮箱输入不合法", requireContext())
            return false
        }
        return true
    }

    /**
     * initView must run first, because it creates memberCardTypeDialog, which queryMemberCardType
     * in initData fills.
     */
    private fun setup() {
        initView()
        initData()
    }

    /**
     * Without a phone number there is nothing to look up, so the card is added at once. Otherwise
     * the org param SAME_CARD_OPEN_TIPS decides: "1" first queries cards for this phone and card
     * type, and any other value adds the card directly.
     */
    private fun isOpenTip() {
        if (et_phone_number_value.textOf().isEmpty()) {
            addCard()
        } else {
            orgParamViewModel.queryOrgParam(
                OrgParamsType.SAME_CARD_OPEN_TIPS.value,
                {
                    if (it == "1") {
                        queryCardInfoReq.cardTypeID = cardTypeId
                        queryCardInfo()
                    } else {
                        addCard()
                    }
                }
            )
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()

    }

    private fun onCardTypeClick(view: View) {
        memberCardTypeDialog.showAsDropDown(tv_card_type_value)
    }

    private fun onCardLevelClick(view: View) {
        memberCardLevelDialog.showAsDropDown(tv_card_level_value)
    }

    private fun onGenderChanged(group: RadioGroup?, checkedId: Int) {
        // The male button maps to "1", the female button to "0", and any other checked id to "2".
        this.gender = if (checkedId == R.id.rb_sex_male) "1" else if (checkedId == R.id.rb_sex_female) "0" else "2"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_member, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The synthetic view references from the layout import can only be used once the view exists,
     * so setup runs here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

}

/**
 * A form label: [mark] ("*" for a required field, "" for an optional one) before [text].
 */
private fun TextView.setLabel(mark: String = "*", text: String) {
    // For example, setLabel(text = birthday) shows the birthday text with a leading "*", while
    // setLabel("", birthday) shows it with no mark.
    this.text = mark + text
}
