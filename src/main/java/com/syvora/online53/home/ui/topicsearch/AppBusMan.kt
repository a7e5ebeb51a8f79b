/*
 * Builds the table of event-bus subscriptions that the bus library gets through
 * IBusListenerObtain. Each BusInfo ties an event name to a receiver class name and method name,
 * plus an optional parameter type and name, a sticky flag and a thread-mode string. Several events
 * fan out to more than one receiver, so one post can reach many screens.
 */
package com.syvora.online53.home.ui.topicsearch

import com.syvora.bus.BusInfo
import com.syvora.bus.IBusListenerObtain
import com.syvora.online53.HomeActivity
import com.syvora.online53.ability.scanweb.WebViewActivity
import com.syvora.online53.home.ui.firstpage.FirstPageFragment
import com.syvora.online53.home.ui.realquestion.RealQuestionFragment
import com.syvora.online53.home.ui.realquestion.adapter.RealTqAdapter
import com.syvora.online53.home.ui.resource.ResourceFragment
import busannotation.BusListenerModule
import java.util.Map

/**
 * Registers the bus event listeners: event name, receiver class, method, parameter type and name, sticky flag, thread mode.
 */
@BusListenerModule
class AppBusMan: IBusListenerObtain {
    /**
     * A new ArrayList is built on every call, in the order of the add calls below.
     */
    override fun getBusListeners(): List<BusInfo> {
        val list = ArrayList<BusInfo>()
        // Empty parameter type and name strings are used for methods registered without an
        // argument, while changeTab below carries an Int named index.
        list.add(BusInfo("action_login_state_change", HomeActivity::class.java.name, "loginStateChanged", "", "", false, "POSTING", 0))

        list.add(BusInfo("action_change_home_tab", HomeActivity::class.java.name, "changeTab", Int::class.java.name, "index", false, "POSTING", 0))

        // This is the only IO entry; it and the MAIN entries are the only sticky ones.
        list.add(BusInfo("action_mob_policy_granted_finish", HomeActivity::class.java.name, "getMobID", "", "", true, "IO", 0))

        list.add(BusInfo("order_pay_success", WebViewActivity::class.java.name, "onOrderPaySuccess", "", "", false, "POSTING", 0))

        // Map is the imported java.util.Map, so the Java class name is registered rather than
        // Kotlin's Map. action_share_news also reaches FirstPageFragment.onShareNews with the same
        // parameter.
        list.add(BusInfo("action_share_news", WebViewActivity::class.java.name, "traceArticleShare", Map::class.java.name, "param", false, "POSTING", 0))

        list.add(BusInfo("action_task_complete", FirstPageFragment::class.java.name, "onTaskComplete", "", "", false, "POSTING", 0))

        list.add(BusInfo("action_share_news", FirstPageFragment::class.java.name, "onShareNews", Map::class.java.name, "param", false, "POSTING", 0))

        list.add(BusInfo("action_refresh_grade", FirstPageFragment::class.java.name, "refreshGrade", "", "", false, "POSTING", 0))

        // The same event and class get two entries here, one per method, so both methods are
        // registered for action_login_state_change.
        list.add(BusInfo("action_login_state_change", FirstPageFragment::class.java.name, "refreshMubPush", "", "", false, "POSTING", 0))

        list.add(BusInfo("action_login_state_change", FirstPageFragment::class.java.name, "loginStateChanged", "", "", false, "POSTING", 0))

        list.add(BusInfo("action_exit_message_center_page", FirstPageFragment::class.java.name, "refreshMsg", "", "", false, "POSTING", 0))

        list.add(BusInfo("action_new_user_register", FirstPageFragment::class.java.name, "userRegister", "", "", false, "POSTING", 0))

        // action_refresh_grade has six receivers. The three fragment and adapter ones here are
        // sticky on MAIN, and the others are non-sticky POSTING.
        list.add(BusInfo("action_refresh_grade", RealQuestionFragment::class.java.name, "refreshGrade", "", "", true, "MAIN", 0))

        list.add(BusInfo("action_refresh_city", RealQuestionFragment::class.java.name, "refreshCity", "", "", true, "MAIN", 0))

        list.add(BusInfo("action_refresh_grade", RealTqAdapter::class.java.name, "refreshGrade", "", "", true, "MAIN", 0))

        list.add(BusInfo("action_refresh_grade", ResourceFragment::class.java.name, "refreshGrade", "", "", true, "MAIN", 0))

        // SearchTopicActivity, SmallTopicSecondActivity and TopicDetailActivity need no import
        // because they sit in this package.
        list.add(BusInfo("action_refresh_grade", SearchTopicActivity::class.java.name, "refreshGrade", "", "", false, "POSTING", 0))

        list.add(BusInfo("action_refresh_grade", SmallTopicSecondActivity::class.java.name, "refreshGrade", "", "", false, "POSTING", 0))

        list.add(BusInfo("action_refresh_when_exchange_over", TopicDetailActivity::class.java.name, "refreshList", "", "", false, "POSTING", 0))

        return list
    }
}
