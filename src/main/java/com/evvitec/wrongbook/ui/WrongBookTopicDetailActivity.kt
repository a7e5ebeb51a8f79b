/*
 * Shows a single question by reading the question id, source, selection flag and detail type from
 * the launching intent, then asking the view model for its detail on every resume. When a detail
 * response arrives, logged-in users get listeners that report answer viewing (once per activity
 * instance) and video clicks, plus an immediate read-exercise event, all tagged with the question
 * id and the book source. The question view is then switched to its selection look if requested
 * and filled with the data. initPage has to run before onResume, because the query uses the values
 * it copies from the intent.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.viewModels
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.databinding.TopicDetailActivityBinding
import com.evvitec.wrongbook.sensors.WrongBookSensorsService
import com.evvitec.wrongbook.view.QuestionView
import com.evvitec.wrongbook.view.adapter.QuestionVideoAdapter
import com.evvitec.wrongbook.viewModel.WrongBookViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import router.Route

/**
 * 单题页面
 */
@Route(path = "/wb_question_detail")
class WrongBookTopicDetailActivity : BaseAppActivity<WrongBookViewModel, TopicDetailActivityBinding>(TopicDetailActivityBinding::inflate) {

    /**
     * Obtained through the activity's default factory and store, so the same instance survives
     * configuration changes.
     */
    override val mViewModel: WrongBookViewModel by viewModels()

    /**
     * Stays empty when the intent carries no id, and the query is still sent with that empty
     * value.
     */
    private var resTqId = ""
    /**
     * Defaults to "1" both here and when the intent lacks the extra.
     */
    private var detailType = "1"
    private var source = ""

    // 为 "1" 时展示选中UI
    private var showSelectUI = ""

    // 查看答案埋点只上报一次
    private var sendSensor = false

    /**
     * Looked up by router path when the activity is constructed; its isLogin decides whether any
     * event is reported.
     */
    private var userService: UserService = AppRouter.getService(UserService::class.java,"/wsUserService")

    override fun initPage() {
        resTqId = intent.getStringExtra("resTqId") ?: ""
        source = intent.getStringExtra("source") ?: ""
        showSelectUI = intent.getStringExtra("showSelectUI") ?: ""
        detailType = intent.getStringExtra("detailType") ?: "1"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads the detail and fires the
        // observer again, which re-sends read_exercise and rebinds the view.
        mViewModel.queryTopicDetailInfo(resTqId,detailType)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.queryTopicDetailInfoResponse) {
            // Logged-out users get no listeners and no events but still see the question below.
            if (userService.isLogin) {
                binding.question.showAnswerAndParserListener = object :
                    QuestionView.ShowAnswerAndParserListener {
                    override fun showAnswerAndParserListener() {
                        // The flag is set before the call and never reset, so later reveals, even
                        // after a reload on resume, send nothing more.
                        if (!sendSensor) {
                            sendSensor = true
                            WrongBookSensorsService.traceEventWithRequestServer(
                                "read_answer", mutableMapOf(
                                    Pair(
                                        "topicDetail",
                                        it.tqAffiliatedModule?.bookSource ?: ""
                                    )
                                ), mutableMapOf(
                                    Pair("topicId", resTqId),
                                    Pair(
                                        "eventType",
                                        "read_answer"
                                    )
                                )
                            )
                        }
                    }
                }
                binding.question.clickVideoListener = object : QuestionVideoAdapter.ClickVideoListener{
                    override fun clickVideo() {
                        // Unlike read_answer, every video click reports again.
                        WrongBookSensorsService.traceEventWithRequestServer(
                            "watch_video", mutableMapOf(
                                Pair(
                                    "topicDetail",
                                    it.tqAffiliatedModule?.bookSource ?: ""
                                )
                            ), mutableMapOf(
                                Pair("topicId", resTqId),
                                Pair(
                                    "eventType",
                                    "watch_video"
                                )
                            )
                        )
                    }
                }
                // Sent on each response rather than once; only this event also carries the launch
                // source.
                WrongBookSensorsService.traceEventWithRequestServer(
                    "read_exercise", mutableMapOf(
                        Pair("topicDetail", it.tqAffiliatedModule?.bookSource ?: ""),
                        Pair("source", source)
                    ), mutableMapOf(Pair("topicId", resTqId), Pair("eventType", "read_exercise"))
                )
            }
            // Only the exact string "1" turns selection on, and nothing here turns it off again.
            if ("1" == showSelectUI) {
                binding.question.showSelected = true
            }

            // Runs after the listeners and selection flag are assigned, so anything showData reads
            // from them already has the current values.
            binding.question.showData(it)

        }
    }

}
