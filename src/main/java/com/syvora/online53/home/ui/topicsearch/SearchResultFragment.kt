/*
 * Shows topic search results: a category strip, subject tabs, pay-way tabs, a sort button and a
 * filter panel, with the result list hosted in a child ShowTopicFragment. All search state lives
 * in the activity-scoped SearchTopicVM, and the fragment turns each UI pick into currentSort,
 * currentPayWay or changeCondition calls. The category response fills subjectItems and payWays, so
 * subject reloads can only happen once it has arrived. The onSearchKeywordChanged flag gates
 * subject changes: they reach the view model only while it is true.
 */
package com.syvora.online53.home.ui.topicsearch

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.FSearchTopicResultBinding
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
import com.evvitec.helper53.widget.util.TabLayoutHelper
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.grade.PayWayInfo
import com.milavik.wshelper.user.grade.SubjectItem

open class SearchResultFragment : BaseFragment<SearchTopicVM, FSearchTopicResultBinding>(FSearchTopicResultBinding::inflate) {

    /**
     * Scoped to the activity, so this instance is shared with the activity and is also handed to
     * the child ShowTopicFragment.
     */
    override val mViewModel: SearchTopicVM by activityViewModels()

    /**
     * Filled only by the specialCategoryRespVO observer; the subject tab callbacks look items up
     * here by id.
     */
    private val subjectItems = mutableListOf<SpecialSubjectItemRespVO>()
    /**
     * Built from the response's payment methods; each entry's selected flag is what the filter
     * view reads.
     */
    private val payWays = mutableListOf<PayWayInfo>()

    /**
     * Index into sorts of the sort that was selected at the last pause, reapplied in onResume.
     */
    private var sortsSelectIndex = 0

    private lateinit var categoryAdapter: LiteAdapterEx<SpecialItemRespVO>


    companion object {
        fun newInstance(): SearchResultFragment {
            val args = Bundle()
            val fragment = SearchResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        sortsSelectIndex = sorts.indexOfFirst { it.selected }
    }

    override fun onResume() {
        super.onResume()

        // Reloads topics on every resume, so returning to the screen shows fresh results.
        mViewModel.refreshTopic()
        syncSortInfo(sortsSelectIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        beforeInitView()
        // Set before the conditions are wired, so the first load counts as the first page.
        mViewModel.isFirstPage.value = true
        initConditions()
        initCategory()
        initDataContainer()

        // The response is handled by the specialCategoryRespVO observer in subscribeLiveData.
        mViewModel.getSpecialCategory()
    }

    /**
     * Hook for subclasses; it runs after the base setup but before any view here is initialised.
     */
    open fun beforeInitView() {

    }


    private fun initConditions() {
        syncSortInfo(0)

        binding.sortBtn.onClick {
            val sortPop = SortPopupWindow(requireContext()) {
                binding.sortBtn.text = it.name
                mViewModel.currentSort = it
                mViewModel.changeCondition()
            }
            val contentView = sortPop.contentView
            // The popup is measured unconstrained so its width is known before it is shown.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // The x offset lines up the popup's right edge with the button's: with a 100px button
            // and a 160px popup the offset is -60.
            sortPop.showAsDropDown(it, it.width - contentView.measuredWidth, dp(20).toInt(), Gravity.TOP or Gravity.START)
        }

        binding.conditionsIcon.throttleClick {
            binding.filterView.setVisible(
                binding.filterView.visibility != View.VISIBLE
            )
            if (binding.filterView.visibility == View.VISIBLE) {
                // The empty list is the third option group; the first callback only closes the
                // panel, and the second applies the chosen sort and pay way.
                binding.filterView.showFilterView(sorts, payWays, arrayListOf(), isTopicChild = false, {
                    binding.filterView.gone()
                }, { sort, _, payway ->
                    binding.filterView.gone()
                    if (sort != null) {
                        binding.sortBtn.text = sort.name
                        mViewModel.currentSort = sort
                    }
                    if (payway != null) {
                        // indexOf matches with equals; when no entry matches, the pay-way tab is
                        // left where it is.
                        val pos = payWays.indexOf(payway)
                        if (pos >= 0) binding.typeTab.onPageSelected(pos)
                    }

                    // Either argument may be null when the user picked nothing in that group.
                    mViewModel.changeCondition(sort, payway)
                })
            }

        }


    }


    private fun initCategory() {
        // Each row shows the category icon, with a placeholder, and its name; tapping a row opens
        // the item's router through AppRouter.
        categoryAdapter = requireContext().buildAdapterEx<SpecialItemRespVO> {
            register(R.layout.i_special_category, { holder, category, _ ->
                holder.findById<ImageView>(R.id.image)?.load(category.iconInSearch, R.mipmap.bg_ws_placeholder)
                holder.findById<TextView>(R.id.title)?.text = "${category.itemName}"
            })
            itemClickListener { _, item ->
                AppRouter.open(requireActivity(), item.router)
            }
        }

        binding.categoryRV.adapter = categoryAdapter
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.specialCategoryRespVO) {
            categoryAdapter.clear()
            categoryAdapter.addAll(it.specialItems)
            // 科目分类

            subjectItems.clear()
            subjectItems.addAll(it.subjectItems)
            binding.tabLayout.run {
                // Tabs are keyed by subject id; lastOrNull finds the subject for the tapped id,
                // and ids that are not found are ignored.
                TabLayoutHelper.setIndicator(binding.tabLayout, subjectItems.map { Pair(it.id, it.itemName) }) {
                    val item = subjectItems.lastOrNull { item -> item.id == it } ?: return@setIndicator
                    changeCondition(item)
                }
            }
            // 售卖模式
            val salesModeList = it.paymentMethods
            payWays.clear()
            payWays.addAll(salesModeList.map { item -> PayWayInfo(item.id, item.name) })
            // Needs at least one payment method, because index 0 is read here and is also the
            // default selection.
            payWays[0].selected = true

            // Defaults to 0; -1 means no id came from the URL. With ids [1, 3, 5] and a URL id of
            // 5, selection becomes 2.
            var selection = 0
            if (mViewModel.selectedPayWayIdFromUrl != -1) {
                salesModeList.forEachIndexed { index, item ->
                    if (item.id == mViewModel.selectedPayWayIdFromUrl) selection = index
                }
            }
            binding.typeTab.run {
                // Tab ids are pay-way ids as strings, which the callback turns back into ints.
                // Selected tabs use the primary colour and unselected tabs use grey.
                TabLayoutHelper.setIndicator(
                    binding.typeTab, salesModeList.map { item -> Pair(item.id.toString(), item.name) },
                    R.color.basePrimaryColor.toResColor(requireContext()),
                    0xFF999999.toInt(),
                    12, false, 12, false
                ) {
                    val tab = payWays.lastOrNull { item -> item.id == it.toInt() } ?: return@setIndicator
                    // Clears every flag first so exactly one pay way stays selected.
                    payWays.forEach { item -> item.selected = false }
                    tab.selected = true
                    mViewModel.currentPayWay = tab
                    mViewModel.changeCondition()
                }
                onPageSelected(selection)
            }
            // Set directly as well, so currentPayWay matches the tab even if selecting it fires no
            // callback.
            mViewModel.currentPayWay = payWays[selection]

            if (subjectItems.isNotEmpty()) {
                changeCondition(subjectItems[0])
            }
        }

        observe(mViewModel.actionSearchKeyword) {
            // Lowered while the tabs and sort are reset, so any subject-tab callback fired by the
            // reset is dropped by changeCondition.
            mViewModel.onSearchKeywordChanged.value = false
            binding.typeTab.onPageSelected(0)
            binding.tabLayout.onPageSelected(0)
            syncSortInfo(0)
            mViewModel.currentSort = sorts[0]
            if (payWays.isNotEmpty()) mViewModel.currentPayWay = payWays[0]

            // Raised again before the single explicit reload below.
            mViewModel.onSearchKeywordChanged.value = true
            // Until the category response has filled subjectItems and payWays, the reload is left
            // to the category observer.
            if (subjectItems.isNotEmpty()) changeCondition(subjectItems[0])
        }
    }

    private fun initDataContainer() {
        // On recreation the child fragment manager already holds the restored child, so a second
        // one is not added.
        if (childFragmentManager.findFragmentById(R.id.layoutContent) != null) return
        val post = ShowTopicFragment.newInstance("1", mViewModel)
        val fTS = childFragmentManager.beginTransaction()
        fTS.add(R.id.layoutContent, post)
        fTS.commit()
    }

    private fun changeCondition(item: SpecialSubjectItemRespVO) {
        val subjectItem = SubjectItem(item.id, item.itemName)
        // Subject changes are forwarded only while the keyword flag is true; otherwise they are
        // dropped.
        if (mViewModel.onSearchKeywordChanged.value == true) {
            mViewModel.changeCondition(subjectItem)
        }
    }

    /**
     * Leaves exactly one sort selected and shows its name on the sort button.
     */
    private fun syncSortInfo(index: Int) {
        sorts.forEach { it.selected = false }
        sorts[index].selected = true
        binding.sortBtn.text = sorts[index].name
    }

}
