/*
 * Holds one page's image and exercises, and gathers the exercises' own lists into page-level
 * lists. upDateLevel must run first: it empties the five lists and refills them from every
 * exercise. handlePracticeData then links each analysis entry to the answer entries whose
 * answer_id it lists, sorting them by kind. The has* checks and allTrackInfo read the gathered
 * lists and give false or an empty result while a list is null.
 */
package diyi.book.bean

import com.brirafen.tools.utils.CommonLogger

data class ResultPages(
    val img: String,
    val exercises: List<ResultPagesDetail>? = null,
    val page_id: Int = 0,

    var analysisInfo: MutableList<MakePaperAnalysisInfo>? = null,
    var controlInfo: MutableList<MakePaperControlInfo>? = null,
    var trackInfo: MutableList<MakePaperTrackInfo>? = null,
    var hiddenTrackInfo: MutableList<MakePaperTrackInfo>? = null,
    var answerInfo: MutableList<MakePaperAnswerInfo>? = null
) {
    /**
     * Existing lists are cleared, not replaced, so repeated calls do not duplicate entries. For
     * example, two exercises with 2 and 3 track entries give a trackInfo of 5.
     */
    fun upDateLevel() {
        CommonLogger.functionEnter("==upDateLevel==")

        if (trackInfo == null) {
            trackInfo = ArrayList<MakePaperTrackInfo>()
        } else {
            trackInfo?.clear()
        }

        if (controlInfo == null) {
            controlInfo = ArrayList<MakePaperControlInfo>()
        } else {
            controlInfo?.clear()
        }

        if (analysisInfo == null) {
            analysisInfo = ArrayList<MakePaperAnalysisInfo>()
        } else {
            analysisInfo?.clear()
        }
        if (hiddenTrackInfo == null) {
            hiddenTrackInfo = ArrayList<MakePaperTrackInfo>()
        } else {
            hiddenTrackInfo?.clear()
        }
        if (answerInfo == null) {
            answerInfo = ArrayList<MakePaperAnswerInfo>()
        } else {
            answerInfo?.clear()
        }

        // A null exercises list leaves all five lists empty.
        for (node in exercises ?: emptyList()) {
            val trackInfos = node.track_info
            if (trackInfos != null) {
                trackInfos.forEach {
                    // This writes category_lesson onto the exercise's own entry objects, so the
                    // value is also seen through exercises.
                    it.category_lesson = node.category_lesson
                }
                trackInfo?.addAll(trackInfos)
            }

            val control_info = node.control_info
            if (control_info != null) {
                control_info.forEach {
                    it.category_lesson = node.category_lesson
                }
                controlInfo?.addAll(control_info)
            }

            val analysis_info = node.analysis_info
            if (analysis_info != null) {
                // analysis_info is a single object per exercise, so it is added with add, not
                // addAll.
                analysisInfo?.add(analysis_info)
            }

            val hidden_track_infos = node.hidden_track_info
            if (hidden_track_infos != null) {
                hiddenTrackInfo?.addAll(hidden_track_infos)
            }
            val answer_info = node.answer_info
            if (answer_info != null) {
                answerInfo?.addAll(answer_info)
            }
        }
    }

    /**
     * Builds a new list on each read, with visible track entries first and hidden ones after.
     */
    val allTrackInfo: List<MakePaperTrackInfo>
        get() {
            val all = ArrayList<MakePaperTrackInfo>()
            trackInfo?.let { all.addAll(it) }
            hiddenTrackInfo?.let { all.addAll(it) }
            return all
        }

    /**
     * A null list counts as having no entries.
     */
    fun hasAnswerInfo(): Boolean = answerInfo?.isNotEmpty() ?: false

    fun hasControlInfo(): Boolean = controlInfo?.isNotEmpty() ?: false
    fun hasHiddenClickTrack(): Boolean = hiddenTrackInfo?.isNotEmpty() ?: false
    fun hasAnalysisInfo(): Boolean = analysisInfo?.isNotEmpty() ?: false
    fun hasTrackInfo(): Boolean = trackInfo?.isNotEmpty() ?: false

    /**
     * 解析输入点击效果
     */
    fun handlePracticeData() {
        CommonLogger.functionEnter("==handlePracticeData==")

        // Does nothing until upDateLevel has filled analysisInfo.
        analysisInfo?.forEach { parent ->
            val answerNodes = ArrayList<MakePaperAnswerInfo>()
            val targetNodes = ArrayList<MakePaperAnswerInfo>()
            val errTargetNodes = ArrayList<MakePaperAnswerInfo>()
            val errsingalTargetNodes = ArrayList<MakePaperAnswerInfo>()
            val answerIds = parent.answer_ids
            // An answer listed by several analysis entries keeps only the last one as its
            // analysisNode.
            answerInfo?.forEach { node ->
                if (answerIds.contains(node.answer_id)) {
                    node.analysisNode = parent
                    // A kind other than 0, 1 or 2 still gets analysisNode but joins no group.
                    when (node.kind) {
                        0 -> {
                            targetNodes.add(node)
                            node.showShade = true
                        }

                        1 -> {
                            errTargetNodes.add(node)
                            node.showType = 1000
                        }

                        2 -> {
                            errsingalTargetNodes.add(node)
                            node.showType = 1000
                        }
                    }
                }
            }
            // answerNodes lists kind 1 entries before kind 2 entries.
            answerNodes.addAll(errTargetNodes)
            answerNodes.addAll(errsingalTargetNodes)

            targetNodes.forEach {
                // Every target shares one list that holds only kind 1 entries. For example, with
                // targets A and B, kind 1 entry C and kind 2 entry D, both A and B get [C].
                it.correctNodes = errTargetNodes
            }

            answerNodes.forEach {
                // Kind 1 and kind 2 entries all share the same targetNodes list object.
                it.targetNodes = targetNodes
            }

            parent.answerNodes = answerNodes
            parent.targetNodes = targetNodes
        }
    }
}
