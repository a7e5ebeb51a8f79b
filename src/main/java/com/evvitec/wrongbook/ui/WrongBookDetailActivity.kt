/*
 * Shows the detail screen of one wrong-question book. initPage copies the launching intent's
 * string extras into fields. It then builds a pager with a wrong-question list page and a
 * knowledge-point page, dropping the second page when size is "1". A folder-picker overlay is a
 * stack of FolderFragment levels held in fragmentList: addItemDialog pushes a level,
 * removeItemDialog pops one, clearSelectDialog removes them all, and checkDialogView picks back
 * icon or cancel text by stack depth. Picking a leaf item writes filter values into both page
 * fragments and reloads them.
 */
package com.evvitec.wrongbook.ui

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.adapter.WsFragmentPageAdapter
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.ActivityWrongbookDetailBinding
import com.evvitec.wrongbook.model.BookFolderItem
import com.evvitec.wrongbook.model.ResTqSourceResponseItem
import com.evvitec.wrongbook.ui.adapter.FolderAdapter
import com.evvitec.wrongbook.ui.dialog.SelectPopupWindow
import com.evvitec.wrongbook.ui.fragment.FolderFragment
import com.evvitec.wrongbook.ui.fragment.KnowledgePointFragment
import com.evvitec.wrongbook.ui.fragment.WrongTopicFragment
import com.evvitec.wrongbook.viewModel.WrongBookDetailViewModel
import router.Route

/**
 * 错题本详情页面
 */
@Route(path = "/wrong_book_question_list")
class WrongBookDetailActivity :
    BaseAppActivity<WrongBookDetailViewModel, ActivityWrongbookDetailBinding>(
        ActivityWrongbookDetailBinding::inflate
    ) {

    /**
     * Only changeButtonStatus compares these codes; any value other than TYPE_KNOWLEDGE_POINT
     * styles the wrong-topic tab as selected.
     */
    companion object {
        const val TYPE_WRONG_TOPIC = 16
        const val TYPE_KNOWLEDGE_POINT = 1
    }

    override val mViewModel: WrongBookDetailViewModel by viewModels()
    /**
     * Stays null unless the "resTqIds" extra is non-empty. When it is non-null, the wrong-topic
     * page uses requestType 4 and initNavController hides the tab bar.
     */
    private var resTqIds: List<String>? = null
    var wrongTopicFragment: WrongTopicFragment? = null
    /**
     * Set to null when size is "1", so the safe calls in the folder click handler then skip it.
     */
    var knowledgePointFragment: KnowledgePointFragment? = null
    /**
     * Shown in tvTitle only when resTqIds is non-null.
     */
    private var title: String = ""

    //错题本id
    internal var wrongBookId: String = ""

    //科目id
    private var subjectId: String = ""

    //科目名称
    private var subjectName: String = ""

    /**
     * Only ever compared with "1"; any other value, including "", keeps both pages.
     */
    private var size: String = ""

    private var url: String = ""
    private var source: String = ""
    private var type: String = ""

    /**
     * Every missing extra becomes "", so later code never sees null for these fields.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        //标题
        intent.getStringExtra("title").let { titleStr ->
            if (titleStr == null) {
                title = ""
            } else {
                title = titleStr
            }
        }
        // 获取传递过来的资源tid
        val resTqIdsStr = intent.getStringExtra("resTqIds")
        // Splits on commas, so "a,b,c" gives three ids and "a,,b" keeps an empty middle id.
        if (!resTqIdsStr.isNullOrEmpty()) {
            resTqIds = resTqIdsStr.split(",") as MutableList<String>
        }
        //错题本Id
        intent.getStringExtra("wrongBookId").let { wrongBookId ->
            if (wrongBookId == null) {
                this.wrongBookId = ""
            } else {
                this.wrongBookId = wrongBookId
            }
        }
        //科目Id
        intent.getStringExtra("subjectId").let { subjectId ->
            if (subjectId == null) {
                this.subjectId = ""
            } else {
                this.subjectId = subjectId
            }
        }
        //科目名称
        intent.getStringExtra("subjectName").let { subjectName ->
            if (subjectName == null) {
                this.subjectName = ""
            } else {
                this.subjectName = subjectName
            }
        }
        intent.getStringExtra("size").let { size ->
            if (size == null) {
                this.size = ""
            } else {
                this.size = size
            }
        }
        intent.getStringExtra("url").let { urlStr ->
            if (urlStr == null) {
                url = ""
            } else {
                url = urlStr
            }
        }
        intent.getStringExtra("source").let { sourceStr ->
            if (sourceStr == null) {
                source = ""
            } else {
                source = sourceStr
            }
        }
        intent.getStringExtra("type").let { typeStr ->
            if (typeStr == null) {
                type = ""
            } else {
                type = typeStr
            }
        }
        // Must run after all extras are copied, because the fragments built there receive these
        // field values.
        initNavController()
        binding.back.onClick {
            finish()
        }
        binding.wrongTopicBtn.onClick {
            // Page index 0 is always the wrong-topic page, because initNavController adds it
            // first.
            binding.vpContent.currentItem = 0
            changeButtonStatus(TYPE_WRONG_TOPIC)
        }
        binding.knowledgeBtn.onClick {
            binding.vpContent.currentItem = 1
            changeButtonStatus(TYPE_KNOWLEDGE_POINT)
        }
        binding.textView.onClick {
            // Anchors the popup under titleLayout with Gravity.END, shifted 8dp left and 4dp down;
            // the dp values are turned into pixels for this screen.
            val popupWindow = SelectPopupWindow(this@WrongBookDetailActivity, WrongBookDetailPopupWindowListener(this@WrongBookDetailActivity))
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            popupWindow.showAsDropDown(
                binding.titleLayout,
                -ScreenUtil.dip2px(this@WrongBookDetailActivity, 8F),
                ScreenUtil.dip2px(this@WrongBookDetailActivity, 4F),
                Gravity.END
            )
        }
        // backIV is visible only when two or more levels are stacked (see checkDialogView), so
        // here it pops exactly one level.
        binding.backIV.onClick {
            removeItemDialog()
        }
        // Tapping the dimmed overlay or the cancel text closes every level at once.
        binding.selectDialog.onClick {
            clearSelectDialog()
        }
        binding.cancelTV.onClick {
            clearSelectDialog()
        }
    }

    /**
     * Only restyles the two tab buttons; the callers switch the pager page themselves.
     */
    private fun changeButtonStatus(type: Int) {
        if (type == TYPE_KNOWLEDGE_POINT) {
            binding.wrongTopicBtn.background = null
            binding.knowledgeBtn.background =
                R.drawable.xml_bg_wrongbook_top_selected.toResDrawable(context = this)
            binding.wrongTopicBtn.setTextColor(R.color.cor_707070.toResColor(context = this))
            binding.knowledgeBtn.setTextColor(R.color.cor_2c2c2c.toResColor(context = this))
        } else {
            binding.wrongTopicBtn.background =
                R.drawable.xml_bg_wrongbook_top_selected.toResDrawable(context = this)
            binding.knowledgeBtn.background = null
            binding.wrongTopicBtn.setTextColor(R.color.cor_2c2c2c.toResColor(context = this))
            binding.knowledgeBtn.setTextColor(R.color.cor_707070.toResColor(context = this))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initNavController() {
        // The order of this list sets the pager index of each page: wrong-topic first,
        // knowledge-point second.
        val list = mutableListOf<Fragment>()
        // 创建错题列表Fragment
        wrongTopicFragment = WrongTopicFragment.newInstance(
            wrongBookId, subjectId, subjectName, url, resTqIds, source, type
        )
        // 如果有 resTqIds 参数，按 resTqIds 请求
        if (resTqIds != null) {
            wrongTopicFragment?.let {
                // Assigned after newInstance, so it replaces any request type the fragment set
                // itself.
                it.requestType = 4
            }
        }
        wrongTopicFragment?.let { list.add(it) }
        // 创建知识点Fragment,如果size等于1的，就直接只要错题列表就行了
        knowledgePointFragment =
            KnowledgePointFragment.newInstance(wrongBookId, subjectId, subjectName, source)
        knowledgePointFragment?.let { list.add(it) }
        // 创建 TabAdapter
        val adapter = WsFragmentPageAdapter(supportFragmentManager)
        adapter.fragments = list
        // Titles follow the page order of list.
        val titleList = mutableListOf("错题", "知识点")
        // size 为 1 时，只显示"错题"Tab
        if ("1" == size) {
            titleList.clear()
            titleList.add("错题")
            binding.tvTitle.text = "${subjectName}错题本"
            knowledgePointFragment = null
            list.removeLast()
        }
        adapter.titles = titleList
        binding.vpContent.apply {
            // Equal to the page count (1 or 2), so no page is ever destroyed when the user swipes.
            offscreenPageLimit = list.size
            setAdapter(adapter)
            setCurrentItem(0)
        }
        // 有 resTqIds 时，隐藏 TabLayout，显示标题
        if (resTqIds != null) {
            binding.linearLayout.gone()
            binding.textView.gone()
            binding.tvTitle.visible()
            binding.tvTitle.text = title
            binding.titleLayout.setBackgroundResource(R.color.white)
            return
        }
        if ("1" == size) {
            binding.linearLayout.gone()
            binding.tvTitle.visible()
        } else {
            binding.linearLayout.visible()
            binding.tvTitle.gone()
        }
        binding.textView.visible()
        binding.titleLayout.background = null
    }

    /**
     * Stack of folder levels; the last element is the level on screen.
     */
    var fragmentList = mutableListOf<FolderFragment>()
    /**
     * Handed unchanged to every new FolderFragment level.
     */
    var currentType: FolderFragment.SelectedType? = null

    // 移除所有目录 Fragment 并关闭选择框
    internal fun clearSelectDialog() {
        // Each level is removed in its own transaction with exit animations.
        fragmentList.forEach {
            val transactions = supportFragmentManager.beginTransaction()
            transactions.setCustomAnimations(R.anim.slide_left_out, R.anim.slide_right_out)
            transactions.remove(it)
            transactions.commit()
        }
        fragmentList.clear()
        // With an empty stack this shows cancel and hides the back icon, which is the state the
        // next opening starts from.
        checkDialogView()
        binding.selectDialog.gone()
    }

    /**
     * Pushes a level that lists `list`. A deeper level is pushed through the item click callback,
     * so nesting depth follows the data.
     */
    internal fun addItemDialog(
        wrongBookId: String,
        list: List<FolderAdapter.FolderView>?
    ) {
        // The previous level is hidden, not removed, so removeItemDialog can show it again.
        if (fragmentList.isNotEmpty()) {
            val transactions = supportFragmentManager.beginTransaction()
            transactions.hide(fragmentList.last())
            transactions.commit()
        }
        //添加一个fragment
        fragmentList.add(FolderFragment(wrongBookId, currentType, object : FolderAdapter.FolderItemClick {
            override fun itemClick(view: FolderAdapter.FolderView?) {
                // An item with a non-empty child list opens a deeper level of those children under
                // the same wrongBookId.
                if (!view?.checkChild().isNullOrEmpty()) {
                    //递归调用add
                    addItemDialog(wrongBookId, view?.checkChild())
                } else {
                    // Book leaf: switches both pages to requestType 1, sets bookId and
                    // bookSourceId, and reloads them. The return skips the source check below.
                    if (view is BookFolderItem) {
                        wrongTopicFragment?.requestType = 1
                        wrongTopicFragment?.lastRequest?.bookId = view.bookId
                        wrongTopicFragment?.lastRequest?.bookSourceId = view.id
                        wrongTopicFragment?.checkData(1)
                        knowledgePointFragment?.requestType = 1
                        knowledgePointFragment?.lastRequest?.bookId = view.bookId
                        knowledgePointFragment?.lastRequest?.bookSourceId = view.id
                        knowledgePointFragment?.checkData()
                        binding.textView.text = "按图书查看"
                        clearSelectDialog()
                        return
                    }
                    // Source leaf: switches both pages to requestType 2 with the item's
                    // sourceType. An item of neither type changes nothing and leaves the overlay
                    // open.
                    if (view is ResTqSourceResponseItem) {
                        wrongTopicFragment?.requestType = 2
                        wrongTopicFragment?.lastRequest?.sourceType = view.sourceType
                        wrongTopicFragment?.checkData(1)
                        knowledgePointFragment?.requestType = 2
                        knowledgePointFragment?.lastRequest?.sourceType = view.sourceType
                        knowledgePointFragment?.checkData()
                        binding.textView.text = "按来源查看"
                        clearSelectDialog()
                    }
                }
            }
        }, list))
        //显示出来
        binding.selectDialog.visible()
        // The new level was already appended, so last() is the fragment added into fragmentLayout.
        val transactions = supportFragmentManager.beginTransaction()
        transactions.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
        transactions.add(R.id.fragmentLayout, fragmentList.last())
        transactions.commit()
        checkDialogView()
    }

    /**
     * Pops the top level and shows the one beneath it with backward slide animations.
     */
    private fun removeItemDialog() {
        if (fragmentList.isNotEmpty()) {
            val transactions = supportFragmentManager.beginTransaction()
            transactions.remove(fragmentList.last())
            transactions.commit()
        }
        fragmentList.remove(fragmentList.last())
        val transactions = supportFragmentManager.beginTransaction()
        transactions.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out)
        transactions.show(fragmentList.last())
        transactions.commit()
        checkDialogView()
    }

    /**
     * For example, depth 1 shows cancel text, while depth 3 shows the back icon.
     */
    private fun checkDialogView() {
        if (fragmentList.size <= 1) {
            binding.backIV.gone()
            binding.cancelTV.visible()
        } else {
            binding.backIV.visible()
            binding.cancelTV.gone()
        }
    }
}
