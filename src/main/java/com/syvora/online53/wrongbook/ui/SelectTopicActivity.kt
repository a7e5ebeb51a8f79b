/*
 * Lets the user pick topics for a wrong-book folder, using the "id" extra and WrongBookVM. init
 * sets up the buttons and list, calls TopicHelper.topicCopyToTmpTopic and then checks
 * connectivity. If the network is available, the view model request runs and subscribeLiveData
 * fills the title and adapter from the response. Confirm commits with addTopicFromTmp. Cancel and
 * back only ask first when checkChangeSelectedData reports changes, and the dialog then commits or
 * clears before finishing.
 */
package com.syvora.online53.wrongbook.ui

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivityWrongSelecttopicBinding
import com.syvora.online53.utils.onClick
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.syvora.online53.wrongbook.adapter.SelectTopicAdapter
import com.syvora.online53.wrongbook.helper.TopicHelper
import com.blankj.utilcode.util.NetworkUtils
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.wshelper.router.AppRouter
import router.Route

@Route(path = "/wrong_book_topic")
class SelectTopicActivity :
  BaseAppActivity<WrongBookVM, ActivityWrongSelecttopicBinding>
    (ActivityWrongSelecttopicBinding::inflate) {

  override val mViewModel: WrongBookVM by viewModels()

  private val mLinearLayoutManager: LinearLayoutManager by lazy {
    LinearLayoutManager(this).apply {
      orientation = LinearLayoutManager.VERTICAL
    }
  }

  private val adapter: SelectTopicAdapter by lazy {
    SelectTopicAdapter()
  }

  private lateinit var folderId: String

  private fun alertSaveTopic() {
    // Both dialog choices close the activity; they differ only in whether the temporary selection
    // is committed or cleared.
    DialogHelper.showCommonDialog(this@SelectTopicActivity, getString(R.string.msg_save_selected_topic),
    getString(R.string.text_confirm), getString(R.string.text_cancel), object : WsDialogInterface {
      override fun onConfirmClicked() {
        TopicHelper.addTopicFromTmp()
        finish()
      }
      override fun onCancelClicked() {
        TopicHelper.clearTmpTopic()
        finish()
      }
    })
  }

  private fun checkData(){
    // A fast isConnected result comes first, then an asynchronous availability check; that result
    // is dropped if the activity is already destroyed.
    if (!NetworkUtils.isConnected()) {
      NetworkUtils.isAvailableAsync { available ->
        if (!isDestroyed) onNetworkChecked(available)
      }
    } else {
      onNetworkChecked(true)
    }
  }

  private fun onNetworkChecked(available: Boolean) {
    if (available) {
      binding.emptyViewNoNetWork.visibility = View.GONE
      binding.recyclerView.visibility = View.VISIBLE
      mViewModel.wrongBookTopic(folderId)
    }else{
      binding.emptyViewNoNetWork.visibility = View.VISIBLE
      binding.recyclerView.visibility = View.GONE
    }
    // Tapping the no-network view reruns checkData, so the topic request is retried once
    // connectivity returns.
    binding.emptyViewNoNetWork.onClick {
      checkData()
    }
  }

  private fun init(){
    binding.cancel.onClick {
      if (TopicHelper.checkChangeSelectedData()) {
        alertSaveTopic()
      }else{
        finish()
      }
    }
    binding.confirm.onClick {
      TopicHelper.addTopicFromTmp()
      finish()
    }
    adapter.callback = object : SelectTopicAdapter.SelectTopicCallback {
      override fun onTopicClicked(router: String) {
        AppRouter.open(this@SelectTopicActivity, router)
      }
    }
    binding.recyclerView.layoutManager = mLinearLayoutManager
    binding.recyclerView.adapter = adapter
    // This runs once per page, before the list loads; later exits work on this temporary copy
    // through checkChangeSelectedData, addTopicFromTmp or clearTmpTopic.
    TopicHelper.topicCopyToTmpTopic()
    checkData()
  }

  override fun initPage() {
    window.setLayout(-1, -1)
    // A missing "id" extra gives an empty string, which is passed to wrongBookTopic as is.
    folderId = intent?.extras?.getString("id", "").orEmpty()
    init()
  }

  override fun subscribeLiveData() {
    super.subscribeLiveData()
    observe(mViewModel.wrongBookTopicResponse) {
        binding.titleTv.text = it.title
        adapter.addData(it.topicList)
    }
  }

  override fun onBackPressed() {
    // Back follows the same rule as the cancel button: the save dialog appears only when
    // checkChangeSelectedData reports changes.
    if (TopicHelper.checkChangeSelectedData()) {
      alertSaveTopic()
    }else{
      finish()
    }
  }
}
