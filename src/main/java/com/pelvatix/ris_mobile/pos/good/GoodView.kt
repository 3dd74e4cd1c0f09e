/*
 * Shows the point-of-sale goods picker: a category column, a row and grid of sub-categories, and a
 * list of goods whose counts follow the current order. Construction inflates the layout, builds
 * the adapters, and then gets the activity-scoped PosViewModel, GoodViewModel and
 * OrgParamViewModel. After that, LiveData changes on the order or the categories redraw the lists.
 * Taps on a category or sub-category swap the goods list and recount quantities. Taps on a goods
 * row send it down one of several paths: set meal, assembly, weighed, source-traced or plain.
 * These paths end in PosViewModel calls or in navigation.
 */
package com.pelvatix.ris_mobile.pos.good

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.dialog.BlacklistWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.DialogInputQtyAmt
import com.pelvatix.ris_mobile.mobile.dialog.ExpireWarnDialog
import com.pelvatix.ris_mobile.mobile.dialog.GoodNumberDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.pos.good.goodset.GoodItemAdapter
import com.pelvatix.ris_mobile.pos.good.goodset.GoodOneLevelAdapter
import com.pelvatix.ris_mobile.pos.good.goodset.GoodTwoLevelAdapter
import com.pelvatix.ris_mobile.pos.good.goodset.GoodTwoLevelAllAdapter
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_core.model.good.GoodCategoryModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.scan.NewScanDialog
import com.pelvatix.ris_mobile.util.ClickUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.param.OrgParamViewModel
import com.pelvatix.ris_mobile.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.pos_fragment_food_view.view.*
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class GoodView constructor(context: Context, set: AttributeSet? = null) :
    FrameLayout(context, set){

    /**
     * Index of the selected first-level category; only meaningful when displayClassification is 0.
     */
    private var currentCategoryIndex = 0
    /**
     * Selected position in both sub-category adapters; the two are always set together so the
     * strip and the grid stay in sync.
     */
    private var currentChildIndex = 0
    private var selectedSubIndex = 0
    /**
     * Both dialogs are built lazily, on first access, with this view's context.
     */
    internal val expireWarnDialog: ExpireWarnDialog by lazy(GoodViewExpireWarnDialogClosure2(context, this))
    internal val blacklistWarnDialog: BlacklistWarnDialog by lazy(GoodViewBlacklistWarnDialogClosure2(context))
    internal lateinit var posViewModel: PosViewModel
    internal lateinit var goodViewModel: GoodViewModel
    private lateinit var orgParamViewModel: OrgParamViewModel
    private lateinit var mOneLevelAdapter: GoodOneLevelAdapter
    private lateinit var twoLevelAdapter: GoodTwoLevelAdapter
    private lateinit var twoLevelAllAdapter: GoodTwoLevelAllAdapter
    private lateinit var goodItemAdapter: GoodItemAdapter
    // 为1时不显示一级分类，直接按分类列表展示
    internal var displayClassification = 0
    /**
     * Flat category list read from goodViewModel.goodCategories; used only in the
     * displayClassification == 1 layout.
     */
    private var categories: List<GoodCategoryModel> = mutableListOf()

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.pos_fragment_food_view,
            this,
            true
        )
        // Must run before loadData: loadData calls updateGoodNums and refreshCategories, which
        // touch the lateinit adapters and would throw if these were not yet assigned.
        setupRecyclerViews()
        loadData()
    }

    private fun showCategoryPanel(){
        val animation = AnimationUtils.loadAnimation(context, R.anim.category_pop_down)
        val animationBg = AnimationUtils.loadAnimation(context, R.anim.base_alpha_show)
        bg_shade.startAnimation(animationBg)
        cl_good_category.startAnimation(animation)
    }

    /**
     * The sub-category panel is hidden only in onAnimationEnd, so the slide-up animation plays
     * before rl_two_level_dialog disappears.
     */
    private fun hideCategoryPanel(){
        val animation = AnimationUtils.loadAnimation(context, R.anim.category_pop_up)
        val animationBg = AnimationUtils.loadAnimation(context, R.anim.base_alpha_out)
        cl_good_category.startAnimation(animation)
        bg_shade.startAnimation(animationBg)
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }
            override fun onAnimationEnd(animation: Animation?) {
                rl_two_level_dialog.hide()
            }
            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }

    /**
     * Rewrites num on each row of the goods list from the given order, then redraws the whole
     * list. For non-weighed goods with no matching order line, num becomes zero. Assembly goods
     * (productType 9) and source-traced goods can occupy several order lines, so their quantities
     * are summed: lines of 1 and 2 give 3. Any other goods take only the first matching line's
     * quantity.
     */
    internal fun updateGoodNums(vmodel: OrderModel){
        for (model in goodItemAdapter.data) {
            if (model.isWeigh != 1){
                val fdetails = vmodel.goodList.filter { it.goodsID == model.goodsID }
                if (fdetails.isNullOrEmpty()) {
                    model.num = BigDecimal.ZERO
                    continue
                }
                val detail = fdetails[0]
                if (detail.productType == 9 || detail.traceSourceSwitch == 1) {
                    model.num = fdetails.map { it -> it.goodsQty }.fold(BigDecimal.ZERO) { acc, next -> acc.plus(next) }
                }else {
                    model.num = detail.goodsQty
                }
            }else{
                // Weighed goods only count order lines that are themselves marked isWeigh == 1,
                // and all such lines are summed.
                val fdetails = vmodel.goodList.filter { it.isWeigh == 1 && it.goodsID == model.goodsID }
                model.num = if(fdetails.isNullOrEmpty()) {
                    BigDecimal.ZERO
                } else {
                    fdetails.map { it -> it.goodsQty }.fold(BigDecimal.ZERO) { acc, next -> acc.plus(next) }
                }
            }

        }
        goodItemAdapter.notifyDataSetChanged()
    }

    /**
     * Handles a scanned source code. Any length other than exactly 39 characters is rejected with
     * a toast. The first 13 characters are used for the barcode lookup, and characters 23 to 28
     * are passed on as goodsCode.
     */
    internal fun addGoodBySource(name:String,i:Int){
        if(name.length!=39){
            ToastUtil.toast("该条形码不是溯源码，请扫溯源码",context)
            return
        }
        val sourcCode=name.substring(0,13)
        val goodsCode = name.substring(23, 29)
        // Rejects the scan if any goods already in the order carry this full source code, so one
        // code cannot be added twice.
        val exist = posViewModel.flattenGoods().any { it ->
            it.sourceCode == name
        }
        if(exist){
            ToastUtil.toast(context.getString(R.string.source_goods_yet_exist),context)
            return
        }
        goodViewModel.filterSearchByBarcodeList(sourcCode, GoodViewAddGoodsBySourceClosure2(name, sourcCode, this, goodsCode, i))
    }

    /**
     * observeViewModels must come first because it assigns posViewModel, which updateGoodNums
     * reads.
     */
    private fun loadData() {
        observeViewModels()
        refreshCategories()
        updateGoodNums(posViewModel.currentOrder)
    }

    /**
     * Adds a blank 80dp-tall row after the last item of a list.
     */
    private fun createFooterView(): View = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 80f))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModels() {
        // All three ViewModels come from the hosting activity's scope, so they are the same
        // instances seen by other views and fragments in that activity.
        posViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        goodViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)

        context.toAppCompatActivity().observeLiveData(posViewModel.orderChanged){
            updateGoodNums(posViewModel.currentOrder)
        }
        context.toAppCompatActivity().observeLiveData(goodViewModel.categoryResultData){
            refreshCategories()
        }
        context.toAppCompatActivity().observeLiveData(goodViewModel.orderDetailsData){
            // Recounts using posViewModel.orderModel, while the other observers use currentOrder.
            updateGoodNums(posViewModel.orderModel)
        }
        goodViewModel.syncProductGroup()
        orgParamViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(OrgParamViewModel::class.java)
        // A new selectedDate re-reads Config.displayClassification. In the flat layout the view
        // asks for syncProductGroup rather than rebuilding the lists directly; otherwise it
        // rebuilds at once.
        context.toAppCompatActivity().observeLiveData(orgParamViewModel.selectedDate){
            displayClassification = Config.displayClassification
            if(displayClassification == 1){
                goodViewModel.syncProductGroup()
            }else{
                refreshCategories()
            }
        }
    }
    /**
     * Chooses between two layouts. The flat layout hides the first-level column and lists
     * goodCategories directly. It is used only when Config says 1 and that list is non-empty.
     * Otherwise the hierarchical layout reads categoryResultData. Both paths reset the selection
     * to the first entry and reload the goods list.
     */
    internal fun refreshCategories() {
        categories = goodViewModel.goodCategories.value ?: listOf()
        if(Config.displayClassification == 1 && categories.isNotEmpty()){
            ll_one_level.hide()
            displayClassification = 1
            // In the flat layout the expand button appears only for more than four categories: 5
            // shows it, 4 hides it.
            if (categories.size > 4) {
                ib_show_two_level.show()
            } else {
                ib_show_two_level.hide()
            }
            currentChildIndex = 0
            selectedSubIndex = 0
            twoLevelAdapter.setNewData(categories)
            twoLevelAllAdapter.setNewData(categories)
            goodItemAdapter.setNewData(categories[currentChildIndex].goodsList)
            updateGoodNums(posViewModel.currentOrder)
            twoLevelAdapter.setSelectedPosition(currentChildIndex)
            twoLevelAllAdapter.setSelectedPosition(currentChildIndex)
            return
        }else{
            displayClassification = 0
            ll_one_level.show()
            // With no category result, or an empty one, the method returns here. ll_one_level is
            // already shown and the adapters keep their previous data.
            val categoryList = goodViewModel.categoryResultData.value?.category?.toMutableList() ?: return
            if (categoryList.isEmpty()) return
            currentCategoryIndex = 0
            currentChildIndex = 0
            selectedSubIndex = 0
            mOneLevelAdapter.setNewData(categoryList)
            if (categoryList.isNotEmpty()) {
                // In the hierarchical layout the threshold is more than three children of the
                // first category, matching the first-level click handler.
                if ((categoryList[0].childs?.size ?: 0) > 3) {
                    ib_show_two_level.show()
                } else {
                    ib_show_two_level.hide()
                }
                twoLevelAdapter.setNewData(categoryList[0].childs)
                twoLevelAllAdapter.setNewData(categoryList[0].childs)
                // A missing or empty child list leaves the goods list empty.
                goodItemAdapter.setNewData(categoryList[0].childs?.firstOrNull()?.goodsList)
                updateGoodNums(posViewModel.currentOrder)
            }
            mOneLevelAdapter.setSelectedPosition(currentCategoryIndex)
            twoLevelAdapter.setSelectedPosition(currentChildIndex)
            twoLevelAllAdapter.setSelectedPosition(currentChildIndex)
        }
    }

    @SuppressLint("CheckResult")
    private fun setupRecyclerViews() {
        // 一级分类
        one_level_goods_recycle.run {
            mOneLevelAdapter = GoodOneLevelAdapter()
            adapter = mOneLevelAdapter
            val footerView = createFooterView().apply {
                setBackgroundResource(R.drawable.bg_shape_f5f6f7)
            }
            mOneLevelAdapter.addFooterView(footerView)
            layoutManager = LinearLayoutManager(context)
            // A first-level tap swaps both sub-category adapters to that category's children and
            // shows the goods of its first child. It then resets the child selection to 0 and
            // closes the panel. A null item returns before any index changes.
            mOneLevelAdapter.setOnItemClickListener { _, _, position ->
                val oadapter = mOneLevelAdapter.getItem(position)
                if (oadapter != null) {
                    //一级菜单如果子级大于3个，则显示二级菜单
                    if ((oadapter.childs?.size ?: 0) > 3) {
                        this@GoodView.ib_show_two_level.show()
                    } else {
                        this@GoodView.ib_show_two_level.hide()
                    }
                    twoLevelAdapter.setNewData(oadapter.childs)
                    twoLevelAllAdapter.setNewData(oadapter.childs)
                    // As in refreshCategories, a missing or empty child list leaves the goods list empty.
                    goodItemAdapter.setNewData(oadapter.childs?.firstOrNull()?.goodsList)
                } else {
                    return@setOnItemClickListener
                }
                currentCategoryIndex = position
                currentChildIndex = 0
                mOneLevelAdapter.setSelectedPosition(currentCategoryIndex)

                twoLevelAdapter.setSelectedPosition(currentChildIndex)
                twoLevelAllAdapter.setSelectedPosition(currentChildIndex)
                hideCategoryPanel()
                updateGoodNums(posViewModel.currentOrder)
            }

        }

        // 2级分类
        twoLevelAdapter = GoodTwoLevelAdapter()
        twoLevelAllAdapter = GoodTwoLevelAllAdapter()

        two_level_goods_recycle.run {
            adapter = twoLevelAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        two_level_category_recycle.run {
            adapter = twoLevelAllAdapter
            layoutManager = GridLayoutManager(context, 3)
        }

        // This strip handler and the grid handler below are identical, so a tap in either one
        // updates the goods list and selects the same position in both adapters.
        twoLevelAdapter.setOnItemClickListener { _, _, position ->
            val category = twoLevelAdapter.getItem(position)
            if (category != null) {
                goodItemAdapter.setNewData(category.goodsList)
                updateGoodNums(posViewModel.currentOrder)
            } else {
                return@setOnItemClickListener
            }
            currentChildIndex = position
            twoLevelAdapter.setSelectedPosition(currentChildIndex)
            twoLevelAllAdapter.setSelectedPosition(currentChildIndex)
            // For positions above 1, the strip scrolls to the item after the tapped one: tapping 4
            // scrolls to 5, and tapping 0 or 1 scrolls to that item.
            two_level_goods_recycle.scrollToPosition(if (position > 1) position+1 else position)
            hideCategoryPanel()
        }
        twoLevelAllAdapter.setOnItemClickListener { _, _, position ->
            val category = twoLevelAllAdapter.getItem(position)
            if (category != null) {
                goodItemAdapter.setNewData(category.goodsList)
                updateGoodNums(posViewModel.currentOrder)
            } else {
                return@setOnItemClickListener
            }
            currentChildIndex = position
            twoLevelAdapter.setSelectedPosition(currentChildIndex)
            twoLevelAllAdapter.setSelectedPosition(currentChildIndex)
            two_level_goods_recycle.scrollToPosition(if (position > 1) position+1 else position)
            hideCategoryPanel()
        }

        // throttleFirst drops any further taps within one second of the first, so rapid taps open
        // the panel only once.
        ib_show_two_level.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            rl_two_level_dialog.show()
            showCategoryPanel()
        }

        rl_two_level_dialog.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { hideCategoryPanel() }
        roll_bg.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            hideCategoryPanel()
        }

        // 商品列表
        goods_item_recycle.run {
            // Without item animations, the full notifyDataSetChanged in updateGoodNums redraws
            // rows without change animations.
            this.itemAnimator = null
            goodItemAdapter = GoodItemAdapter()
            goodItemAdapter.addFooterView(createFooterView())
            adapter = goodItemAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(1))
        }
        goodItemAdapter.setOnItemChildClickListener { _, view, position ->
            val goodsDetail = goodItemAdapter.data[position].goodTransform()
            when (view.id) {
                // The checks run in a fixed order, and each returns once it handles the tap:
                // fast-click guard, no price, set meal, assembly, weighed, source-traced. Only
                // goods that pass all of them reach the plain add of quantity 1.
                R.id.iv_good_plus -> {
                    if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
                    if (!goodsDetail.canSale()) {
                        ToastUtil.toast("当前商品无售价，不能加入购物车",context)
                        return@setOnItemChildClickListener
                    }
                    // Set before any branch, so PosViewModel holds this goods detail for whichever
                    // path follows.
                    posViewModel.setGoodDetail(goodsDetail)
                    if (goodsDetail.isSelectSet == 1) {
                        //跳到套餐选择界面
                        goodViewModel.setSelectedGood(goodItemAdapter.data[position])
                        goods_item_recycle.findNavController().navigate(R.id.action_homeFragment_to_setMealFragment)
                        return@setOnItemChildClickListener
                    }
                    if(goodsDetail.productType == 9) {
                        posViewModel.dealAssemblyGoods(goodsDetail) {
                            goodViewModel.setSelectedOrderDetail(goodsDetail)
                            goods_item_recycle.findNavController().navigate(R.id.action_homeFragment_to_assemblyPickFragment)
                        }
                        return@setOnItemChildClickListener
                    }
                    if (goodsDetail.isWeigh == 1) {
                        val inputQtyAmt = DialogInputQtyAmt(context, goodsDetail, {
                            // Divides the entered quantity by twice weighUnitper before the
                            // blacklist check: 2 with weighUnitper 0.5 becomes 2 / 1.0, stored as
                            // BigDecimal "2.0".
                            it.goodsQty = BigDecimal((it.goodsQty.toDouble() / (it.weighUnitper * 2)).toString())
                            it.checkOrderBlacklist(
                                GoodViewInitViewClosure9x1x2x1(this@GoodView, it),
                                GoodViewInitViewClosure9x1x2x2(this@GoodView, it)
                            )
                        })
                        inputQtyAmt.show()
                        return@setOnItemChildClickListener
                    }
                    if (goodsDetail.traceSourceSwitch == 1) {
                        // Source-traced goods are added only through a scan, which is routed to
                        // addGoodBySource.
                        val newScanDialog = NewScanDialog(context, goodsDetail.productName, 0, { name: String, i: Int ->
                            addGoodBySource(name, i)
                        })
                        newScanDialog.show()
                        return@setOnItemChildClickListener
                    }
                    // The first lambda runs when the blacklist check passes and verifies an add of
                    // exactly one unit. The second receives the failure details and shows the
                    // blacklist warning dialog.
                    goodsDetail.checkOrderBlacklist(
                        {
                            posViewModel.orderVerify(goodsDetail, BigDecimal.ONE, GoodViewInitViewClosure9x1x4x1(this@GoodView, goodsDetail))
                        }
                    ) { expireTenant, errors ->
                        blacklistWarnDialog.showWarning(expireTenant, goodsDetail, errors, GoodViewInitViewClosure9x1x5x1(this@GoodView, goodsDetail))
                    }
                }

                R.id.iv_good_minus -> {
                    // Assembly, weighed and source-traced goods can span several order lines, so
                    // minus removes them all rather than decrementing.
                    if (goodsDetail.productType == 9 || goodsDetail.isWeigh == 1 || goodsDetail.traceSourceSwitch == 1) {
                        posViewModel.deleteAllWeighGood(goodsDetail)
                    } else {
                        // The order line is matched by equality with goodsDetail; if none matches,
                        // nothing happens.
                        val model = posViewModel.currentOrder.goodList.find { it == goodsDetail } ?: return@setOnItemChildClickListener
                        posViewModel.setGoodDetail(model)
                        // Compares goodsDetail's own quantity: above one, it subtracts one through
                        // addGoods(-1); at one or less, it deletes the line that setGoodDetail
                        // just selected.
                        if (goodsDetail.goodsQty > BigDecimal.ONE) {
                            posViewModel.addGoods(model, -1)
                        } else {
                            posViewModel.deleteGood()
                        }
                    }

                }

                R.id.tv_product_num -> {
                    // Only non-assembly, non-traced goods with isWeigh == 0 open the quantity
                    // dialog. Source-traced goods get a toast, and any other case does nothing.
                    if (goodsDetail.productType == 9) {
                        return@setOnItemChildClickListener
                    }
                    if (goodsDetail.traceSourceSwitch != 1) {
                        if (goodsDetail.isWeigh == 0) {
                            posViewModel.setGoodDetail(goodsDetail)
                            GoodNumberDialog(context.toAppCompatActivity()).show()
                        }
                    } else {
                        ToastUtil.toast("该商品为溯源码商品，请扫描溯源码",context)
                    }
                }

                else -> {

                }
            }
        }
    }
}
