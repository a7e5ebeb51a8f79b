/*
 * Fetches a book page's saved progress from the server when the page changes and writes it onto
 * that page's PagesDTO, the controller's energy maps and other helpers. loadPageStatus drives the
 * flow. On a successful reply it copies credit scores, clock-in, timer, count, note, like, task
 * and scratch-card data into the DTO, mostly keyed by dto.pagePosition. It hands follow-read,
 * recite and practice-evaluation results to other helpers, marks answered nodes through
 * applyPracticeResult, posts a refresh event and redraws the current page. Local notes are merged
 * and the controller is told the load finished, except on the early returns.
 * requestEvaluationInfos is a separate request for follow-read results.
 */
package diyi.book.helper;

import android.content.Context;

import com.brirafen.common.nonView.NetJavaListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalrorix.greendao.entity.EvaluationInfo;
import android.text.TextUtils;

import com.brirafen.lib_net.model.BookApiBaseModel;
import com.brirafen.tools.utils.StringUtil;
import com.jalrorix.util.Utils;

import diyi.book.activity.RouterWriteNoteSave;
import diyi.book.bean.ControllerDotStatusRes;
import diyi.book.bean.MarkNoteBean;
import diyi.book.bean.PagesDTO;
import diyi.book.bean.SuperNodeAnalysis;
import diyi.book.controller.DyMagicClickReadController;

import callback.CommonJsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.ListResultListener;

import jalrorix.booksdk.event.NewClickRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 每页切换的逻辑处理
 */
public final class DyPageChangeHelper {

    public Context context;
    public DyMagicClickReadController controller;

    /**
     * Both fields come from the controller, so the helper always reads book id, state and view
     * models from the controller it was built with.
     */
    public DyPageChangeHelper(DyMagicClickReadController controller) {
        this.context = controller.getContext();
        this.controller = controller;
    }

    /** The follow-read results kept on the server for the page (the same request DyFollowReadComponent makes). */
    public final void requestEvaluationInfos(PagesDTO dto, ListResultListener<EvaluationInfo> listener) {
        // Request keys are bookid, page_id and section_id; the section id uses the page's
        // defaulting getter rather than the raw field.
        Map<String, Object> map = new HashMap<>();
        map.put("bookid", controller.getBookId());
        map.put("page_id", dto.id);
        map.put("section_id", dto.getSectionIdDefault0());
        controller.getWisdomComponentVm().followEvalGetResultVM(map, new NetJavaListener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject body) {
                // The listener is called only when "data" is a JSON array; any other body, and any
                // network error (onError is empty), leaves the listener uncalled.
                if (body.has("data") && body.get("data").isJsonArray()) {
                    // The TypeToken gives Gson the generic ArrayList<EvaluationInfo> type, which a
                    // plain class literal cannot carry.
                    listener.success(new Gson().fromJson(body.get("data"), new TypeToken<ArrayList<EvaluationInfo>>() {
                    }.getType()));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 页面切换后的状态请求
     */
    public final void loadPageStatus(PagesDTO dto, ListResultListener listener) {
        // This runs before the state check, so it happens even when the method returns early.
        Utils.prepare();

        // With book state 8 nothing is requested and neither onTaskStateChanged nor the note merge
        // runs for this page.
        if (controller.getBookState() == 8) {
            return;
        }

        // Unlike requestEvaluationInfos, the raw dto.sectionId is passed here.
        controller.getWisdomComponentVm().get6to1DataVm(controller.getBookId(),
                dto.id, dto.sectionId, new CommonJsonCallback() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errStr = e.getMessage();

                        // Notes saved on the device are still added when the request fails, and
                        // the controller gets state 1 instead of 0.
                        mergeLocalNotes(dto);
                        //当前页所有的作答记录加载完成
                        controller.onTaskStateChanged(1);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The callback delivers an untyped Object; the cast assumes the view model
                        // always wraps this endpoint's reply in
                        // BookApiBaseModel<ControllerDotStatusRes>.
                        BookApiBaseModel<ControllerDotStatusRes> bookApiBaseModel = (BookApiBaseModel<ControllerDotStatusRes>) result;
                        if (bookApiBaseModel.isSuccess()) {
                            // Empty data ends the load with state 0 and returns before
                            // mergeLocalNotes, so local notes are not merged in this case.
                            if (bookApiBaseModel.getData() == null) {
                                controller.onTaskStateChanged(0);
                                return;
                            }
                            // Child scores are added only for keys the energy helper lacks, so the
                            // first value seen for a key wins over later reloads; intValue
                            // truncates, e.g. 2.9 becomes 2.
                            if (bookApiBaseModel.getData().type_score_child_data != null && bookApiBaseModel.getData().type_score_child_data.size() > 0) {
                                for (Map.Entry<String, Double> entry : bookApiBaseModel.getData().type_score_child_data.entrySet()) {
                                    if (entry.getValue() != null) {
                                        int val = entry.getValue().intValue();
                                        if (!controller.getEnergyHelper().controlInfoChildEnergyMap.containsKey(entry.getKey())) {
                                            controller.getEnergyHelper().controlInfoChildEnergyMap.put(entry.getKey(), val);
                                        }
                                    }
                                }
                            }
                            // Each score goes into the local map even when the energy helper
                            // already holds that key, so the page's energy list always uses this
                            // reply's values.
                            if (bookApiBaseModel.getData().type_score != null && bookApiBaseModel.getData().type_score.size() > 0) {
                                Map<String, Integer> map = new HashMap<>();
                                for (Map.Entry<String, Double> entry : bookApiBaseModel.getData().type_score.entrySet()) {
                                    int val = new Double(entry.getValue()).intValue();
                                    if (!controller.getEnergyHelper().controlInfoEnergyMap.containsKey(entry.getKey())) {
                                        controller.getEnergyHelper().controlInfoEnergyMap.put(entry.getKey(), val);
                                    }
                                    map.put(entry.getKey(), val);
                                }
                                List<PagesDTO.TrackEnergy> list = new ArrayList<>();
                                List<PagesDTO.ControlInfoBean> controlInfos = dto.control_info;
                                if (controlInfos == null) {
                                    // A page without control_info gets an empty energy list.
                                    controlInfos = new ArrayList<>();
                                }
                                // Only entries with a control_type whose "控制类型" detail contains
                                // "学分" or "练习评价" yield an energy entry; null entries are skipped.
                                for (PagesDTO.ControlInfoBean info : controlInfos) {
                                    if (info == null || TextUtils.isEmpty(info.control_type) ||
                                            !(info.getDetail("控制类型").contains("学分") || info.getDetail("控制类型").contains("练习评价"))) {
                                        continue;
                                    }
                                    String nodeId = info.getDetail("交互点id");
                                    String totalCoin = info.getDetail("任务学分");
                                    int controlId = info.control_id;
                                    int coin = 0;
                                    // The earned amount is looked up by the entry's "交互点id" detail
                                    // and stays 0 when the id is empty or has no score.
                                    if (!TextUtils.isEmpty(nodeId) && map.containsKey(nodeId)) {
                                        coin = map.get(nodeId);
                                    }
                                    // An entry without "任务学分" is dropped. Example: "任务学分" "10" and
                                    // a score of 4.0 for its node give TrackEnergy(controlId, 10,
                                    // 4, true). A non-numeric value makes parseInt throw.
                                    if (!TextUtils.isEmpty(totalCoin)) {
                                        list.add(new PagesDTO.TrackEnergy(controlId, Integer.parseInt(totalCoin), coin, true));
                                    }
                                }
                                // Keyed by dto.pagePosition, like the clockin and guaguaka maps.
                                dto.energyMap.put(dto.pagePosition, list);
                            }
                            // Follow-read results are handed over together with the caller's
                            // listener; practice evaluations below are not.
                            if (bookApiBaseModel.getData().type_follow_eval != null && bookApiBaseModel.getData().type_follow_eval.size() > 0) {
                                controller.getBookStatusHelper().applyEvaluations(listener, bookApiBaseModel.getData().type_follow_eval);
                            }
                            if (bookApiBaseModel.getData().type_recite != null && bookApiBaseModel.getData().type_recite.size() > 0) {
                                controller.getReciteStatusHelper().handleReciteInfo(listener, bookApiBaseModel.getData().type_recite);
                            }
                            if (bookApiBaseModel.getData().type_practice_eval != null && bookApiBaseModel.getData().type_practice_eval.size() > 0) {
                                controller.getBookStatusHelper().applyStudyResults(bookApiBaseModel.getData().type_practice_eval);
                            }
                            if (bookApiBaseModel.getData().type_clockin != null && bookApiBaseModel.getData().type_clockin.size() > 0) {
                                // Clock-in data replaces any earlier entry for this page position.
                                dto.dakaStatusMap.put(dto.pagePosition, bookApiBaseModel.getData().type_clockin);
                            }
                            if (bookApiBaseModel.getData().type_time != null && bookApiBaseModel.getData().type_time.size() > 0) {
                                // Keys arrive as strings and are parsed to int; a non-numeric key
                                // throws NumberFormatException inside the callback.
                                for (String key : bookApiBaseModel.getData().type_time.keySet()) {
                                    dto.jishiMap.put(Integer.parseInt(key), bookApiBaseModel.getData().type_time.get(key));
                                }
                            }
                            if (bookApiBaseModel.getData().type_count != null && bookApiBaseModel.getData().type_count.size() > 0) {
                                for (String key : bookApiBaseModel.getData().type_count.keySet()) {
                                    dto.tongjiMap.put(Integer.parseInt(key), bookApiBaseModel.getData().type_count.get(key));
                                }
                            }
                            List<MarkNoteBean> noteList = bookApiBaseModel.getData().type_study_note;
                            if (bookApiBaseModel.getData().type_study_note != null && bookApiBaseModel.getData().type_study_note.size() > 0) {
                                noteList = bookApiBaseModel.getData().type_study_note;
                                // Server notes replace the page's list; an empty server list keeps
                                // whatever the DTO already held, and local notes are merged after
                                // this.
                                dto.note_list = bookApiBaseModel.getData().type_study_note;
                                dto.note_list.size();
                            }
                            if (bookApiBaseModel.getData().type_like != null && bookApiBaseModel.getData().type_like.size() > 0) {
                                dto.likeInfoList = bookApiBaseModel.getData().type_like;
                            }
                            // task_info is overwritten only when the reply carries one, so an
                            // earlier value survives a reply without it.
                            if (bookApiBaseModel.getData().task_info != null) {
                                dto.task_info = bookApiBaseModel.getData().task_info;
                            }
                            if (bookApiBaseModel.getData().open_answer_node_ids != null && bookApiBaseModel.getData().open_answer_node_ids.size() > 0) {
                                // The scratch-card ids are stored before applyPracticeResult runs,
                                // which then appends ids of style 1 target nodes to this same
                                // list.
                                dto.guaguakaStatusMap.put(dto.pagePosition, bookApiBaseModel.getData().open_answer_node_ids);
                            }
                            applyPracticeResult(dto, bookApiBaseModel.getData().practice_result);
                            // The refresh event and adapter update use the controller's current
                            // position, which is not read from dto.
                            EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "invalidate"));
                            controller.getActivity().notifyAdapter(controller.getCurrentPosition());
                        }
                        // This runs whether or not isSuccess is true, and reports 0 here versus 1
                        // in onError.
                        mergeLocalNotes(dto);
                        //当前页所有的作答记录加载完成
                        controller.onTaskStateChanged(0);
                    }
                });
    }

    /**
     * Adds the page's locally saved notes to dto.note_list, made here when missing. A note already
     * there that is the same note as one of them (RouterWriteNoteSave.isSameNote) is taken out
     * first, so a reload does not add them again.
     */
    private void mergeLocalNotes(PagesDTO dto) {
        // A missing list is created so the removal and addAll below always have a list to work on.
        if (dto.note_list == null) {
            dto.note_list = new ArrayList<>();
        }
        List<MarkNoteBean> localNotes = RouterWriteNoteSave.INSTANCE.getCurrentPageNoteList(controller);
        // Example: note_list [A, B] and local notes [A2], where A2 is the same note as A, give [B,
        // A2].
        for (MarkNoteBean local : localNotes) {
            dto.note_list.removeIf(note -> RouterWriteNoteSave.INSTANCE.isSameNote(note, local));
        }
        dto.note_list.addAll(localNotes);
    }

    /** Reloads the page's state after a clock-in, so its clock-in marks show. */
    public final void updateDakaStatus(PagesDTO dto, ListResultListener listener) {
        // Clock-in status has no request of its own; the whole page state is reloaded, with the
        // same callbacks and task-state reports.
        loadPageStatus(dto, listener);
    }

    /**
     * 应用答题统计接口结果.
     *
     * @param list 答题结果
     */
    public final void applyPracticeResult(PagesDTO dto, List<SuperNodeAnalysis> list) {
        // An empty or null result returns before showRedoAnswerRecordComponent, so that component
        // is only shown when results exist.
        if (list == null || list.size() <= 0) return;
        List<PagesDTO.AnalysisInfoBean> analysisInfos = dto.analysis_info;
        int size = analysisInfos.size();
        // Analysis nodes are indexed by analysis_id so each result finds its node in one lookup;
        // with duplicate ids the later node wins.
        Map<Long, PagesDTO.AnalysisInfoBean> analysisMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            PagesDTO.AnalysisInfoBean info = analysisInfos.get(i);
            analysisMap.put(info.analysis_id, info);
        }
        for (int i = 0, iSize = list.size(); i < iSize; i++) {
            SuperNodeAnalysis msg = list.get(i);
            // Results for analysis nodes not on this page are ignored and leave nothing changed.
            if (!analysisMap.containsKey(msg.analysis_node_id)) continue;
            PagesDTO.AnalysisInfoBean analysisInfo = analysisMap.get(msg.analysis_node_id);
            Map<Long, List<Long>> chooseAnswerIdsMap = parseChooseAnswerIds(msg);
            boolean isFinish;
            PagesDTO.AnswerInfoBean lastAnswerNode = null;
            // An analysis counts as finished only when every target node has an entry in the
            // parsed map, even one with an empty choice list.
            boolean isFinishLast = true;
            if (analysisInfo.targetNodes != null && !analysisInfo.targetNodes.isEmpty()) {
                for (PagesDTO.AnswerInfoBean answerInfo : analysisInfo.targetNodes) {
                    lastAnswerNode = answerInfo;
                    if (!chooseAnswerIdsMap.containsKey(answerInfo.answer_id)) {
                        isFinishLast = false;
                    }
                    // Style 1 target nodes are added to the page's scratch-card id list whether or
                    // not they were answered; the list is created when the position has none.
                    if (answerInfo.style == 1 && dto.guaguakaStatusMap != null) {
                        List<Long> idList = new ArrayList<>();
                        if (dto.guaguakaStatusMap.containsKey(dto.pagePosition)) {
                            idList = dto.guaguakaStatusMap.get(dto.pagePosition);
                        }
                        if (idList == null) {
                            idList = new ArrayList<>();
                        }
                        idList.add(answerInfo.answer_id);
                        dto.guaguakaStatusMap.put(dto.pagePosition, idList);
                    }
                    // A target with an entry is marked finished, and each chosen answer found on
                    // the page is marked too: kind 3 gets dragTargetStatus 2, kind 1 gets showType
                    // 1001.
                    if (chooseAnswerIdsMap.containsKey(answerInfo.answer_id)) {
                        List<Long> chooseAnswerIds = chooseAnswerIdsMap.get(answerInfo.answer_id);
                        answerInfo.isFinish = true;
                        if (chooseAnswerIds != null && !chooseAnswerIds.isEmpty()) {
                            for (Long aLong : chooseAnswerIds) {
                                PagesDTO.AnswerInfoBean chooseAnswer = findAnswerInfo(dto, aLong);
                                if (chooseAnswer == null) continue;
                                chooseAnswer.isFinish = true;
                                if (chooseAnswer.kind == 3) {
                                    chooseAnswer.dragTargetStatus = 2;
                                } else if (chooseAnswer.kind == 1) {
                                    chooseAnswer.showType = 1001;
                                }
                            }
                        }
                    }
                }
                // Only the last target node's correct nodes are revealed; correct nodes of the
                // earlier targets are left untouched.
                if (lastAnswerNode != null && lastAnswerNode.correctNodes != null && !lastAnswerNode.correctNodes.isEmpty()) {
                    for (PagesDTO.AnswerInfoBean correctNode : lastAnswerNode.correctNodes) {
                        correctNode.isFinish = true;
                        correctNode.showType = 1001;
                    }
                }
                isFinish = isFinishLast;
            } else {
                // An analysis without target nodes is always set unfinished.
                isFinish = false;
            }
            analysisInfo.isFinish = isFinish;
        }
        controller.showRedoAnswerRecordComponent();
    }

    /**
     * 查找到页面答案节点.
     *
     * @param answerId id
     * @return 页面答案节点
     */
    public static PagesDTO.AnswerInfoBean findAnswerInfo(PagesDTO dto, long answerId) {
        // Linear scan that returns the first node with the id, or null when none matches;
        // dto.answer_info must not be null.
        for (PagesDTO.AnswerInfoBean answerInfo : dto.answer_info) {
            if (answerInfo.answer_id == answerId) {
                return answerInfo;
            }
        }
        return null;
    }

    /**
     * 解析页面答题节点.
     *
     * @param msg 答题消息
     * @return 目标节点id到所选答案id列表的映射
     */
    public static Map<Long, List<Long>> parseChooseAnswerIds(SuperNodeAnalysis msg) {
        // Maps each target answer id to its chosen answer ids; a later entry with the same target
        // id replaces the earlier one.
        Map<Long, List<Long>> chooseAnswerIdsMap = new HashMap<>();
        List<SuperNodeAnalysis.UserAnswerInfo> userAnswerInfo = msg.user_answer_info;
        if (userAnswerInfo != null && userAnswerInfo.size() > 0) {
            for (int j = 0, jSize = userAnswerInfo.size(); j < jSize; j++) {
                SuperNodeAnalysis.UserAnswerInfo answerInfo = userAnswerInfo.get(j);
                List<Long> chooseAnswerIds = new ArrayList<Long>();
                String chooseAnswerIdsString = answerInfo.choose_answer_ids;
                // Example: "12,,15" gives [12, 15] because empty pieces are skipped; an empty or
                // missing string gives an empty list, which still counts as answered. A
                // non-numeric piece makes Long.valueOf throw.
                if (StringUtil.stringIsNotEmpty(chooseAnswerIdsString)) {
                    String[] ids = chooseAnswerIdsString.split(",");
                    for (String id : ids) {
                        if (StringUtil.stringIsNotEmpty(id)) {
                            chooseAnswerIds.add(Long.valueOf(id));
                        }
                    }
                }
                chooseAnswerIdsMap.put(answerInfo.target_answer_id, chooseAnswerIds);
            }
        }
        return chooseAnswerIdsMap;
    }
}
