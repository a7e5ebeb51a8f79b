/*
 * Lets the user choose a search keyword and hands it back to the calling screen as an activity
 * result. initPage wires the input box, the history list and the suggestion list, then applies the
 * incoming extras. Typing asks the view model for suggestions, and the two observed LiveData
 * streams switch the screen between the history container and the suggestion list. Picking a
 * suggestion or pressing the search button goes through back(), which sets the result, records the
 * keyword in history and finishes. A long press puts the history list into delete mode, held in
 * canDelItem, which both the item binder and the click listeners read.
 */
package com.syvora.online53.home.ui.topicsearch

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivitySearchTopicPromptBinding
import com.syvora.online53.home.ui.topicsearch.vm.SearchTopicPromptVM
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.hideSoftInput
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.service.UserService
import router.ServiceRouter
import router.Route

@Route(path = "/smallTopicPromptPage")
class SearchPromptActivity :
    BaseAppActivity<SearchTopicPromptVM, ActivitySearchTopicPromptBinding>(ActivitySearchTopicPromptBinding::inflate) {
    companion object {
        /**
         * Used twice: as the incoming extra shown as the input hint, and as the result extra that
         * carries the chosen keyword back.
         */
        const val PARAM_KEYWORD = "keyword"
        /**
         * Arrives as a String and is converted to Long before it is given to the view model.
         */
        const val PARAM_SPECIAL_TYPE_ID = "specialTypeId"
    }

    /**
     * Delete mode for history items. Rows read it only when they are bound, so every change is
     * followed by a re-bind of initAdapter.
     */
    private var canDelItem = false
    /**
     * Suggestion adapter. It is created in initSearchResultView, which must run before any text
     * change or suggestion emission touches it.
     */
    private lateinit var editAdapter: LiteAdapter<String>
    /**
     * History adapter. It is created in initHistoryView before that method loads the stored
     * keywords.
     */
    private lateinit var initAdapter: LiteAdapter<String>
    override val mViewModel by viewModels<SearchTopicPromptVM>()

    // 编辑框中的搜索关键字
    private var key = ""

    private val userService: UserService by lazy {
        ServiceRouter.getService(UserService::class.java, "/wsUserService") as UserService
    }

    override fun initPage() {
        BusAutoRegister.initWith(this)
        // The three init calls run before the extras are read, so the adapters and listeners exist
        // by the time the hint is set.
        initSearchView()
        initHistoryView()
        initSearchResultView()

        // A missing extra becomes "". The keyword only fills the hint, not the text, so the search
        // button falls back to it when the field is empty.
        val keyword = intent.extras?.getString(PARAM_KEYWORD, "") ?: ""
        val specialTypeId = intent.extras?.getString(PARAM_SPECIAL_TYPE_ID, "") ?: ""
        if (keyword.isNotEmpty()) binding.etSearch.hint = keyword
        if (specialTypeId.isNotEmpty()) mViewModel.specialTypeId = specialTypeId.toLong()

    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // 历史关键字列表
        observe(mViewModel.historyKeywords) {
            // Each history emission shows the history block and hides suggestions; the list must
            // not be null because of !!.
            binding.historyContainer.visible()
            binding.layoutSearchRet.gone()
            initAdapter.updateData(it!!)
        }

        // 关键字联想列表
        observe(mViewModel.recommendKeywords) {
            binding.historyContainer.gone()
            binding.layoutSearchRet.visible()
            // The Pair holds the query in first and the suggestions in second. Keeping the query
            // in key lets each row highlight it when it binds.
            key = it.first
            editAdapter.updateData(it.second)
        }
    }


    private fun initSearchView() {
        binding.inputContainer.background = createShape(R.color.cor_f9f9.toResColor(this), dpF(16))
        // 编辑框文字变化
        binding.etSearch.onTextChanged {
            binding.delInputBtn.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.btnSearch.visible()
            // Emptying the field drops the old suggestions and returns to history; any other text
            // triggers a new suggestion request.
            if (it.isNullOrEmpty()) {
                editAdapter.clear()
                binding.historyContainer.visible()
                binding.layoutSearchRet.gone()
            } else {
                // 请求搜联想接口
                mViewModel.reqRecommendKeyword(it.toString())
            }

        }
        // 编辑框监听事件
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                // The keyboard search action only refreshes suggestions; it does not return a
                // result.
                EditorInfo.IME_ACTION_SEARCH -> {
                    mViewModel.reqRecommendKeyword(binding.etSearch.text.toString())
                    true
                }
                else -> false
            }
        }
        // 编辑框焦点变化
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            val text = binding.etSearch.text.toString()
            // When focus returns with text still in the field, the clear and search buttons
            // reappear.
            if (hasFocus && text.isNotEmpty()) {
                binding.delInputBtn.visible()
                binding.btnSearch.visible()
            }
        }

        // 点击 x 清除搜索框中关键字
        binding.delInputBtn.onClick {
            //获取焦点
            binding.etSearch.requestFocus()
            // Setting empty text also fires the text listener, which likewise clears suggestions
            // and shows history.
            binding.etSearch.setText("")
            editAdapter.clear()
            binding.historyContainer.visible()
            binding.layoutSearchRet.gone()
        }

        // 搜索
        binding.btnSearch.onClick {
            // Example: an empty field with hint "cats" returns "cats"; typed text "dogs" returns
            // "dogs".
            if (!binding.etSearch.text.isNullOrEmpty()) {
                back(binding.etSearch.text.toString())
            } else {
                back(binding.etSearch.hint.toString())
            }

        }
        // 返回按钮
        binding.backBtn.onClick { finish() }

    }


    // 显示历史搜索
    private fun initHistoryView() {
        binding.delAllBtn.onClick {
            CommonDialog(this)
                .setMessage(R.string.clear_search_history)
                .setPositiveButton {
                    // Confirming clears stored history, empties the list, hides the section and
                    // leaves delete mode.
                    mViewModel.clearHistory()
                    initAdapter.updateData(emptyList())
                    binding.historyContainer.gone()
                    binding.exitBtn.gone()
                    canDelItem = false
                }
                .setNegativeButton(R.string.cancel)
                .show()
        }
        // Leaving delete mode re-binds every row so the delete icons hide again.
        binding.exitBtn.onClick {
            binding.exitBtn.gone()
            canDelItem = false
            initAdapter.notifyDataSetChanged()
        }
        initAdapter = buildAdapterEx<String>(this) {
            register(R.layout.item_search_topic_history_keyword) { h, item, pos ->
                h.doAction<TextView>(R.id.nameTV) {
                    it.background = createShape(R.color.cor_f7.toResColor(this@SearchPromptActivity), dpF(14))
                    it.text = item
                }.doAction<ImageView>(R.id.delItemBtn) {
                    // INVISIBLE rather than GONE keeps the chip's width the same in both modes.
                    if (canDelItem) {
                        it.visible()
                        it.onClick {
                            mViewModel.delOneKeyword(item)
                        }
                    } else {
                        it.invisible()
                    }
                }
            }
            // In delete mode a tap removes the keyword. Otherwise it fills the field, and the text
            // listener then requests suggestions for it.
            itemClickListener { _, item ->
                if (canDelItem) {
                    mViewModel.delOneKeyword(item)
                } else {
                    binding.etSearch.setText(item.toString())
                }

            }
            // Only the first long press changes state; the re-bind shows the delete icons on every
            // row.
            itemLongClickListener { _, _ ->
                if (!canDelItem) {
                    canDelItem = true
                    binding.exitBtn.visible()
                    notifyDataSetChanged()
                }
            }
        }
        // 设置 RecycleView 布局管理器
        binding.initRv.layoutManager = FlexboxLayoutManager(this).also {
            // Row direction with wrapping lays the history keywords out as chips that flow onto
            // new lines.
            it.flexDirection = FlexDirection.ROW
            it.flexWrap = FlexWrap.WRAP
        }
        //为RecycleView设置适配器
        binding.initRv.adapter = initAdapter

        // 获取历史关键字
        mViewModel.loadHistoryKeywords()
    }

    // 复合搜索关键字联想
    private fun initSearchResultView() {
        editAdapter = buildAdapterEx<String>(this) {
            register(R.layout.item_search_topic_edit) { h, item, pos ->
                h.doAction<TextView>(R.id.nameTv) {
                    // Each suggestion is bound with the query stored in key, so rows follow the
                    // latest emitted query.
                    it.text = mViewModel.matchFirstKey(item, key)
                }


            }
            // Tapping a suggestion returns it straight away, without showing it in the field
            // first.
            itemClickListener { _, item ->
                back(item)
            }
        }
        binding.editRv.layoutManager = LinearLayoutManager(this)
        binding.editRv.adapter = editAdapter
        binding.editRv.addItemDecoration(
            RecycleViewDivider(
                this,
                0, dp(1).toInt(), R.color.cor_f7.toResColor(this)
            )
        )
    }

    /**
     * Sets RESULT_OK with the keyword before finishing. Only a non-empty keyword is saved to
     * history, so null or "" still returns but records nothing.
     */
    private fun back(keyword: String?) {
        val intent = Intent()
        intent.putExtra(PARAM_KEYWORD, keyword)
        setResult(Activity.RESULT_OK, intent)
        // 保存历史关键字记录
        if ((keyword ?: "").isNotEmpty()) {
            mViewModel.recordNewKeyword(keyword!!)
        }
        // Focus is cleared and the keyboard hidden before finish().
        stopInput(binding.etSearch)
        finish()
    }

    // 停止输入
    private fun stopInput(view: View) {
        binding.etSearch.clearFocus()
        view.hideSoftInput()

    }
}
