/*
 * Shows a second-level topic search page whose filters (sort, payment way, subject and sub
 * resource type) drive the shared SearchTopicVM, while a child ShowTopicSecondFragment renders the
 * results. onViewCreated wires the sort popup, filter panel and sub-type list, attaches the child
 * fragment, then requests the category data. When specialCategoryRespVO arrives, the observer
 * builds the payment and subject tabs and selects initial ones, which fills the sub-type list
 * through the private changeCondition. Each user choice writes the current sort, payment way or
 * type into the view model and then calls its changeCondition so results are fetched again.
 */
package com.syvora.online53.home.ui.topicsearch

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.FSearchTopicResultSecondBinding
import com.syvora.online53.home.entity.SpecialItemRespVO
import com.syvora.online53.home.entity.SpecialSubjectItemRespVO
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.util.TabLayoutHelper
import com.milavik.wshelper.user.grade.PayWayInfo
import com.milavik.wshelper.user.grade.SubjectItem

open class SearchResultSecondFragment :
    BaseFragment<SearchTopicVM, FSearchTopicResultSecondBinding>(FSearchTopicResultSecondBinding::inflate) {
    /**
     * Scoped to the host activity, so this fragment, its child result fragment and any sibling
     * search screens read and write the same filter state.
     */
    override val mViewModel: SearchTopicVM by activityViewModels()

    /**
     * Built in initSubResType; the filter panel and the private changeCondition both read it, so
     * it must be initialized before either can run.
     */
    private lateinit var resTypeAdapter: LiteAdapterEx<SpecialItemRespVO>
    private lateinit var showTopicSecondFragment: ShowTopicSecondFragment

    private val payWays: MutableList<PayWayInfo> = mutableListOf()
    private val subjectItems = mutableListOf<SpecialSubjectItemRespVO>()

    /**
     * Holds the selected sort position between onPause and onResume.
     */
    private var sortsSelectIndex: Int = 0

    companion object {
        /**
         * The nav image and color travel as arguments so initScroll can still read them after the
         * fragment is recreated.
         */
        fun newInstance(navImg: String, navColor: String): SearchResultSecondFragment {
            val fragment = SearchResultSecondFragment()
            fragment.arguments = Bundle().apply {
                putString("navImg", navImg)
                putString("navColor", navColor)
            }
            return fragment
        }
    }

    /**
     * 1. 初始化界面，设置公共参数,子类可以复写该方法，调用请保持在[initDataContainer]之前
     */
    open fun beforeInitView() {

    }

    private fun initConditions() {
        // 设置排序选中项
        syncSortInfo(0)
        binding.sortBtn.text = sorts[0].name
        // 排序弹窗
        binding.sortBtn.onClick { view ->
            SortPopupWindow(requireContext()) { sort ->
                binding.sortBtn.text = sort.name
                mViewModel.currentSort = sort
                // 改变筛选条件，拉取数据
                mViewModel.changeCondition()
            }.apply {
                // 先获取到实际宽度
                contentView.measure(0, 0)
                showAsDropDown(
                    view,
                    view.width - contentView.measuredWidth,
                    dp(20).toInt(),
                    Gravity.START or Gravity.TOP
                )
            }
        }

        // 设置筛选界面
        binding.conditionsIcon.throttleClick scope@{ view ->
            binding.filterView.setVisible(!binding.filterView.isVisible)
            // The icon toggles the panel, so the panel is only filled when this click has just
            // made it visible.
            if (!binding.filterView.isVisible) return@scope
            binding.filterView.showFilterView(
                sortItems = sorts,
                payWays = payWays,
                childResType = resTypeAdapter.dataSet,
                isTopicChild = true,
                onCancelClick = {
                    binding.filterView.gone()
                },
                onSelected = { sort, resTypeVO, payWayInfo ->
                    binding.filterView.gone()

                    if (sort != null) {
                        binding.sortBtn.text = sort.name
                        mViewModel.currentSort = sort
                    }

                    if (payWayInfo != null) {
                        // indexOf gives -1 when the chosen payment way is not in the current list,
                        // in which case the tab is left unchanged.
                        val index = payWays.indexOf(payWayInfo)
                        if (index >= 0) {
                            binding.typeTab.onPageSelected(index)
                        }
                    }

                    if (resTypeVO != null) {
                        // Only one sub-type stays selected; its id becomes the view model's child
                        // resource type before the conditions are applied.
                        resTypeAdapter.dataSet.forEach { it.selected = it.id == resTypeVO.id }
                        resTypeAdapter.notifyDataSetChanged()
                        mViewModel.refreshChildResType(resTypeVO.id.toString())
                    }

                    mViewModel.changeCondition(sort, payWayInfo)
                }
            )

        }
    }

    /**
     * Switching subject resets the sub-type list: the first sub-type is preselected and sent to
     * the view model, or "0" is sent and the list hidden when the subject has none.
     */
    private fun changeCondition(subjectItemRespVO: SpecialSubjectItemRespVO) {
        val subjectItem = SubjectItem(subjectItemRespVO.id, subjectItemRespVO.itemName)
        resTypeAdapter.clear()
        if (!subjectItemRespVO.specialItems.isNullOrEmpty()) {
            binding.resTypeRv.visible()
            subjectItemRespVO.specialItems.forEach { it.selected = false }
            subjectItemRespVO.specialItems[0].selected = true
            resTypeAdapter.addAll(subjectItemRespVO.specialItems)
            mViewModel.refreshChildResType(subjectItemRespVO.specialItems[0].id.toString())
            if (binding.filterView.isVisible) {
                binding.filterView.refreshFilterView(
                    sorts,
                    payWays,
                    subjectItemRespVO.specialItems,
                    subjectItemRespVO.specialItems.isNotEmpty(),
                )
            }
        } else {
            binding.resTypeRv.gone()
            // The open filter panel is refreshed in both branches so it never shows sub-types of
            // the previous subject.
            mViewModel.refreshChildResType("0")
            if (binding.filterView.isVisible) {
                binding.filterView.refreshFilterView(
                    sorts,
                    payWays,
                    mutableListOf(),
                    isTopicChild = false
                )
            }
        }
        // 仅在关键字状态为 true 时按科目改变筛选条件
        if (mViewModel.onSearchKeywordChanged.value == true) {
            // This step is skipped while the keyword observer is resetting the tabs, because the
            // flag is false there.
            mViewModel.changeCondition(subjectItem)
        }
    }

    /**
     * 初始化数据容器
     */
    @Suppress("LocalVariableName")
    private fun initDataContainer() {
        (childFragmentManager.findFragmentById(R.id.layoutContent) as? ShowTopicSecondFragment)?.let { showTopicSecondFragment = it; return }
        showTopicSecondFragment = ShowTopicSecondFragment.newInstance()
        val ft = childFragmentManager.beginTransaction()
        ft.add(R.id.layoutContent, showTopicSecondFragment)
        ft.commit()
    }

    /**
     * 滚动界面处理
     */
    private fun initScroll() {
        val mNavImg = arguments?.getString("navImg") ?: ""
        val mNavColor = arguments?.getString("navColor") ?: ""

        // A blank value or the literal text "null" falls back to white; for "ff8800" the
        // background becomes "#ff8800".
        val realColor =
            mNavColor.takeIf { it.isNotBlank() && it != "null" } ?: "ffffff"

        // Without an image the whole header block is hidden and the color is never parsed.
        if (mNavImg.isBlank()) {
            binding.flSink.gone()
        } else {
            binding.flSink.setBackgroundColor(Color.parseColor("#$realColor"))
            // 设置资源类型图标
            binding.resTypeImg.load(mNavImg)
        }


    }

    /**
     * 子资源类型
     */
    private fun initSubResType() {
        resTypeAdapter = buildAdapterEx<SpecialItemRespVO>(requireContext()) scope@{
            register(R.layout.item_special_res_type_child) { holder, resTypeVO, _ ->
                holder.doAction(R.id.nameTV) { item: WsShapeTextView ->
                    item.text = resTypeVO.itemName
                    item.isSelected = resTypeVO.selected
                }
            }
            // Clicking the already selected chip does nothing; otherwise old results are cleared
            // before the new type is applied and fetched.
            itemClickListener { _, item: SpecialItemRespVO ->
                if (item.selected) return@itemClickListener
                // 设置子项资源类型，并拉取相关数据
                this.dataSet.forEach { it.selected = it.id == item.id }
                notifyDataSetChanged()
                showTopicSecondFragment.resetResult()
                mViewModel.refreshChildResType(item.id.toString())
                // 触发筛选，并拉取数据
                mViewModel.changeCondition()
            }
        }
        binding.resTypeRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every side gets 6 dp, so two neighbouring chips end up 12 dp apart.
                outRect.set(dp(6), dp(6), dp(6), dp(6))
            }
        })
        binding.resTypeRv.adapter = resTypeAdapter
    }

    /**
     * Marks exactly one sort as selected and mirrors its name on the button.
     */
    private fun syncSortInfo(index: Int) {
        sorts.forEach { it.selected = false }
        sorts[index].selected = true
        binding.sortBtn.text = sorts[index].name
    }


    override fun onPause() {
        super.onPause()
        // 保存当前的排序项
        sortsSelectIndex = sorts.indexOfFirst {
            it.selected
        }
    }

    override fun onResume() {
        super.onResume()
        // 同步排序信息
        syncSortInfo(sortsSelectIndex)
        // 刷新题目
        mViewModel.refreshTopic()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(this, mViewModel.specialCategoryRespVO) { r ->
            // 1.配置类型
            payWays.clear()
            val ways = r.paymentMethods
            // The tab list is rebuilt from scratch each time the category response arrives.
            payWays.addAll(ways.map { PayWayInfo(it.id, it.name) })
            payWays[0].selected = true // 默认首选
            // 配置支付类型Tab
            // 根据链接中的支付类型确定选中的Tab
            var currentIndex = 0
            // The loop keeps the last matching index; with ids [3, 5, 7] and a URL id of 5 it
            // gives 1, and -1 means no URL id, leaving index 0.
            for (i in ways.indices) {
                if (mViewModel.selectedPayWayIdFromUrl != -1) {
                    if (payWays[i].id == mViewModel.selectedPayWayIdFromUrl) currentIndex = i
                }
            }
            val icons = ways.map { Pair(it.id.toString(), it.name) }
            TabLayoutHelper.setIndicator(
                binding.typeTab,
                icons,
                R.color.basePrimaryColor.toResColor(requireContext()),
                0xff999999.toInt(),
                12, false, 12, false
            ) {
                // The tab reports its id as a string, so it is converted back to Int to find the
                // payment way.
                val currentPayWay = payWays.findLast { item -> item.id == it.toInt() }
                currentPayWay?.let { payWay ->
                    payWays.forEach { item ->
                        item.selected = false
                    }
                    payWay.selected = true
                    mViewModel.currentPayWay = payWay
                    // 改变筛选条件，拉取数据
                    mViewModel.changeCondition()
                }
            }
            binding.typeTab.onPageSelected(currentIndex)
            // The initial payment way is set directly here rather than through the tab click
            // callback.
            mViewModel.currentPayWay = payWays[currentIndex]
            // 选择首项
            //2.配置科目类型
            subjectItems.clear()
            subjectItems.addAll(r.subjectItems)
            TabLayoutHelper.setIndicator(binding.tabLayout, subjectItems.map { Pair(it.id, it.itemName) }) {
                subjectItems.findLast { item -> item.id == it }?.let { subjectItem ->
                    //清空上一次切换项保存的数据
                    showTopicSecondFragment.resetResult()
                    changeCondition(subjectItem)
                }
            }
            if (subjectItems.isNotEmpty()) {
                // With two or more subjects the second one is opened first; with a single subject
                // it is index 0.
                binding.tabLayout.onPageSelected(if (subjectItems.size > 1) 1 else 0)
                changeCondition(subjectItems[if (subjectItems.size > 1) 1 else 0])
            }
        }
        observe(this, mViewModel.actionSearchKeyword) {
            // While the flag is false, any subject tab change caused by the resets below does not
            // reach the view model's subject condition.
            mViewModel.onSearchKeywordChanged.value = false
            // 恢复筛选条件
            binding.typeTab.onPageSelected(0)
            binding.tabLayout.onPageSelected(0)
            syncSortInfo(0)
            binding.sortBtn.text = sorts[0].name
            mViewModel.currentSort = sorts[0]
            // 恢复筛选条件
            if (payWays.isNotEmpty()) mViewModel.currentPayWay = payWays[0]
            // The flag is restored before the first subject is applied, so that call does update
            // the view model's subject.
            mViewModel.onSearchKeywordChanged.value = true
            subjectItems.firstOrNull()?.let { changeCondition(it) }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1.初始化界面，设置公共参数
        beforeInitView()
        // 设置非首页搜索
        mViewModel.isFirstPage.value = false
        // 2. 初始化筛选条件
        initConditions()
        // 3. 初始化子资源类型
        initSubResType()

        // 4. 初始化数据容器，ShowTopicSecondFragment显示当前题目
        initDataContainer()
        // 5. 初始化滚动
        initScroll()
        // Loads the categories that feed the specialCategoryRespVO observer and so build all the
        // tabs.
        mViewModel.getSpecialCategory(false)
    }
}
