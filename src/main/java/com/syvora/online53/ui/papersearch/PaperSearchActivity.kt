/*
 * Runs a paper search screen: a search box at the top, a list of suggested words under it, and a
 * container that switches between a recommendation fragment and a search-result fragment. Typing
 * goes through the text watcher, which shows or hides the suggestion list and asks the view model
 * for history and suggestions; the observed suggestion data fills the adapter only while that list
 * is visible. The IME search action, a tapped suggestion and a child fragment result all end in
 * startSearchPaper. Fragments are found by string tag and switched with showFragment, and child
 * fragments are told about changes through fragment results.
 */
package com.syvora.online53.ui.papersearch

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivityPaperSearchBinding
import com.syvora.online53.ui.papersearch.fragment.RecommendFragment
import com.syvora.online53.ui.papersearch.fragment.SearchResultFragment
import com.syvora.online53.ui.papersearch.fragment.SearchResultVM
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.base.BaseAppActivity

/**
 * 搜索试卷页面
 * 顶部为搜索栏、联想搜索词列表，下方容器在推荐页(RecommendFragment)和搜索结果页(SearchResultFragment)之间切换
 * */
class PaperSearchActivity :
    BaseAppActivity<SearchResultVM, ActivityPaperSearchBinding>(ActivityPaperSearchBinding::inflate) {

    /**
     * Set to true just before a programmatic setText; the next onTextChanged reads it, skips the
     * suggestion request and resets it to false.
     */
    private var searchForRequest: Boolean = false

    /**
     * 联想搜索词适配器，点击某项后直接搜索该词
     * */
    private val recommendAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // A tapped suggestion goes through requestSearchText, so it fills the box and searches
        // straight away.
        SearchRecommendAdapter {
            requestSearchText(it)
        }
    }

    /**
     * The factory is keyed on regionId, which is read from the intent extra that start puts in;
     * without that extra it falls back to an empty string through orEmpty.
     */
    override val mViewModel: SearchResultVM by viewModels {
        SearchResultVM.factory(regionId)
    }

    private val regionId: String
        get() = intent.getStringExtra("regionId").orEmpty()

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        // 返回键优先回到推荐页，已在推荐页时才真正退出
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // isBackToRecommend returns false only when the recommend page is already visible;
                // the callback then disables itself and re-dispatches, so the default back
                // handling runs and the screen closes.
                if (!isBackToRecommend()) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        binding.acivBackBtn.onClick {
            onBackPressedDispatcher.onBackPressed()
        }
        // The Boolean result is ignored here, so on the recommend page Cancel only clears the
        // input.
        binding.actvCancelBtn.onClick {
            isBackToRecommend()
        }
        //点击清除按钮清空输入框并请求历史搜索记录
        binding.acivClearBtn.onClick {
            cancelSearch()
            mViewModel.getSearchHistory()
        }
        val fm = supportFragmentManager
        val ts = fm.beginTransaction() // 开启事务
        // This tag is the one that isBackToRecommend looks up later.
        ts.add(R.id.fl_container, RecommendFragment.newInstance(regionId), "RecommendPaperFragment")
        ts.commit() // 提交事务

        binding.rvRecommendWord.adapter = recommendAdapter
        binding.rvRecommendWord.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val lp = view.layoutParams as RecyclerView.LayoutParams
                // With 5 items, positions 0 to 3 get a half-dp bottom gap and position 4 gets
                // none, so thin gaps appear only between rows.
                if (lp.bindingAdapterPosition != recommendAdapter.itemCount - 1) {
                    outRect.bottom = (dp(1) / 2).toInt()
                }
            }
        })

        // This runs on any focus change, whether focus is gained or lost. The first time, it
        // creates the result fragment; showFragment commits its own transaction before ts1, so it
        // hides the visible page, and the new fragment needs no show because it is not hidden.
        binding.acetSearchInput.setOnFocusChangeListener { v, hasFocus ->
            val repo = fm.findFragmentByTag("SearchPaperResultFragment")
            if (repo == null) {
                val fragment = SearchResultFragment.newInstance(regionId)
                val ts1 = fm.beginTransaction()
                ts1.add(R.id.fl_container, fragment, "SearchPaperResultFragment")
                showFragment(fragment)
                ts1.commit()
            } else {
                if (!repo.isVisible) {
                    showFragment(repo)
                }
            }
            onInputContentChanged()
        }
        binding.acetSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputContentChanged()
                binding.rvRecommendWord.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Typing "ma" with the flag false loads history and suggestions for "ma". After
                // requestSearchText("math") the flag is true, so this branch is skipped and the
                // flag is reset. When the box is cleared, suggestions are emptied and history is
                // reloaded.
                if (!s.isNullOrEmpty() && !searchForRequest) {
                    mViewModel.getSearchHistory()
                    updateEditorPaddingEnd()
                    mViewModel.obtainRecommendSearch(s.toString())
                } else {
                    searchForRequest = false
                    recommendAdapter.submitList(emptyList())
                    if (s.isNullOrEmpty()) {
                        mViewModel.getSearchHistory()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.acetSearchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索按钮发起异步搜索请求
                val content = binding.acetSearchInput.text.toString()
                // An empty query uses up the action without searching and without hiding the
                // keyboard.
                if (content.isEmpty()) {
                    return@setOnEditorActionListener true
                }
                startSearchPaper(content)
                hideIme()
                return@setOnEditorActionListener true
            } else {
                // Other actions return false, so the editor's default handling still applies.
                return@setOnEditorActionListener false
            }
        }
        // Child fragments start a search by posting a string under "data_key"; a result without
        // that string is ignored.
        supportFragmentManager.setFragmentResultListener("request_search_key", this) { _, result ->
            val text = result.getString("data_key")
            if (text == null) {
                return@setFragmentResultListener
            } else {
                requestSearchText(text)
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.searchRecommendLiveData) {
            // Suggestions that arrive after the box was emptied are dropped, because the list is
            // GONE by then.
            if (binding.rvRecommendWord.visibility == View.VISIBLE) {
                recommendAdapter.submitList(it)
            }
        }
    }

    /**
     * 清空搜索框、收起软键盘并隐藏清除按钮
     * */
    private fun cancelSearch() {
        hideIme()
        // setText(null) makes the watcher run with empty text, which clears the suggestions and
        // reloads history; clearFocus can also fire the focus listener.
        binding.acetSearchInput.setText(null)
        binding.acetSearchInput.clearFocus()
        binding.acivClearBtn.visibility = View.GONE
        updateEditorPaddingEnd()
    }

    /**
     * 点击推荐里的文本快速在输入框赋值并且开始搜索
     * */
    private fun requestSearchText(str: String) {
        // 这里赋值会触发输入监听，标记后不再请求联想搜索词
        searchForRequest = true
        binding.acetSearchInput.setText(str)
        binding.acetSearchInput.setSelection(str.length)
        startSearchPaper(str)
    }

    /**
     * 返回推荐页面，已在推荐页面时返回false
     * */
    private fun isBackToRecommend(): Boolean {
        val fm = supportFragmentManager
        // cancelSearch runs on every call, so both Back and Cancel always clear the input first.
        cancelSearch()
        // 页面返回处理如果当前不可见，则退到选择关键词UI，再次按返回键再退出此UI
        val repo = fm.findFragmentByTag("RecommendPaperFragment")
        var back = false
        // Returns true when the recommend page had to be recreated or was hidden; only an
        // existing, visible page gives false and lets Back exit.
        if (repo == null) {
            // The "showRecommend" result is sent before the page is shown, to any listener
            // registered for that key.
            fm.setFragmentResult("showRecommend", Bundle())
            val fragment = RecommendFragment.newInstance(regionId)
            val ts = fm.beginTransaction()
            ts.add(R.id.fl_container, fragment, "RecommendPaperFragment")
            showFragment(fragment)
            ts.commit()
            back = true
        } else {
            if (!repo.isVisible) {
                back = true
                fm.setFragmentResult("showRecommend", Bundle())
                showFragment(repo)
            }
        }
        return back
    }

    /**
     * 输入内容变化时：内容为空隐藏清除按钮，否则显示；通知子页面并更新输入框右侧内边距
     * */
    private fun onInputContentChanged() {
        binding.acivClearBtn.visibility =
            if (binding.acetSearchInput.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The Bundle is empty: the key alone is the signal to child fragments.
        supportFragmentManager.setFragmentResult("onInputContentChanged", Bundle())
        updateEditorPaddingEnd()
    }


    /**
     * 显示指定页面，隐藏其他可见页面
     * */
    private fun showFragment(fragment: Fragment) {
        val ts = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.isVisible }.forEach {
            ts.hide(it)
        }
        // isHidden is read before this transaction commits, so it reflects earlier transactions; a
        // fragment that was just created is not hidden and appears once it is added.
        if (fragment.isHidden) {
            ts.show(fragment)
        }
        ts.commit()
    }

    /**
     * 开始搜索结果试卷，在此前需要清空联想搜索词列表并收起软键输入盘
     * */
    private fun startSearchPaper(words: String) {
        // The suggestions are cleared first so the dropdown does not stay over the results.
        recommendAdapter.submitList(emptyList())
        mViewModel.searchPaper(words)
        hideIme()
        updateEditorPaddingEnd()
    }

    /**
     * 关闭软键盘输入面板
     * */
    private fun hideIme() {
        binding.acetSearchInput.run {
            // The safe cast gives null if the service is not an InputMethodManager, and then
            // nothing is hidden.
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(this.windowToken, 0)
        }
    }

    /**
     * 当搜索 X按钮是否显示影响后面部分输入填充内容的位置，进行更新
     * */
    private fun updateEditorPaddingEnd() {
        // The clear button's visibility must be set before this runs: visible gives 46dp end
        // padding so text stays clear of the X, and hidden gives 16dp.
        if (binding.acivClearBtn.visibility == View.VISIBLE) {
            binding.acetSearchInput.setPadding(
                binding.acetSearchInput.paddingLeft,
                binding.acetSearchInput.paddingTop,
                dp(46).toInt(),
                binding.acetSearchInput.paddingBottom
            )
        } else {
            binding.acetSearchInput.setPadding(
                binding.acetSearchInput.paddingLeft,
                binding.acetSearchInput.paddingTop,
                dp(16).toInt(),
                binding.acetSearchInput.paddingBottom
            )
        }
    }

    companion object {

        /**
         * Puts regionId under the same key that the regionId getter reads.
         */
        fun start(context: Context, regionId: String) {
            Intent(context, PaperSearchActivity::class.java).run {
                putExtra("regionId", regionId)
                context.startActivity(this)
            }
        }
    }
}
