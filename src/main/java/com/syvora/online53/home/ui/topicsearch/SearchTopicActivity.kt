/*
 * Topic search screen with a keyword title or a rotating suggestion flipper above a topic list
 * fragment, and a grade and semester label that opens a grade picker. initPage wires the views,
 * adds the fragment once, then asks the view model for suggestion keywords, which
 * subscribeLiveData puts into the flipper. A keyword chosen on the prompt page comes back through
 * onActivityResult and is passed to the fragment. A bus event for grade changes clears the keyword
 * and pushes the user's grade and semester to the fragment.
 */
package com.syvora.online53.home.ui.topicsearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivitySearchTopicBinding
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.widget.WsViewFlipper
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import router.Route

/**
 * 移动端主题搜索界面
 */
@Route(path = "/flutter/topic_list")
class SearchTopicActivity :
  BaseAppActivity<SearchTopicVM, ActivitySearchTopicBinding>(ActivitySearchTopicBinding::inflate) {

  companion object {
    /**
     * Request code used when opening the prompt page; onActivityResult acts only on results that
     * carry this code.
     */
    const val REQ_SEARCH = 16
  }


  override val mViewModel: SearchTopicVM by viewModels()


  /**
   * A null or blank keyword shows the flipper and hides the title. The fragment is told only when
   * refreshSearchResult is true, and a null keyword reaches it as an empty string.
   */
  private fun changeSearchKeyword(
    keyword: String?,
    refreshSearchResult: Boolean = true
  ) {
    binding.title.text = keyword

    binding.title.setVisible(!keyword.isNullOrBlank())
    binding.viewFlipper.setVisible(keyword.isNullOrBlank())

    if (refreshSearchResult) {
      defaultFragment?.changeSearchKeyword(keyword ?: "")
    }
  }

  private fun initDefaultView() {
    // 状态栏占位高度
    binding.sStatusBarHolder.layoutParams = binding.sStatusBarHolder.layoutParams.apply {
      height = StatusBarUtil.getStatusBarHeight()
    }

    // A press with a keyword showing clears it, which also resets the fragment; only a press with
    // a blank title closes the screen.
    binding.defaultBack.onClick {
      val text = binding.title.text
      if (text.isNullOrBlank()) {
        finish()
      }else{
        changeSearchKeyword("")
      }
    }

    binding.title.onClick {
      val realSearchKeyword = binding.title.text.toString()
      val bundle = Bundle()
      bundle.putString("keyword", realSearchKeyword)
      AppRouter.openPath(
        this,
        "/smallTopicPromptPage",
        bundle,
        null,
        REQ_SEARCH
      )
    }
    binding.gradeText.throttleClick {
      // The picker gets the view model's default query params, and its callback reloads the
      // suggestion keywords.
      TopicConditionGrade.newInstance(mViewModel.defaultQueryParams()) {
        refreshSearchKeyword()
      }
        .show(supportFragmentManager, "TopicConditionGrade")
    }
    val semester = intent.getStringExtra("semester") ?: ""
    // Without a semester extra, the label uses the first character of the stored semester name, or
    // nothing if that name is empty.
    val finalSemester = if (semester.isEmpty()) {
      UserPrefs.getUserInstance().semesterName.firstOrNull()?.toString() ?: ""
    } else {
      semester
    }
    binding.gradeText.text = "${UserPrefs.getUserInstance().grade}${finalSemester}"
  }

  /**
   * Requests suggestions for the user's stored grade and semester with the remaining two filters
   * empty. The flipper listener is set again on each call.
   */
  private fun refreshSearchKeyword() {
    val user = UserPrefs.getUserInstance()
    mViewModel.refreshSearchKeyword(
      user.grade,
      user.gradeId,
      user.semesterShortName,
      user.semesterId,
      "",
      "",
      true
    )
    binding.viewFlipper.setFlipperListener(object : WsViewFlipper.WsViewFlipperListener {
      override fun onFlipperClick(keyword: String) {
        val bundle = Bundle()
        bundle.putString("keyword", keyword)
        AppRouter.openPath(
          this@SearchTopicActivity,
          "/smallTopicPromptPage",
          bundle,
          null,
          REQ_SEARCH
        )
      }
    })
  }

  /**
   * Created on the first showDefaultFragment call and reused afterwards; null before initPage
   * runs.
   */
  private var defaultFragment: WsTopicFragment? = null
  private fun showDefaultFragment() {
    val transaction = supportFragmentManager.beginTransaction()
    // Filters come from intent extras. Subject and resource type default to the text 不限, and every
    // id defaults to empty.
    if (null == defaultFragment) {
      val grade = intent.getStringExtra("grade") ?: ""
      val gradeId = intent.getStringExtra("gradeId") ?: ""
      val semester = intent.getStringExtra("semester") ?: ""
      val semesterId = intent.getStringExtra("semesterId") ?: ""
      val subject = intent.getStringExtra("subject") ?: "不限"
      val subjectId = intent.getStringExtra("subjectId") ?: ""
      val resType = intent.getStringExtra("resType") ?: "不限"
      val resTypeId = intent.getStringExtra("resTypeId") ?: ""
      val payWayId = intent.getStringExtra("payWayId") ?: ""
      defaultFragment = WsTopicFragment.newInstance(grade,
                                                    gradeId,
                                                    semester,
                                                    semesterId,
                                                    subject,
                                                    subjectId,
                                                    resType,
                                                    resTypeId,
                                                    payWayId)
      transaction.add(R.id.search_container, defaultFragment!!)
    }
    // Show runs even right after add. Because commit is asynchronous, the fragment may not be
    // attached yet when initPage goes on to refreshSearchKeyword.
    defaultFragment?.let { transaction.show(it) }
    transaction.commit()
  }

  override fun initPage() {
    BusAutoRegister.initWith(this)
    StatusBarUtil.setLightStatusBar(this, true)
    StatusBarUtil.setTransparentStatusBar(this)
    initDefaultView()
    showDefaultFragment()
    refreshSearchKeyword()
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only successful results from the prompt page change the keyword; a result with no keyword
    // clears it.
    if (requestCode == REQ_SEARCH&&resultCode==Activity.RESULT_OK){
      val rKeyword = data?.getStringExtra("keyword")
      changeSearchKeyword(rKeyword?:"")
    }
  }

  /**
   * The label here uses the semester short name, but the fragment receives the full semester name.
   */
  @BusUtils.Bus(tag = "action_refresh_grade")
  fun refreshGrade() {
    changeSearchKeyword("")
    val user = UserPrefs.getUserInstance()
    binding.gradeText.text = "${user.grade}${user.semesterShortName}"
    defaultFragment?.refreshGradeSemester(user.grade,
                                          user.gradeId,
                                          user.semesterName,
                                          user.semesterId)
  }

  override fun subscribeLiveData() {
    super.subscribeLiveData()
    // An empty list hides the flipper and shows the title. The flipper receives the same list in
    // either case.
    observe(mViewModel.searchKeyItems) { searchKeyItems ->
      binding.title.setVisible(searchKeyItems == null || searchKeyItems.isEmpty())
      binding.viewFlipper.setVisible(searchKeyItems!!.isNotEmpty())
      binding.viewFlipper.updateData(searchKeyItems)
    }
  }

}
