/*
 * Runs a full-screen dialog where the user picks a manual-supplement payment subject from a grid
 * and enters an amount to record against the current order. A text watcher rewrites the amount as
 * it is typed, caps it at unpaidAmount and toggles the confirm button, which also needs a subject
 * chosen in onManualTypeClick. Confirm passes the subject code and amount to
 * posViewModel.manualRecord. The dialog closes from the close button, from the manualRecord
 * callback, or on a key_repair_pay_dismiss event from LiveEventBus.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.adapter.ManualTypeAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.util.DecimalDigitsInputFilter
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.widget.GridItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import timber.log.Timber
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class ManualRecordDialog(context: Context) : BasePayDialog(context) {

    private lateinit var manualTypeAdapter: ManualTypeAdapter

    /**
     * Code of the active subject last clicked; null until one is picked, and both the confirm
     * check and the watcher's enabling step need it non-null.
     */
    private var selectedSubjectCode: String? = null
    /**
     * Working copy of the amount text inside the watcher; every pass assigns it before reading it.
     */
    private lateinit var input: String
    /**
     * Upper bound for typed amounts; it stays zero until onPaymentDone loads the order's unpaid
     * total, so before then any positive entry exceeds it.
     */
    private var unpaidAmount = BigDecimal.ZERO
    // The first keystroke replaces the prefilled amount
    private var formatEnabled = true
    /**
     * Starts true so onTextChanged ignores the first text change after creation; afterTextChanged
     * clears it, and nothing sets it back.
     */
    private var textChangeSuppressed = true

    private lateinit var goodViewModel: GoodViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_mobile_manual_record)
        setCanceledOnTouchOutside(false)
        setFullScreenLayout()
        // initView must run before initData, because initData's callback calls setNewData on the
        // adapter that initView assigns.
        initView()
        initData()
    }

    override fun onPaymentDone() {
        super.onPaymentDone()
        // Refreshes the cap and writes it into the field with two decimals and the cursor at the
        // end; this setText goes through the text watcher just as typing does.
        unpaidAmount = posViewModel.getCurrentOrder().orderUnpaidTotalAmt
        findViewById<AppCompatEditText>(R.id.et_manual_record_amount).apply {
            setText(unpaidAmount.toScaledString(2))
            setSelection(text?.length ?: 0)
        }
    }

    override fun show() {
        super.show()
        // super.show() runs onCreate on the first show, so the views exist before showDialog is
        // called.
        showDialog(SubjectGroup.manualsupplement)
    }


    private fun onManualTypeClick(
        view: RecyclerView,
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        // Only subjects with isActive == 1 can be selected; any other subject just shows a toast.
        if ((manualTypeAdapter.data[position]).isActive == 1) {
            manualTypeAdapter.setSelectedPosition(position)
            selectedSubjectCode = (manualTypeAdapter.data[position]).subjectCode
            val s = findViewById<AppCompatEditText>(R.id.et_manual_record_amount).text.toString()
            val amt = s.ifEmpty {
                "0"
            }
            // Enables confirm when the field holds a nonzero number; an empty or unparsable field
            // counts as zero. This method never disables the button; that is left to the text
            // watcher.
            if ((amt.toBigDecimalOrNull() ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0) {
                findViewById<RoundTextView>(R.id.rt_manual_record_confirm).delegate.setBackgroundColor(Color.parseColor("#1DB8F2"))
                findViewById<RoundTextView>(R.id.rt_manual_record_confirm).isEnabled = true
            }
        } else {
            ToastUtil.show("\u8be5\u652f\u4ed8\u79d1\u76ee\u672a\u542f\u7528", view.context)
        }
    }

    private fun onRepairPayDismiss(payFinished: Boolean?) {
        // Logs the close with the current order number before hiding the keyboard and dismissing;
        // the payFinished flag is not read.
        ElkLog.log(OperationLog("scanPayment", "\u652f\u4ed8\u7ed3\u675f\uff0c\u5173\u95ed\u624b\u52a8\u8865\u5f55\u5f39\u7a97", posViewModel.getCurrentOrder().orderNO, Cost.tmpCost.take()))
        SoftInputUtil.hideSoftInput(context, findViewById<AppCompatEditText>(R.id.et_manual_record_amount).windowToken)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        SoftInputUtil.hideSoftInput(context, findViewById<AppCompatEditText>(R.id.et_manual_record_amount).windowToken)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        if (selectedSubjectCode == null) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u8865\u5f55\u65b9\u5f0f", context)
            return
        }

        val payAmount = findViewById<AppCompatEditText>(R.id.et_manual_record_amount).text.toString().toBigDecimalOrNull()
        // Rejects unparsable text as well as zero or negative amounts.
        if (payAmount == null || payAmount <= BigDecimal.ZERO) {
            ToastUtil.show("\u8865\u5f55\u91d1\u989d\u4e0d\u80fd\u4e3a\u96f6", context)
            return
        }

        // The keyboard is hidden and the dialog dismissed only inside the callback handed to
        // manualRecord.
        posViewModel.manualRecord(selectedSubjectCode!!, payAmount) {
            SoftInputUtil.hideSoftInput(
                context,
                this.findViewById<AppCompatEditText>(R.id.et_manual_record_amount).windowToken
            )
            dismiss()
        }
    }

    private fun initData() {
        initViewModel()
        goodViewModel.getSubjectByGroup(SubjectGroup.manualsupplement.value) {
            manualTypeAdapter.setNewData(it)
        }
    }

    private fun initViewModel() {
        // Scoped to the host activity, so the same GoodViewModel instance is returned to anything
        // else asking that activity's provider.
        goodViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())[GoodViewModel::class.java]
        // Observed with the dialog as lifecycle owner, so the subscription follows the dialog's
        // lifecycle.
        LiveEventBus.get(
            "key_repair_pay_dismiss",
            Boolean::class.java
        ).observe(this, Observer {
            onRepairPayDismiss(it)
        })
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        findViewById<RoundTextView>(R.id.iv_manual_record_close).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onCloseClick(it)
        }

        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // cannot call manualRecord twice.
        findViewById<RoundTextView>(R.id.rt_manual_record_confirm).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onConfirmClick(it)
        }

        val etManualRecordAmount = findViewById<AppCompatEditText>(R.id.et_manual_record_amount)
        // With select-all on focus, the first typed character replaces the whole prefilled amount.
        etManualRecordAmount.setSelectAllOnFocus(true)

        // The watcher swaps the DecimalDigitsInputFilter argument from 3 to 2 on its first
        // processed change.
        etManualRecordAmount.filters =
            arrayOf(DecimalDigitsInputFilter(3), InputFilter.LengthFilter(12))

        etManualRecordAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (textChangeSuppressed) return
                try {
                    findViewById<AppCompatEditText>(R.id.et_manual_record_amount).apply {
                        filters =    arrayOf(
                            DecimalDigitsInputFilter(2),
                            InputFilter.LengthFilter(12)
                        )

                        val amount = s.toString()

                        // First processed insertion: keep only the character just inserted at
                        // start, so typing 7 over a selected 25.00 leaves 7. The setText below
                        // re-enters this listener, which then takes the else branch because
                        // formatEnabled is already false.
                        if (formatEnabled && amount.isNotEmpty() && count > 0) {
                            formatEnabled = false
                            input = amount.substring(start, start + 1)
                            setText(input)
                            setSelection(input.length)
                        } else {
                            formatEnabled = false
                            // An emptied field counts as 0.00 for the checks below, though the
                            // field itself stays empty.
                            input = amount.ifEmpty {
                                "0.00"
                            }

                            // A leading zero not followed by a point is replaced by the last
                            // character, so 05 becomes 5 while 0.5 is kept.
                            if (input.startsWith("0")) {
                                if (input.length > 1) {
                                    if (!(input.startsWith("0."))) {
                                        input = input.substring(input.length - 1,input.length)
                                        setText(input)
                                        setSelection(input.length)
                                    }
                                }
                            }
                        }
                    }


                    // Over the cap, input of more than one character is cut to its last character,
                    // and a single character is replaced by the full unpaid amount. With a cap of
                    // 20.00, 25 becomes 5; with a cap of 5.00, 9 becomes 5.00.
                    if (BigDecimal(input).compareTo(unpaidAmount) > 0) {
                        input = if (input.length > 1) {
                            input.substring(input.length - 1, input.length)
                        } else {
                            unpaidAmount.toScaledString(2) ?: "0.00"
                        }

                        findViewById<AppCompatEditText>(R.id.et_manual_record_amount).apply {
                            setText(input)
                            setSelection(input.length)
                        }

                        ToastUtil.show("\u8f93\u5165\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u8865\u5f55\u91d1\u989d", context)
                    }


                    // Confirm is enabled only for a nonzero amount with a subject chosen;
                    // otherwise it gets the same color with an added alpha byte and is disabled.
                    if (BigDecimal(input).compareTo(BigDecimal.ZERO) != 0 && selectedSubjectCode != null) {
                        findViewById<RoundTextView>(R.id.rt_manual_record_confirm).delegate.setBackgroundColor(
                            Color.parseColor("#1DB8F2")
                        )
                        findViewById<RoundTextView>(R.id.rt_manual_record_confirm).isEnabled = true
                    } else {
                        findViewById<RoundTextView>(R.id.rt_manual_record_confirm).delegate.setBackgroundColor(
                            Color.parseColor("#591DB8F2")
                        )
                        findViewById<RoundTextView>(R.id.rt_manual_record_confirm).isEnabled = false
                    }

                } catch (e: Exception) {
                    // Any exception, for example BigDecimal rejecting the text, skips the rest of
                    // this pass, including the button update.
                    Timber.e(e.printStackTrace().toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the flag here, once the first change has finished, lets every later
                // change reach the body of onTextChanged.
                textChangeSuppressed = false
            }
        })

        val recyclerManual = findViewById<RecyclerView>(R.id.recycler_manual)

        manualTypeAdapter = ManualTypeAdapter()
        recyclerManual.adapter = manualTypeAdapter
        // Four subjects per row.
        val gridLayoutManager = GridLayoutManager(recyclerManual.context, 4)
        recyclerManual.layoutManager = gridLayoutManager


        recyclerManual.addItemDecoration(
            GridItemDecoration.Builder(recyclerManual.context)
                .setVerticalSpacing(19)
                .setHorizontalSpacing(13)
                .build()
        )

        // Passes the RecyclerView so that the toast for an inactive subject uses its context.
        manualTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onManualTypeClick(
                recyclerManual,
                adapter,
                view,
                position
            )
        }
    }

}
