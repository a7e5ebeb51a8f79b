/*
 * Keeps two sets of selected topics keyed by topic id: a committed set and a temporary working
 * set. After every change, each set is saved to AppSPUtil as a JSON string, so both are kept
 * across restarts. Both maps are loaded once, when the object is first used. A typical edit copies
 * the committed set into the working one, adds or removes entries there, compares the two, and
 * then commits the working set back, which also empties it. A book router string is stored
 * separately under its own key.
 */
package com.syvora.online53.wrongbook.helper

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.syvora.online53.wrongbook.bean.TopicDetailBean
import com.syvora.online53.wrongbook.bean.TopicReqBean
import com.evvitec.foundation.util.AppSPUtil

/**
 * Copies the two book source fields and carries topicId over as resTqId.
 */
fun TopicDetailBean.convertTopicReqBean(): TopicReqBean {
    val bean = TopicReqBean()
    bean.bookSource = bookSource
    bean.bookSourceTree = bookSourceTree
    bean.resTqId = topicId
    return bean
}

object TopicHelper {

    private const val KEY_CACHE_TOPIC = "key_cache_topic"
    private const val KEY_CACHE_BOOK_ROUTER = "key_cache_book_router"
    private const val KEY_TMP_CACHE_TOPIC = "key_tmp_cache_topic"

    // 选中的题目缓存
    private var selectedTopic: HashMap<String, TopicDetailBean>
    private var selectedTmpTopic: HashMap<String, TopicDetailBean>

    /**
     * An empty stored string gives a fresh empty map and is not parsed.
     */
    init {
        selectedTopic =
            AppSPUtil.getString(KEY_CACHE_TOPIC)
                .run {
                    if (isNotEmpty()) JSON.parseObject(
                        this, object : TypeReference<HashMap<String, TopicDetailBean>>() {})
                    else HashMap()
                }

        selectedTmpTopic =
            AppSPUtil.getString(KEY_TMP_CACHE_TOPIC)
                .run {
                    if (isNotEmpty()) JSON.parseObject(
                        this, object : TypeReference<HashMap<String, TopicDetailBean>>() {})
                    else HashMap()
                }
    }

    fun addTmpTopic(key: String, data: TopicDetailBean) {
        selectedTmpTopic[key] = data
        AppSPUtil.put(KEY_TMP_CACHE_TOPIC, JSON.toJSONString(selectedTmpTopic))
    }

    fun addTopicFromTmp() {
        // Clearing first makes the commit a full replacement, so topics removed from the working
        // set are dropped here too. The working set is emptied only after the committed set is
        // saved.
        clearTopic()
        selectedTopic.putAll(selectedTmpTopic)
        AppSPUtil.put(KEY_CACHE_TOPIC, JSON.toJSONString(selectedTopic))
        clearTmpTopic()
    }

    /**
     * HashMap equality compares keys and uses TopicDetailBean.equals on the values.
     */
    fun checkChangeSelectedData() = selectedTopic != selectedTmpTopic

    fun clearTmpTopic() {
        selectedTmpTopic.clear()
        AppSPUtil.remove(KEY_TMP_CACHE_TOPIC)
    }

    fun clearTopic() {
        selectedTopic.clear()
        AppSPUtil.remove(KEY_CACHE_TOPIC)
    }

    fun getCacheBookRouter() = AppSPUtil.getString(KEY_CACHE_BOOK_ROUTER)
    fun removeCacheBookRouter() {
        AppSPUtil.remove(KEY_CACHE_BOOK_ROUTER)
    }

    fun removeTmpTopic(key: String) {
        selectedTmpTopic.remove(key)
        AppSPUtil.put(KEY_TMP_CACHE_TOPIC, JSON.toJSONString(selectedTmpTopic))
    }

    fun removeTopic(key: String) {
        selectedTopic.remove(key)
        AppSPUtil.put(KEY_CACHE_TOPIC, JSON.toJSONString(selectedTopic))
    }

    fun saveBookRouter(router: String) {
        AppSPUtil.put(KEY_CACHE_BOOK_ROUTER, router)
    }

    fun selectTopic(): List<TopicDetailBean> {
        val list = ArrayList<TopicDetailBean>()
        selectedTopic.forEach { list.add(it.value) }
        return list
    }

    fun selectedTmpTopicSize() = selectedTmpTopic.size

    /**
     * Keys follow HashMap iteration order, not insertion order, and the trailing comma is removed:
     * keys "a" and "b" give "a,b", and no keys give an empty string.
     */
    fun selectedTopicIds() = StringBuilder().apply {
        selectedTopic.keys.forEach { append(it).append(",") }
        if (isNotEmpty()) {
            deleteCharAt(length - 1)
        }
    }.toString()

    fun selectedTopicSize() = selectedTopic.size

    fun topicCopyToTmpTopic() {
        clearTmpTopic()
        selectedTmpTopic.putAll(selectedTopic)
        AppSPUtil.put(KEY_TMP_CACHE_TOPIC, JSON.toJSONString(selectedTmpTopic))
    }

    fun topicIsSelected(topicId: String) = selectedTopic.containsKey(topicId)

    fun topicIsTmpSelected(topicId: String) = selectedTmpTopic.containsKey(topicId)

}
