/*
 * Records a learner's progress on each page of a digital book: finished tracks and videos, likes,
 * read, recite and exercise scores, and whether the page is complete. handleEvent is the entry
 * point. It makes sure the current page has an entry in both maps and updates both. It persists
 * the local entry to the database through saveDigitalInfo, posts an EventBus refresh and then runs
 * checkPageFinish, which may re-enter handleEvent with page_finish. postPageInfos holds unsent
 * changes; syncDigitalInfo uploads them once the save counter reaches 50. Entries that fail to
 * upload are parked in AppPrefs and merged back on the next sync.
 */
package diyi.book.componnet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.brirafen.common.nonView.NetJavaListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalrorix.greendao.entity.DigitalBookStatusInfo;
import com.jalrorix.util.Utils;

import core.book.event.DyFollowReadEvent;
import core.book.vm.BookCoreComponentVm;

import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.greendao.gen.DigitalBookStatusInfoDao;
import app.book.helper.PageInteractionState;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import jalrorix.booksdk.event.NewClickRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import dao.DaoManager;

import app.support.AppPrefs;

public final class DigitalBookStatusManager {
    public Context context;
    /**
     * Per-page state mirrored to the local database, keyed by string page id.
     */
    public HashMap<String, DigitalBookStatusInfo> localPageInfos = new HashMap<>();
    /**
     * Per-page changes waiting for upload, keyed by string page id; entries leave it only when the
     * server accepts them unchanged.
     */
    public HashMap<String, DigitalBookStatusInfo> postPageInfos = new HashMap<>();
    public Map<String, Object> extraParams = new HashMap<>();
    public String bookId;
    public DyBaseClickReadController controller;
    /**
     * Counts database saves since the last accepted upload; it is incremented on the io thread
     * inside saveDigitalInfo and reset only when the server returns code 0.
     */
    public int pendingSaveCount;

    public DigitalBookStatusManager(DyBaseClickReadController controller) {
        this.controller = controller;
        bookId = controller.getBookId();
        this.context = controller.getContext();
    }

    //检查页面所有资源是否都已完成
    public void checkPageFinish() {
        // Runs only for a page not yet finished, so page_finish is raised at most once per page
        // while isFinish stays true.
        if (!controller.getCurrentPage().isFinish) {
            if (controller.getCurrentPage().track_info != null) {
                // The first unfinished track, video or tracked control ends the check with no
                // event.
                for (PagesDTO.TrackInfoBean trackInfo : controller.getCurrentPage().track_info) {
                    if (!trackInfo.isFinish) {
                        return;
                    }
                }
            }
            if (controller.getCurrentPage().video_info != null) {
                for (PagesDTO.VideoInfoBean videoInfoBean : controller.getCurrentPage().video_info) {
                    if (!videoInfoBean.isFinish) {
                        return;
                    }
                }
            }
            if (controller.getCurrentPage().control_info != null) {
                for (PagesDTO.ControlInfoBean controlInfoBean : controller.getCurrentPage().control_info) {
                    // Read-aloud and mask-recite evaluations count by isDone, while embedded video
                    // and micro-lesson exercise count by isFinish; controls of any other type do
                    // not block completion.
                    if (controlInfoBean.getDetail("控制类型").equals("朗读评测评价") ||
                            controlInfoBean.getDetail("控制类型").equals("遮罩背诵评价")) {
                        if (!controlInfoBean.isDone) {
                            return;
                        }
                    } else if (controlInfoBean.getDetail("控制类型").equals("嵌入视频")) {
                        if (!controlInfoBean.isFinish) {
                            return;
                        }
                    } else if (controlInfoBean.getDetail("控制类型").equals("微课练习评价")) {
                        if (!controlInfoBean.isFinish) {
                            return;
                        }
                    }
                }
            }
            handleEvent("page_finish", null);
        }
    }

    /**
     * Unsent entries stored under a key of book item plus user id are merged into postPageInfos
     * before sending. For the same page id, the entry in memory, the newer, is kept.
     */
    public void syncDigitalInfo() {
        // Unsent entries from earlier failures are stored under a key built from the book item and
        // the current user id.
        String infoStr = AppPrefs.getStringValue(context, "DIGITAL_INFO" + controller.getBookItem() + Utils.getUserId(), "");
        if (!TextUtils.isEmpty(infoStr)) {
            Map<String, DigitalBookStatusInfo> postInfos = new Gson().fromJson(infoStr, new TypeToken<HashMap<String, DigitalBookStatusInfo>>() {
            }.getType());
            if (postInfos != null) {
                postInfos.putAll(postPageInfos);
                postPageInfos.putAll(postInfos);
            }
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("book_id", bookId);
        // The payload is {"book_id": ..., "page_data": {pageId: entry}}, Base64-encoded with
        // DEFAULT flags before being sent as study_info.
        jsonObject.add("page_data", new Gson().toJsonTree(postPageInfos));
        String study_info = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
        HashMap<String, String> params = new HashMap<>();
        params.put("study_info", study_info);
        // sentPageData is a JSON snapshot taken before the request, so it can later be compared
        // with entries that changed while the request was in flight.
        JsonObject sentPageData = jsonObject.getAsJsonObject("page_data");
        new BookCoreComponentVm().postDigitalInfoVM(params, new NetJavaListener() {
            @Override
            public void onSuccess(Object result) {
                JsonObject jsonObject = (JsonObject) result;
                if (jsonObject.has("code")) {
                    // Only code 0 counts as accepted. Then the counter and the stored copy are
                    // reset, and the map keeps only the entries recorded since sending.
                    if (jsonObject.get("code").getAsInt() == 0) {
                        pendingSaveCount = 0;
                        for (Map.Entry<String, JsonElement> sent : sentPageData.entrySet()) {
                            // An entry is dropped only if its current JSON equals what was sent;
                            // one changed in the meantime no longer matches and stays for the next
                            // sync.
                            if (sent.getValue().equals(new Gson().toJsonTree(postPageInfos.get(sent.getKey())))) {
                                postPageInfos.remove(sent.getKey());
                            }
                        }
                        AppPrefs.setStringValue(context, "DIGITAL_INFO" + controller.getBookItem() + Utils.getUserId(), "");
                    } else {
                        // A rejected, unrecognised or failed upload stores the whole pending map,
                        // so the next sync merges it back in; pendingSaveCount is not reset in
                        // these cases.
                        AppPrefs.setStringValue(context, "DIGITAL_INFO" + controller.getBookItem() + Utils.getUserId(), new Gson().toJson(postPageInfos));
                    }
                } else {
                    AppPrefs.setStringValue(context, "DIGITAL_INFO" + controller.getBookItem() + Utils.getUserId(), new Gson().toJson(postPageInfos));
                }
            }

            @Override
            public void onError(Throwable ex) {
                AppPrefs.setStringValue(context, "DIGITAL_INFO" + controller.getBookItem() + Utils.getUserId(), new Gson().toJson(postPageInfos));
            }
        });
    }

    public void handleEvent(String event, PageInteractionState eventStatus) {
        DigitalBookStatusInfo digitalBookStatusInfo = controller.getCurrentPageDigitalPostInfo();
        DigitalBookStatusInfo localDigitalBookStatusInfo = controller.getCurrentPageDigitalInfo();
        // A missing entry is created in the matching map and the controller's getter is queried
        // again; the null checks in each case still guard both entries.
        if (digitalBookStatusInfo == null) {
            initPageInfo(postPageInfos);
            digitalBookStatusInfo = controller.getCurrentPageDigitalPostInfo();
        }
        if (localDigitalBookStatusInfo == null) {
            initPageInfo(localPageInfos);
            localDigitalBookStatusInfo = controller.getCurrentPageDigitalInfo();
        }
        switch (event) {
            case "video":
                // Marks the matching embedded-video control finished, stopping at the first
                // control_id match.
                for (PagesDTO.ControlInfoBean controlInfoBean : controller.getCurrentPage().control_info) {
                    if (controlInfoBean.control_id == eventStatus.controlInfo.control_id) {
                        controlInfoBean.isFinish = true;
                        break;
                    }
                }
                if (digitalBookStatusInfo != null && localDigitalBookStatusInfo != null) {
                    // The id is added to both entries and saved only when the pending entry lacks
                    // it, so a repeated finish of the same video causes no extra save.
                    if (!digitalBookStatusInfo.video.contains(String.valueOf(eventStatus.controlInfo.control_id))) {
                        digitalBookStatusInfo.video.add(String.valueOf(eventStatus.controlInfo.control_id));
                        localDigitalBookStatusInfo.video.add(String.valueOf(eventStatus.controlInfo.control_id));
                        saveDigitalInfo(localDigitalBookStatusInfo);
                    }
                }
                EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "show_track_finish", null));
                break;
            case "click":
                controller.getCurrentPlayTrack().isFinish = true;
                if (digitalBookStatusInfo != null && localDigitalBookStatusInfo != null) {
                    // Same de-duplication as video, keyed by the current play track's string id.
                    if (!digitalBookStatusInfo.click.contains(controller.getCurrentPlayTrack().getStringTrackId())) {
                        digitalBookStatusInfo.click.add(controller.getCurrentPlayTrack().getStringTrackId());
                        localDigitalBookStatusInfo.click.add(controller.getCurrentPlayTrack().getStringTrackId());
                        saveDigitalInfo(localDigitalBookStatusInfo);
                    }
                }
                EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "show_track_finish", null));
                break;
            case "recite":
                String reciteId = eventStatus.controlInfo.getControlId();
                if (digitalBookStatusInfo != null && localDigitalBookStatusInfo != null && !TextUtils.isEmpty(reciteId)) {
                    // Recite scores are stored by control id and overwrite any earlier score; an
                    // empty id skips the save and the refresh event.
                    digitalBookStatusInfo.recite.put(reciteId, eventStatus.controlInfo.digitalScore);
                    localDigitalBookStatusInfo.recite.put(reciteId, eventStatus.controlInfo.digitalScore);
                    saveDigitalInfo(localDigitalBookStatusInfo);
                    EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "refresh_digital_score", new DyFollowReadEvent.DigitalEventStatus(eventStatus.controlInfo)));
                }
                break;
            case "read":
                // The post entry keeps the full evaluation result as JSON, while the local entry
                // keeps only its int score.
                eventStatus.controlInfo.digitalScore = eventStatus.evalResult.score;
                String readId = eventStatus.controlInfo.getControlId();
                if (digitalBookStatusInfo != null && localDigitalBookStatusInfo != null && !TextUtils.isEmpty(readId)) {
                    digitalBookStatusInfo.read.put(readId, new Gson().toJsonTree(eventStatus.evalResult));
                    localDigitalBookStatusInfo.read.put(readId, eventStatus.evalResult.score);
                    saveDigitalInfo(localDigitalBookStatusInfo);
                    EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "refresh_digital_score", new DyFollowReadEvent.DigitalEventStatus(eventStatus.controlInfo)));
                }
                break;
            case "like":
                if (digitalBookStatusInfo != null && localDigitalBookStatusInfo != null) {
                    digitalBookStatusInfo.like.put(String.valueOf(eventStatus.controlInfo.control_id), eventStatus.controlInfo.isLike ? 1 : 0);
                    localDigitalBookStatusInfo.like.put(String.valueOf(eventStatus.controlInfo.control_id), eventStatus.controlInfo.isLike ? 1 : 0);
                    saveDigitalInfo(localDigitalBookStatusInfo);
                }
                // like and page_finish return instead of break, so they skip checkPageFinish and
                // the sync threshold; for page_finish this keeps checkPageFinish from re-entering
                // it.
                return;
            case "page_finish":
                controller.getCurrentPage().isFinish = true;
                EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "invalidate"));
                // The page id is also added to the book-wide finished-page list used by the magic
                // book info.
                controller.getMagicBookInfo().shumei_info.finish_page_list.add(controller.getCurrentPage().getStringPageId());
                if (digitalBookStatusInfo != null && localDigitalBookStatusInfo != null) {
                    digitalBookStatusInfo.finished = 1;
                    localDigitalBookStatusInfo.finished = 1;
                    saveDigitalInfo(localDigitalBookStatusInfo);
                }
                return;
            case "click_video":
                // Click videos are recorded in the click list, keyed by video_id, alongside
                // tracks.
                for (PagesDTO.VideoInfoBean controlInfoBean : controller.getCurrentPage().video_info) {
                    if (controlInfoBean.video_id == eventStatus.videoInfo.video_id) {
                        controlInfoBean.isFinish = true;
                        break;
                    }
                }
                if (digitalBookStatusInfo != null && localDigitalBookStatusInfo != null) {
                    if (!digitalBookStatusInfo.click.contains(String.valueOf(eventStatus.videoInfo.video_id))) {
                        digitalBookStatusInfo.click.add(String.valueOf(eventStatus.videoInfo.video_id));
                        localDigitalBookStatusInfo.click.add(String.valueOf(eventStatus.videoInfo.video_id));
                        saveDigitalInfo(localDigitalBookStatusInfo);
                    }
                }
                EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "show_track_finish", null));
                break;
            case "exercise":
                // Exercise scores are keyed by rel_object_id rather than control id.
                String id = eventStatus.controlInfo.rel_object_id;
                if (digitalBookStatusInfo != null && localDigitalBookStatusInfo != null && !TextUtils.isEmpty(id)) {
                    digitalBookStatusInfo.exercise.put(id, eventStatus.controlInfo.digitalScore);
                    localDigitalBookStatusInfo.exercise.put(id, eventStatus.controlInfo.digitalScore);
                    saveDigitalInfo(localDigitalBookStatusInfo);
                    EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "refresh_digital_score", new DyFollowReadEvent.DigitalEventStatus(eventStatus.controlInfo)));
                }
                break;
        }
        checkPageFinish();
        //本地保存次数达到50次后同步到服务器
        if (pendingSaveCount >= 50) {
            syncDigitalInfo();
        }
    }

    /**
     * Creates an empty entry for the current page, stamped with bookId and page id, replacing any
     * entry already under that key.
     */
    public void initPageInfo(HashMap<String, DigitalBookStatusInfo> pageInfos) {
        DigitalBookStatusInfo digitalBookStatusInfo = new DigitalBookStatusInfo();
        digitalBookStatusInfo.bookid = bookId;
        digitalBookStatusInfo.page_id = controller.getCurrentPage().getStringPageId();
        pageInfos.put(controller.getCurrentPage().getStringPageId(), digitalBookStatusInfo);
    }

    public void saveDigitalInfo(DigitalBookStatusInfo info) {
        // The body runs on Schedulers.io and emits nothing; the empty subscriber only starts it.
        Observable.create((ObservableOnSubscribe<Void>) emitter -> {
            pendingSaveCount++;
            String page_id = info.getPage_id();
            String bookid = info.getBookid();
            // Looks up the single stored row for this page, book and current user, and creates a
            // new row when none exists.
            DigitalBookStatusInfo realInfo = DaoManager.getInstance().getDao(DigitalBookStatusInfoDao.class).queryBuilder().where(DigitalBookStatusInfoDao.Properties.Page_id.eq(page_id),
                    DigitalBookStatusInfoDao.Properties.Bookid.eq(bookid), DigitalBookStatusInfoDao.Properties.Userid.eq(Utils.getUserId())).build().unique();
            if (realInfo == null) {
                realInfo = new DigitalBookStatusInfo();
            }
            realInfo.bookid = info.bookid;
            realInfo.page_id = info.page_id;
            // The collection fields are assigned by reference, so the stored row shares the same
            // lists and maps as the passed entry.
            realInfo.click = info.click;
            realInfo.video = info.video;
            realInfo.like = info.like;
            realInfo.read = info.read;
            realInfo.recite = info.recite;
            realInfo.exercise = info.exercise;
            // finished is copied only when non-zero, so a page stored as finished never goes back
            // to 0; update_time is likewise kept unless a new one is given.
            if (info.finished != 0) {
                realInfo.finished = info.finished;
            }
            if (info.update_time != null) {
                realInfo.update_time = info.update_time;
            }
            realInfo.userid = Utils.getUserId();
            // insertOrReplace writes the row whether it was found or newly created.
            DaoManager.getInstance().getDao(DigitalBookStatusInfoDao.class).insertOrReplace(realInfo);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Void>) realInfo -> {
                }).isDisposed();
    }
}
