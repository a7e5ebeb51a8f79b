/*
 * Tracks the energy a user earns while studying a book and builds the report request for it,
 * measured against a daily cap held in an EnergyInfo. Behaviors come in through the addEnergy
 * overloads or postOtherPageEnergy. postEnergy hands them to prepareRequestData, which assembles a
 * NodeEnergy, trims it to the day's remaining allowance unless the behavior is white-listed, and
 * adds it to the per-behavior display totals; updateEnergy then applies the amount to the local
 * counters. mCurrentUserBehavior is shared state: whichever call set it last decides whether
 * isWhiteList and updateEnergy apply the cap. Control-point credits are also capped per
 * interaction id in controlInfoEnergyMap, which server scores can fill page by page.
 */
package core.book.energy

import android.content.Context
import android.text.TextUtils
import app.listener.EnergyInfoCallback
import app.support.AppPrefs
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.StringUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brirafen.lib_net.model.CommonBaseModel
import com.jalrorix.commonlib.model.EnergyInfo
import com.jalrorix.tools.DateUtils
import core.book.bean.ControllerEnergyStatusRes
import core.book.bean.PostEnergyBean
import core.book.event.DyListenBookEnergyUpdateEvent
import core.book.vm.BookCoreComponentVm
import diyi.book.bean.AbsTrack
import diyi.book.bean.PagesDTO
import callback.CommonJsonCallback
import org.greenrobot.eventbus.EventBus

class DyEnergyHelper(context: Context, bookid: String) {
    private var bookid: String? = bookid
    private var mContext: Context? = context

    /**
     * Behavior code that isWhiteList and updateEnergy check. It is set by addEnergy(type) and
     * overwritten by every prepareRequestData call that gets past the track check.
     */
    private var mCurrentUserBehavior: String? = null//当前正在使用的能量行为
    /**
     * Click-read taps not yet converted to energy. The CLICK_READ_TYPE branch consumes them in
     * whole multiples of CLICK_GET_ENERGY_COUNT and keeps the remainder.
     */
    var clickCount=0//点击读操作动作次数
    var answerClickCount=0
    var analysisClickCount=0//查看解析次数
    var playRecords = hashMapOf<String, Long>()
    private val mClickReadCountList: MutableList<String> = mutableListOf()


    /**
     * Never null after construction unless postOtherPageEnergy passes null. Most methods
     * dereference it with !!.
     */
    var energyInfo: EnergyInfo? = null//能量信息
    var otherPagesDTO: PagesDTO? = null

    /**
     * Keys "book_section_page" whose scores getEnergyDataUpdatePageSuperNode has already fetched
     * successfully.
     */
    private val mapDataSuperNode: MutableList<String> = mutableListOf()
    /**
     * Interaction id to the credit already counted for it, filled by server scores and by
     * addEnergy(bean, ...). addEnergy uses it to cap each id at its task total.
     */
    var controlInfoEnergyMap = hashMapOf<String, Int>()
    /**
     * Baseline of today_get_energy, captured once; 0 means not yet captured. getEnergyData
     * replaces energyInfo only while it is still 0.
     */
    var currentOriginalTotalEnergy = 0

    var clickStudyTimeStart= System.currentTimeMillis()


    /**
     * 是否换过账号登陆
     */
    var isLoginChanged = false

    //失败需要重新上报的积分
    var faile_node_energies = mutableListOf<PostEnergyBean.NodeEnergy>()

    /**
     * energyInfo is always null here because its initializer has just run, so every instance
     * starts with an empty EnergyInfo and a zero baseline.
     */
    init {
        if (energyInfo == null) {
            energyInfo = EnergyInfo()
            currentOriginalTotalEnergy = 0
        }
    }

    /**
     * A null extEnergyInfo keeps the empty one. Otherwise the baseline is copied from its
     * today_get_energy, so a supplied 0 leaves the baseline open for initEnergy or getEnergyData
     * to set.
     */
    constructor(context: Context, bookid: String, extEnergyInfo: EnergyInfo?) : this(context, bookid) {
        if (extEnergyInfo != null) {
            energyInfo = extEnergyInfo
            if (currentOriginalTotalEnergy == 0) {
                currentOriginalTotalEnergy = energyInfo?.today_get_energy ?: 0
            }
        }
    }


    /**
     * Reads mCurrentUserBehavior, not a parameter, so the answer follows the last behavior set. A
     * null white list gives false, which means the cap applies.
     */
    private fun isWhiteList(): Boolean {
        return energyInfo!!.behavior_white_list!=null && energyInfo!!.behavior_white_list?.contains(mCurrentUserBehavior) == true
    }

    /**
     * 更新ui,updateEnergy在initEnergy时会被调用
     */
    fun initEnergy() {
        CommonLogger.functionEnter("initEnergy")
        // The baseline is captured only once. updateEnergy(0) adds nothing to the counters, but
        // for a capped behavior with room left it clamps today_get_on_limit_energy to
        // today_energies_max.
        if (currentOriginalTotalEnergy == 0) {
            currentOriginalTotalEnergy = energyInfo!!.today_get_energy
        }
        updateEnergy(0)
    }

    /**
     * 积分是否达到上限
     */
    fun isgetMaxEnergy(behavior: String?): Boolean {
        // Defaults to "cap reached". A null white list or null behavior returns true, a
        // white-listed behavior returns false, and any other behavior compares the remaining
        // allowance with 0.
        var isgetMaxEnergy = true
        CommonLogger.functionEnter("isgetMaxEnergy","behavior:$behavior")
        if(energyInfo!!.behavior_white_list==null||behavior == null){
            CommonLogger.functionExecute("isgetMaxEnergy", "retrun true")
            return isgetMaxEnergy
        }
        if(energyInfo!!.behavior_white_list!!.contains(behavior)){
            CommonLogger.functionExecute("isgetMaxEnergy", "retrun false")
            isgetMaxEnergy=false
            return isgetMaxEnergy
        }
        // This clamp writes back into energyInfo, so even a check changes state. Example: max 50
        // and on-limit 60 becomes on-limit 50, remaining 0, result true.
        if (energyInfo!!.today_energies_max < energyInfo!!.today_get_on_limit_energy) {
            energyInfo!!.today_get_on_limit_energy = energyInfo!!.today_energies_max //当前获得的能量不超过最大值
        }
        val shengyu = energyInfo!!.today_energies_max - energyInfo!!.today_get_on_limit_energy
        CommonLogger.functionExecute("isgetMaxEnergy", "shengyu:$shengyu")
        isgetMaxEnergy= shengyu == 0

        return isgetMaxEnergy
    }

    /**
     * 剩余可得能量，白名单行为返回-1
     */
    fun getShengyuEnergy(behavior: String?): Int {
        var shengyuEnergy=0
        CommonLogger.functionEnter("isgetMaxEnergy","behavior:$behavior")
        // This branch returns the raw difference without the clamp below, so it is negative when
        // on-limit exceeds max.
        if(energyInfo!!.behavior_white_list==null||behavior == null){
            CommonLogger.functionExecute("isgetMaxEnergy", "retrun last")
            shengyuEnergy = energyInfo!!.today_energies_max - energyInfo!!.today_get_on_limit_energy
            return shengyuEnergy
        }
        // -1 marks "no limit". addEnergy(bean, ...) relies on it to pass energyNum through
        // unchanged.
        if(energyInfo!!.behavior_white_list!!.contains(behavior)){
            CommonLogger.elseExecute("isgetMaxEnergy", "retrun -1")
            shengyuEnergy=-1
            return shengyuEnergy
        }

        // After this clamp the result is never negative. Example: max 50 and on-limit 42 gives 8.
        if (energyInfo!!.today_energies_max < energyInfo!!.today_get_on_limit_energy) {
            energyInfo!!.today_get_on_limit_energy = energyInfo!!.today_energies_max //当前获得的能量不超过最大值
        }
        CommonLogger.ifExecute("isgetMaxEnergy","today_energies_max:${energyInfo!!.today_energies_max}",
                "today_get_on_limit_energy:${energyInfo!!.today_get_on_limit_energy}")
        shengyuEnergy = energyInfo!!.today_energies_max - energyInfo!!.today_get_on_limit_energy
        return shengyuEnergy
    }


    private fun controlInfoBeanToEnergyTotal( bean: PagesDTO.ControlInfoBean?, function: (Int, Int) -> Unit) {
        // A null bean returns without calling function, so the caller's variables keep their own
        // starting values.
        if (bean==null){
            return
        }
        // 解析失败时使用默认值
        var score=10
        var total=20
        // score is assigned only after both details parse, so a failure on either one leaves both
        // defaults, 10 and 20. A missing detail raises NullPointerException through !! and is
        // caught the same way.
        try {
            val scoreValue = bean.getDetail("单次学分")?.toInt()!!
            total = bean.getDetail("任务学分")?.toInt()!!
            score = scoreValue
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        function.invoke(score,total)
    }

    private fun nodeEnergySettingProp(bean: PagesDTO.ControlInfoBean, nodeEnergy: PostEnergyBean.NodeEnergy) {
        // Uses the "交互点id" detail, the same key the control-dot path of prepareRequestData reads.
        nodeEnergy.interaction_id = bean.getDetail("交互点id")
    }

    /**
     * 取首个节点的id交给handlePostEnergyBehind，解析失败时记为0
     */
    private fun saveEnergyBehavior(postEnergyBean: PostEnergyBean) {
        // Requires node_energies to hold at least one node; indexing an empty list throws. Only
        // the first node is read even when queued failures sit ahead of it.
        val nodeEnergy: PostEnergyBean.NodeEnergy = postEnergyBean.node_energies[0]
        val sectionIdText: String = nodeEnergy.section_id
        val pageIdText: String = nodeEnergy.page_id
        val interactionIdText: String = nodeEnergy.interaction_id
        val sectionId = try {
            sectionIdText.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonLogger.exceptionCatch("section_id parseInt")
            0
        }
        val pageId = try {
            pageIdText.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonLogger.exceptionCatch("page_id parseInt")
            0
        }
        var interactionId = 0
        try {
            interactionId = interactionIdText.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonLogger.exceptionCatch("interaction_id parseInt")
        }
        val userBehavior: String = nodeEnergy.user_behavior
        handlePostEnergyBehind(sectionId, pageId, userBehavior, interactionId, nodeEnergy.energy)
    }

    private fun studyTimeOrNullType(behavior: String?): Boolean {
        // True only for an exact match with STUDY_TIME_TYPE; a null behavior gives false.
        return behavior != null && TextUtils.equals(behavior, STUDY_TIME_TYPE)
    }

    /**
     * 控制学分点id与值是否已存在，已存在则学分加，不存在则添加新的到hashMap中
     */
    fun addEnergy(bean: PagesDTO.ControlInfoBean?, energyNum: Int,pageid:Int,sectionid:Int) {

        if(bean==null){
            return
        }
        var energyFixedValue=0//实际上能分值得值
        var energyAddValue=energyNum//实际上添加的能量值

        // Credits are tracked per "关联交互点id", so separate controls that share this id share one
        // task cap.
        val beanInteractionId: String = bean.getDetail("关联交互点id") //当前题的主键
        var totalEnergy = 0//总学分
        // bean is non-null here, so the callback always runs and totalEnergy becomes the parsed
        // task credit, or 20 when parsing fails.
        controlInfoBeanToEnergyTotal(bean){score,total->
            totalEnergy = total
        }

        // getUserBehavior never returns null, so isgetMaxEnergy's null branch is taken only when
        // the white list itself is null.
        var behavior = getUserBehavior(bean.control_type,bean.getDetail("内容类型"))
        val thisClassValue = (if (controlInfoEnergyMap.containsKey(beanInteractionId)) controlInfoEnergyMap[beanInteractionId] else 0) ?: 0
        //学分添加流程
        if(!isgetMaxEnergy(behavior)){
            val thisShengyu=getShengyuEnergy(behavior)
            if(thisShengyu==-1 || energyNum<=thisShengyu){//无上限行为
                energyAddValue=energyNum
            }else{
                energyAddValue=thisShengyu
            }
        }else{
            energyAddValue=0
        }

        if (controlInfoEnergyMap.containsKey(beanInteractionId)) {
            // Second stage is the per-id task cap. Example: total 20, already 18, adding 5 records
            // 2 and stores 20.
            if ((thisClassValue + energyAddValue) > (totalEnergy)) {
                energyFixedValue = (totalEnergy) - thisClassValue
                controlInfoEnergyMap[beanInteractionId] = (totalEnergy)
            } else {
                energyFixedValue=energyAddValue
                controlInfoEnergyMap[beanInteractionId] = (thisClassValue + energyAddValue)
            }
        } else {
            // An id seen for the first time is not checked against totalEnergy, so its first
            // amount is stored in full.
            energyFixedValue=energyAddValue
            controlInfoEnergyMap[beanInteractionId] = (thisClassValue+energyAddValue)
        }

        energyInfo?.todayClassEnergy= (energyInfo?.todayClassEnergy ?:0) + energyFixedValue
        // The event carries the id's running credit and its task total, and it is posted even when
        // nothing was added.
        EventBus.getDefault().post(DyListenBookEnergyUpdateEvent(controlInfoEnergyMap[beanInteractionId]?:0,totalEnergy))

        if (energyFixedValue > 0) {
            // Storing these ids on the bean lets the control-dot path of prepareRequestData put
            // them ahead of otherPagesDTO's ids.
            bean.pageid = pageid
            bean.sectionid = sectionid
            postEnergy(bean, energyFixedValue, true,behavior)
        }
        // Must follow postEnergy. prepareRequestData reads the remaining allowance before
        // updateEnergy raises today_get_on_limit_energy. Example: max 50, on-limit 45, add 5: in
        // this order the report carries 5; reversed, the remaining would already be 0 and no node
        // would be added.
        updateEnergy(energyFixedValue)

    }

    //更新6to1能量信息，特殊
    fun getEnergyDataUpdatePageSuperNode(bookId:String,sectionId:Int,pageId:Int, block:(Int, Int) -> Unit) {
        // The cache key combines book, section and page, so the same page in another section is
        // fetched separately.
        val str = "${bookId}_${sectionId}_${pageId}"
        if (mapDataSuperNode.contains(str)) {
            block(sectionId, pageId)
            return
        }
        CommonLogger.functionEnter("getEnergyData", "bookid:$bookid")
        // Page data is fetched at most once per key, and only a successful response marks the key,
        // so a failed fetch is tried again on the next call. The block runs for keys already
        // fetched and after a successful fetch.
        BookCoreComponentVm().get6to1DataSuperNode(bookId, sectionId, pageId.toString(), object : CommonJsonCallback<ControllerEnergyStatusRes>() {
            override fun onError(throwable: Throwable) {
                CommonLogger.functionExecute("getEnergyData", "throwable: ${throwable.message}")
            }
            override fun onSuccess(model: ControllerEnergyStatusRes) {
                if(model.type_score!=null){
                    model.type_score?.map {
                        // Server scores overwrite any local value for the same interaction id, and
                        // addEnergy then caps further credit against them.
                        controlInfoEnergyMap[it.key] = it.value.toInt()
                    }
                }
                CommonLogger.functionExecute("getEnergyData" ,"success", "model:$model")
                mapDataSuperNode.add(str)
                block(sectionId, pageId)
            }
        })
    }


    private fun getEnergyData(bookId:String,callBack: EnergyInfoCallback?) {
        CommonLogger.functionEnter("getEnergyData", "bookid:$bookId")
        BookCoreComponentVm().getEnergyInfoVM(bookId,object : CommonJsonCallback<JsonObject>() {
            override fun onError(throwable: Throwable) {
                 CommonLogger.functionExecute("getEnergyData", "throwable: ${throwable.message}")

            }
            override fun onSuccess(jsonObject: JsonObject) {
                // The local val shadows the property, which is why the assignment below needs
                // this@DyEnergyHelper.
                val energyInfo: CommonBaseModel<EnergyInfo>? = Gson().fromJson(jsonObject, object : TypeToken<CommonBaseModel<EnergyInfo>>() {}.type)
                if (energyInfo != null && energyInfo.isSuccess) {
                    CommonLogger.functionExecute("getEnergyData" ,"success", "model:$energyInfo")
                    // With no callback the helper updates itself, but replaces energyInfo only
                    // while no baseline exists; initEnergy then captures the baseline from the new
                    // data.
                    if(callBack==null) {
                        if (currentOriginalTotalEnergy == 0) {
                            if(energyInfo.data!=null){
                                this@DyEnergyHelper.energyInfo = energyInfo.data
                            }
                        }
                        initEnergy()
                    } else {
                        // With a callback, data (possibly null) goes only to the caller and the
                        // helper's state is left alone.
                        callBack.success(energyInfo.data)
                    }

                } else {
                    // A parsed but unsuccessful response, like a network error, reaches neither
                    // the callback nor initEnergy.
                    CommonLogger.functionExecute("getEnergyData" ,"model:$energyInfo")
                }
            }
        })
    }


    /**
     * 按能量行为上报能量
     */
    fun addEnergy(type: String) {
        CommonLogger.functionEnter("addEnergy", "type:$type")
        // -1 matters only to branches that use energyNum; the others post fixed amounts.
        addEnergy(type, -1)
    }

    /**
     * 按能量行为和能量数值上报能量
     */
    fun addEnergy(type: String, energyNum: Int) {
        CommonLogger.functionEnter("addEnergy", "type:$type", "energyNum:$energyNum")
        // energyNum is read only by FOLLOW_PUNCH and RECITE_PUNCH. Unlisted types do nothing.
        when (type) {
            FOLLOW_PUNCH -> {
                // Set before postEnergy so that updateEnergy checks this behavior's cap even when
                // postEnergy returns early on a zero amount.
                mCurrentUserBehavior = FOLLOW_PUNCH
                postEnergy(null, energyNum, false, FOLLOW_PUNCH )
                updateEnergy(energyNum) //更新能量信息
            }
            STUDY_RECITE_TYPE -> {
                //背诵
                mCurrentUserBehavior = STUDY_RECITE_TYPE
                postEnergy(null, 1, false, STUDY_RECITE_TYPE)
                updateEnergy(1)
            }
            CLICK_READ_TYPE -> {
                //每5次点击读得1个能量
                mCurrentUserBehavior = CLICK_READ_TYPE
                // Integer division turns taps into energy and the modulo keeps the rest. Example:
                // 12 taps posts 2 and leaves 2; 4 taps posts 0, so postEnergy returns at once and
                // clickCount stays 4.
                postEnergy(null, clickCount / CLICK_GET_ENERGY_COUNT, false, CLICK_READ_TYPE)
                updateEnergy(clickCount / CLICK_GET_ENERGY_COUNT)
                clickCount %= CLICK_GET_ENERGY_COUNT
            }

            WQ_NOTE_TYPE -> {
                //微课记笔记
                mCurrentUserBehavior = WQ_NOTE_TYPE
                postEnergy(null, 1, false, WQ_NOTE_TYPE)
                updateEnergy(1)
            }

            STUDY_PLAN_TYPE -> {
                //创建计划
                mCurrentUserBehavior = STUDY_PLAN_TYPE
                // Posts 5 without calling updateEnergy, so the local counters do not change in
                // this branch.
                postEnergy(null, 5, false, STUDY_PLAN_TYPE)
            }

            RECITE_PUNCH -> {
                mCurrentUserBehavior = RECITE_PUNCH
                postEnergy(null, energyNum, false, RECITE_PUNCH)
                updateEnergy(energyNum)
            }

            RECITE_CLICK_TYPE -> {
                // Reported under STUDY_RECITE_TYPE, with no updateEnergy call.
                mCurrentUserBehavior = STUDY_RECITE_TYPE
                postEnergy(null, 1, false, STUDY_RECITE_TYPE)
            }
            //查看解析次数
            STUDY_ANALYSIS_TYPE ->{
                // Only counts views; no energy is posted.
                ++analysisClickCount
            }
            else->{}
        }
    }


    /**
     * 处理postEnergy后续的操作
     */
    fun handlePostEnergyBehind(sectionId: Int, pageid: Int,behavior:String,interaction_id:Int,energy:Int) {

    }




    @JvmOverloads fun postEnergy(track:AbsTrack?, energyNum: Int, isControllDotBean: Boolean, userBehavior: String, bean: PagesDTO.ControlInfoBean? = null) {
        CommonLogger.functionEnter("postEnergy", "energyNumL$energyNum", "isControllDotBean:$isControllDotBean", "userBehavior:$userBehavior")
        if (energyNum == 0) {
            return
        }
        CommonLogger.functionExecute("postEnergy", "组装参数")
        prepareRequestData(PostEnergyBean(), track, energyNum, isControllDotBean, userBehavior, bean)
    }

    fun prepareRequestData(postEnergyBean: PostEnergyBean, track:AbsTrack?, energy: Int,
                           isControllDotBean: Boolean, userBehavior: String) {
        // Same as the six-argument form with no bean.
        prepareRequestData(postEnergyBean, track, energy, isControllDotBean, userBehavior, null)
    }

    /**
     * 1.组装参数
     */
    fun prepareRequestData(postEnergyBean: PostEnergyBean, track:AbsTrack?, energy: Int,
                           isControllDotBean: Boolean, userBehavior: String, bean: PagesDTO.ControlInfoBean?) {
       // A mutable copy, because the daily-cap step can lower it.
       var energyNum=energy
        CommonLogger.functionEnter("prepareRequestData")
        //1.是失败重传
        if (faile_node_energies != null && faile_node_energies.size != 0) {
            // Queued failed nodes go in ahead of the new node and the queue is emptied, so each
            // queued node is carried by exactly one later request.
            postEnergyBean.node_energies.addAll(faile_node_energies)
            faile_node_energies.clear()
        }

        //2.组装bookid
        CommonLogger.functionExecute("prepareRequestData", "组装bookid")
        postEnergyBean.bookid = this.bookid

        //3.组装nodeEnergy
        val nodeEnergy = PostEnergyBean.NodeEnergy()
        nodeEnergy.generate_time = DateUtils.formatDateTime(System.currentTimeMillis())
        // otherPagesDTO supplies the default section and page ids for every later report until it
        // is replaced.
        if(otherPagesDTO!=null){
            nodeEnergy.section_id = otherPagesDTO?.sectionId.toString()
            nodeEnergy.page_id = otherPagesDTO?.id.toString()
            CommonLogger.functionExecute("prepareRequestData", otherPagesDTO.toString()
            )
        }

        //3.1 处理track是control型的节点
        if (track is PagesDTO.ControlInfoBean) {
            nodeEnergy.once_credit = StringUtil.controlBeanInt(track.getDetail("单次学分"))
            nodeEnergy.accumulated_credit = StringUtil.controlBeanInt(track.getDetail("任务学分"))
            CommonLogger.functionExecute("prepareRequestData", "controlInfo != null")
            // A credit detail that is not a number keeps the value set above.
            nodeEnergy.once_credit = track.getDetail("单次学分")?.toIntOrNull() ?: nodeEnergy.once_credit
            nodeEnergy.accumulated_credit = track.getDetail("任务学分")?.toIntOrNull() ?: nodeEnergy.accumulated_credit
            nodeEnergy.energy_kind = track.getDetail("能量上报类型")
            // Control-dot reports use "交互点id" and may fall back to the passed behavior. Ordinary
            // control reports use "关联交互点id", take the behavior only from getUserBehavior, and keep
            // the otherPagesDTO ids.
            if (isControllDotBean) {// 学分控制点
                CommonLogger.functionExecute("prepareRequestData", "学分控制点")
                nodeEnergy.interaction_id = track.getDetail("交互点id")
                nodeEnergy.obj_kind = track.getDetail("控制类型")//控制类型
                nodeEnergy.user_behavior = getUserBehavior(track.control_type, track.getDetail("内容类型"))//行为编码
                CommonLogger.functionExecute("prepareRequestData", "nodeEnergy.user_behavior：${nodeEnergy.user_behavior}")
                CommonLogger.functionExecute("prepareRequestData", "userBehavior:$userBehavior")
                // getUserBehavior returns an empty string for unmapped control types; the passed
                // behavior fills that gap only if it is not empty.
                if (TextUtils.isEmpty(nodeEnergy.user_behavior)) {
                    if (!TextUtils.isEmpty(userBehavior)) {
                        nodeEnergy.user_behavior = userBehavior
                    }
                }

                CommonLogger.functionExecute("prepareRequestData",
                        "page_id:" + nodeEnergy.page_id,
                        "section_id:" + nodeEnergy.section_id)
                // -1 means "not set". Ids written by addEnergy(bean, ...) take precedence over
                // otherPagesDTO.
                if (track.sectionid != -1) {
                    nodeEnergy.section_id = track.sectionid.toString()

                }
                if (track.pageid != -1) {
                    nodeEnergy.page_id = track.pageid.toString()
                    CommonLogger.functionExecute("prepareRequestData",
                        "page_id:" + nodeEnergy.page_id,
                        "section_id:" + nodeEnergy.section_id)
                }

            } else {//普通控制点
                CommonLogger.functionExecute("prepareRequestData", "普通控制点")
                nodeEnergy.user_behavior = getUserBehavior(track.control_type, track.getDetail("内容类型"))
                nodeEnergy.interaction_id = track.getDetail("关联交互点id")//控制点关联交互点id
                nodeEnergy.obj_kind = track.getDetail("控制类型")//控制类型
            }
        }else if(track is PagesDTO.AnswerInfoBean){
            if(SELECT_QUESTION==userBehavior){
                mCurrentUserBehavior=KEGUANTI
            }
            // Answer nodes are always reported as KEGUANTI with zero credits, whatever
            // userBehavior was passed.
            nodeEnergy.user_behavior =KEGUANTI
            nodeEnergy.interaction_id = track.answer_id.toString()
            nodeEnergy.accumulated_credit=0
            nodeEnergy.once_credit=0
            nodeEnergy.energy_kind = "闯关练习"
            nodeEnergy.obj_kind = "闯关练习"
            nodeEnergy.obj_type = "AnswerNode"
        } else {//其他节点不上报
            // Non-null tracks of any other type end here without adding a node.
            if (track != null) return
            CommonLogger.functionExecute("prepareRequestData", "组装userBehavior")
            // A null track is reported under the passed behavior.
            nodeEnergy.user_behavior = userBehavior
        }

        //3.2 重置当前行为
        mCurrentUserBehavior = nodeEnergy.user_behavior

        //3.3 白名单设置，处理上限值
        if (mCurrentUserBehavior != null) {
            // Same daily cap as updateEnergy, but it does not advance today_get_on_limit_energy;
            // the caller's updateEnergy does that. Example: max 50, on-limit 47, energy 5 reports
            // 3; remaining 0 adds no node at all.
            if (!isWhiteList()) {
                val shengyu = energyInfo!!.today_energies_max - energyInfo!!.today_get_on_limit_energy
                CommonLogger.functionExecute("prepareRequestData", "shengyu:$shengyu")
                if (shengyu == 0) {
                    return
                }else if(energyNum>shengyu){
                    energyNum=shengyu
                }
            }
        } else {
            CommonLogger.functionExecute("prepareRequestData", "mCurrentUserBehavior==null")
        }


        //3.4 设置当前积分值
        nodeEnergy.energy = energyNum
        postEnergyBean.node_energies.add(nodeEnergy)
        // The display totals receive the capped amount under the node's final behavior.
        upDataEnergyInfoShowList(nodeEnergy.energy, nodeEnergy.user_behavior)
    }

    /**
     * 更新能量信息
     * mCurrentUserBehavior默认值为空，方便在更新前进行判断mCurrentUserBehavior是否为空
     */
    fun updateEnergy(energyNum: Int) {
        var energyFixedValue=energyNum
        CommonLogger.functionEnter("updateEnergy")
        // todayEnergy and totalEnergy take the full amount before any cap, so they can exceed what
        // counts toward the daily limit.
        energyInfo!!.todayEnergy = energyFixedValue + energyInfo!!.todayEnergy
        energyInfo!!.totalEnergy = energyFixedValue + energyInfo!!.totalEnergy
        // The cap applies only when a behavior is set and not white-listed; otherwise
        // today_get_energy takes the full amount and on-limit is left alone.
        if (mCurrentUserBehavior != null) {
            if (!isWhiteList()) {
                val shengyu = energyInfo!!.today_energies_max - energyInfo!!.today_get_on_limit_energy
                CommonLogger.ifExecute("updateEnergy","shengyu:$shengyu")
                // With nothing left it returns before today_get_energy, although todayEnergy and
                // totalEnergy have already grown.
                if (shengyu == 0) {
                    return
                }else if(energyFixedValue>shengyu){
                    energyFixedValue=shengyu
                }

                // Example: max 50, on-limit 48, amount 5 gives fixed 2, on-limit 50, and
                // today_get_energy plus 2.
                energyInfo!!.today_get_on_limit_energy+=energyFixedValue
                if (energyInfo!!.today_get_on_limit_energy > energyInfo!!.today_energies_max) {
                    energyInfo!!.today_get_on_limit_energy= energyInfo!!.today_energies_max//当前获得的能量不超过最大值
                }


            }
        }

        energyInfo!!.today_get_energy +=energyFixedValue
    }

    fun upDataEnergyInfoShowList(energyNum: Int,userBehavior:String?) {
        //对二级能量明细中符合行为的增加能量值
        if (userBehavior == null || energyInfo?.energy_show_list == null) {
            return
        }

        // Every entry whose behavior list contains the code gains the amount; an entry that lists
        // the code twice gains it twice.
        energyInfo?.energy_show_list!!.forEach { energyInfoShow ->
            energyInfoShow.user_behavior.forEach { behavior ->
                if ("$userBehavior" == behavior) {
                    energyInfoShow.energy+=energyNum
                }
            }
        }
    }






    companion object {
        const val AUDIO_PLAY_TYPE = "audio_play" //音频播放
        const val PRE_STUDY_INTERACT_ENERGY = "interact_energy"
        const val PRE_STUDY_ACQUIRED_ENERGY = "acquired_energy" //获得的积分

        const val REPEAT_TYPE = "repeat"
        const val KEGUANTI = "practice"   //各类型课后题
        const val KOUSUAN = "oral_travel"
        const val KOUSUAN_PK = "oral_travel_pk"
        const val DURATION_3_TYPE = "duration_3"
        const val SELECT_QUESTION="SELECT_QUESTION"

        const val TONGBUKEKELIAN = "sync_prictice"
        const val TIKU_LIANXI = "shumei_pk"
        const val FOLLOW_PUNCH = "follow_punch"
        const val SELECT_QUESTION_ENERGY_NUM = 1

        const val DURATION_20_TYPE = "duration_20"

        const val EVERY_MIN_TYPE = "duration_add_1"

        const val DAKA_TYPE = "punch_exercise"

        const val RECITE_PUNCH = "recite_punch"
        const val RECITE_WORD = "recite_word" //天天背单词
        const val RECITE_WORD_PK = "recite_word_pk" //天天背单词PK
        const val HAPPY_REMEBER_CHINESE = "remeber_chinese" //记语文
        const val HAPPY_REMEBER_CHINESE_PK = "remeber_chinese_pk" //记语文PK
        const val RECITE_CLICK_TYPE = "recite_click"
        const val CLICK_READ_TYPE = "click_read" //点读机
        const val STUDY_TIME_TYPE = "study_duration" //学习时间


        const val STUDY_TIME_3 = "study_time_3"
        const val STUDY_TIME_20 = "study_time_20"
        const val STUDY_RECITE_TYPE = "recite" //背诵
        const val STUDY_PRINT_TYPE = "print_qlity" //质量监控打印
        const val STUDY_CUOTIBEN_TYPE = "error_collect" //错题本
        const val STUDY_PRINT_POST_TYPE = "print_qlity_post" //质量监控异常打印
        const val STUDY_ANSWERT_TYPE = "look_answer" //查看答案处
        const val STUDY_ANALYSIS_TYPE = "question_analysis" //查看解析处
        const val STUDY_PLAN_TYPE = "create_plan" //创建计划
        const val STUDY_FOLLOW_TYPE = "follow" //跟读

        const val STUDY_VIDEO_TYPE = "magic_class"//微课
        const val STUDY_WEIKE_PRICTICE = "magic_class_prictice"//微课练习

        const val WQ_STUDY_TYPE = "WQ_STUDY_TYPE"
        const val PRONOUNCE_EXERCISE_TYPE = "pronounce_exercise" //语音测评
        const val WQ_NOTE_TYPE = "note" //微课记笔记
        const val TRACK_RECITE = "track_recite"  //跟读背诵
        private const val TAG = "NewClickReadEnergyHelper"


        const val CLICK_GET_ENERGY = 1
        /**
         * Taps needed per energy point in the CLICK_READ_TYPE branch of addEnergy.
         */
        const val CLICK_GET_ENERGY_COUNT = 5 //点击读 每5次要一个能量
        const val CLICK_TIME_3_ENERGY = 5
        const val CLICK_TIME_20_ENERGY = 10

        /**
         * 埋点行为编码
         */
        fun getUserBehavior(controlType: String?, contentType: String?): String {
            // Maps a control type to a behavior code. A null or unmatched control type yields an
            // empty string, and two control types also depend on a substring of the content type.
            // Several control types share one code, so they share white-list and cap handling.
            var user_behavior: String = ""
            val content_type = contentType?:""
            CommonLogger.functionEnter("getUserBehavior", "control_type:"+controlType, "content_type:$content_type")
            when (controlType) {
                "口算大闯关PK" -> user_behavior = KOUSUAN_PK
                "口算大闯关" -> user_behavior = KOUSUAN
                "音频播放学分" -> user_behavior = AUDIO_PLAY_TYPE
                "天天背单词PK" -> user_behavior = RECITE_WORD_PK
                "记语文PK" -> user_behavior = HAPPY_REMEBER_CHINESE_PK
                "语音测评库" -> user_behavior = PRONOUNCE_EXERCISE_TYPE
                "记语文" -> user_behavior = HAPPY_REMEBER_CHINESE
                "天天背单词" -> user_behavior = RECITE_WORD
                "嵌入视频" -> user_behavior = STUDY_VIDEO_TYPE
                "微课练习" -> user_behavior = if(content_type.contains("小鱼数媒")){TIKU_LIANXI}else{STUDY_WEIKE_PRICTICE}
                "朗读评测" -> user_behavior = STUDY_RECITE_TYPE
                "遮罩背诵" -> user_behavior = STUDY_RECITE_TYPE
                "题库练习" -> user_behavior =
                    if(content_type.contains("英语课课练")){TONGBUKEKELIAN}else{KEGUANTI}
                "音频播放" -> user_behavior = AUDIO_PLAY_TYPE
            }
            CommonLogger.functionExecute("getUserBehavior", "user_behavior:$user_behavior")
            return user_behavior
        }
    }

    fun isFocusModel(): Boolean {
        // Reads the stored "FOCUS_MODE" flag, defaulting to false, through mContext, which
        // postOtherPageEnergy can replace.
        return AppPrefs.getBooleanValue(mContext, "FOCUS_MODE", false)
    }

    /**
     * Overwrites the helper's context, bookid and energyInfo before reporting, so later calls keep
     * using them. energyInfo must be non-null, since the cap checks dereference it with !!. The
     * null track makes the report carry the passed behavior and otherPagesDTO's ids.
     */
    fun postOtherPageEnergy(energyNum: Int, extPagesDTO: PagesDTO?, bookid:String?,mContext:Context?, behavior:String,energyInfo: EnergyInfo?) {
        this.mContext=mContext
        this.bookid=bookid
        this.energyInfo=energyInfo
        otherPagesDTO=extPagesDTO
        postEnergy(null, energyNum, false, behavior)
    }

}
