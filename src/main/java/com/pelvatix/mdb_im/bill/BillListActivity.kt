/*
 * Displays the bills fetched by a presenter as a list and returns the bill the user picks to the
 * calling screen. onCreate styles the status bar and sets up the layout before it creates the
 * presenter, which loads the bills and then calls showList. showList builds a BillListAdapter that
 * binds each row. Tapping a row's send view puts that bill in the result intent under "data" with
 * BILL_RESULT_CODE and closes the screen.
 */
package com.pelvatix.mdb_im.bill

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_im.R
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.model.bill.BillListResp
import com.pelvatix.supplychain.base.util.PageName
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.StatusBarUtils

import kotlinx.android.synthetic.main.activity_bill_list.*

import java.text.ParsePosition
import java.text.SimpleDateFormat

@PageName("客服_订单列表")
class BillListActivity : BaseLoadActivity(), IBillListContract.IBillListView {
    /**
     * The presenter calls this with the fetched records. A new adapter is created and attached on
     * every call, so a null or empty list shows the base empty layout in place of any earlier
     * rows.
     */
    override fun showList(list: List<BillListResp>?) {
        val mAdapter = BillListAdapter(R.layout.item_bill)
        recycle_view.adapter = mAdapter
        if (list == null || list.isEmpty()) {
            mAdapter.setEmptyView(R.layout.base_view_empty, recycle_view)
            // Returning here means the click listener is attached only when there are rows.
            return
        } else {
            mAdapter.setNewData(list)
        }

        // Only child views registered in convert fire this listener, which here is txt_send.
        // putExtra needs BillListResp to be Serializable or Parcelable.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->

            val resp = adapter.getItem(position) as BillListResp
            val intent = Intent()
            intent.putExtra("data", resp)
            // The caller tells this result apart by BILL_RESULT_CODE and reads the bill from the
            // "data" extra.
            setResult(BILL_RESULT_CODE, intent)

            finish()

        }

    }

    companion object {
        const val BILL_REQUEST_CODE = 1
        const val BILL_RESULT_CODE = 2

        /**
         * Parses billCreateTime as fourteen digits. displayFormatter then shows only month, day,
         * hour and minute, dropping the year and seconds.
         */
        @SuppressLint("SimpleDateFormat")
        val formatter = SimpleDateFormat("yyyyMMddHHmmss")

        @SuppressLint("SimpleDateFormat")
        val displayFormatter = SimpleDateFormat("MM-dd HH:mm")
    }


    private lateinit var mPresenter: IBillListContract.IBillListPresenter

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        recycle_view.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        img_close.setOnClickListener {
            finish()
        }
    }

    /**
     * On API levels from Lollipop up to, but not including, Marshmallow, 112 is passed as the
     * third argument, and 0 is passed otherwise. Light mode is then turned on exactly when
     * isLightColor reports the color as not light.
     */
    private fun setLightStatusBar(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(
                this,
                color,
                112
            )
        } else {
            StatusBarUtils.setColor(this, color, 0)
        }
        StatusBarUtils.setLightMode(this, !CommonUitls.isLightColor(color))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is styled before the content view is set.
        setLightStatusBar(Color.parseColor("#66000000"))
        setContentView(R.layout.activity_bill_list)
        initView()
        // newInstance registers this activity as the view before loading starts. Results come back
        // through showList or showDialog.
        mPresenter = BillListPresenter.newInstance(this)
        mPresenter.getBillList()
    }


    class BillListAdapter(layoutResId: Int) :
        BaseQuickAdapter<BillListResp, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder?, item: BillListResp?) {
            // Parsing starts at the first character of billCreateTime.
            val pos = ParsePosition(0)
            val strtodate = formatter.parse(item?.billCreateTime, pos)
            helper?.setText(R.id.txt_bill_no, "订单号：" + item?.billNo)
            helper?.setText(R.id.txt_bill_date, displayFormatter.format(strtodate))
            // Item fields are joined into one label. For example, totalNums 3 and totalPrice 12.5
            // fill the count and total slots.
            helper?.setText(R.id.txt_bill_info, "共" + item?.totalNums + "件商品" + "，合计¥" + item?.totalPrice)
            helper?.setText(R.id.txt_bill_name, item?.goodsNames)


            helper?.addOnClickListener(R.id.txt_send)

            // The image is loaded only for a non-empty path. If loading fails, Glide shows the
            // default goods icon.
            if (!TextUtils.isEmpty(item?.imagePath)) {
                val img = helper?.getView<ImageView>(R.id.img_bill_icon) as ImageView
                Glide.with(mContext).load(item?.imagePath)
                    .error(R.mipmap.icon_goods_img)
                    .into(img)
            }

        }

    }
}
