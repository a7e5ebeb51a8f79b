/*
 * A question widget that shows an HTML stem, options or sub-questions, and an answer and
 * explanation panel. Callers either call checkData with PREVIEW, or call showData with a detail
 * response. showData fills the rating, source, answers, explanation and video lists, rebuilds
 * knowledgeList, and then calls checkData with DETAILS_OUTER. checkData clears three shared
 * adapters, renders the stem, and then switches view visibility and adapters by show type and
 * question type. It reads detailRouter, knowledgeList, showSelected and showMaxH when it runs, so
 * callers set them before calling it.
 */
package com.evvitec.wrongbook.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.wrongbook.databinding.QuestionWidgetBinding
import com.evvitec.wrongbook.model.QueryTopicDetailInfoResponse
import com.evvitec.wrongbook.view.adapter.AnswerAdapter
import com.evvitec.wrongbook.view.adapter.QuestionAdapter
import com.evvitec.wrongbook.view.adapter.QuestionVideoAdapter
import com.evvitec.wrongbook.view.adapter.SelectAdapter
import com.evvitec.wrongbook.view.adapter.SelectNoBgAdapter
import com.evvitec.wrongbook.view.bean.Knowledge
import com.evvitec.wrongbook.view.bean.QuestionBean
import com.evvitec.wshelper.router.AppRouter
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class QuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The preview click handlers read this when tapped, but checkData copies it into two adapters
     * when it runs, so the adapters only see a value set before that call.
     */
    var detailRouter: String? = null
    private val binding: QuestionWidgetBinding =
        QuestionWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The three adapters live as long as the view and are reused across calls; checkData empties
     * each one before refilling the one it attaches.
     */
    private val selectionAdapter = SelectAdapter()
    private val selectionNoBgAdapter = SelectNoBgAdapter()
    private val questionAdapter = QuestionAdapter()

    /**
     * Passed to the knowledge layout by checkData; showData replaces it for non-complex questions
     * just before calling checkData.
     */
    var knowledgeList: MutableList<Knowledge>? = null

    init {
        // The layout managers are set once here; checkData only swaps adapters on these two lists.
        binding.outerRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.innerRecyclerView.layoutManager = LinearLayoutManager(context)
    }


    /**
     * Sent to the detail route as showSelectUI=1 or 0, and copied into selectionAdapter.showAnswer
     * for selection and moreSelection questions.
     */
    var showSelected: Boolean = false

    interface ShowAnswerAndParserListener {
        fun showAnswerAndParserListener()
    }

    var showAnswerAndParserListener: ShowAnswerAndParserListener? = null

    /**
     * Toggles the answer panel; the listener is told only when the panel becomes visible, not when
     * it hides.
     */
    private fun checkAnswer() {
        if (binding.answerContentLayout.visibility == View.VISIBLE) {
            binding.answerContentLayout.gone()
        } else {
            binding.answerContentLayout.visible()
            showAnswerAndParserListener?.showAnswerAndParserListener()
        }
    }

    /**
     * Null is treated like false by checkMaxH.
     */
    var showMaxH: Boolean? = null

    /**
     * In PREVIEW, goDetailsPage is made visible before this runs. So with showMaxH false it is
     * hidden again for selection, complex and other types, while simple and title questions skip
     * this call and keep it.
     */
    private fun checkMaxH() {
        if (showMaxH == true) {
            binding.maxLinearLayout.maxH = ScreenUtil.dip2px(context, 110F)
            binding.knowledgeLayout.gone()
            binding.goDetailsPageTmp.gone()
        } else {
            binding.transitionView.gone()
            binding.goDetailsPage.gone()
        }
    }

    /**
     * Joins the items with no separator, so ["A", "C"] gives "AC"; null or empty gives null, and
     * callers then leave the old text in place.
     */
    private fun checkMutableListString(list: List<String>?): String? {
        return if (list.isNullOrEmpty()) null else {
            StringBuffer().let { sb ->
                list.forEach { s ->
                    sb.append(s)
                }
                sb.toString()
            }
        }
    }

    /**
     * Returns the stem unchanged when it is null or empty or has no <p> element. Otherwise it
     * prepends styled spans to the first <p> and returns the re-serialised body. Only PREVIEW with
     * showNumber true adds the topic number span, followed by the source span when the source is
     * not blank; every other case adds just the source span.
     */
    private fun checkSourceAndScore(
        source: String?,
        stem: String?,
        type: ShowType?,
        bean: QuestionBean?,
        showNumber: Boolean?
    ): String? {
        // Defaults to "" so the blank check below skips a missing source.
        var sourceTmp = source ?: ""
        if (stem.isNullOrEmpty()) {
            return stem
        }
        val doc: Document = Jsoup.parseBodyFragment(stem)
        // Without a paragraph there is nowhere to insert the spans, so the original stem is shown
        // without number or source.
        val selectFirst = doc.select("p").first() ?: return stem
        if (ShowType.PREVIEW == type && true == showNumber) {
            val sb = StringBuffer()
            sb.append(
                "<span style=\"color:#000000; font-family:Times New Roman; font-size:16px; vertical-align: baseline;\"> " + bean?.topicNumber + "</span>"
            )
            if (!source.isNullOrBlank()) {
                sb.append(
                    "<span style=\"color:#FF6839; font-family:Times New Roman; font-size:16px; vertical-align: baseline;\"> " + source + "</span><br>"
                )
            }
            selectFirst.prepend(sb.toString())
        } else {
            if (!sourceTmp.isNullOrBlank()) {
                sourceTmp =
                    "<span style=\"color:#FF6839; font-family:Times New Roman; font-size:16px; vertical-align: baseline;\"> $sourceTmp</span><br>"
                selectFirst.prepend(sourceTmp)
            }
        }
        // Serialises the body element itself, so the result includes the surrounding body tags.
        return doc.body().toString()
    }

    private fun clickItemRouter(router: String) {
        // Appends the flag with "&", so a route "r?id=5" with showSelected false becomes
        // "r?id=5&showSelectUI=0".
        val showUI =
            router + "&showSelectUI=${showSelected.takeIf { it }?.let { "1" } ?: "0"}"
        XLog.e("clickItemRouter:$showUI")
        AppRouter.open(context, showUI)
    }


    fun checkData(bean: QuestionBean?, type: ShowType?, showNumber: Boolean?) {
        val showStem =
            checkSourceAndScore(bean?.sourceScore, bean?.stem, type, bean, showNumber)
        binding.richTextView.showRichTextView(showStem)

        // The data lists are cleared before notifying, so no rows from the previous question stay
        // visible; the notify calls are wrapped so an exception there only prints a stack trace.
        selectionAdapter.data.clear()
        selectionNoBgAdapter.data.clear()
        questionAdapter.data.clear()
        try {
            selectionAdapter.notifyDataSetChanged()
            selectionNoBgAdapter.notifyDataSetChanged()
            questionAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        when (type) {
            ShowType.PREVIEW -> {
                binding.knowledgeLayout.visible()
                binding.goDetailsPageTmp.visible()
                // These handlers look up detailRouter at tap time, unlike the adapter assignments
                // below.
                binding.goDetailsPage.onClick {
                    detailRouter?.run { clickItemRouter(this) }
                }
                binding.stemLayout.onClick {
                    detailRouter?.run { clickItemRouter(this) }
                }
                binding.goDetailsPageTmp.onClick {
                    detailRouter?.run { clickItemRouter(this) }
                }

                selectionNoBgAdapter.clickRouter = detailRouter
                questionAdapter.clickRouter = detailRouter

                binding.goDetailsPage.visible()
                binding.attr.gone()
                binding.answer.gone()
                binding.outerRecyclerView.gone()
                // The knowledge layout is filled for every preview type, including empty or null
                // lists.
                binding.knowledgeLayout.checkKnowledgeLayout(knowledgeList)
                when (bean?.type) {
                    "simple", "title" -> {
                        binding.titleTextView.visible()
                        binding.titleTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        // Parses the title HTML and keeps only its text, so markup is dropped from
                        // the bold title.
                        val text = Jsoup.parse(bean.title).text()
                        // With showNumber true, the topic number is prefixed directly to the text
                        // with no separator added here.
                        val title =
                            if (true == showNumber) bean.topicNumber + text else text
                        binding.titleTextView.text = title
                        binding.stemLayout.gone()
                    }
                    "selection", "moreSelection", "truefalse" -> {
                        checkMaxH()
                        binding.stemLayout.visible()
                        binding.titleTextView.gone()
                        binding.innerRecyclerView.visible()
                        binding.outerRecyclerView.gone()
                        // Preview shows options on the inner list, without background, and keeps
                        // the outer list hidden.
                        binding.innerRecyclerView.adapter = selectionNoBgAdapter
                        selectionNoBgAdapter.data.addAll(bean.optionList ?: mutableListOf())
                        selectionNoBgAdapter.notifyDataSetChanged()
                    }
                    "complex" -> {
                        checkMaxH()
                        binding.stemLayout.visible()
                        binding.titleTextView.gone()
                        binding.innerRecyclerView.visible()
                        binding.innerRecyclerView.adapter = questionAdapter
                        questionAdapter.data.addAll(bean.children ?: mutableListOf())
                        questionAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        checkMaxH()
                        binding.stemLayout.visible()
                        binding.titleTextView.gone()
                        binding.innerRecyclerView.gone()
                    }
                }
            }
            // Every call of checkData from showData lands here.
            ShowType.DETAILS_OUTER -> {
                binding.knowledgeLayout.gone()
                binding.transitionView.gone()
                binding.goDetailsPage.gone()
                binding.attr.visible()
                binding.answer.visible()
                binding.innerRecyclerView.gone()
                // Only hides this layout; nothing in this view makes it visible again.
                if (knowledgeList.isNullOrEmpty()) {
                    binding.knowledgeNoComplexLayout.gone()
                }
                binding.knowledgeLayout.checkKnowledgeLayout(knowledgeList)
                // Adds 120dp of bottom padding to the content.
                binding.contentLayout.setPadding(
                    0,
                    0,
                    0,
                    ScreenUtil.dip2px(context, 120F)
                )
                // Shows the answer panel on each call of checkData with DETAILS_OUTER; the taps
                // below toggle it.
                binding.answerContentLayout.visible()
                showAnswerAndParserListener?.showAnswerAndParserListener()
                binding.answerTV.onClick { checkAnswer() }
                binding.answerIcon.onClick { checkAnswer() }
                when (bean?.type) {
                    "simple", "title" -> {
                        binding.stemLayout.visible()
                        binding.titleTextView.gone()
                        binding.outerRecyclerView.gone()
                        binding.innerRecyclerView.gone()
                    }
                    "selection", "moreSelection", "truefalse" -> {
                        binding.stemLayout.visible()
                        binding.titleTextView.gone()
                        binding.outerRecyclerView.visible()
                        // The question type is set before the adapter is attached and filled, so
                        // the rows bind with it.
                        selectionAdapter.questionType = bean.type
                        binding.outerRecyclerView.adapter = selectionAdapter
                        selectionAdapter.data.addAll(bean.optionList ?: mutableListOf())
                        selectionAdapter.notifyDataSetChanged()
                    }
                    "complex" -> {
                        binding.stemLayout.visible()
                        binding.titleTextView.gone()
                        binding.innerRecyclerView.visible()
                        binding.innerRecyclerView.adapter = questionAdapter
                        questionAdapter.data.addAll(bean.children ?: mutableListOf())
                        binding.innerRecyclerView.visible()
                        questionAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        binding.stemLayout.visible()
                        binding.titleTextView.gone()
                        binding.outerRecyclerView.gone()
                        binding.innerRecyclerView.gone()
                    }
                }
            }
            else -> {
                XLog.e("unknown ShowType")
            }
        }
    }

    var clickVideoListener: QuestionVideoAdapter.ClickVideoListener? = null

    @SuppressLint("SetTextI18n")
    fun showData(response: QueryTopicDetailInfoResponse?) {
        // These are stored before checkData attaches and fills selectionAdapter, so option rows
        // can compare the user's answer with the correct one.
        selectionAdapter.answerContent = response?.answerContent
        selectionAdapter.correctAnswer = response?.correctAnswer


        // A difficulty of 0 is written back as null on the response itself, so it counts as no
        // difficulty and the rating stays hidden.
        if (response?.tqAffiliatedModule?.difficultyLevel == 0) {
            response.tqAffiliatedModule?.difficultyLevel = null
        }

        if (response?.tqAffiliatedModule?.difficultyLevel != null) {
            // A difficulty of 3 becomes a rating of 3.0 stars.
            val score: Float = (response.tqAffiliatedModule?.difficultyLevel!!).toFloat()
            binding.ratingBar.rating = score
            binding.attr.visible()
            binding.ratingLayout.visible()
        }

        // 试题来源
        if (response?.tqAffiliatedModule?.bookSource != null) {
            val source: String = response?.tqAffiliatedModule?.bookSource.toString()
            binding.questionFromTV.text = source
            binding.attr.visible()
            binding.fromLayout.visible()
        }

        // Only selection and moreSelection reach here; truefalse questions get no user answer
        // block.
        if (response?.tqModule?.type == "selection" || response?.tqModule?.type == "moreSelection") {
            selectionAdapter.showAnswer = showSelected
            binding.uAnswerLayout.visible()
            // U_answer
            val rightStr = checkMutableListString(response.correctAnswer)
            if (rightStr != null) {
                binding.rightAnswerTV.text = rightStr
            }

            // check is correct Answer
            // correctAnswer 包含所有 answerContent 并且 correctAnswer 和 answerContent长度相等
            val isCollection: Boolean =
                (response.answerContent?.let { response.correctAnswer?.containsAll(it) } ?: false) &&
                        response.correctAnswer?.size == response.answerContent?.size

            // show user answer
            if (response.showAnswerContent != null && 1 == response.showAnswerContent) {
                binding.userAnswerTitleTV.visible()
                binding.userAnswerTV.visible()
                val userAnswer = checkMutableListString(response.answerContent)
                if (userAnswer != null) {
                    binding.userAnswerTV.text = userAnswer
                }
                // An empty or null answer replaces any text with the not-answered label, after the
                // join above returned null.
                if (response.answerContent.isNullOrEmpty()) {
                    binding.userAnswerTV.text = "未作答"
                }
                if (isCollection) {
                    binding.userAnswerTV.setTextColor(Color.parseColor("#00CC88"))
                } else {
                    binding.userAnswerTV.setTextColor(Color.parseColor("#FE4A3B"))
                }
            } else {
                binding.userAnswerTitleTV.gone()
                binding.userAnswerTV.gone()
            }
        }

        if (response?.tqAnswerParseModule != null) {
            binding.answer.visible()
            val tqAnswerParseModule = response.tqAnswerParseModule!!
            // A new answer adapter is built on each showData call with the question type.
            binding.answerRecyclerView.layoutManager = LinearLayoutManager(context)
            val answerAdapter = AnswerAdapter(response.tqModule?.type)
            answerAdapter.data = tqAnswerParseModule.tqAnswerParseList?.toMutableList()
            binding.answerRecyclerView.adapter = answerAdapter
            // The answer layout is hidden only for an empty list, not a null one.
            if (answerAdapter.data != null && answerAdapter.data!!.size == 0) {
                binding.answerLayout.gone()
            }


            val questionVideoAdapter = QuestionVideoAdapter()
            questionVideoAdapter.listener = clickVideoListener
            binding.videoRecyclerView.layoutManager = LinearLayoutManager(context)
            // 视频
            if (tqAnswerParseModule.explainVideoList != null) {
                // If the adapter's data list is null, the safe call adds nothing.
                questionVideoAdapter.data?.addAll(tqAnswerParseModule.explainVideoList!!)
            }
            binding.videoRecyclerView.adapter = questionVideoAdapter
            // The video layout is hidden only when the list exists and is empty.
            if (questionVideoAdapter.data != null && questionVideoAdapter.data!!.size == 0) {
                binding.videoLayout.gone()
            }

            // For non-complex questions, knowledge items from every explanation entry are merged
            // into one list; complex questions keep whatever knowledgeList already held.
            if ("complex" != response.tqModule?.type) {
                val knoList: MutableList<Knowledge> = mutableListOf()
                response.tqAnswerParseModule?.tqAnswerParseList?.forEach {
                    if (it.knowlList != null) {
                        knoList.addAll(it.knowlList!!)
                    }
                }
                knowledgeList = knoList
            }
        } else {
            binding.answer.gone()
        }
        // Runs last so the adapter answer fields and knowledgeList are already set; showData
        // always uses DETAILS_OUTER without numbering.
        checkData(response?.tqModule, ShowType.DETAILS_OUTER, false)
    }

    /**
     * DETAILS_INNER, like null, falls into checkData's else branch, which only logs after the stem
     * has been rendered and the adapters cleared.
     */
    enum class ShowType {
        PREVIEW, DETAILS_OUTER, DETAILS_INNER
    }
}
