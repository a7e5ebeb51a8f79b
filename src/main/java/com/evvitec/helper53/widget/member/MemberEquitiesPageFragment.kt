/*
 * Shows one page of a member equities list in a four-column grid. It reads the full data set, a
 * page number, a page size and a width from its arguments, cuts out that page's entries and hands
 * them to a MemberEquitiesAdapter. The listener is copied into the adapter in onViewCreated, so
 * set itemClickListener before the view is created.
 */
package com.evvitec.helper53.widget.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.evvitec.helper53.widget.member.data.MemberEquitiesData
import com.evvitec.helper53.widget.member.data.MemberEquitiesItemData
import com.milavik.helper53.common.databinding.FragmentMemberEquitiesBinding

class MemberEquitiesPageFragment : Fragment() {

    companion object {
        const val PARAM_DATA = "param_data"
        const val PARAM_PAGE = "param_page"
        const val PARAM_PAGE_SIZE = "param_page_size"
        const val PARAM_PARENT_WIDTH = "param_parent_width"

        /**
         * All inputs go into the arguments bundle. itemWidth is stored under the parent-width key
         * and later divided by pageSize.
         */
        fun newInstance(
            data: MemberEquitiesData,
            page: Int,
            pageSize: Int = 4,
            itemWidth: Int,
        ): MemberEquitiesPageFragment {
            val fragment = MemberEquitiesPageFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(PARAM_DATA, data)
                putInt(PARAM_PAGE, page)
                putInt(PARAM_PAGE_SIZE, pageSize)
                putInt(PARAM_PARENT_WIDTH, itemWidth)
            }
            return fragment
        }
    }

    private var data: MemberEquitiesData? = null
    private var page: Int = 0
    private var pageSize: Int = 4
    private var parentWidth = 0

    private var _vb: FragmentMemberEquitiesBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroy clears the binding.
     */
    private val binding get() = requireNotNull(_vb)

    var itemClickListener: ((position: Int, data: MemberEquitiesItemData) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _vb = FragmentMemberEquitiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _vb = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        data = arguments?.getSerializable(PARAM_DATA) as MemberEquitiesData
        page = arguments?.getInt(PARAM_PAGE) ?: 0
        pageSize = arguments?.getInt(PARAM_PAGE_SIZE) ?: 4
        parentWidth = arguments?.getInt(PARAM_PARENT_WIDTH) ?: 0

        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        // Each cell gets an equal share of the width: 1080 divided by a page size of 4 gives 270.
        val adapter = MemberEquitiesAdapter(parentWidth / pageSize).also {
            it.itemClickListener = itemClickListener
        }
        binding.recyclerView.adapter = adapter
        // Both branches give page * pageSize; for page 2 and size 4 the start is 8.
        val startIndex = if (page == 0) {
            0
        } else {
            page * pageSize
        }
        // This is the inclusive last index: page 2 and size 4 give 11, so indices 8 to 11 are
        // taken.
        val endIndex = if (page == 0) {
            pageSize
        } else {
            (page + 1) * pageSize
        } - 1

        data?.also { data ->
            val array = mutableListOf<MemberEquitiesItemData>()
            if (startIndex <= endIndex) {
                for (index in startIndex..endIndex) {
                    // Indices past the end of data.items are skipped, so the last page may hold
                    // fewer entries, or none.
                    if (index < data.items.size) {
                        array.add(data.items[index])
                    }
                }
            }
            adapter.items = array
        }
    }

}
