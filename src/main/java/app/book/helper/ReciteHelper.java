/*
 * Keeps read-aloud evaluation results for the current book page in step between a local greenDAO
 * table and a server. fetchPageReciteInfo fetches the page's server results and saves each one
 * that is newer than its local row through ReciteInfoSaver. It re-uploads local rows that are at
 * least as new, then hands the page's local rows from ReciteInfoQuery to a NewReciteComponent.
 * Uploads run through uploadDataSimple, which builds BookRecitePostInfo entries with
 * appendRetryErrorResults or appendComponentResults and sends them with postReciteInfo. Per-word
 * scores and words are stored as "_"-joined strings and split back by index for re-upload.
 */
package app.book.helper;

import android.content.Context;
import android.text.TextUtils;
import androidx.collection.ArrayMap;

import com.brirafen.common.nonView.NetJavaListener;
import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.model.WordBean;
import com.brirafen.tools.utils.GsonUtil;
import com.brirafen.tools.utils.StringUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrorix.greendao.entity.EvaluationInfo;
import com.jalrorix.greendao.entity.ReciteEvaluationInfo;
import com.jalrorix.util.CommonLogger;
import com.jalrorix.util.Utils;

import diyi.book.bean.BookRecitePostInfo;
import diyi.book.bean.BookReciteTrackInfoGetData;
import diyi.book.bean.BookReciteTrackInfoGetDataList;
import diyi.book.bean.DyReciteTrackInfo;
import diyi.book.bean.EvalInfo;
import diyi.book.bean.UploadReciteEvaluationInfoBean;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.greendao.gen.ReciteEvaluationInfoDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.greendao.query.Query;

import recite.guide.NewReciteComponent;

import jalrorix.booksdk.bean.RecitePostInfo;
import jalrorix.booksdk.bean.RecitePostInfo.ReciteTrackInfo;

import dao.DaoManager;

import app.support.Logger2;

public final class ReciteHelper {

    /**
     * Log tag, also used by ReciteInfoQuery and ReciteInfoSaver so all three log under one name.
     */
    static final String TAG = "DyComponentReciteHelper";
    /**
     * Taken from the controller at construction; ReciteInfoSaver reads it for the first-result
     * preference.
     */
    public Context context;
    /**
     * Book id captured once in the constructor and used for local lookups in fetchPageReciteInfo
     * and ReciteInfoSaver; the upload builders read controller.getBookId() on each call instead.
     */
    public String bookId;
    /**
     * Supplies the book, the current page and position, the lesson language and the network view
     * model that every request goes through.
     */
    public DyBaseClickReadController controller;

    public ReciteHelper(DyBaseClickReadController controller) {
        this.controller = controller;
        bookId = controller.getBookId();

        context = controller.getContext();
    }

    /**
     * 拼接单词得分，以 "_" 分隔
     */
    public static String joinScores(List<WordBean> scores) {
        // Each score is followed by a separator, so the result ends in "_": scores 80 and 95 give
        // "80_95_", and an empty list gives an empty string; appendRetryErrorResults splits this
        // back by index.
        StringBuilder detailScores = new StringBuilder();

        for (WordBean score : scores) {
            detailScores.append(score.getScore()).append("_");
        }

        return detailScores.toString();
    }


    /**
     * 拼接单词得分，以 "_" 分隔
     */
    public static String joinDyScores(List<EvaluationInfo.DyWordBean> scores) {
        // Same format as joinScores for the DyWordBean type: two words scored 60 and 70 give
        // "60_70_".
        StringBuilder detailScores = new StringBuilder();

        for (EvaluationInfo.DyWordBean score : scores) {
            detailScores.append(score.getScore()).append("_");
        }

        return detailScores.toString();
    }

    /**
     * 拼接单词，以 "_" 分隔
     */
    public static String joinWords(List<WordBean> scores) {
        // Words are appended in list order, so the i-th word lines up with the i-th score that
        // joinScores writes from the same list; "cat" and "dog" give "cat_dog_".
        StringBuilder detailWords = new StringBuilder();

        for (WordBean score : scores) {
            detailWords.append(score.getWord()).append("_");
        }

        return detailWords.toString();
    }

    /**
     * 拼接单词，以 "_" 分隔
     */
    public static String joinDyWords(List<EvaluationInfo.DyWordBean> scores) {
        // Word counterpart of joinDyScores, with the same trailing "_".
        StringBuilder detailWords = new StringBuilder();

        for (EvaluationInfo.DyWordBean score : scores) {
            detailWords.append(score.getWord()).append("_");
        }

        return detailWords.toString();
    }

    /**
     * 按 trackId 与 bookId 查询本地评测记录
     */
    public static ReciteEvaluationInfo queryReciteInfo(int trackId, String bookId) {
        // The row is keyed by track, book and the current user. greenDAO's unique() gives null
        // when no row matches and throws when more than one does, so ReciteInfoSaver updates a
        // found row rather than inserting a second one.
        Query<ReciteEvaluationInfo> query = DaoManager.getInstance().getDao(ReciteEvaluationInfoDao.class)
                .queryBuilder()
                .where(ReciteEvaluationInfoDao.Properties.TrackId.eq(trackId),
                        ReciteEvaluationInfoDao.Properties.BookId.eq(bookId),
                        ReciteEvaluationInfoDao.Properties.UserId.eq(Utils.getUserId()))
                .build();
        return query.unique();
    }

    public static List<ReciteEvaluationInfo> queryPageReciteInfos(String bookId, int pageIndex) {

        // Returns the current user's rows for this book whose stored page index equals pageIndex;
        // rows are written with controller.getCurrentPosition() as that index, and ReciteInfoQuery
        // passes the same value.
        List<ReciteEvaluationInfo> list = DaoManager.getInstance().getDao(ReciteEvaluationInfoDao.class)
                .queryBuilder()
                .where(ReciteEvaluationInfoDao.Properties.UserId.eq(Utils.getUserId()),
                        ReciteEvaluationInfoDao.Properties.BookId.eq(bookId),
                        ReciteEvaluationInfoDao.Properties.PageIndex.eq(pageIndex))
                .build()
                .list();
        return list;
    }

    public void fetchPageReciteInfo(NewReciteComponent component) {
        // Without a current page there is no page or section id to ask the server about, so
        // nothing is fetched and the component is not updated.
        if (controller.getCurrentPage() == null) {
            return;
        }
        Logger2.log(TAG, 2, "getPageReciteInfo: start");
        // ReciteInfoQuery reads the book and position from the controller when it is subscribed,
        // so the rows it reports belong to the page that is current at that moment.
        Observable<List<ReciteEvaluationInfo>> observable = Observable.create(new ReciteInfoQuery(this))
                .subscribeOn(Schedulers.io());


        // Request body for the server lookup: the book, plus the page id and section id of the
        // current page.
        Map<String, Object> temp = new HashMap<>();
        temp.put("bookid", controller.getBookId());
        temp.put("page_id", controller.getCurrentPage().id);
        temp.put("section_id", controller.getCurrentPage().sectionId);

        Observable<JsonObject> netObservable = controller.getWisdomComponentVm().bookReciteEvalGetResultVM(temp);

        // concatMap starts the local query only after the merge loop below has finished. The saves
        // it starts run on the calling thread, so they finish before that query.
        netObservable.onErrorReturnItem(new JsonObject()).concatMap(result -> {
            // 接口返回成功时，将接口数据与本地数据库比对，最终发出数据库中的数据
            if (result.has("retcode") && TextUtils.equals(result.get("retcode").getAsString(), "SUCC")) {
                JsonObject data = null;
                if (result.has("data")) {
                    data = result.get("data").getAsJsonObject();
                }
                if (data != null && data.has("list")&& data.get("list") != null) {
                    // The data object is turned back into a JSON string and parsed into
                    // BookReciteTrackInfoGetData, whose list holds one entry per track with its
                    // eval_info and server timestamp.
                    BookReciteTrackInfoGetData bookReciteTrackInfoGetData = GsonUtil.changeGsonToBean(GsonUtil.createGsonString(data), BookReciteTrackInfoGetData.class);
                    // Tracks whose local copy wins are gathered here and uploaded together in one
                    // endCurrentRecite call after the loop.
                    CopyOnWriteArrayList<UploadReciteEvaluationInfoBean> afterEndCurrentList = new CopyOnWriteArrayList<>(); //存储本地与接口数据信息对比

                    for (BookReciteTrackInfoGetDataList list : bookReciteTrackInfoGetData.getList()) {
                        // Entries with no evaluation are skipped, and only the first eval_info of
                        // each entry is used.
                        if (list.getEval_info().size() == 0) {
                            continue;
                        }
                        EvalInfo eval_info = list.getEval_info().get(0);
                        List<WordBean> details = new ArrayList<>();
                        // A null or empty detail list leaves details empty, so the stored score
                        // and word strings become empty.
                        if (eval_info.getDetail() != null && !eval_info.getDetail().isEmpty()) {
                            for (WordBean detail : eval_info.getDetail()) {
                                String sourceName;
                                // For English lessons, a returned word that equals a key of the
                                // evaluation utility's source map is replaced by that key's value.
                                // A word with no matching key is kept as returned, as is every
                                // word when there is no evaluation utility. Other lessons keep the
                                // word unchanged.
                                if (controller.isEnglishLesson()) {
                                    sourceName = detail.getWord();
                                    if (((DyMagicClickReadController) (controller)).getEvaluationUtil() != null) {
                                        ArrayMap<String, String> compareMap = ((DyMagicClickReadController) controller).getEvaluationUtil().getSourceMap();
                                        for (String key : compareMap.keySet()) {
                                            if (TextUtils.equals(key, detail.getWord())) {
                                                sourceName = compareMap.get(key);
                                            }
                                        }
                                    }
                                } else {
                                    sourceName = detail.getWord();
                                }
                                WordBean bean = new WordBean(sourceName, detail.getScore());
                                details.add(bean);
                            }
                        }

                        // Maps the server result into a local row: pron goes to accuracy, fluency
                        // to fluencyOverall and audio_url to localpath. The page index is the
                        // controller's current position, so the page query finds the row.
                        ReciteEvaluationInfo info = new ReciteEvaluationInfo();
                        info.setTrackId(eval_info.getTrack_id());
                        info.setUserId(Utils.getUserId());
                        info.setBookId(controller.getBookItem().bookid);
                        info.setPageIndex(controller.getCurrentPosition());
                        info.setScore(eval_info.getScore());
                        info.setScoreDetail(joinScores(details));
                        info.setWordDetail(joinWords(details));
                        info.setIntegrity(eval_info.getIntegrity());
                        info.setFluencyOverall(eval_info.getFluency());
                        info.setAccuracy(eval_info.getPron());
                        info.setLocalpath(eval_info.getAudio_url());

                        ReciteEvaluationInfo localInfo = queryReciteInfo(info.getTrackId(), bookId);

                        // When the local copy is at least as new as the server's, the local copy
                        // is kept and queued to be uploaded again. Otherwise the server result,
                        // stamped with the server's timestamp, is written into the local table
                        // before the page query runs.
                        if (localInfo != null && list.getEval_timestamp() <= localInfo.getTime()) {
                            // For example, a server timestamp of 1000 against a local time of 1000
                            // or 1500 keeps and re-uploads the local row, while 1200 against a
                            // local 1000 overwrites it. The track text sent with the re-upload
                            // comes from the server entry.
                            if (list.getEval_info().size() != 0 && list.getEval_info().get(0) != null) {
                                UploadReciteEvaluationInfoBean bean = new UploadReciteEvaluationInfoBean();
                                bean.setReciteEvaluationInfo(localInfo);

                                bean.setTrackText(list.getEval_info().get(0).getTrack_text());
                                afterEndCurrentList.add(bean);
                            }
                        } else {
                            // The row takes the server timestamp as its time, so a later fetch
                            // finds the local time equal to eval_timestamp and re-uploads the
                            // local row unless the server timestamp has grown.
                            info.setTime(list.getEval_timestamp());
                            Observable.create(new ReciteInfoSaver(ReciteHelper.this, info))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ResultConsumer(ReciteHelper.this))
                                    .isDisposed();
                        }
                    }


                    // Only tracks whose local copy won are uploaded; if there are none, no upload
                    // request is made.
                    if (!afterEndCurrentList.isEmpty()) {
                        endCurrentRecite(afterEndCurrentList);
                    }
                }
            }
            // Local rows are emitted even when retcode is not "SUCC" or there is no list, so the
            // page still shows local data. A network error is handled the same way.
            return observable;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> deliverPageReciteInfo(component, list), error -> {
                    // Errors from the local query end here: they are logged and updateTrackScores
                    // is not called.
                    Logger2.error(null, null, error.toString());
                });
    }

    /**
     * Called on the main thread by fetchPageReciteInfo with the page's local rows; the raw List is
     * logged as JSON and then passed straight to updateTrackScores.
     */
    public static void deliverPageReciteInfo(NewReciteComponent component, List list) throws Exception {
        Logger2.log(TAG, 2, "getPageReciteInfo: " + GsonUtil.createGsonString(list));
        component.updateTrackScores(list);
    }

    public void endCurrentRecite(CopyOnWriteArrayList<UploadReciteEvaluationInfoBean> afterEndRecite) {
        Logger2.log(TAG, 2, "endCurrentRecite: 11" + afterEndRecite);
        // Two parallel lists are built. The first holds the beans themselves, each added as a
        // DyReciteTrackInfo. The second holds one ReciteTrackInfo per bean, keyed by the track id
        // as a string, which the upload builder matches back by that id.
        CopyOnWriteArrayList<DyReciteTrackInfo> componentResultList = new CopyOnWriteArrayList<>();
        ArrayList<ReciteTrackInfo> componentResultBodyList = new ArrayList<>();
        for (UploadReciteEvaluationInfoBean bean : afterEndRecite) {
            ReciteTrackInfo reciteTrackInfo = new ReciteTrackInfo();
            componentResultList.add(bean);

            reciteTrackInfo.track_id = bean.getReciteEvaluationInfo().getTrackId() + "";
            reciteTrackInfo.track_text = bean.getTrackText();
            RecitePostInfo.ReciteTrackInfoGet get = new RecitePostInfo.ReciteTrackInfoGet();
            get.fluency = bean.getReciteEvaluationInfo().getFluencyOverall();
            get.integrity = bean.getReciteEvaluationInfo().getIntegrity();
            get.pron = bean.getReciteEvaluationInfo().getAccuracy();
            get.score = bean.getReciteEvaluationInfo().getScore();
            reciteTrackInfo.result = get;
            // localPath and netUrl both take the stored localpath, which for server-merged rows
            // holds the server's audio_url. The upload builder reads netUrl as audio_url and drops
            // any track whose path is empty.
            reciteTrackInfo.localPath = bean.getReciteEvaluationInfo().getLocalpath();
            reciteTrackInfo.netUrl = bean.getReciteEvaluationInfo().getLocalpath();
            componentResultBodyList.add(reciteTrackInfo);
        }
        // No callback is passed, so the reply is only logged and the loading indicator is hidden.
        updateFile(componentResultList, componentResultBodyList, null);
    }

    /**
     * 上传跟读的信息
     */
    public void updateFile(CopyOnWriteArrayList<DyReciteTrackInfo> componentResultList, ArrayList<ReciteTrackInfo> componentResultBodyList, ReciteCallbackAdapter callback) {
        CommonLogger.INSTANCE.commonLogger("recite updateFile start");
        uploadDataSimple(componentResultList, componentResultBodyList, callback);
    }

    public void uploadDataSimple(CopyOnWriteArrayList<DyReciteTrackInfo> componentResultList, List<ReciteTrackInfo> componentResultBodyList, ReciteCallbackAdapter callback) {
        Logger2.log(TAG, 2, "uploadDataSimple:" + componentResultBodyList);
        ArrayList<BookRecitePostInfo> reciteInfos = new ArrayList<>();
        String bookId = controller.getBookId();
        // Only the first element's type picks the path. If it is an
        // UploadReciteEvaluationInfoBean, elements of other types are dropped and the retry
        // builder runs; otherwise every element goes to appendComponentResults. An empty list adds
        // no entries, and the request is still sent with an empty list.
        if (componentResultList != null && componentResultList.size() > 0 && componentResultList.get(0) instanceof UploadReciteEvaluationInfoBean) {
            CopyOnWriteArrayList<UploadReciteEvaluationInfoBean> errorList = new CopyOnWriteArrayList<>();
            for (DyReciteTrackInfo info : componentResultList) {
                if (info instanceof UploadReciteEvaluationInfoBean) {
                    errorList.add((UploadReciteEvaluationInfoBean) info);
                }
            }
            appendRetryErrorResults(errorList, componentResultBodyList, reciteInfos);
        } else {
            appendComponentResults(componentResultList, componentResultBodyList, reciteInfos);
        }
        // The request goes through the controller's ReciteHelper. Its callback forwards onResult
        // only for replies with a "data" member. On completion, after success or error, it
        // forwards onComplete and hides the controller's loading indicator.
        controller.getReciteHelper()
                .postReciteInfo(reciteInfos, bookId, new ReciteCallbackAdapter() {

                    @Override
                    public void onResult(JsonObject result) {
                        Logger2.log(TAG, 2, "postReciteInfo SUCCESS:" + result);
                        if (result.has("data")) {
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (callback != null) {
                            callback.onComplete();
                        }

                        if (controller != null) {
                            controller.hideLoading();
                        }
                    }
                });
    }

    //核心,请求数据
    public void postReciteInfo(List<BookRecitePostInfo> reciteInfos, String bookId, ReciteCallback callback) {
        // Body of the report request: the book id and the list of BookRecitePostInfo entries, even
        // when that list is empty.
        Map<String, Object> temp = new HashMap<>();
        temp.put("bookid", bookId);
        temp.put("list", reciteInfos);

        Logger2.log(TAG, 2, "postReciteInfo: " + GsonUtil.createGsonString(temp));

        controller.getWisdomComponentVm().bookReciteEvalReportVM(temp,new NetJavaListener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response) {
                Logger2.log(TAG, 2, "postReciteInfo: complete" + GsonUtil.createGsonString(response));
                // On success onResult runs first, and is skipped for a null response, then
                // onComplete runs; on error only onComplete runs. With a null callback the request
                // is sent and its outcome only logged.
                if(callback!=null){
                    if(response!=null) callback.onResult(response);
                    callback.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(TAG, 2, "postReciteInfo: complete" + GsonUtil.createGsonString(e));
                if(callback!=null){
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 跟读的点击结果集合
     */
    public void appendComponentResults(CopyOnWriteArrayList<DyReciteTrackInfo> componentResultList, List<ReciteTrackInfo> componentResultBodyList, List<BookRecitePostInfo> reciteInfos) {
        Logger2.log(TAG, 2, "componentResultList:" + componentResultBodyList);
        // Each entry is tagged with the page that is current when this runs, so getCurrentPage()
        // must be non-null here.
        String bookId = controller.getBookId();
        int pageId = controller.getCurrentPage().id;
        String sectionId = String.valueOf(controller.getCurrentPage().sectionId);
        int resultBodyLength = componentResultBodyList.size();

        for (DyReciteTrackInfo info : componentResultList) {
            // A track is left out of the request without notice when it has no local row, or when
            // no body entry with a non-empty netUrl has the same id.
            ReciteEvaluationInfo reciteEvaluationInfo = queryReciteInfo(info.trackInfoBean.track_id, bookId);
            if (reciteEvaluationInfo != null) {
                JsonObject audioInfo = new JsonObject();
                String audioUrl = "";
                for (int j = 0; j < resultBodyLength; j++) {
                    // Ids are compared as strings: track 12 matches a body entry whose track_id is
                    // "12", and the first match wins.
                    if (TextUtils.equals(componentResultBodyList.get(j).track_id, info.trackInfoBean.track_id + "")) {
                        audioUrl = componentResultBodyList.get(j).netUrl;
                        break;
                    }
                }

                if (!TextUtils.isEmpty(audioUrl)) {
                    JsonArray detailArray = new JsonArray();
                    for (EvalResult.Detail item : info.getDetail()) {
                        JsonObject temp = new JsonObject();
                        // An empty score leaves the "score" key out; a non-empty one must parse as
                        // an integer, since Integer.valueOf throws otherwise.
                        if (StringUtil.stringIsNotEmpty(item.score)) {
                            temp.addProperty("score", Integer.valueOf(item.score));
                        }
                        if (controller.isEnglishLesson()) {
                            temp.addProperty("word", item.word);
                        } else {
                            temp.addProperty("word", item.chWord);
                        }
                        detailArray.add(temp);
                    }
                    audioInfo.add("detail", detailArray);
                    audioInfo.addProperty("audio_url", audioUrl);
                    // The overall score and the sub-scores come from the local row. The int casts
                    // drop any fraction, so 87.6 is sent as 87, while pron is sent as stored.
                    audioInfo.addProperty("score", (int) reciteEvaluationInfo.getScore());
                    audioInfo.addProperty("track_text", info.trackInfoBean.track_evaluation);
                    audioInfo.addProperty("track_id", reciteEvaluationInfo.getTrackId());
                    audioInfo.addProperty("pron", reciteEvaluationInfo.getAccuracy());
                    audioInfo.addProperty("integrity", (int) reciteEvaluationInfo.getIntegrity());
                    audioInfo.addProperty("fluency", (int) reciteEvaluationInfo.getFluencyOverall());

                    BookRecitePostInfo reciteInfo = new BookRecitePostInfo();
                    reciteInfo.setBookid(bookId);
                    reciteInfo.setPage_id(pageId);
                    reciteInfo.setSection_id(sectionId);
                    // The entry's top-level score comes from the clicked result, not from the
                    // local row used for audio_info.
                    reciteInfo.setScore(info.score);
                    reciteInfo.setTrack_id(info.trackInfoBean.track_id);
                    // The local row's time becomes eval_timestamp, which the next
                    // fetchPageReciteInfo compares with the local time to choose between keeping
                    // and overwriting.
                    reciteInfo.setEval_timestamp(reciteEvaluationInfo.getTime());

                    List<JsonObject> audio = new ArrayList<>();
                    audio.add(audioInfo);
                    reciteInfo.setEval_info(audio);

                    reciteInfos.add(reciteInfo);
                    Logger2.log(TAG, 2, "componentResultList:" + reciteInfo);
                }
            }

        }
    }

    /**
     * 跟读的错误结果集合
     */
    public void appendRetryErrorResults(CopyOnWriteArrayList<UploadReciteEvaluationInfoBean> errorList, List<ReciteTrackInfo> componentResultBodyList, List<BookRecitePostInfo> reciteInfos) {
        Logger2.log(TAG, 2, "componentRetryErrorResultList: 11");
        String bookId = controller.getBookId();
        int pageId = controller.getCurrentPage().id;
        String sectionId = String.valueOf(controller.getCurrentPage().sectionId);
        int resultBodyLength = componentResultBodyList.size();

        for (UploadReciteEvaluationInfoBean bean : errorList) {
            // The row is read again by track id, so the scores sent are those stored now. Missing
            // rows and tracks without a netUrl are skipped, as in appendComponentResults.
            ReciteEvaluationInfo reciteEvaluationInfo = queryReciteInfo(bean.getReciteEvaluationInfo().getTrackId(), bookId);
            if (reciteEvaluationInfo != null) {
                JsonObject audioInfo = new JsonObject();
                String audioUrl = "";
                for (int j = 0; j < resultBodyLength; j++) {
                    if (TextUtils.equals(componentResultBodyList.get(j).track_id, bean.getReciteEvaluationInfo().getTrackId() + "")) {
                        audioUrl = componentResultBodyList.get(j).netUrl;
                        break;
                    }
                }

                if (!TextUtils.isEmpty(audioUrl)) {
                    JsonArray detailArray = new JsonArray();
                    // The strings written by joinScores and joinWords are split in step: "80_95_"
                    // and "cat_dog_" give 80 for cat and 95 for dog, because split drops the
                    // trailing empty piece. An empty stored string splits to one empty piece,
                    // which the check below skips. Word i must exist for every non-empty score i,
                    // and each score piece must be an integer string for parseInt.
                    String[] scoreDetails = reciteEvaluationInfo.getScoreDetail().split("_");
                    String[] wordDetails = reciteEvaluationInfo.getWordDetail().split("_");
                    for (int i = 0; i < scoreDetails.length; i++) {
                        if (TextUtils.isEmpty(scoreDetails[i])) {
                            continue;
                        }
                        int score = Integer.parseInt(scoreDetails[i]);
                        String word = wordDetails[i];
                        JsonObject detail = new JsonObject();
                        detail.addProperty("score", score);
                        detail.addProperty("word", word);
                        detailArray.add(detail);
                    }
                    audioInfo.add("detail", detailArray);
                    audioInfo.addProperty("audio_url", audioUrl);
                    audioInfo.addProperty("score", (int) reciteEvaluationInfo.getScore());
                    // The track text comes from the bean, which fetchPageReciteInfo filled from
                    // the server entry.
                    audioInfo.addProperty("track_text", bean.getTrackText());
                    audioInfo.addProperty("track_id", reciteEvaluationInfo.getTrackId());
                    audioInfo.addProperty("pron", reciteEvaluationInfo.getAccuracy());
                    audioInfo.addProperty("integrity", (int) reciteEvaluationInfo.getIntegrity());
                    audioInfo.addProperty("fluency", (int) reciteEvaluationInfo.getFluencyOverall());

                    BookRecitePostInfo reciteInfo = new BookRecitePostInfo();
                    reciteInfo.setBookid(bookId);
                    reciteInfo.setPage_id(pageId);
                    reciteInfo.setSection_id(sectionId);
                    // Unlike appendComponentResults, the top-level score is the bean's stored
                    // score cut to an int.
                    reciteInfo.setScore((int) bean.getReciteEvaluationInfo().getScore());
                    reciteInfo.setTrack_id(bean.getReciteEvaluationInfo().getTrackId());
                    reciteInfo.setEval_timestamp(reciteEvaluationInfo.getTime());

                    List<JsonObject> audio = new ArrayList<>();
                    audio.add(audioInfo);
                    reciteInfo.setEval_info(audio);

                    reciteInfos.add(reciteInfo);
                    Logger2.log(TAG, 2, "componentRetryErrorResultList: " + reciteInfo);
                }
            }

        }
    }

    /**
     * Contract kept by postReciteInfo: on success with a non-null reply, onResult runs at most
     * once and then onComplete; on failure, onComplete runs alone.
     */
    public interface ReciteCallback {
        void onResult(JsonObject result);

        void onComplete();
    }

    /**
     * No-op implementation, so callers override only the callbacks they need, as uploadDataSimple
     * does.
     */
    public static class ReciteCallbackAdapter implements ReciteCallback {
        @Override
        public void onResult(JsonObject result) {

        }

        @Override
        public void onComplete() {

        }
    }

}
