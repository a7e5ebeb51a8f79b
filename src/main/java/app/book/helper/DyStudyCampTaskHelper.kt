/*
 * Drives the study-camp task guide of a click-read page: it chooses which task the cartoon guide
 * points at, swaps its Lottie animation, sends progress and score text to the controller, and
 * keeps behavior records in greenDAO. Progress comes from bookInitializeBean.convertTasks(), keyed
 * by section id, and the guide list comes from the current page's task_info; both are matched by
 * behavior and section_topic_id. showFirstTaskGuide seeds the shared mCurrentTaskInfo.
 * updateChapterProgress raises progress from a record, and updateChapterGuide reports completion
 * or schedules changeTaskGuideStatus, which marks tasks clicked and advances mCurrentTaskInfo.
 */
package app.book.helper

import android.text.TextUtils
import com.brirafen.common.bean.StudyCampTaskDialogInfo
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.tools.extension.isNotNullAndNotEmpty
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.MainThreadHandler
import com.jalrorix.greendao.entity.BehaviorRecordEntity
import com.jalrorix.util.Utils
import diyi.book.DialogTaskManager
import diyi.book.bean.PagesDTO
import diyi.book.bean.Progress
import diyi.book.bean.StudyCampTaskGuideInfo
import diyi.book.bean.StudyCampTaskProgressInfo
import diyi.book.controller.DyBaseClickReadController
import diyi.book.controller.DyMagicClickReadController
import diyi.book.greendao.gen.BehaviorRecordEntityDao
import dao.DaoManager

/**
 * Keeps no page data of its own apart from mCurrentTaskInfo. Every lookup reads the controller's
 * current page and activity at call time, so results follow whatever page is shown when a method
 * runs, including inside delayed callbacks.
 */
class DyStudyCampTaskHelper(val mController: DyBaseClickReadController) {

    /**
     * “当前”任务
     */
    private var mCurrentTaskInfo: StudyCampTaskGuideInfo? = null

    /**
     * 练习能量
     */
    var practiceEnergy: Int = 0

    /**
     * Sends the progress of the task that mCurrentTaskInfo points at to the controller. The first
     * entry in the section's progress list with the same behavior and section_topic_id is sent as
     * Progress, and the method returns without calling onReady. When nothing matches, or the
     * section has no list, onReady is called instead. When bookInitializeBean is null, neither
     * call is made. With mCurrentTaskInfo null, TextUtils.equals matches only entries whose
     * behavior and topic are both null.
     */
    private fun handleProgressByBehavior() {
        val currentSectionId = mController.currentPage.sectionId
        CommonLogger.functionEnter("handleProgressByBehavior", "sectionId:$currentSectionId")
        mController.activity.bookInitializeBean?.let { bookInitializeBean ->
            bookInitializeBean.convertTasks()[currentSectionId]?.let { taskList ->
                for (info in taskList) {
                    if (TextUtils.equals(info.behavior, mCurrentTaskInfo?.behavior) && TextUtils.equals(
                            info.section_topic_id,
                            mCurrentTaskInfo?.section_topic_id
                        )
                    ) {
                        CommonLogger.commonLogger(
                            "handleProgressByBehavior",
                            "current_process:${info.current_process}",
                            "total_process:${info.total_process}",
                            "unit:${info}.unit"
                        )
                        mController.updateProgress(
                            Progress(
                                info.current_process,
                                info.total_process,
                                info.unit
                            )
                        )
                        return
                    }
                }
            }
            mController.onReady()
        }
    }

    /**
     * 显示第一个任务提示、进度、卡通形象
     * @return 返回卡通形象lottie动画资源 pair.first: data.json 路径，pair.second：资源图片路径
     */
    fun showFirstTaskGuide(): Pair<String, String>? {
        // The placeholder guides built below are only turned into animation paths. They are never
        // stored in mCurrentTaskInfo, so on those paths mCurrentTaskInfo keeps whatever it held
        // before.
        var prefaceCustomBehaviorGuide: StudyCampTaskGuideInfo;
        getCurrentTaskList()?.let {
            // There are two empty-list cases. A page without a section (the preface, per the
            // comment below) picks between the all-done and behind guides across the whole book. A
            // page with a section uses the current cycle and the cycle's last page id. Both cases
            // call onReady before returning the tips animation.
            if (it.size == 0 && mController.currentPage.sectionId == null) {
                //教材前言，无任务
                prefaceCustomBehaviorGuide = getPrefaceCustomBehaviorGuide()
                mController.onReady()
                return getTaskGuideLottieResource(true, prefaceCustomBehaviorGuide.behavior)
            } else if (it.size == 0 && mController.currentPage.sectionId != null) {
                //目录或者章节，无任务
                prefaceCustomBehaviorGuide = getCustomBehaviorGuide()
                mController.onReady()
                return getTaskGuideLottieResource(true, prefaceCustomBehaviorGuide.behavior)
            }
            // The first task not yet clicked becomes the current task, and
            // handleProgressByBehavior then sends its progress or calls onReady. Example: guides
            // [click_read clicked, follow not clicked] make follow current and return the tips
            // paths under follow_energy.
            for (info in it) {
                if (!info.clicked) {
                    mCurrentTaskInfo = info
                    handleProgressByBehavior()
                    return getTaskGuideLottieResource(true, mCurrentTaskInfo?.behavior)
                }
            }
        }
        // Reached when task_guide is null or every task is already clicked. onReady is still
        // called on this path, and null tells the caller there is no guide animation.
        mController.onReady()
        return null
    }

    /**
     * 章节API进度增加
     */
    fun updateChapterProgress(entity: BehaviorRecordEntity) {
        CommonLogger.functionEnter("updateChapterProgress", "recordEntity:${entity.behavior}")
        // The record's section_id is turned into the String key of the progress map. Only the
        // first task matching behavior and section_topic_id changes: its current_process grows by
        // the record's energyNum, on the object held in convertTasks()'s map. Example: current 3,
        // total 10 and energyNum 1 give 4 of 10.
        mController.activity.bookInitializeBean?.let { bookInitializeBean ->
            bookInitializeBean.convertTasks()[entity.section_id.toString()]?.let { taskList ->
                for (task in taskList) {
                    if (TextUtils.equals(task.behavior, entity.behavior) && TextUtils.equals(
                            task.section_topic_id,
                            entity.section_topic_id
                        )
                    ) {
                        task.current_process += entity.energyNum
                        val behavior = entity.behavior
                        // Score text is shown for the task being guided, or for any task while the
                        // guide is on a placeholder state (behind, click xiaohu, all done).
                        // Progress of other tasks still grows without any text.
                        if (TextUtils.equals(behavior, mCurrentTaskInfo?.behavior) || isOtherTaskGuide()) {
                            mController.showScoreText(
                                task.current_process,
                                task.total_process,
                                task.unit
                            )
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * 章节API任务完成请求
     */
    fun updateChapterGuide(entity: BehaviorRecordEntity) {
        CommonLogger.functionEnter("updateChapterGuide", "recordEntity:${entity.behavior}")
        // Decides whether a matching task must be reported. A completed task not flagged
        // isHasReport triggers campTaskCompleted with the page's cycle task id. Any other state,
        // including an already reported task, goes to the delayed guide change with the default
        // 2000 ms. If no task matches, nothing happens and the guide stays as it is.
        mController.activity.bookInitializeBean?.let { bookInitializeBean ->
            bookInitializeBean.convertTasks()[entity.section_id.toString()]?.let { taskList ->
                for (task in taskList) {
                    if (TextUtils.equals(task.behavior, entity.behavior) && TextUtils.equals(
                            task.section_topic_id,
                            entity.section_topic_id
                        )
                    ) {
                        if (task.isCompleted && !task.isHasReport) {
                            CommonLogger.commonLogger("request campTaskCompleted")
                            mController.wisdomComponentVm.campTaskCompleted(
                                entity.behavior,
                                entity.book_id,
                                entity.section_id.toString(),
                                entity.page_id,
                                getCurrentCycleTaskID(),
                                object : NetJavaListener<StudyCampTaskDialogInfo> {
                                    // On a failed request the guide still advances, with the same
                                    // delay as the unreported branch.
                                    override fun onError(e: Throwable?) {
                                        CommonLogger.commonLogger("completed error")
                                        delayChangeTaskGuideStatus(entity)
                                    }

                                    // A successful reply with a null body does nothing: no
                                    // isReport flag is set, no dialog appears and the guide does
                                    // not change.
                                    override fun onSuccess(info: StudyCampTaskDialogInfo?) {
                                        info?.let {
                                            CommonLogger.commonLogger("completed success")
                                            chapterBehaviorCompleted(
                                                entity.section_id.toString(),
                                                entity.behavior,
                                                entity.section_topic_id
                                            )?.let {
                                                // Sets isReport on the progress entry found again by
                                                // section, behavior and topic; the check above reads
                                                // isHasReport.
                                                it.isReport = true
                                            }
                                            // From here checkDialogLogic schedules the guide
                                            // change, either when a reward dialog is dismissed or
                                            // after the default delay.
                                            checkDialogLogic(it, entity)
                                            return
                                        }
                                    }
                                }
                            )
                        } else {
                            delayChangeTaskGuideStatus(entity)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Stores one record per plan, book, section, page, behavior, behavior id, topic and user. The
     * topic id is first overwritten from the current page, so both the lookup and the saved row
     * use the page's topic, not the caller's value. greenDAO's unique() returns null when no row
     * matches and throws when more than one does.
     */
    fun saveBehaviorRecord(recordEntity: BehaviorRecordEntity) {
        recordEntity.section_topic_id = getSectionTopicId()
        CommonLogger.commonLogger("saveBehaviorRecord", "plan_id:${getPlanID()}")
        var tempEntity = getBehaviorRecordDao().queryBuilder()
            .where(
                BehaviorRecordEntityDao.Properties.Plan_id.eq(getPlanID()),
                BehaviorRecordEntityDao.Properties.Book_id.eq(recordEntity.book_id),
                BehaviorRecordEntityDao.Properties.Section_id.eq(recordEntity.section_id),
                BehaviorRecordEntityDao.Properties.Page_id.eq(recordEntity.page_id),
                BehaviorRecordEntityDao.Properties.Behavior.eq(recordEntity.behavior),
                BehaviorRecordEntityDao.Properties.Behavior_id.eq(recordEntity.behavior_id),
                BehaviorRecordEntityDao.Properties.Section_topic_id.eq(recordEntity.section_topic_id),
                BehaviorRecordEntityDao.Properties.User_id.eq(
                    Utils.getLoginUserId()
                )
            ).build().unique()

        CommonLogger.commonLogger("saveBehaviorRecord", "tempEntity：$tempEntity")
        // For a new record, plan and user ids are stamped in before insertOrReplace, so the row
        // matches the keys that later queries filter on.
        if (tempEntity == null) {
            CommonLogger.commonLogger("saveBehaviorRecord", "保存")
            recordEntity.plan_id = getPlanID()
            recordEntity.user_id = Utils.getLoginUserId()
            getBehaviorRecordDao().insertOrReplace(recordEntity)
            return
        }

        // An existing record is rewritten only for magic_class, where energyNum accumulates: a
        // stored 30 plus an incoming 15 saves 45. For every other behavior a repeated record
        // writes nothing and the stored row stays as it was.
        if (TextUtils.equals(recordEntity.behavior, TASK_MAGIC_CLASS)) {
            CommonLogger.commonLogger("saveBehaviorRecord", "视频观看保存")
            val energyNum = tempEntity!!.energyNum + recordEntity.energyNum
            tempEntity!!.plan_id = getPlanID()
            tempEntity!!.user_id = Utils.getLoginUserId()
            tempEntity!!.book_id = recordEntity.book_id
            tempEntity!!.page_id = recordEntity.page_id
            tempEntity!!.section_id = recordEntity.section_id
            tempEntity!!.behavior = recordEntity.behavior
            tempEntity!!.behavior_id = recordEntity.behavior_id
            tempEntity!!.section_topic_id = recordEntity.section_topic_id
            tempEntity!!.energyNum = energyNum
            getBehaviorRecordDao().insertOrReplace(tempEntity)
        }

    }

    /**
     * Looks up the progress entry for a section key, behavior and topic, and returns the first
     * match whatever its completion state. It returns null when bookInitializeBean is null, when
     * the section has no list, or when nothing matches. Callers read isCompleted on the result
     * themselves.
     */
    private fun chapterBehaviorCompleted(
        sectionId: String?,
        behavior: String,
        sectionTopicId: String?
    ): StudyCampTaskProgressInfo? {
        mController.activity.bookInitializeBean?.let { bookInitializeBean ->
            bookInitializeBean.convertTasks()[sectionId]?.let { taskList ->
                for (task in taskList) {
                    if (TextUtils.equals(task.behavior, behavior)
                        && TextUtils.equals(task.section_topic_id, sectionTopicId)
                    ) {
                        return task
                    }
                }
            }
            return null
        }
        return null
    }

    /**
     * 任务匹配,处理乱点
     */
    private fun handleShuffleClick(entity: BehaviorRecordEntity) {
        // If the behavior matches the guided task but the node differs, the guide advances only
        // when that behavior's progress entry is complete. A different behavior only gets its
        // guide entries marked clicked once complete, and the guide animation stays unchanged.
        if (TextUtils.equals(entity.behavior, mCurrentTaskInfo?.behavior)) {
            if (entity.behavior_id != mCurrentTaskInfo?.node_id) {
                if (handleBehaviorCompleted(entity)) {
                    queryNextTaskAndChangeLottie()
                }
            }
        } else {
            handleBehaviorCompleted(entity)
        }
    }

    /**
     * 处理不同行为任务的对应的点击事件
     */
    private fun handleBehaviorCompleted(entity: BehaviorRecordEntity): Boolean {
        // Once the progress entry is complete, every guide entry on the current page with that
        // behavior is marked clicked, not just the one touched, so getCurrentPageNextTask skips
        // them all. It returns false when the entry is missing or incomplete, and then leaves the
        // flags untouched.
        chapterBehaviorCompleted(entity.section_id.toString(), entity.behavior, entity.section_topic_id)?.let {
            if (it.isCompleted) {
                getCurrentTaskList()?.let { taskList ->
                    for (task in taskList) {
                        if (TextUtils.equals(task.behavior, entity.behavior)) {
                            task.clicked = true
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * 获取下个任务并改变lottie
     */
    private fun queryNextTaskAndChangeLottie() {
        CommonLogger.commonLogger(
            "changeTaskGuideStatus",
            "mCurrentTaskInfo:${mCurrentTaskInfo?.behavior}"
        )
        // When the controller is not ready, widgets are initialised first and the switch runs 600
        // ms later on the controller's handler. If that handler is null, the switch is skipped
        // entirely. When the controller is ready, the switch runs at once.
        if (!mController.isReady) {
            mController.initWidgets()
            if (mController.handler != null) {
                mController.handler.postDelayed({
                    queryNextTaskAndChangeLottieExec()
                }, 600)
            }
        } else {
            queryNextTaskAndChangeLottieExec()
        }
    }

    /**
     * Moves mCurrentTaskInfo to the next task and swaps the animation. The first isOtherTaskGuide
     * check reads the old current task and picks the animation. Moving away from a placeholder
     * shows the next tips directly, while a task-to-task move plays the old task's transition
     * first.
     */
    private fun queryNextTaskAndChangeLottieExec() {
        val nextTask = getCurrentPageNextTask(mCurrentTaskInfo)
        CommonLogger.commonLogger("queryNextTaskAndChangeLottieExec", "nextTask:${nextTask?.behavior}")
        if (isOtherTaskGuide()) {
            changeOtherTaskLottie(nextTask?.behavior)
        } else {
            changeTaskLottie(mCurrentTaskInfo?.behavior, nextTask?.behavior)
        }
        // isSameTask is taken before mCurrentTaskInfo changes, and the second isOtherTaskGuide
        // check reads the new task. Progress is refreshed only when the new task is a real task
        // with a different behavior. Moving between two click_read nodes keeps the progress bar as
        // it is. A null next task (no guide list) clears mCurrentTaskInfo before the refresh.
        val isSameTask = TextUtils.equals(mCurrentTaskInfo?.behavior, nextTask?.behavior)
        mCurrentTaskInfo = nextTask
        if (isOtherTaskGuide() || isSameTask) {
            return
        }
        handleProgressByBehavior()
    }

    /**
     * 找到第一个已完成或未完成该行为的页面
     * @return 页面位置，没有则返回-1
     */
    fun findFirstNotOrCompletePage(
        sectionId: Int?,
        behavior: String?,
        isComplete: Boolean,
        pageIds: String?,
        sectionTopicId: String?
    ): Int {
        // Returns the pagePosition of the first page that has an entry of the behavior in the
        // requested state. Pages are taken in the order of the comma-separated pageIds. The state
        // is recorded when isComplete is true and not yet recorded when false. Page ids resolve
        // through the book map of DyMagicClickReadController. Ids missing from that map are
        // skipped, and with any other controller the result is -1.
        var pagesList :MutableList<PagesDTO> = mutableListOf()
        var bookinityGreename: HashMap<Int, PagesDTO>? = null
        sectionId?.let {
            var pageIdList = pageIds?.split(",")
            if (mController is DyMagicClickReadController) {
                bookinityGreename = (mController as DyMagicClickReadController).getNewBook()?.map
            } else {
                bookinityGreename = null
            }
            // -1 also covers null pageIds and a missing book map; a null section id returns -1
            // below without reaching this point.
            if (pageIdList == null || pageIdList.isEmpty() || bookinityGreename == null) return -1
            pageIdList?.forEach {
                bookinityGreename!!.get(it.toInt())?.let { page ->
                    pagesList.add(page)
                }
            }
            // Records are read for the whole section and topic. A null topic becomes "-1", the
            // same value getSectionTopicId saves when a page has none.
            behavior?.let { behavior ->
                val recordList = queryBehaviorRecord(
                    mController.bookId,
                    sectionId,
                    behavior,
                    sectionTopicId ?: "-1"
                )
                return selectBehaviorEvent(behavior, isComplete, pagesList, recordList)
            }
            // A null behavior returns -1 without querying.
            return -1
        }
        return -1
    }

    /**
     * 更改section_topic_id一旦发现数据库中section_topic_id与接口的不一致，则替换
     * @param map <String, Int>  key是 page_id ,value 是 topic_id
     * @param sectionIdList 待查数据库的section_id列表
     */
    fun updateSectionDatabase(map: Map<String, Int?>, sectionIdList: List<Int>) {
        // Rewrites stored records whose section_topic_id no longer matches the given map. For
        // every record of each listed section, the expected id is "sectionId_topicId", with
        // topicId looked up by the record's page id as a String. Example: section 12 with page 305
        // mapped to 3 gives "12_3", so a record holding "12_2" is replaced. Pages missing from the
        // map, or mapped to null, are left alone.
        try {
            if (sectionIdList.size > 0) {
                sectionIdList.forEach { sectionId ->
                    val recordList =
                        querySectionCompletedRecord(mController.bookId,sectionId)
                    if (recordList?.size ?: 0 > 0) {
                        recordList!!.forEach {
                            val topicId = map[it.page_id.toString()]
                            if (topicId != null) {
                                val sectionTopics = sectionId.toString() + "_" + topicId
                                if (!TextUtils.equals(sectionTopics, it.section_topic_id)) {
                                    updateChangedEntity(it, sectionTopics)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception stops the rest of the loop and is only logged: sections already
            // handled stay updated and later ones are not touched.
            CommonLogger.commonLogger("updateSectionDatabase", "异常信息" + e.message)
        }
    }

    /**
     * Replaces a record by deleting it and inserting a new entity with the new topic id, instead
     * of editing it in place. Only the fields copied below carry over. energyNum is among them, so
     * magic_class credit keeps adding up after the change.
     */
    private fun updateChangedEntity(entity: BehaviorRecordEntity, latestSectionTopicId: String) {
        CommonLogger.commonLogger(
            "updateChangedEntity",
            "entity.pageId:${entity.page_id}",
            "entity.behavior:${entity.behavior}",
            "entity.behavior_id:${entity.behavior_id}",
            "entity.section_topic_id:${entity.section_topic_id}",
            "latestSectionTopicId:${latestSectionTopicId}"
        )
        val newInstance = BehaviorRecordEntity()
        newInstance.plan_id = entity.plan_id
        newInstance.user_id = entity.user_id
        newInstance.book_id = entity.book_id
        newInstance.page_id = entity.page_id
        newInstance.section_id = entity.section_id
        newInstance.behavior = entity.behavior
        newInstance.behavior_id = entity.behavior_id
        newInstance.section_topic_id = latestSectionTopicId
        newInstance.energyNum = entity.energyNum
        getBehaviorRecordDao().delete(entity)
        getBehaviorRecordDao().insertOrReplace(newInstance)
    }

    /**
     * Returns every record of the section for the current plan and user, whatever its behavior,
     * page or topic.
     */
    private fun querySectionCompletedRecord(bookId: String, sectionId: Int): MutableList<BehaviorRecordEntity> {
        return getBehaviorRecordDao().queryBuilder()
            .where(
                BehaviorRecordEntityDao.Properties.Plan_id.eq(getPlanID()),
                BehaviorRecordEntityDao.Properties.Book_id.eq(bookId),
                BehaviorRecordEntityDao.Properties.Section_id.eq(sectionId),
                BehaviorRecordEntityDao.Properties.User_id.eq(Utils.getLoginUserId())
            ).build().list()
    }

    /**
     * Narrower query used by page search and video checks. It adds topic and behavior to the plan,
     * book, section and user filter, but not page, so records from all pages of the section are
     * returned.
     */
    private fun queryBehaviorRecord(
        bookId: String,
        sectionId: Int,
        behavior: String,
        sectionTopicId: String
    ): MutableList<BehaviorRecordEntity> {
        return getBehaviorRecordDao().queryBuilder()
            .where(
                BehaviorRecordEntityDao.Properties.Plan_id.eq(getPlanID()),
                BehaviorRecordEntityDao.Properties.Book_id.eq(bookId),
                BehaviorRecordEntityDao.Properties.Section_id.eq(sectionId),
                BehaviorRecordEntityDao.Properties.Section_topic_id.eq(sectionTopicId),
                BehaviorRecordEntityDao.Properties.Behavior.eq(behavior),
                BehaviorRecordEntityDao.Properties.User_id.eq(Utils.getLoginUserId())
            ).build().list()
    }

    /**
     * 是否是其他任务卡通的点位情况
     */
    private fun isOtherTaskGuide(): Boolean {
        // True when the guide shows one of the three placeholder states built by
        // getCustomBehaviorGuide or getPrefaceCustomBehaviorGuide instead of a task from
        // task_guide. Also false when mCurrentTaskInfo is null.
        return when (mCurrentTaskInfo?.behavior) {
            TASK_BEHIND, TASK_CLICK_XIAOHU, TASK_ALL_COMPLETES -> {
                true
            }
            else -> {
                false
            }
        }
    }

    private fun getCustomBehaviorGuide(): StudyCampTaskGuideInfo {
        // The order of checks matters: a finished cycle wins over the last-page case. Otherwise a
        // page whose stringPageId equals the cycle's last page id gets click_xiaohu, and every
        // other page gets behind_task. Example: last page id 120, current page "120", cycle
        // incomplete gives click_xiaohu.
        return if (checkCycleTaskCompleted()) {
            //全部卡通点位完成
            StudyCampTaskGuideInfo(TASK_ALL_COMPLETES)
        } else if (TextUtils.equals(
                mController.currentPage.stringPageId,
                getCurrentTaskLastPageID().toString()
            )
        ) {
            //目录或者章节最后一页
            StudyCampTaskGuideInfo(TASK_CLICK_XIAOHU)
        } else {
            //超出范围
            StudyCampTaskGuideInfo(TASK_BEHIND)
        }
    }

    /**
     * 页面无任务且无章节时的自定义任务
     */
    private fun getPrefaceCustomBehaviorGuide(): StudyCampTaskGuideInfo {
        // Unlike getCustomBehaviorGuide, no page id is compared here, and completion covers every
        // task in the book rather than one cycle.
        return if (checkAllCycleTaskCompleted()) {
            //全部卡通点位完成
            StudyCampTaskGuideInfo(TASK_ALL_COMPLETES)
        } else {
            //超出范围
            StudyCampTaskGuideInfo(TASK_BEHIND)
        }
    }

    /**
     * Returns 0 when bookInitializeBean is null; queries then filter on plan_id 0 and inserts
     * store 0.
     */
    private fun getPlanID(): Int {
        mController.activity.bookInitializeBean?.let {
            return it.plan_id
        } ?: return 0
    }

    /**
     * 获取当前页面的下一个的任务
     */
    private fun getCurrentPageNextTask(currentInfo: StudyCampTaskGuideInfo?): StudyCampTaskGuideInfo? {
        // Walks the page's guide list forward from currentInfo. indexOf uses equality, so a null
        // or unlisted currentInfo gives -1 and the walk starts at index 0. A clicked entry is
        // skipped, and an unclicked one is returned only when its progress entry exists and is
        // incomplete. Past the end, the placeholder from getCustomBehaviorGuide is returned; a
        // null list returns null. Example: [A clicked, B open, C open] starting from A returns B.
        var currentTaskInfo = currentInfo
        do {
            getCurrentTaskList()?.let {
                val currentIndex = it.indexOf(currentTaskInfo)
                CommonLogger.commonLogger("currentIndex:$currentIndex")
                val newIndex = currentIndex + 1
                if (newIndex >= it.size) {
                    return getCustomBehaviorGuide()
                } else if (!it[newIndex].clicked) {
                    val task = it[newIndex]
                    chapterBehaviorCompleted(task.section_id, task.behavior, task.section_topic_id)?.let {
                        if (!it.isCompleted) {
                            return task
                        }
                    }
                }
                // A skipped entry becomes the new starting point, so the loop ends either at a
                // returned task or past the end of the list.
                currentTaskInfo = it[newIndex]
            } ?: return null
        } while (true)
    }

    private fun getSectionTopicId(): String? {
        // Only the first guide entry's topic is used for the whole page. A null or empty guide
        // list, or a null topic, all give "-1".
        return mController.currentPage.task_info.task_guide?.let {
            if (it.isNullOrEmpty()) {
                "-1"
            } else {
                it[0].section_topic_id ?: "-1"
            }
        } ?: "-1"
    }

    /**
     * 改变lottie
     */
    private fun changeTaskLottie(oldName: String?, newName: String?) {
        // Nothing changes when both behaviors are equal. Otherwise the old task's transition
        // animation plays first, and 450 ms later the new task's tips replace it on the main
        // thread. An old behavior with no matching branch in getTaskGuideLottieResource passes
        // empty paths for the transition.
        if (TextUtils.equals(oldName, newName)) return
        val currentLottieResources = getTaskGuideLottieResource(false, oldName)
        val nextLottieRes = getTaskGuideLottieResource(true, newName)
        (mController as DyMagicClickReadController).titleProComponent.changeStudyCampLottie(
            currentLottieResources
        )
        MainThreadHandler.postDelayedTask({
            (mController as DyMagicClickReadController).titleProComponent.changeStudyCampLottie(nextLottieRes)
        }, 450)
    }

    private fun changeOtherTaskLottie(behavior: String?) {
        // Shows the tips animation of the given behavior immediately, without the transition used
        // between real tasks.
        val lottieResources = getTaskGuideLottieResource(true, behavior)
        (mController as DyMagicClickReadController).titleProComponent.changeStudyCampLottie(lottieResources)
    }

    /**
     * 返回给lottie动画资源
     * 
     * @param isTips 是提示还是过渡
     * @param behavior 当前任务点位
     */
    private fun getTaskGuideLottieResource(isTips: Boolean, behavior: String?): Pair<String, String> {
        // Paths are built as host + folder + file. isTips true with click_read gives
        // "study_camp_lottie_tips/click_read_energy/data.json" and
        // "study_camp_lottie_tips/click_read_energy/images". isTips false swaps in the transition
        // host. A behavior with no branch, including null, leaves both strings empty.
        var lottiePath = ""
        var imagesPath = ""
        val lottieHost = if (isTips) {
            HOST_LOTTIE_TIPS
        } else {
            HOST_LOTTIE_TRANSITION
        }
        when (behavior) {
            TASK_CLICK_READ -> {
                lottiePath = lottieHost + PATH_CLICK_READ_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_CLICK_READ_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_FOLLOW -> {
                lottiePath = lottieHost + PATH_FOLLOW_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_FOLLOW_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_MAGIC_CLASS -> {
                lottiePath = lottieHost + PATH_MAGIC_CLASS_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_MAGIC_CLASS_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_PUNCH_EXERCISE -> {
                lottiePath = lottieHost + PATH_PUNCH_EXERCISE_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_PUNCH_EXERCISE_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_PRONOUNCE_EXERCISE -> {
                lottiePath = lottieHost + PATH_PRONOUNCE_EXERCISE_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_PRONOUNCE_EXERCISE_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_PRACTICE -> {
                lottiePath = lottieHost + PATH_PRACTICE_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_PRACTICE_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_TRACK_RECITE -> {
                lottiePath = lottieHost + PATH_RECITE_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_RECITE_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_BEHIND -> {
                //点过头
                lottiePath = lottieHost + PATH_BEHIND_TASK_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_BEHIND_TASK_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_ALL_COMPLETES -> {
                lottiePath = lottieHost + PATH_ALL_TASK_COMPLETE_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_ALL_TASK_COMPLETE_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            TASK_CLICK_XIAOHU -> {
                // click_xiaohu reads from the folder named by PATH_AHEAD_TASK_ENERGY.
                lottiePath = lottieHost + PATH_AHEAD_TASK_ENERGY + LOTTIE_DATA_JSON
                imagesPath = lottieHost + PATH_AHEAD_TASK_ENERGY + LOTTIE_IMAGE_FOLDER
            }
            else -> {
            }
        }
        return Pair(lottiePath, imagesPath)
    }

    /**
     * 检测是否完成全部周期任务
     */
    private fun checkAllCycleTaskCompleted(): Boolean {
        // Flattens the task lists of every section and returns false at the first incomplete
        // entry. A book with no tasks at all counts as complete, while a missing
        // bookInitializeBean counts as not complete.
        mController.activity.bookInitializeBean?.let { bookInitializeBean ->
            val allBookTaskInfo: HashMap<String, MutableList<StudyCampTaskProgressInfo>> =
                bookInitializeBean.convertTasks()
            val tempInfoList: MutableList<StudyCampTaskProgressInfo> = ArrayList()
            allBookTaskInfo.values.forEach { list ->
                tempInfoList.addAll(list)
            }
            for (info in tempInfoList) {
                if (!info.isCompleted) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * 检测是否完成当前周期任务
     */
    private fun checkCycleTaskCompleted(): Boolean {
        // Flattens the lists the same way, then keeps only entries whose cycle_task_id equals the
        // current page's cycle id. If no entry belongs to that cycle, the empty list passes and
        // the result is true.
        mController.activity.bookInitializeBean?.let { bookInitializeBean ->
            val allBookTaskInfo: HashMap<String, MutableList<StudyCampTaskProgressInfo>> =
                bookInitializeBean.convertTasks()
            val tempInfoList: MutableList<StudyCampTaskProgressInfo> = ArrayList()
            allBookTaskInfo.values.forEach { list ->
                tempInfoList.addAll(list)
            }
            val cycleTaskList: MutableList<StudyCampTaskProgressInfo> = ArrayList()
            tempInfoList.forEach {
                if (it.cycle_task_id == getCurrentCycleTaskID()) {
                    cycleTaskList.add(it)
                }
            }
            for (info in cycleTaskList) {
                if (!info.isCompleted) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun getCurrentTaskLastPageID(): Int {
        // getCustomBehaviorGuide compares this id against the page's stringPageId as text.
        return mController.currentPage.task_info.cycle_task_last_page_id
    }

    private fun getCurrentCycleTaskID(): Int {
        return mController.currentPage.task_info.cycle_task_id
    }

    /**
     * 获取接口返回的当前页面任务集合
     */
    private fun getCurrentTaskList(): MutableList<StudyCampTaskGuideInfo>? {
        // Null when the page carries no guide list; callers then skip their task handling.
        return mController.currentPage.task_info.task_guide
    }

    /**
     * 记录中是否包含该behaviorId，视频还需达到学分
     */
    private fun behaviorRecordContains(
        records: List<BehaviorRecordEntity>,
        behaviorId: Int,
        isVideo:Boolean = false,
        duration: Int = -1
    ): Boolean {
        // A record matches by behavior_id; for videos it also needs energyNum at least equal to
        // the required credit. Example: control 88 needing 30 matches a record with id 88 and
        // energy 45, but not one with 88 and 20. duration is ignored when isVideo is false.
        records.forEach {
            if (it.behavior_id == behaviorId && (!isVideo || it.energyNum >= duration)) {
                return true
            }
        }
        return false
    }

    /**
     * 查找符合完成状态的页面位置，没有则返回-1
     */
    private fun selectBehaviorEvent(
        behavior: String,
        isComplete: Boolean,
        pagesList: List<PagesDTO>,
        recordList: List<BehaviorRecordEntity>
    ): Int {
        // Pages are scanned in list order, and entries within a page in their stored order. The
        // first entry in the requested state decides the page, so with isComplete false a page is
        // returned as soon as any one of its entries lacks a record. Each behavior reads ids from
        // a different source: control entries filtered by 控制类型, answer_info for practice, and
        // track_info for click_read.
        CommonLogger.functionEnter("selectBehaviorEvent", "isComplete:$isComplete", "behavior:$behavior")
        for (page in pagesList) {
            when (behavior) {
                TASK_TRACK_RECITE -> {
                    if (page.hasControllInfo()) {
                        page.control_info?.let { list ->
                            for (control in list) {
                                if (control.getDetail("控制类型") == "遮盖背诵") {
                                    // Recite, follow, pronounce and punch entries take their id
                                    // from 交互点id, while practice and video entries take it from
                                    // 关联交互点id.
                                    val controlId = control.getDetail("交互点id").toInt()
                                    if (isComplete) {
                                        if (behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.ifExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    } else {
                                        if (!behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.elseExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                TASK_PRACTICE -> {
                    if (page.hasControllInfo()) {
                        page.control_info?.let { list ->
                            for (control in list) {
                                if (control.getDetail("控制类型") == "题库练习") {
                                    val controlId = control.getDetail("关联交互点id").toInt()
                                    if (isComplete) {
                                        if (behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.ifExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    } else {
                                        if (!behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.elseExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // For practice, only answers with kind 0 count. They are checked after the
                    // page's 题库练习 controls, so within one page a control hit is found first.
                    if (page.hasAnswerTrank()) {
                        page.answer_info?.let { list ->
                            for (answer in list) {
                                if (answer.kind == 0) {
                                    val answerId = answer.answer_id.toInt()
                                    if (isComplete) {
                                        if (behaviorRecordContains(recordList, answerId)) {
                                            CommonLogger.ifExecute("answer_info answer_id:$answerId")
                                            return page.pagePosition
                                        }
                                    } else {
                                        if (!behaviorRecordContains(recordList, answerId)) {
                                            CommonLogger.elseExecute("answer_info answer_id:$answerId")
                                            return page.pagePosition
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                TASK_MAGIC_CLASS -> {
                    if (page.hasControllInfo()) {
                        page.control_info?.let { list ->
                            for (control in list) {
                                if (control.getDetail("控制类型") == "嵌入视频") {
                                    val controlId = control.getDetail("关联交互点id").toInt()
                                    // 单次学分 is the credit a video record must reach, checked
                                    // against the summed energyNum that saveBehaviorRecord keeps
                                    // for magic_class.
                                    val energy = control.getDetail("单次学分").toInt()
                                    if (isComplete) {
                                        if (behaviorRecordContains(recordList, controlId,true,energy)) {
                                            CommonLogger.ifExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    } else {
                                        if (!behaviorRecordContains(recordList, controlId,true,energy)) {
                                            CommonLogger.elseExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                TASK_CLICK_READ -> {
                    // click_read uses track ids directly, with no control-type filter.
                    if (page.hasClickTrack()) {
                        page.track_info?.let { list ->
                            for (track in list) {
                                if (isComplete) {
                                    if (behaviorRecordContains(recordList, track.track_id)) {
                                        CommonLogger.ifExecute("track:${track.track_id}")
                                        return page.pagePosition
                                    }
                                } else {
                                    if (!behaviorRecordContains(recordList, track.track_id)) {
                                        CommonLogger.elseExecute("track:${track.track_id}")
                                        return page.pagePosition
                                    }
                                }
                            }
                        }
                    }
                }
                TASK_FOLLOW -> {
                    if (page.hasControllInfo()) {
                        page.control_info?.let { list ->
                            for (control in list) {
                                if (control.getDetail("控制类型") == "朗读评测") {
                                    val controlId = control.getDetail("交互点id").toInt()
                                    if (isComplete) {
                                        if (behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.ifExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    } else {
                                        if (!behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.elseExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                TASK_PRONOUNCE_EXERCISE -> {
                    if (page.hasControllInfo()) {
                        page.control_info?.let { list ->
                            for (control in list) {
                                if (control.getDetail("控制类型") == "语音测评库") {
                                    val controlId = control.getDetail("交互点id").toInt()
                                    if (isComplete) {
                                        if (behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.ifExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    } else {
                                        if (!behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.elseExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                TASK_PUNCH_EXERCISE -> {
                    if (page.hasControllInfo()) {
                        page.control_info?.let { list ->
                            for (control in list) {
                                if (control.getDetail("控制类型") == "主观打卡") {
                                    val controlId = control.getDetail("交互点id").toInt()
                                    if (isComplete) {
                                        if (behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.ifExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    } else {
                                        if (!behaviorRecordContains(recordList, controlId)) {
                                            CommonLogger.elseExecute("controlId:$controlId")
                                            return page.pagePosition
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
        return -1
    }

    private fun checkDialogLogic(info: StudyCampTaskDialogInfo, entity: BehaviorRecordEntity) {
        // Each reward queues one dialog in DialogTaskManager. Only the dismissal of a dialog whose
        // type is 0 schedules a guide change, 1000 ms later, one per such dismissal. Other types
        // and a null type schedule nothing. With no rewards, the change uses the default 2000 ms.
        if (info.reward_list.isNotNullAndNotEmpty()) {
            info.reward_list?.let { rewardList ->
                for (detail in rewardList) {
                    DialogTaskManager.addDialog(
                        mController.activity,
                        detail,
                        mController.bookId,
                        object : DialogTaskManager.OnDismissListener {
                            override fun onDismiss(dialogType: Int?) {

                                when (dialogType ?: return) {
                                    0 -> {
                                        CommonLogger.commonLogger("checkDialogLogic", "onDismiss", "dialogType:$dialogType")
                                        delayChangeTaskGuideStatus(entity, 1000)
                                    }
                                }
                            }
                        })
                    // alert_type only picks the log message and does not change the flow.
                    when (detail.alert_type) {
                        0 -> {
                            CommonLogger.commonLogger("checkDialogLogic", "任务完成")
                        }
                        1 -> {
                            CommonLogger.commonLogger("checkDialogLogic", "章节任务完成")
                        }
                        3 -> {
                            CommonLogger.commonLogger("checkDialogLogic", "打卡成功完成")
                        }
                        2 -> {
                            CommonLogger.commonLogger("checkDialogLogic", "全部任务完成")
                        }
                    }
                }
            }
        } else {
            delayChangeTaskGuideStatus(entity)
        }
    }

    /**
     * 延迟改变lottie
     */
    private fun delayChangeTaskGuideStatus(
        old: BehaviorRecordEntity,
        delayMillis: Long = 2000
    ) {
        // The check runs after the delay on the main thread and reads the page shown at that time.
        // Records that are not magic_class go straight to changeTaskGuideStatus.
        CommonLogger.functionEnter("delayChangeTaskGuideStatus", "delay:$delayMillis")
        MainThreadHandler.postDelayedTask({
            if (!TextUtils.equals(old.behavior, TASK_MAGIC_CLASS)) {
                CommonLogger.elseExecute("delayChangeTaskGuideStatus", "changeTaskGuideStatus")
                changeTaskGuideStatus(old)
            } else {
                CommonLogger.ifExecute("delayChangeTaskGuideStatus", "观看视频")
                // For magic_class, the guide moves only when some embedded video on the current
                // page has a record whose summed energyNum reaches its 单次学分. A page without
                // control info, or with no such record yet, leaves the guide unchanged.
                if (!mController.currentPage.hasControllInfo()) return@postDelayedTask
                val recordList = queryBehaviorRecord(
                    old.book_id,
                    old.section_id,
                    old.behavior,
                    old.section_topic_id
                )
                val controls = mController.currentPage.control_info
                controls?.let { list ->
                    for (control in list){
                        if (control.getDetail("控制类型") == "嵌入视频") {
                            val controlId = control.getDetail("关联交互点id").toInt()
                            val energy = control.getDetail("单次学分").toInt()
                            // Stops at the first video that qualifies, so changeTaskGuideStatus
                            // runs at most once per call.
                            if (behaviorRecordContains(recordList, controlId,true,energy)) {
                                CommonLogger.functionExecute("delayChangeTaskGuideStatus", "changeTaskGuideStatus")
                                changeTaskGuideStatus(old)
                                return@postDelayedTask
                            }
                        }
                    }
                }
            }
        }, delayMillis)
    }

    /**
     * 改变lottie
     */
    private fun changeTaskGuideStatus(old: BehaviorRecordEntity) {
        // On a placeholder guide, the placeholder is recomputed and its tips shown only if its
        // behavior differs. mCurrentTaskInfo is not updated here, so later comparisons still see
        // the old placeholder.
        if (isOtherTaskGuide()) {
            val taskInfo = getCustomBehaviorGuide()
            val behavior = taskInfo.behavior
            if (TextUtils.equals(behavior, mCurrentTaskInfo?.behavior)) {
                return
            }
            val lottieResources = getTaskGuideLottieResource(true, taskInfo.behavior)
            (mController as DyMagicClickReadController).titleProComponent.changeStudyCampLottie(lottieResources)
        } else {
            val behavior = old.behavior
            // A record for the exact node being guided marks it clicked and advances to the next
            // task.
            if (TextUtils.equals(behavior, mCurrentTaskInfo?.behavior)) {
                val behaviorId = old.behavior_id
                if (TextUtils.equals(old.behavior, mCurrentTaskInfo?.behavior)
                    && behaviorId == mCurrentTaskInfo?.node_id
                ) {
                    mCurrentTaskInfo?.clicked = true
                    queryNextTaskAndChangeLottie()
                    return
                }
            }
            // Otherwise the first guide entry with the same behavior and node is marked clicked
            // and handled as an out-of-order click. A record that matches no guide entry changes
            // nothing.
            getCurrentTaskList()?.let {
                for (taskInfo in it) {
                    if (TextUtils.equals(taskInfo.behavior, old.behavior)
                        && taskInfo.node_id == old.behavior_id
                    ) {
                        taskInfo.clicked = true
                        handleShuffleClick(old)
                        return
                    }
                }
            }
        }
    }

    private fun getBehaviorRecordDao(): BehaviorRecordEntityDao {
        // Fetches the DAO from the DaoManager singleton on every call.
        return DaoManager.getInstance()
            .getDao(BehaviorRecordEntityDao::class.java) as BehaviorRecordEntityDao
    }

    /**
     * Behavior values here are compared with TextUtils.equals and when-branches against the
     * behavior strings in records and task data, so they must match those strings exactly.
     */
    companion object {
        const val HOST_LOTTIE_TIPS = "study_camp_lottie_tips"
        const val HOST_LOTTIE_TRANSITION = "study_camp_lottie_transition"

        const val PATH_MAGIC_CLASS_ENERGY = "/magic_class_energy/"
        const val PATH_PRACTICE_ENERGY = "/practice_energy/"
        const val PATH_PUNCH_EXERCISE_ENERGY = "/punch_exercise_energy/"
        const val PATH_PRONOUNCE_EXERCISE_ENERGY = "/pronounce_exercise_energy/"
        const val PATH_RECITE_ENERGY = "/recite_energy/"
        const val PATH_FOLLOW_ENERGY = "/follow_energy/"
        const val PATH_CLICK_READ_ENERGY = "/click_read_energy/"

        const val PATH_AHEAD_TASK_ENERGY = "/click_xiaohu_task_energy/"
        const val PATH_BEHIND_TASK_ENERGY = "/behind_task_energy/"
        const val PATH_ALL_TASK_COMPLETE_ENERGY = "/all_task_complete_energy/"


        /**
         * Appended after a host and a behavior folder, so each animation has a data.json file and
         * an images folder.
         */
        const val LOTTIE_DATA_JSON = "data.json"
        const val LOTTIE_IMAGE_FOLDER = "images"

        /**
         * 非任务状态 behavior
         */
        const val TASK_CLICK_XIAOHU = "click_xiaohu"
        /**
         * The three placeholder behaviors have no entry in displayNameOf and no branch in
         * selectBehaviorEvent, and they are the values isOtherTaskGuide detects.
         */
        const val TASK_ALL_COMPLETES = "all_task_completed"
        const val TASK_BEHIND = "behind_task"

        const val TASK_MAGIC_CLASS = "magic_class"
        const val TASK_PUNCH_EXERCISE = "punch_exercise"

        const val TASK_PRONOUNCE_EXERCISE = "pronounce_exercise"
        const val TASK_PRACTICE = "practice"
        const val TASK_TRACK_RECITE = "track_recite"
        const val TASK_FOLLOW = "follow"

        const val TASK_CLICK_READ = "click_read"

        /**
         * Display name for a task behavior; placeholder keys, unknown keys and null all give "".
         */
        fun displayNameOf(key: String?): String = when (key) {
            TASK_MAGIC_CLASS -> "视频"
            TASK_PUNCH_EXERCISE -> "打卡"
            TASK_CLICK_READ -> "点读"
            TASK_FOLLOW -> "跟读"
            TASK_TRACK_RECITE -> "背诵"
            TASK_PRACTICE -> "练习"
            TASK_PRONOUNCE_EXERCISE -> "发音练习"
            else -> ""
        }

        /**
         * A mutable list exposed as a plain Java field, so callers can change its contents.
         */
        @JvmField
        val taskBehaviorList = mutableListOf(TASK_MAGIC_CLASS, TASK_PUNCH_EXERCISE)

        @JvmStatic
        var taskBehaviorNameList = mutableListOf(
            TASK_CLICK_READ,
            TASK_FOLLOW,
            TASK_TRACK_RECITE,
            TASK_PUNCH_EXERCISE,
            TASK_MAGIC_CLASS,
            TASK_PRACTICE,
            TASK_PRONOUNCE_EXERCISE
        )
    }
}
