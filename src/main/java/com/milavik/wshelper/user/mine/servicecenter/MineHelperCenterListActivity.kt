/*
 * Shows the help center as a horizontal row of help types above a vertical list of the helps in
 * the selected type. On start it requests the full type list once. When the response arrives, it
 * fills the type adapter and marks the type whose id matches the "helperTypeId" intent extra.
 * Whenever the type adapter reports a selection through selectPosition, the lower list is refilled
 * from that type's own helps, with no further request.
 */
package com.milavik.wshelper.user.mine.servicecenter

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.databinding.MineHelperCenterListActivityBinding
import com.milavik.wshelper.user.entity.HelpType
import com.milavik.wshelper.user.mine.MineViewModel
import router.Route

@Route(path = "/service_helper")
class MineHelperCenterListActivity : BaseAppActivity<MineViewModel, MineHelperCenterListActivityBinding>(MineHelperCenterListActivityBinding::inflate),
    HelpCenterHelperTypeAdapter.SelectPositionListener {

    override val mViewModel: MineViewModel by viewModels()

    /**
     * Both adapters are created lazily on first use in initPage and then live for the whole
     * activity.
     */
    private val helperTypeAdapter: HelpCenterHelperTypeAdapter by lazy { HelpCenterHelperTypeAdapter() }
    private val helperListAdapter: HelpCenterHelperListAdapter by lazy { HelpCenterHelperListAdapter() }

    /**
     * Empty when the intent carries no "helperTypeId" extra.
     */
    private val helperTypeId by lazy { intent?.getStringExtra("helperTypeId") ?: "" }

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)


        // Registered before any data arrives, so a selection from the type adapter can reach
        // selectPosition.
        helperTypeAdapter.selectPositionListener = this

        binding.titleRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.titleRecycler.adapter = helperTypeAdapter

        binding.contentRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.contentRecycler.adapter = helperListAdapter

        checkData()
    }

    private fun checkData() {
        mViewModel.checkHelperCenterList()
    }


    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.mineHelperCenterListResponse) {
            helperTypeAdapter.data.clear()
            // The type row is cleared first so a repeated response replaces its contents instead
            // of appending to them.
            helperTypeAdapter.data.addAll(it.helpTypes ?: arrayListOf())
            // Defaults to 0 when no id matches. With ids a, b, c and extra b the position is 1.
            // Because the loop never stops early, the last matching index wins when ids repeat.
            var position = 0
            it.helpTypes?.forEachIndexed { index, helpType ->
                if (helpType.id?.contentEquals(helperTypeId) == true) position = index
            }
            helperTypeAdapter.selectorPosition = position
            helperTypeAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Replaces the list with the chosen type's helps, or empties it when helps is null.
     */
    override fun selectPosition(position: Int, helpType: HelpType) {
        helperListAdapter.data.clear()
        helperListAdapter.data.addAll(helpType.helps ?: arrayListOf())
        helperListAdapter.notifyDataSetChanged()

    }
}
