/*
 * Builds one ConcatAdapter from a list of layout sections, and gives each section its own child
 * adapter chosen by the section's type. updateContent reuses the adapter recorded at an index when
 * its class still matches, and otherwise creates one through the type map. It then moves that
 * adapter to the matching ConcatAdapter slot and hands it a one-element list. currentAdapterList
 * records these adapters by position and can grow past the section count when new adapters are
 * inserted ahead of old ones; clearExpiredAdapter then drops the surplus from the ConcatAdapter.
 */
package com.syvora.online53.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import com.syvora.online53.home.ui.firstpage.adapter.AdvertisementAdapter
import com.syvora.online53.home.ui.firstpage.adapter.BannerAdapter
import com.syvora.online53.home.ui.firstpage.adapter.SudokuAdapter
import com.syvora.online53.home.ui.realquestion.adapter.RealTqAdapter
import com.syvora.online53.home.ui.realquestion.adapter.RealTqFeatureAdapter
import com.syvora.online53.home.ui.realquestion.adapter.RealTqPaperAdapter
import com.syvora.online53.home.ui.resource.adapter.PaperCenterAdapter
import com.syvora.online53.home.ui.resource.adapter.SmallTopicAdapter
import com.syvora.online53.home.ui.resource.adapter.SyncPracticeAdapter
import com.syvora.online53.home.ui.resource.adapter.TeachingAidsAdapter
import com.syvora.online53.model.RealQuestionResponse

class ConcatAdapterManager(
    parentFragment: Fragment? = null,
    private val onAdapterInserted: ((BaseLayoutAdapter<*>) -> Unit)? = null
) {

    // ConcatAdapter
    private val concatAdapter: ConcatAdapter by lazy(LazyThreadSafetyMode.NONE) { ConcatAdapter() }

    // 添加的Adapter 列表
    private val currentAdapterList = arrayListOf<BaseLayoutAdapter<*>>()

    /**
     * The fragment is held in the companion, so each new manager replaces it for all adapters,
     * including with null when none is given.
     */
    init {
        ConcatAdapterManager.parentFragment = parentFragment
    }

    // 对应ConcatAdapter
    val adapter: ConcatAdapter
        get() = concatAdapter

    /**
     * 添加数据并更新
     * */
    fun updateContent(layoutHomes: List<RealQuestionResponse.LayoutHome>) {
        // 当上次更新的数据与已添加的数据数量不一致时，清空全部已添加的数据
        if (layoutHomes.size != currentAdapterList.size) {
            // A count change discards all recorded adapters and empties the ConcatAdapter, so
            // every section is rebuilt from the type map below.
            currentAdapterList.clear()
            if (!concatAdapter.adapters.isNullOrEmpty()) {
                concatAdapter.adapters.forEach { item ->
                    concatAdapter.removeAdapter(item)
                }
            }
        }

        // 对比并更新、新增数据
        layoutHomes.forEachIndexed { index, item ->
            // ConcatAdapter下当前位置存在的Adapter
            val adapter = getAdapterForType(item.type, index)

            // 数据ConcatAdapter下的检索位置
            val removeIndex = concatAdapter.adapters.indexOf(adapter)

            // 根据步骤添置移除Adapter
            when {
                // 数据不存在，新增适配器并设置数据
                removeIndex == -1 -> {
                    // New adapters are inserted at the section's index and reported to
                    // onAdapterInserted; reused adapters already in place are not reported.
                    concatAdapter.addAdapter(index, adapter)
                    onAdapterInserted?.invoke(adapter)
                }

                // 新旧数据位置不一致，移除并重新插入
                index != removeIndex -> {
                    // A reused adapter found at another slot is moved so that the ConcatAdapter
                    // order follows layoutHomes.
                    concatAdapter.removeAdapter(concatAdapter.adapters[removeIndex])
                    concatAdapter.addAdapter(index, adapter)
                    onAdapterInserted?.invoke(adapter)
                }
            }

            // 设置数据
            adapter.submitList(listOf(item))
        }

        // 删除不需要的适配器
        clearExpiredAdapter(layoutHomes.size)
    }

    /**
     * 添加适配器
     * */
    @Suppress("UNCHECKED_CAST")
    private fun getAdapterForType(type: Int, position: Int): BaseLayoutAdapter<*> {

        // 当前位置的Adapter
        val oldAdapter = currentAdapterList.getOrNull(position)
        // An unknown type yields null here, which never equals a class, so unknown types get a
        // fresh EmptyAdapter on every update.
        val cls = adapterMap[type]

        // 与记录的Adapter相同直接使用
        if (oldAdapter != null && oldAdapter::class.java == cls) {
            return oldAdapter
        }

        // 创建新的Adapter，并记录在当前位置
        var adapter = adapterMap[type]?.newInstance() as? BaseLayoutAdapter<*>
        // newInstance needs a public no-argument constructor on the mapped class; a class that is
        // not a BaseLayoutAdapter falls back to EmptyAdapter.
        adapter = adapter ?: EmptyAdapter()
        // add inserts rather than replaces, so a mismatched old adapter shifts one position later.
        // For example, types [1,2,6] updated to [1,8,6] leave the list as [Banner, Advertisement,
        // new Bottom, Sudoku, old Bottom].
        currentAdapterList.add(position, adapter)
        return adapter
    }

    /**
     * 删除不需要的适配器
     * */
    private fun clearExpiredAdapter(startIndex: Int) {

        // 将Adapter数量大于当前合并的数量，需要将ConcatAdapter下对应本类管理的适配都删除
        if (currentAdapterList.size > startIndex) {
            // Entries from startIndex on are removed only from the ConcatAdapter, not from
            // currentAdapterList, whose larger size then forces a full reset on the next update.
            // In the [1,8,6] example, Sudoku and the old Bottom at indexes 3 and 4 are removed.
            for (i in startIndex until currentAdapterList.size) {
                val removeAdapter = currentAdapterList[i]
                // The contains check skips adapters that were already taken out of the
                // ConcatAdapter.
                if (concatAdapter.adapters.contains(removeAdapter)) {
                    concatAdapter.removeAdapter(removeAdapter)
                }
            }
        }

    }

    // 适配器类型
    enum class AdapterType(val type: Int) {
        BANNER(1),                      // 首页轮播

        SUDOKU(2),                      // 九宫格

        BOTTOM(6),                      // 底部广告

        ADVERTISEMENT(8),                      // 广告栏

        REAL_TQ(11),                    // 真题

        REAL_TQ_FEATURE(12),            // 特色真题板块

        REAL_TQ_PAPER(13),              // 试卷板块

        RESOURCE_SYNC_PRACTICE(14),     // 同步课练

        RESOURCE_TEACHING_AIDS(15),     // 教辅推荐

        RESOURCE_PAPER_CENTER(16),      // 试卷中心

        RESOURCE_SMALL_TOPIC(17),       // 小专题
    }

    // Adapter映射集合
    companion object {
        var parentFragment: Fragment? = null

        /**
         * Maps a LayoutHome type code to the adapter class instantiated for it; the codes match
         * the AdapterType values.
         */
        private val adapterMap = hashMapOf<Int, Class<*>>()
        init {

            // 首页轮播
            adapterMap[AdapterType.BANNER.type] = BannerAdapter::class.java

            // 九宫格
            adapterMap[AdapterType.SUDOKU.type] = SudokuAdapter::class.java

            // 底部广告
            adapterMap[AdapterType.BOTTOM.type] = BottomAdapter::class.java

            // 广告栏
            adapterMap[AdapterType.ADVERTISEMENT.type] = AdvertisementAdapter::class.java

            // 真题
            adapterMap[AdapterType.REAL_TQ.type] = RealTqAdapter::class.java

            // 特色真题板块
            adapterMap[AdapterType.REAL_TQ_FEATURE.type] = RealTqFeatureAdapter::class.java

            // 试卷
            adapterMap[AdapterType.REAL_TQ_PAPER.type] = RealTqPaperAdapter::class.java

            // 资源库 - 同步课练
            adapterMap[AdapterType.RESOURCE_SYNC_PRACTICE.type] = SyncPracticeAdapter::class.java

            // 资源库 - 教辅推荐
            adapterMap[AdapterType.RESOURCE_TEACHING_AIDS.type] = TeachingAidsAdapter::class.java

            // 资源库 - 试卷中心
            adapterMap[AdapterType.RESOURCE_PAPER_CENTER.type] = PaperCenterAdapter::class.java

            // 资源库 - 小专题
            adapterMap[AdapterType.RESOURCE_SMALL_TOPIC.type] = SmallTopicAdapter::class.java
        }
    }

    // 布局样式
    enum class LayoutStyle(val code: Int, val style: String) {

        ONE_WAY(-2, "one_way"), //一横排

        REAL_TQ(9, "real_tq"),

        REAL_TQ_FEATURE(10, "real_tq_paper"),

        ONE_WAY_3(11, "one_way_3"),      //一横排3个

        ONE_WAY_4(12, "one_way_4"),      //一横排4个

        ONE_WAY_2(13, "one_way_2")       //一横排2个
    }
}
