/*
 * Stores the agreements the user accepted as a JSON list of RuleRecord under one
 * shared-preferences key, and checks server agreements against that list. compare reads the stored
 * list and returns the first server record that still needs consent. record marks a record as
 * agreed and merges it into the list, then writes the list back. Each read parses a fresh list, so
 * changes reach storage only through the put calls in record.
 */
package com.syvora.online53.ability.achieverule

import com.syvora.online53.start.welcome.GuideController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvitec.foundation.util.AppSPUtil

/**
 * 协议记录
 */
object AgreeRuleRecorder {
    private const val agreeRuleKey = "agree_Rule_Key"
    const val RECORD_AGREE_FIRST_LAUNCH_ID = "RECORD_AGREE_FIRST_LAUNCH_ID"

    /**
     * An empty stored string means nothing has been agreed yet, so the method returns null instead
     * of an empty list.
     */
    private fun getRecords(): MutableList<RuleRecord>? {
        val spJson: String = AppSPUtil.getString(agreeRuleKey, "")
        if (spJson.isEmpty()) {
            return null
        }

        return Gson().fromJson(spJson, object : TypeToken<ArrayList<RuleRecord>>() {}.type) as MutableList<RuleRecord>?
    }

    /**
     * An entry with the same id wins, the last one if there are several. Otherwise any entry with
     * RECORD_AGREE_FIRST_LAUNCH_ID stands in for every id. Example: stored {FIRST_LAUNCH, agreed,
     * time 5} against server {id a, time 3} matches, and 5 >= 3.
     */
    private fun isInLocal(records: MutableList<RuleRecord>, rule: RuleRecord): RuleRecord? {
        var local = records.findLast { rule.id == it.id }
        if (local != null) return local
        records.find { RECORD_AGREE_FIRST_LAUNCH_ID == it.id }?.let {
            local = it
        }

        return local
    }

    // Returns the display rule if need show , or null if not.
    fun compare(list: List<RuleRecord>, isFirstLaunch: Boolean = false): RuleRecord? {
        var retRule: RuleRecord? = null
        // With nothing stored, the result is the first server record, or null for an empty list.
        // On first launch, that record is returned only if the guide has not shown the start
        // protocol.
        if (getRecords() == null) {
            isFirstLaunch.let {
                if (it) {
                    if (!GuideController.hasShowStartProtocol()) {
                        retRule = list.getOrNull(0)
                    }

                } else {
                    retRule = list.getOrNull(0)
                }
            }
        } else {
            val len = list.size
            for (i in 0 until len) {
                val serverRecord = list[i]
                // The entry record() keeps for this id, else the first-launch record.
                val local = getRecords()?.let { isInLocal(it, serverRecord) }
                // Example: a local record agreed at time 10 and a server record at time 12 fail
                // this check, so the server record is returned.
                if (local != null && local.isAgree && local.updateTime >= serverRecord.updateTime) {
                    // no update, go on compare.
                } else {
                    // no local record, not agreed, or agreed to an older version.
                    retRule = serverRecord
                    break
                }
            }
        }

        return retRule
    }

    // re is delivered, so it must be agreed!!
    fun record(re: RuleRecord) {
        // This changes the caller's object before storing it.
        re.isAgree = true
        if (getRecords() == null) {
            AppSPUtil.put(
                agreeRuleKey,
                Gson().toJson(mutableListOf(re)).toString()
            )
            return
        }

        getRecords()?.let {
            isInLocal(it, re)?.let { localRecord ->
                if (localRecord.updateTime < re.updateTime) {
                    // A first-launch fallback match has a different id, so it is kept and the new
                    // record is added beside it.
                    if (localRecord.id == re.id) it.remove(localRecord)
                    it.add(re)
                }
                AppSPUtil.put(agreeRuleKey, Gson().toJson(it).toString())
            } ?: run {
                // No match and no first-launch entry, so the record is appended.
                it.add(re)
                AppSPUtil.put(agreeRuleKey, Gson().toJson(it).toString())
            }
        }
    }
}
