/*
 * Shows the "mine" tab screen, backed by MineViewModel, and reports it to Sensors Analytics under
 * one fixed route string. That route is returned by getScreenUrl and also set as the screen-name
 * property in getTrackProperties. Once the view is created, the title text is set.
 */
package com.milavik.wshelper.user.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.evvitec.foundation.base.BaseFragment
import com.milavik.wshelper.user.databinding.FNewMineBinding
import org.json.JSONException
import org.json.JSONObject

class NewMineFragment : BaseFragment<MineViewModel, FNewMineBinding>(FNewMineBinding::inflate),
    ScreenAutoTracker {

    override val mViewModel: MineViewModel by viewModels()

    //region 页面名
    private val routerUrl = "wszs://page/home_tab_mine"
    override fun getScreenUrl(): String {
        return routerUrl
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        // The backslash escapes the dollar sign, so the property key is literally "$screen_name"
        // rather than a string template.
        properties.put("\$screen_name", routerUrl)
        return properties
    }
    //endregion

    companion object {
        @JvmStatic
        fun newInstance(): NewMineFragment {
            // The Bundle is empty, so arguments is non-null but carries no keys.
            val args = Bundle()
            val fragment = NewMineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        binding.fragmentDescTv.text = "我的"
    }
}
