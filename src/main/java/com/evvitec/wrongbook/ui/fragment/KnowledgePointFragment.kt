/*
 * Shows a wrong book's knowledge-point outline in a RecyclerView. onViewCreated reads the fragment
 * arguments, passes the ids to the adapter and asks the view model for the outline. The
 * topicKnowledgeResponse observer then replaces the adapter's rows and switches between the list
 * and the empty layout. A local broadcast receiver is registered in onViewCreated and unregistered
 * in onDestroyView, and it repeats the same request whenever one of its two actions arrives.
 */
package com.evvitec.wrongbook.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.helper53.widget.model.TreeViewModel
import com.evvitec.wrongbook.databinding.FragmentKnowledgePointBinding
import com.evvitec.wrongbook.model.KnowledgeRequest
import com.evvitec.wrongbook.ui.adapter.WrongBookKnowledgeAdapter
import com.evvitec.wrongbook.viewModel.KnowledgePointViewModel

/**
 * KnowledgePointFragment 知识点
 */
class KnowledgePointFragment : BaseFragment<KnowledgePointViewModel, FragmentKnowledgePointBinding>(FragmentKnowledgePointBinding::inflate) {
    override val mViewModel: KnowledgePointViewModel by viewModels()
    /**
     * Assigned only in onViewCreated, so requestData must not run before then or reading it
     * throws. The receiver is registered after this assignment, so broadcasts cannot reach
     * requestData too early.
     */
    private lateinit var wrongBookId: String//错题本id
    private val linearLayoutManger by lazy {
        LinearLayoutManager(activity)
    }
    /**
     * Copied into the request type on every checkData call, so changing it before a refresh
     * changes what the next request asks for.
     */
    var requestType: Int? = 3
    private val adapter by lazy {
        // The first argument is 20dp converted to pixels for the current screen density.
        WrongBookKnowledgeAdapter(ScreenUtil.dip2px(requireContext(), 20f), 16)
    }
    private val sourceData = mutableListOf<TreeViewModel>()

    private fun requestData() {
        // An empty id, which is what a missing argument becomes, skips the request and leaves the
        // current list unchanged.
        if (wrongBookId.isEmpty()) return
        checkData()
    }

    var lastRequest: KnowledgeRequest? = null
    fun checkData() {
        // The request object is built once and then reused. Its wrongBookId is set only here,
        // while type and page are reset on each call.
        if (lastRequest == null) {
            lastRequest = KnowledgeRequest()
            lastRequest?.wrongBookId = wrongBookId
        }
        lastRequest?.type = requestType
        // Each call asks for page 1 again, so repeated refreshes never move to a later page.
        lastRequest?.current = 1
        mViewModel.getKnowledgeOutline(lastRequest)
    }

    private var subjectId: String = ""
    private var subjectName: String = ""
    private var source: String = ""

    companion object {
        private const val KEY_WRONGBOOK_ID = "wrongBookId"
        const val ACTION_REFRESH_INIT_DATA_KNOWLEDGE_POINT = "ACTION_REFRESH_INIT_DATA_KNOWLEDGE_POINT"

        fun newInstance(
            wrongBookId: String,
            subjectId: String,
            subjectName: String,
            source: String
        ): KnowledgePointFragment {
            val bundle = Bundle()
            bundle.putString(KEY_WRONGBOOK_ID, wrongBookId)
            bundle.putString("subjectId", subjectId)
            bundle.putString("subjectName", subjectName)
            bundle.putString("source", source)
            val fragment = KnowledgePointFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            requestData()
        }
    }

    /**
     * Unregistering here pairs with the registration in onViewCreated. A recreated view then
     * registers the receiver once, not a second time.
     */
    override fun onDestroyView() {
        //注销广播
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string rather than null.
        wrongBookId = arguments?.getString(KEY_WRONGBOOK_ID) ?: ""
        subjectId = arguments?.getString("subjectId") ?: ""
        subjectName = arguments?.getString("subjectName") ?: ""
        source = arguments?.getString("source") ?: ""

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.itemAnimator?.addDuration = 100
        binding.recyclerView.itemAnimator?.removeDuration = 100
        binding.recyclerView.itemAnimator?.moveDuration = 200
        binding.recyclerView.itemAnimator?.changeDuration = 100
        adapter.subjectId = subjectId
        adapter.subjectName = subjectName
        adapter.source = source
        binding.recyclerView.adapter = adapter
        adapter.wrongBookId = wrongBookId
        requestData()

        // 创建广播过滤器
        val intentFilter = IntentFilter()
        // Both actions lead to the same reload, whether they come from the shared refresh action
        // or from this fragment's own constant.
        intentFilter.addAction("ACTION_REFRESH_INIT_DATA")
        intentFilter.addAction(ACTION_REFRESH_INIT_DATA_KNOWLEDGE_POINT)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.knowledgeList) {
            sourceData.addAll(it)
        }
        observe(mViewModel.topicKnowledgeResponse) {
            // The rows are fully replaced before notifyDataSetChanged runs. An empty response
            // therefore hides the list and shows emptyLayout instead.
            adapter.data.clear()
            adapter.data.addAll(it.knowlRspOutlineList)
            adapter.notifyDataSetChanged()
            if (adapter.data.isNullOrEmpty()) {
                binding.emptyLayout.visible()
                binding.recyclerView.gone()
            } else {
                binding.emptyLayout.gone()
                binding.recyclerView.visible()
            }

        }
    }
}
