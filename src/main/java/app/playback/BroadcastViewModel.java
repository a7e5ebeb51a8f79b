/*
 * Turns room-server streams into per-topic PublishSubjects that other view models subscribe to.
 * init creates the subjects and then subscribes to the room server's broadcast, broadcast-cache,
 * notice, clear-cache and custom-cast streams. Each stream goes through a small handler that
 * parses or forwards the event into one subject. Broadcasts keyed share_desktop or play_media are
 * reduced to a boolean, while notices, clear-cache models and custom casts pass through unchanged.
 * dispose, also reached through release, cuts the upstream subscriptions and then completes the
 * subjects, so it belongs after init and ends the instance.
 */
package app.playback;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPSpeakInviteModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPSDKContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class BroadcastViewModel extends BaseViewModel2 {

    /**
     * Collects every upstream subscription made in init so dispose can cut them in one call; once
     * disposed, a CompositeDisposable also disposes anything added to it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * PublishSubjects replay nothing, so a subscriber only sees events emitted after it
     * subscribes; all of these fields stay null until init assigns them.
     */
    public PublishSubject<IAnnouncementModel> announcementSubject;
    public PublishSubject<LPMockClearCacheModel> clearCacheSubject;
    public PublishSubject<LPResRoomModel> roomSubject;
    public PublishSubject<Boolean> boolSubject;
    public PublishSubject<LPJsonModel> jsonSubject;
    public PublishSubject<Void> voidSignalA;
    public PublishSubject<Void> voidSignalB;
    public PublishSubject<Void> voidSignalC;
    public PublishSubject<Boolean> shareDesktopSubject;
    public PublishSubject<Boolean> playMediaSubject;
    public PublishSubject<LPSpeakInviteModel> speakInviteSubject;

    public BroadcastViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        init();
    }

    /**
     * Reads data.key, emits value.sharing for share_desktop and value.playing for play_media, and
     * drops any other key. Example: key share_desktop with value {"sharing": true} makes
     * shareDesktopSubject emit true. A missing or non-object value, or a missing flag, throws
     * inside the try and is only printed, so that message emits nothing. A missing key throws
     * before any try and goes to the caller.
     */
    public final void handleBroadcast(LPJsonModel jsonModel) throws Exception {
        String key = jsonModel.data.get("key").getAsString();
        if ("share_desktop".equals(key)) {
            try {
                boolean sharing = jsonModel.data.get("value").getAsJsonObject().get("sharing").getAsBoolean();
                shareDesktopSubject.onNext(sharing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("play_media".equals(key)) {
            try {
                boolean sharing = jsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                playMediaSubject.onNext(sharing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles cached broadcasts, but acts only on play_media; share_desktop and every other key
     * are ignored here.
     */
    private void handlePlayMedia(LPJsonModel jsonModel) throws Exception {
        String key = jsonModel.data.get("key").getAsString();
        if ("play_media".equals(key)) {
            try {
                // An empty string value ends handling with no emission. When value is a JSON
                // object, reading it as a string throws; that exception is swallowed so the object
                // parse below still runs.
                if (TextUtils.isEmpty(jsonModel.data.get("value").getAsString())) return;
            } catch (Exception ignored) {
            }
            try {
                boolean sharing = jsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                playMediaSubject.onNext(sharing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void handleNotice(LPResRoomNoticeModel noticeModel) throws Exception {
        announcementSubject.onNext(noticeModel);
    }

    private void onClearCache(LPMockClearCacheModel model) throws Exception {
        clearCacheSubject.onNext(model);
    }

    public PublishSubject<Boolean> getPlayMediaSubject() {
        return playMediaSubject;
    }

    public PublishSubject<LPJsonModel> getJsonSubject() {
        return jsonSubject;
    }

    public PublishSubject<LPMockClearCacheModel> getClearCacheSubject() {
        return clearCacheSubject;
    }

    public void release() {
        dispose();
    }

    public void init() {
        announcementSubject = PublishSubject.create();
        clearCacheSubject = PublishSubject.create();
        boolSubject = PublishSubject.create();
        jsonSubject = PublishSubject.create();
        voidSignalA = PublishSubject.create();
        voidSignalB = PublishSubject.create();
        shareDesktopSubject = PublishSubject.create();

        playMediaSubject = PublishSubject.create();
        speakInviteSubject = PublishSubject.create();
        voidSignalC = PublishSubject.create();
        roomSubject = PublishSubject.create();

        // The subjects are assigned above first because each handler below calls onNext on one of
        // them, and a null subject would throw on the first event.
        disposables.add(getSdkContext().getRoomServer().getObservableOfBroadcastReceive().subscribe(new Consumer<LPJsonModel>() {
            @Override
            public void accept(LPJsonModel lpJsonModel) throws Exception {
                handleBroadcast(lpJsonModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
        // Cached broadcasts go to handlePlayMedia, so only play_media state is restored from the
        // cache.
        disposables.add(getSdkContext().getRoomServer().getObservableOfBroadcastCache().subscribe(new Consumer<LPJsonModel>() {
            @Override
            public void accept(LPJsonModel lpJsonModel) throws Exception {
                handlePlayMedia(lpJsonModel);
            }
        }));
        // Notice changes and plain notices are merged into one stream handled on an io thread, so
        // announcementSubject emits off the main thread.
        disposables.add(getSdkContext().getRoomServer().getObservableOfNoticeChange()
                .mergeWith(getSdkContext().getRoomServer().getObservableOfNotice())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<LPResRoomNoticeModel>() {
                    @Override
                    public void accept(LPResRoomNoticeModel lpResRoomNoticeModel) throws Exception {
                        handleNotice(lpResRoomNoticeModel);
                    }
                }));
        // onBackpressureBuffer queues every clear-cache event instead of dropping one when the
        // consumer lags.
        disposables.add(getSdkContext().getRoomServer().getObservableOfMockClearCache()
                .onBackpressureBuffer()
                .subscribe(new Consumer<LPMockClearCacheModel>() {
                    @Override
                    public void accept(LPMockClearCacheModel lpMockClearCacheModel) throws Exception {
                        onClearCache(lpMockClearCacheModel);
                    }
                }));

        // Custom casts, cached and live alike, are merged and forwarded to jsonSubject on the
        // Android main thread.
        disposables.add(getSdkContext().getRoomServer().getObservableOfCustomCastCache()
                .mergeWith(getSdkContext().getRoomServer().getObservableOfCustomCastReceive())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LPJsonModel>() {
                    @Override
                    public void accept(LPJsonModel jsonModel) throws Exception {
                        onCustomCast(jsonModel);
                    }
                }));
    }

    private void onCustomCast(LPJsonModel jsonModel) throws Exception {
        jsonSubject.onNext(jsonModel);
    }

    /**
     * Disposes the upstream subscriptions first so no new event reaches a handler, then sends
     * onComplete to each subscriber of every subject. After this, onNext on any of these subjects
     * is ignored.
     */
    public final void dispose() {
        disposables.dispose();
        announcementSubject.onComplete();
        clearCacheSubject.onComplete();
        roomSubject.onComplete();
        boolSubject.onComplete();
        jsonSubject.onComplete();
        voidSignalA.onComplete();
        voidSignalB.onComplete();
        playMediaSubject.onComplete();
        shareDesktopSubject.onComplete();
        speakInviteSubject.onComplete();
        voidSignalC.onComplete();
    }

}
