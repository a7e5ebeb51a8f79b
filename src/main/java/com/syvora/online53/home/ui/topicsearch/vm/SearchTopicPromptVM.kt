/*
 * Keeps up to 15 recent search keywords in an access-ordered LRU cache, stores them in shared
 * preferences as a JSON string array, and publishes them through historyKeywords with the most
 * recent keyword first. Recording, selecting and deleting a keyword each change the cache, save it
 * and republish the list, while loadHistoryKeywords refills the cache from storage. It also
 * fetches recommended keywords for typed text and colours the first match of a key inside a
 * string.
 */
package com.syvora.online53.home.ui.topicsearch.vm

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvora.online53.R
import com.syvora.online53.home.entity.RecommendKeywordReq
import com.syvora.online53.home.ui.topicsearch.searchTopicApi
import com.syvora.util.JsonUtil
import com.google.gson.reflect.TypeToken
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.UserPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 题目搜索提示的 ViewModel，管理历史关键字与推荐关键字
 */
class SearchTopicPromptVM : BaseViewModel() {

    private val savaKey = "search_topic_keyword_list"
    private val lru by lazy {
        object : LruCache<String, String>(15) {

            /**
             * Returning null means get on an unknown key just returns null and adds nothing.
             */
            override fun create(key: String?): String? = null

            override fun entryRemoved(evicted: Boolean, key: String?, oldValue: String?, newValue: String?) {}

            /**
             * Every entry counts as 1, so the cache holds at most 15 keywords, and the least
             * recently used one is dropped first.
             */
            override fun sizeOf(key: String?, value: String?): Int = 1

        }
    }

    /**
     * The snapshot is ordered from least to most recently used, so callers reverse it to put the
     * newest keyword first.
     */
    private fun lurToList() = lru.snapshot().run {
        val list = mutableListOf<String>()
        entries.forEach { list.add(it.value) }
        return@run list
    }

    private fun saveSearchKeywords(keywords: List<String>) {
        val value = JsonUtil.toJson(keywords)
        AppSPUtil.put(savaKey, value)
    }

    fun clearHistory() {
        AppSPUtil.remove(savaKey)
        lru.evictAll()
    }

    fun delOneKeyword(keyword: String) {
        lru.remove(keyword)
        val list = lurToList()
        saveSearchKeywords(list)
        historyKeywords.value = list.reversed()
    }

    fun loadHistoryKeywords() {
        viewModelScope.launch {
            try {
                val keywords = withContext(Dispatchers.IO) {
                    val value = AppSPUtil.getString(savaKey)
                    if (value.isEmpty()) return@withContext listOf()

                    val type = object : TypeToken<List<String>>() {}.type
                    val data = JsonUtil.fromJson<List<String>>(value, type) ?: listOf()

                    // Putting keywords in their stored order makes the last saved one the most
                    // recent, which keeps the order across restarts.
                    data.forEach { lru.put(it, it) }
                    return@withContext data
                }
                // The list is stored oldest first, so it is reversed for display.
                historyKeywords.value = keywords.reversed()
            } catch (e: Throwable) {
                e.printStackTrace()
                Foundation.globalConfig.errorHandler.invoke(e)
            }
        }
    }

    var specialTypeId: Long? = null

    val historyKeywords = MutableLiveData<List<String>>()
    val recommendKeywords = MutableLiveData<Pair<String, List<String>>>()

    fun reqRecommendKeyword(key: String) {
        launch {
            val gradeId = UserPrefs.getUserInstance().gradeId
            val semesterId = UserPrefs.getUserInstance().semesterId
            val req = RecommendKeywordReq(key, gradeId, semesterId, specialTypeId)
            val recommendKeywords = searchTopicApi.recommendKeyword(req).data ?: listOf()
            // The query text is paired with its results so the observer can check which input the
            // list belongs to. A null body gives an empty list.
            this.recommendKeywords.value = Pair(key, recommendKeywords)
        }.start()
    }

    fun recordNewKeyword(keyword: String) {
        // Putting an existing keyword moves it to the most recent slot without creating a
        // duplicate.
        lru.put(keyword, keyword)
        val list = lurToList()
        saveSearchKeywords(list)
        historyKeywords.value = list.reversed()
    }

    /**
     * 选择一条关键字
     */
    fun selectKeyword(keyword: String) {
        // The lookup is done only to mark the keyword as most recently used. An unknown keyword
        // leaves the order unchanged.
        lru.get(keyword)
        val list = lurToList()
        saveSearchKeywords(list)
        historyKeywords.value = list.reversed()
    }

    /**
     * 找到source 字符串从起起来包含 key字符串的开始，结束下标
     */
    fun matchFirstKey(source: String, key: String): SpannableString {
        val keyStart = source.indexOf(key)
        // For example, source "abcab" and key "ab" give start 0 and end 2, so only the first "ab"
        // is coloured.
        val keyEnd = keyStart + key.length
        val spannableString = SpannableString(source)
        // When the key is not found, start is -1 and the text is returned with no span.
        if (keyStart < 0) return spannableString
        val colorSpan = ForegroundColorSpan(R.color.basePrimaryColor.toResColor(Foundation.context))
        spannableString.setSpan(colorSpan, keyStart, keyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

}
