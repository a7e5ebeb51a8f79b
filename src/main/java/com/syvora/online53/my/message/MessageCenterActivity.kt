/*
 * Shows a vertical list of messages returned through the view model and records each received
 * message as read in shared preferences. initPage attaches an empty adapter and requests the data.
 * The observer in subscribeLiveData replaces the adapter contents on every emission and switches
 * between the list and the empty-state layout.
 */
package com.syvora.online53.my.message

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.online53.databinding.MessageCenterActivityBinding
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import router.Route

@Route(path = "/message/messageCenter")
class MessageCenterActivity: BaseAppActivity<MessageViewModel, MessageCenterActivityBinding>(MessageCenterActivityBinding::inflate) {

    /**
     * Nullable because it is created in initPage; every later use goes through safe calls.
     */
    private var messageAdapter: MessageAdapter? = null

    override val mViewModel: MessageViewModel by viewModels()

    companion object {

        // Prefix of the per-message read flag key: a message with id 42 is stored under
        // ACTION_RED42.
        private const val ACTION_RED = "ACTION_RED"

        fun getStartActivityIntent(context: Context?): Intent {
            return Intent(context, MessageCenterActivity::class.java)
        }
    }

    override fun initPage() {
        messageAdapter = MessageAdapter(this, arrayListOf())
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = messageAdapter
        mViewModel.getFeedBackData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.messageListMutableLiveData) {
            // Clearing first makes each emission replace the list; a null result leaves it empty,
            // which then shows the no-data layout.
            messageAdapter?.data?.clear()
            if (it?.result != null) messageAdapter?.data?.addAll(it.result ?: emptyList())
            messageAdapter?.notifyDataSetChanged()
            // Mark every received message as read
            it?.result?.forEach { item ->
                AppSPUtil.put(ACTION_RED + item.id, true)
            }
            if (messageAdapter?.data?.size == 0) {
                binding.recyclerView.invisible()
                binding.noDataLayout.visible()
            } else {
                binding.noDataLayout.invisible()
                binding.recyclerView.visible()
            }
        }
    }
}
