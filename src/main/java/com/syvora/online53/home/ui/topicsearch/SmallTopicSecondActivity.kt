/*
 * Hosts a topic search screen: it reads a nav color and resource type id from the launching
 * intent, tints the status bar and title bar, embeds a WsTopicSecondFragment, and asks
 * SearchTopicVM for suggested keywords that cycle in a view flipper. Tapping the title or a
 * flipper entry opens the prompt page with REQ_SEARCH, and a RESULT_OK keyword is shown in the
 * title and pushed to the fragment. A non-blank keyword shows the title and a blank one shows the
 * flipper. initPage must assign the lateinit fields before its other setup calls.
 */
package com.syvora.online53.home.ui.topicsearch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.syvora.online53.R
import com.syvora.online53.databinding.ASmallTopicSecondBinding
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setStatusBarColor
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.widget.WsViewFlipper
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import router.Route

/**
 * 微专题第二版的搜索页面
 */
@Route(path = "/smallTopicSecondPage")
class SmallTopicSecondActivity : BaseAppActivity<SearchTopicVM, ASmallTopicSecondBinding>(ASmallTopicSecondBinding::inflate) {

    /**
     * Hex color without '#', set in initPage, where a blank value or the literal "null" becomes
     * "ffffff".
     */
    private lateinit var navColor:String
    /**
     * Reading this before initPage throws; it is sent as specialTypeId to the prompt page and to
     * the view model.
     */
    private lateinit var resTypeId:String

    /**
     * Created once by showDefaultFragment and null until then, so keyword and grade updates made
     * earlier reach no fragment.
     */
    private var defaultFragment:WsTopicSecondFragment? = null

    override val mViewModel: SearchTopicVM by viewModels()

    /**
     * For example, "" hides the title, shows the flipper and gives the fragment ""; pass
     * refreshFragment=false to update only the header.
     */
    private fun changeSearchKeyword(keyword:String?, refreshFragment:Boolean = true) {
        binding.title.text = keyword
        binding.title.setVisible(keyword.isNullOrBlank()==false)
        binding.viewFlipper.setVisible(keyword.isNullOrBlank())
        if (refreshFragment) {
            defaultFragment?.changeSearchKeyword(keyword ?: "")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initDefaultView() {
        val lp = binding.sStatusBarHolder.layoutParams
        lp.height = StatusBarUtil.getStatusBarHeight()
        binding.sStatusBarHolder.layoutParams = lp

        // Back first clears an active keyword; only a press with a blank title finishes the
        // activity.
        binding.defaultBack.onClick {
            if (binding.title.text.isNullOrBlank()) {
                finish()
            } else {
                changeSearchKeyword("")
            }
        }

        binding.title.onClick {
            val bundle = Bundle()
            bundle.putString("keyword", binding.title.text.toString())
            bundle.putString("specialTypeId", resTypeId)
            // The chosen keyword comes back through onActivityResult under REQ_SEARCH.
            AppRouter.openPath(this, "/smallTopicPromptPage", bundle, null, REQ_SEARCH)
        }

        binding.gradeText.throttleClick {
            val condition = mViewModel.defaultQueryParams()
            TopicConditionGrade.newInstance(condition){

            }.show(supportFragmentManager, "TopicConditionGrade")
        }

        val prefs = UserPrefs.getUserInstance()
        // Label is the grade plus the first character of the semester name, or the grade alone
        // when that name is empty.
        binding.gradeText.text = prefs.getGrade()+(prefs.getSemesterName().firstOrNull() ?: "")
    }

    private fun refreshSearchKeyword() {
        val prefs = UserPrefs.getUserInstance()
        // Loads suggestion keywords for the current grade and semester; results arrive through
        // searchKeyItems in subscribeLiveData.
        mViewModel.refreshSearchKeyword(prefs.getGrade(), prefs.getGradeId(), prefs.getSemesterShortName(), prefs.getSemesterId(), "", resTypeId, false)
        binding.viewFlipper.setFlipperListener(object : WsViewFlipper.WsViewFlipperListener{
            override fun onFlipperClick(text: String) {
                val bundle = Bundle()
                bundle.putString("keyword", text)
                bundle.putString("specialTypeId", resTypeId)
                AppRouter.openPath(this@SmallTopicSecondActivity, "/smallTopicPromptPage", bundle, null, REQ_SEARCH)
            }
        })
    }

    private fun showDefaultFragment() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The guard keeps repeat calls from adding a second fragment to search_container.
        if (defaultFragment == null) {
            val navImg = intent.getStringExtra(SmallTopicSecondActivity.PARAM_NAV_IMG) ?: ""
            val navColor = intent.getStringExtra(SmallTopicSecondActivity.PARAM_NAV_COLOR) ?: ""
            val typeId = intent.getStringExtra(SmallTopicSecondActivity.PARAM_RES_TYPE_ID) ?: ""
            val defaultFragment = WsTopicSecondFragment.newInstance(navImg, navColor, typeId)
            ft.add(R.id.search_container, defaultFragment)
            this.defaultFragment = defaultFragment
        }
        defaultFragment?.let { ft.show(it) }
        ft.commit()
    }

    fun changeStatusColor(reset: Boolean) {
        // reset=true uses the intent color and false forces white; for example navColor "ff6600"
        // gives parseColor("#ff6600"), and parseColor throws on text that is not a valid color.
        val color = if (reset) {
            if (navColor.isNullOrBlank()) {
                Color.WHITE
            } else {
                Color.parseColor("#"+navColor)
            }
        } else {
            Color.WHITE
        }
        setStatusBarColor(color)
        binding.defaultTitle.setBackgroundColor(color) //标题栏背景与状态栏保持同色
    }

    override fun initPage() {
        BusAutoRegister.initWith(this)
        StatusBarUtil.setLightStatusBar(this, true)
        StatusBarUtil.setTranslucentStatus(this)

        navColor = intent.getStringExtra(SmallTopicSecondActivity.PARAM_NAV_COLOR) ?: ""
        navColor = if (navColor.isNullOrBlank() || navColor == "null") "ffffff" else navColor
        resTypeId = intent.getStringExtra(SmallTopicSecondActivity.PARAM_RES_TYPE_ID) ?: ""

        // Runs after navColor and resTypeId are assigned, because each following call reads them.
        changeStatusColor(true)
        initDefaultView()
        showDefaultFragment()
        refreshSearchKeyword()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_SEARCH && resultCode == Activity.RESULT_OK) {
            // A missing extra becomes "", which clears the keyword and shows the flipper again.
            val keyword = data?.getStringExtra("keyword") ?: ""
            changeSearchKeyword(keyword)
        }
    }

    /**
     * Invoked for the "action_refresh_grade" bus tag; it resets the keyword before passing the new
     * grade and semester to the fragment.
     */
    @BusUtils.Bus(tag = "action_refresh_grade")
    fun refreshGrade() {
        changeSearchKeyword("")
        val prefs = UserPrefs.getUserInstance()
        // Unlike initDefaultView, this label uses the semester short name rather than the first
        // character of the full name.
        binding.gradeText.text = prefs.getGrade()+prefs.getSemesterShortName()
        defaultFragment?.refreshGradeSemester(prefs.getGrade(), prefs.getGradeId(), prefs.getSemesterName(), prefs.getSemesterId())
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // An empty list shows the title and hides the flipper; a non-empty list fills the flipper
        // with the keywords.
        observe(this, mViewModel.searchKeyItems){
                isEmpty ->
            binding.title.setVisible(isEmpty.isNullOrEmpty())
            binding.viewFlipper.setVisible(isEmpty!!.isNotEmpty())
            binding.viewFlipper.updateData(isEmpty)
        }
    }

    companion object {
        const val PARAM_NAV_IMG = "navImg"
        const val PARAM_NAV_COLOR = "navColor"
        const val PARAM_RES_TYPE_ID = "resTypeId"
        /**
         * Request code that onActivityResult matches for prompt page results.
         */
        const val REQ_SEARCH = 18
    }
}
