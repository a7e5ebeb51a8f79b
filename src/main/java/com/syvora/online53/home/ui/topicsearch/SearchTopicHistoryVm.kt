/*
 * Keeps up to fifteen recent topic search keywords in an LruCache, saves them as a JSON list in
 * app preferences, and publishes them through historyKeywords with the newest first.
 * loadHistoryKeywords refills the cache from the stored list. After that, each record, select or
 * delete call reads the cache order again, saves it and posts it reversed.
 */
package com.syvora.online53.home.ui.topicsearch

import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvora.util.JsonUtil
import com.google.gson.reflect.TypeToken
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.AppSPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchTopicHistoryVm : BaseViewModel() {

    internal val savaKey: String = "search_topic_keyword_list"
    private val lru by lazy {
        // sizeOf returns 1, so the cap of 15 counts entries: adding a sixteenth keyword evicts the
        // least recently used one.
        object : LruCache<String, String>(15) {
            override fun sizeOf(key: String, value: String): Int {
                return 1
            }

            override fun create(key: String): String? {
                return null // 默认值生成方法，这里暂时用不到
            }

            override fun entryRemoved(
                evicted: Boolean,
                key: String,
                oldValue: String,
                newValue: String?
            ) {
            }
        }
    }

    val historyKeywords = MutableLiveData<List<String>>()

    private fun lurToList(): List<String> {
        val list = arrayListOf<String>()
        // snapshot 方法也会对其内部顺序记录
        lru.snapshot().forEach {
            list.add(it.value)
        }
        return list
    }

    private fun saveSearchKeywords(list: List<String>) {
        AppSPUtil.put(savaKey, JsonUtil.toJson(list))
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
                val lastHistroy = withContext(Dispatchers.IO) {
                    val json = AppSPUtil.getString(savaKey)
                    if (json.isEmpty()) {
                        return@withContext listOf<String>()
                    }
                    var list =
                        JsonUtil.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: listOf()
                    // Putting keywords in stored order, oldest first, rebuilds the same recency
                    // order; a stored list longer than 15 keeps only its last 15 in the cache.
                    list.forEach {
                        lru.put(it, it)
                    }
                    return@withContext list
                }
                // 新的在尾巴，应该到上面
                historyKeywords.value = lastHistroy.reversed()
            } catch (e: Throwable) {
                e.printStackTrace()
                Foundation.globalConfig.errorHandler(e)
            }
        }
    }

    fun recordNewKeyword(keyword: String) {
        // Putting a keyword that is already present does not duplicate it but moves it to the most
        // recent position.
        lru.put(keyword, keyword)
        val list = lurToList()
        saveSearchKeywords(list)
        historyKeywords.value = list.reversed()
    }

    fun selectKeyword(keyword: String) {
        // The get only marks the keyword as most recently used; create returns null, so an unknown
        // keyword adds nothing.
        lru.get(keyword)
        val list = lurToList()
        saveSearchKeywords(list)
        historyKeywords.value = list.reversed()
    }
}
