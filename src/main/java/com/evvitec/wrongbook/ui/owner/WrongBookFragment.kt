/*
 * Shows two wrong-book tabs in a pager: the tab bar gets the titles from typeList, and VpAdapter
 * gets the matching page-type numbers in the same order. Both widgets start at defaultPageItem.
 * onViewCreated registers the fragment with BusAutoRegister and then wires the views. As a
 * ScreenAutoTracker, the fragment reports ROUTER_URL as both its screen URL and its screen name.
 */
package com.evvitec.wrongbook.ui.owner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.wrongbook.databinding.WrongBookFragmentBinding
import com.evvitec.wrongbook.viewModel.WrongBookViewModel
import org.json.JSONObject

class WrongBookFragment : BaseFragment<WrongBookViewModel, WrongBookFragmentBinding>(
    inflate = WrongBookFragmentBinding::inflate
), ScreenAutoTracker {

    override val mViewModel: WrongBookViewModel by viewModels()

    /**
     * Index 1 selects the second pair of typeList, so the screen opens on page type 1.
     */
    private val defaultPageItem: Int = 1

    // Tab title paired with the page type handed to VpAdapter
    private val typeList = listOf("图书" to 0, "真题" to 1)

    /**
     * Built on first access from the main thread, so no locking is needed. It receives only [0,
     * 1], which keeps tab i aligned with page i.
     */
    private val adapter: VpAdapter by lazy(LazyThreadSafetyMode.NONE) { VpAdapter(this, typeList.map { it.second }) }

    private fun initView() {
        binding.apply {
            // The initial selection is given together with the titles, so the tab bar already
            // agrees with the pager index set below.
            ztbTabBar.submitList(typeList.map { it.first }, defaultPageItem)
            ztbTabBar.isAdjustMode(true)
            ztbTabBar.bind(vpContent)
            vpContent.setAdapter(adapter)
            // Set after the adapter is attached, so that page 1 exists when it is selected.
            vpContent.currentItem = defaultPageItem
        }
    }


    companion object {
        fun newInstance(): WrongBookFragment {
            return WrongBookFragment()
        }
    }

    private val ROUTER_URL = "wszs://page/home_tab_wrong_book"

    override fun getScreenUrl(): String = ROUTER_URL

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply { put("\$screen_name", ROUTER_URL) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusAutoRegister.initWith(this)
        initView()
    }
}
