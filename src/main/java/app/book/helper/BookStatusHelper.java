/*
 * Stores per-user evaluation records, practice results and tapped-track status in greenDAO tables,
 * filtering each query by the current user from Utils.getUserId(). Server records are merged with
 * stored rows for the controller's current page, saved, then used to set isDone and digitalScore
 * on that page's control beans. Evaluation uploads go through the controller's view model; the
 * nested listener reads the JSON reply and the evaluation callback saves status 1 on success or 2
 * on failure. The constructor's controller supplies book id, context and current page, and methods
 * reading the page expect it to be non-null.
 */
package app.book.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.brirafen.common.nonView.NetJavaListener;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrorix.greendao.entity.DyBookStatusInfo;
import com.jalrorix.greendao.entity.EvaluationInfo;
import com.jalrorix.greendao.entity.EvaluationStudyInfo;
import com.jalrorix.util.Utils;

import app.listener.ListResultListener;

import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.greendao.gen.DyBookStatusInfoDao;
import diyi.book.greendao.gen.EvaluationInfoDao;
import diyi.book.greendao.gen.EvaluationStudyInfoDao;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jalrorix.booksdk.event.NewClickRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import dao.DaoManager;

public final class BookStatusHelper {

    /**
     * Copied from the controller once in the constructor, so later changes to the controller's
     * book id are not seen here.
     */
    public String bookId;

    public Context context;
    public DyBaseClickReadController controller; 

    public BookStatusHelper(DyBaseClickReadController controller) {
        this.controller = controller; 
        this.bookId = controller.getBookId();
        this.context = controller.getContext();
    }

    public static DyBookStatusInfoDao getBookStatusDao() {
        return DaoManager.getInstance().getDao(DyBookStatusInfoDao.class);
    }

    
    public static EvaluationInfoDao getEvaluationInfoDao() {
        return DaoManager.getInstance().getDao(EvaluationInfoDao.class);
    }

    
    public static EvaluationStudyInfoDao getEvaluationStudyDao() {
        return DaoManager.getInstance().getDao(EvaluationStudyInfoDao.class);
    }

    
    /**
     * Upserts a practice result keyed by its control id and the current user. An existing row gets
     * every listed field from the argument, including its id, and is then written with
     * insertOrReplace; without a stored row the argument itself is written. control_id and
     * content_id are not copied.
     */
    public static void saveEvaluationStudyInfo(EvaluationStudyInfo evaluationStudyInfo) {
        // unique() expects at most one stored row per control id and user.
        EvaluationStudyInfo storedInfo = getEvaluationStudyDao().queryBuilder().where(EvaluationStudyInfoDao.Properties.Control_id.eq(evaluationStudyInfo.getControl_id()), EvaluationStudyInfoDao.Properties.Nb_user_id.eq(Utils.getUserId())).build().unique();
        if (storedInfo != null) {
            storedInfo.setId(evaluationStudyInfo.getId());
            storedInfo.setNb_user_id(evaluationStudyInfo.getNb_user_id());
            storedInfo.setBookid(evaluationStudyInfo.getBookid());
            storedInfo.setPage_id(evaluationStudyInfo.getPage_id());
            storedInfo.setEval_timestamp(evaluationStudyInfo.getEval_timestamp());
            storedInfo.setTotal_score(evaluationStudyInfo.getTotal_score());
            storedInfo.setRemark(evaluationStudyInfo.getRemark());
            storedInfo.setCreate_time(evaluationStudyInfo.getCreate_time());
            storedInfo.setUpdate_time(evaluationStudyInfo.getUpdate_time());
            storedInfo.setEval_info(evaluationStudyInfo.getEval_info());
        } else {
            storedInfo = evaluationStudyInfo;
        }
        getEvaluationStudyDao().insertOrReplace(storedInfo);
    }

    /**
     * Upserts an evaluation keyed by track_ids and the current user; unlike the practice version
     * the stored row keeps its own id, so insertOrReplace overwrites that row with the copied
     * fields.
     */
    public static void saveEvaluationInfo(EvaluationInfo evaluationInfo) {
        EvaluationInfo storedInfo = getEvaluationInfoDao().queryBuilder().where(EvaluationInfoDao.Properties.Track_ids.eq(evaluationInfo.getTrack_ids()), EvaluationInfoDao.Properties.User_id.eq(Utils.getUserId())).build().unique();
        if (storedInfo != null) {
            storedInfo.setBookid(evaluationInfo.getBookid());
            storedInfo.setPage_id(evaluationInfo.getPage_id());
            storedInfo.setStatus(evaluationInfo.getStatus());
            storedInfo.setEval_timestamp(evaluationInfo.getEval_timestamp());
            storedInfo.setEval_info(evaluationInfo.getEval_info());
            storedInfo.setFollow_control_id(evaluationInfo.getFollow_control_id());
            storedInfo.setScore_control_id(evaluationInfo.getScore_control_id());
            storedInfo.setTrack_id(evaluationInfo.getTrack_id());
            storedInfo.setTrack_ids(evaluationInfo.getTrack_ids());
            storedInfo.setTotal_score(evaluationInfo.getTotal_score());
            storedInfo.setUser_id(evaluationInfo.getUser_id());
        } else {
            storedInfo = evaluationInfo;
        }
        getEvaluationInfoDao().insertOrReplace(storedInfo);
    }

    /**
     * Status 1 is written after a successful upload and 2 after a failed one (see
     * EvalUploadCallback); the record is stamped with the current user first, so the lookup in
     * saveEvaluationInfo and the stored user id agree.
     */
    public static void updateEvaluationStatus(EvaluationInfo evaluationInfo, int status) {
        evaluationInfo.setUser_id(Utils.getUserId());
        evaluationInfo.setStatus(status);
        evaluationInfo.setBookid(evaluationInfo.getBookid());
        saveEvaluationInfo(evaluationInfo);
    }

    /**
     * 根据控制类型关联评分交互点、跟读交互点和对象ID
     */
    public void bindEvaluationControlIds(PagesDTO.ControlInfoBean bean) {
        // controlType must be non-null, since a switch on a null String throws
        // NullPointerException; types other than the two cases leave the bean unchanged.
        String controlType = bean.getDetail("控制类型");
        PagesDTO currentPage = controller.getCurrentPage();
        switch (controlType) {
            case "朗读评价": {
                // For a 朗读评价 bean the bean itself is the score point and 关联交互点id names its follow
                // point; track_ids comes from the page control whose 交互点id equals that follow id,
                // and stays unchanged when none matches.
                bean.score_control_id = bean.getDetail("交互点id");
                bean.follow_control_id = bean.getDetail("关联交互点id");
                for (PagesDTO.ControlInfoBean item : currentPage.control_info) {
                    if (item.getDetail("交互点id").equals(bean.follow_control_id)) {
                        bean.track_ids = item.getDetail("对象ID");
                        break;
                    }
                }
                break;
            }
            case "朗读评测": {
                // For a 朗读评测 bean the roles swap: the bean is the follow point, and the score
                // point is the first page control whose 关联交互点id refers back to it. Example: bean
                // 交互点id 12 and a control with 交互点id 30 and 关联交互点id 12 give score_control_id 30.
                bean.follow_control_id = bean.getDetail("交互点id");
                bean.track_ids = bean.getDetail("对象ID");
                for (PagesDTO.ControlInfoBean item : currentPage.control_info) {
                    String relatedId = item.getDetail("关联交互点id");
                    if (!TextUtils.isEmpty(relatedId) && relatedId.equals(bean.follow_control_id)) {
                        bean.score_control_id = item.getDetail("交互点id");
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Marks a track as played, appends its id to the row for the current page, book and user, and
     * posts a NewClickRefreshEvent for the controller's current position.
     */
    public void markTrackFinished(PagesDTO.TrackInfoBean info) {
        info.isFinish = true;
        // isFinish is set before these checks, so the bean is marked even when there is no
        // controller or page and nothing is stored.
        if (controller == null) return;
        if (controller.getCurrentPage() == null) return;
        DyBookStatusInfo dyBookStatusInfo = getBookStatusDao().queryBuilder().where(DyBookStatusInfoDao.Properties.Page_id.eq(controller.getCurrentPage().id),
                DyBookStatusInfoDao.Properties.Bookid.eq(bookId),
                DyBookStatusInfoDao.Properties.Userid.eq(Utils.getUserId())).build().unique();

        // A stored row whose trackClick is null is not reused; a new row is built in its place.
        // The track id is appended without a duplicate check.
        if (dyBookStatusInfo != null && dyBookStatusInfo.trackClick != null) {
            dyBookStatusInfo.trackClick.add(info.track_id + "");
        } else {
            dyBookStatusInfo = new DyBookStatusInfo();
            if (dyBookStatusInfo.trackClick == null) {
                dyBookStatusInfo.trackClick = new ArrayList<>();
            }
            dyBookStatusInfo.trackClick.add(info.track_id + "");
            dyBookStatusInfo.bookid = bookId;
            dyBookStatusInfo.page_id = controller.getCurrentPage().id + "";
            dyBookStatusInfo.userid = Utils.getUserId();
        }
        EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "show_track_finish", null));
        getBookStatusDao().insertOrReplace(dyBookStatusInfo);
    }

     
    /**
     * Fills control_id and content_id of incoming practice results from eval_info, saves them, and
     * marks matching page controls done with their total score. Needs a current page; eval_info
     * must hold 内容类型, 单元ID and the id key read below, since a missing key makes Gson return null
     * and the call throws.
     */
    @SuppressLint("CheckResult")
    public void applyStudyResults(List<EvaluationStudyInfo> list) {
        if (list != null && list.size() > 0) {
            for (EvaluationStudyInfo evaluationStudyInfo : list) {
                // 题库练习 and 微课练习 results belong to the control named by 关联交互点id; all other content
                // types use their own 交互点id.
                if (TextUtils.equals(evaluationStudyInfo.getEval_info().get("内容类型").getAsString(), "题库练习") || TextUtils.equals(evaluationStudyInfo.getEval_info().get("内容类型").getAsString(), "微课练习")) {
                    evaluationStudyInfo.setControl_id(evaluationStudyInfo.getEval_info().get("关联交互点id").getAsInt());
                    evaluationStudyInfo.content_id = evaluationStudyInfo.getEval_info().get("单元ID").getAsInt();
                } else {
                    evaluationStudyInfo.setControl_id(evaluationStudyInfo.getEval_info().get("交互点id").getAsInt());
                    evaluationStudyInfo.content_id = evaluationStudyInfo.getEval_info().get("单元ID").getAsInt();
                }
            }
        }

        String pageId = String.valueOf(controller.getCurrentPage().id);
        List<EvaluationStudyInfo> allDatas = getEvaluationStudyDao().queryBuilder().where(EvaluationStudyInfoDao.Properties.Page_id.eq(pageId), EvaluationStudyInfoDao.Properties.Nb_user_id.eq(Utils.getUserId())).build().list();
        List<EvaluationStudyInfo> combinedList = new ArrayList<>();
        //判断合并
        List<EvaluationStudyInfo> singleList = new ArrayList<>();
        // With both stored and new rows, stored rows come first, every entry is saved again, and
        // the combined list drives the marking.
        if (allDatas != null && allDatas.size() > 0 && list != null && list.size() > 0) {
            combinedList.addAll(allDatas);
            combinedList.addAll(list);
            for (EvaluationStudyInfo newData :
                    combinedList) {
                //保存数据
                saveEvaluationStudyInfo(newData);
            }
            singleList = combinedList;
        } else {
            //保存数据
            if (list != null && list.size() > 0) {
                for (EvaluationStudyInfo newData :
                        list) {
                    saveEvaluationStudyInfo(newData);
                }
                singleList = list;
            }
            // Otherwise the marking list is the stored rows when any exist, else the new list,
            // else empty, in which case no control is marked.
            if (allDatas != null && allDatas.size() > 0) {
                singleList = allDatas;
            }
        }

        //赋予数据
        PagesDTO currentPage = controller.getCurrentPage();

        if (currentPage.hasControllInfo()) {
            for (PagesDTO.ControlInfoBean controlInfoBean :
                    currentPage.control_info) {
                String control_id = controlInfoBean.control_id + "";
                for (EvaluationStudyInfo evaluationStudyInfo :
                        singleList) {
                    // The first entry in list order with this control id supplies the score; in
                    // the combined list stored rows come before new ones.
                    if (TextUtils.equals(control_id, String.valueOf(evaluationStudyInfo.getControl_id()))) {
                        controlInfoBean.isDone = true;
                        controlInfoBean.digitalScore = evaluationStudyInfo.getTotal_score();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Either hands the server result to listResultListener and returns, or merges it with stored
     * evaluations for the current page, saves the merged records and marks each page control whose
     * id equals a record's score_control_id. result is cast to ArrayList, so the listener path
     * needs an ArrayList or null.
     */
    @SuppressLint("CheckResult")
    public void applyEvaluations(ListResultListener<EvaluationInfo> listResultListener, List<EvaluationInfo> result) {
        if (listResultListener != null) {
            listResultListener.success((ArrayList<EvaluationInfo>) result);
        } else {
            //获取本地录音评分交互记录并合并
            String pageId = String.valueOf(controller.getCurrentPage().id);
            List<EvaluationInfo> localList = getEvaluationInfoDao().queryBuilder()
                    .where(EvaluationInfoDao.Properties.Page_id.eq(pageId),
                            EvaluationInfoDao.Properties.User_id.eq(Utils.getUserId()))
                    .build()
                    .list();
            List<EvaluationInfo> mergeList = new ArrayList<>();
            // Duplicates by track_ids keep the record with the later eval_timestamp; on a tie the
            // one later in the list stays, and server entries follow stored ones.
            if (localList != null && localList.size() > 0 && result != null && result.size() > 0) {
                mergeList.addAll(localList);
                mergeList.addAll(result);
                //去重，取最后一次的交互点
                for (int i = mergeList.size() - 1; i > 0; i--) {
                    // Example: [A track t ts 5, B track t ts 9] keeps B by removing A and stepping
                    // i down; [A t ts 9, B t ts 5] removes B and breaks, keeping A.
                    EvaluationInfo info = mergeList.get(i);
                    for (int j = i - 1; j >= 0; j--) {
                        EvaluationInfo info2 = mergeList.get(j);
                        if (TextUtils.equals(info.track_ids, info2.track_ids)) {
                            if (info.getEval_timestamp() >= info2.getEval_timestamp()) {
                                mergeList.remove(j);
                                i--;
                            } else {
                                mergeList.remove(i);
                                break;
                            }
                        }
                    }
                }
                // Records already at status 2 keep it; any other status is saved as 1.
                for (EvaluationInfo newData : mergeList) {
                    //保存数据
                    if (newData.status == 2) {
                        updateEvaluationStatus(newData, 2);
                    } else {
                        updateEvaluationStatus(newData, 1);
                    }
                }
            } else {
                //保存数据
                if (result != null && result.size() > 0) {
                    // Here at most one list is non-empty: server records are saved as status 1 and
                    // used for marking, or stored rows are used as they are.
                    for (EvaluationInfo newData : result) {
                        updateEvaluationStatus(newData, 1);
                    }
                    mergeList = result;
                }
                if (localList != null && localList.size() > 0) {
                    mergeList = localList;
                }
            }

            //赋予数据
            PagesDTO currentPage = controller.getCurrentPage();
            if (currentPage.hasControllInfo()) {
                for (PagesDTO.ControlInfoBean controlInfoBean : currentPage.control_info) {
                    String control_id = controlInfoBean.control_id + "";
                    for (EvaluationInfo evaluationInfo : mergeList) {
                        if (TextUtils.equals(control_id, evaluationInfo.getScore_control_id())) {
                            controlInfoBean.isDone = true;
                            controlInfoBean.digitalScore = evaluationInfo.getTotal_score();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the JSON reply to an upload: retcode SUCC calls onSuccess, FAIL with error
     * EXPIRED_TIMESTAMP only logs and drops the data without any callback, and every other reply
     * or a transport error calls onFailure with a fixed network message.
     */
    public final class EvalReportListener implements NetJavaListener {
        public final ResultCallback callback;
        public final HashMap data;

        public EvalReportListener(ResultCallback callback, HashMap data) {
            this.callback = callback;
            this.data = data;
        }

        @Override
        public void onSuccess(Object result) {
            JsonObject jsonObject = (JsonObject) result;
            // result must be a JsonObject carrying retcode, and error whenever retcode is FAIL;
            // otherwise the cast or getAsString throws.
            if (TextUtils.equals(jsonObject.get("retcode").getAsString(), "SUCC")) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (TextUtils.equals(jsonObject.get("retcode").getAsString(), "FAIL") && TextUtils.equals(jsonObject.get("error").getAsString(), "EXPIRED_TIMESTAMP")) {
                //时间戳较晚 丢弃此数据
                Logger.e("==评测时间戳较晚 丢弃此数据==message::：" + jsonObject.get("message") + " data:::" + new Gson().toJson(data));
            } else {
                if (callback != null) callback.onFailure("网络异常，请检查网络!");
            }

        }

        @Override
        public void onError(Throwable t) {
            if (callback != null) callback.onFailure("网络异常，请检查网络!");
        }
    }


    /**
     * Records the upload outcome locally: status 2 plus a toast of the message on failure, status
     * 1 on success.
     */
    public final class EvalUploadCallback implements ResultCallback {
        public final EvaluationInfo info;

        public EvalUploadCallback(EvaluationInfo info) {
            this.info = info;
        }

        @Override
        public void onFailure(String errMsg) {
            updateEvaluationStatus(info, 2);
            Utils.showToast(context, errMsg);
        }

        @Override
        public void onSuccess() {
            updateEvaluationStatus(info, 1);
        }
    }

    /**
     * Runs uploadEvaluation on a new thread per call and returns at once; the only result is the
     * status later saved by EvalUploadCallback.
     */
    @SuppressLint("CheckResult")
    public void uploadEvaluationAsync(EvaluationInfo info) {
        info.getEval_info();

        AtomicBoolean isDataSaved = new AtomicBoolean(false);

        // 创建一个新线程
        Thread thread = new Thread(() -> {
            uploadEvaluation(info);
        });
        // 启动新线程
        thread.start();
    }


    /**
     * Sends one record as a one-element list under data with its bookid; the same params map goes
     * to the listener so a dropped upload is logged with its payload. EvalReportListener decodes
     * the reply and EvalUploadCallback saves the status.
     */
    public void uploadEvaluation(EvaluationInfo info) {
        CommonLogger.INSTANCE.commonLogger("评测 uploadAudio2Oss execute");
        HashMap<String, Object> params = new HashMap<>();
        List<EvaluationInfo> evalList = new ArrayList<>();
        evalList.add(info);
        params.put("bookid", info.getBookid());
        params.put("data", evalList);
        controller.getWisdomComponentVm().followEvalReportVM(params, new EvalReportListener(new EvalUploadCallback(info), params));
    }

    /**
     * Same reply handling as EvalReportListener, passing the outcome to the given ResultCallback.
     */
    public final class StudyResultListener implements NetJavaListener {
        public final ResultCallback callback;
        public final HashMap data;

        public StudyResultListener(ResultCallback callback, HashMap data) {
            this.callback = callback;
            this.data = data;
        }

        @Override
        public void onSuccess(Object result) {
            JsonObject jsonObject = (JsonObject) result;
            if (TextUtils.equals(jsonObject.get("retcode").getAsString(), "SUCC")) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (TextUtils.equals(jsonObject.get("retcode").getAsString(), "FAIL") && TextUtils.equals(jsonObject.get("error").getAsString(), "EXPIRED_TIMESTAMP")) {
                //时间戳较晚 丢弃此数据
                Logger.e("==评测时间戳较晚 丢弃此数据==message::：" + jsonObject.get("message") + " data:::" + new Gson().toJson(data));
            } else {
                if (callback != null) callback.onFailure("网络异常，请检查网络!");
            }
        }

        @Override
        public void onError(Throwable t) {
            if (callback != null) callback.onFailure("网络异常，请检查网络!");
        }
    }

    /**
     * Saves the practice result on both outcomes; only a failure shows errMsg as a toast.
     */
    public final class StudyUploadCallback implements ResultCallback {
        public final EvaluationStudyInfo info;

        public StudyUploadCallback(EvaluationStudyInfo info) {
            this.info = info;
        }

        @Override
        public void onFailure(String errMsg) {
            saveEvaluationStudyInfo(info);
            Utils.showToast(context, errMsg);
            Logger.e("获取练习评价=uploadStudyData2Server= saveFailure");
        }

        @Override
        public void onSuccess() {
            saveEvaluationStudyInfo(info);
            Logger.e("获取练习评价=uploadStudyData2Server= saveSuccess");
        }
    }

}
