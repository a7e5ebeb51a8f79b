/*
 * Runs speech-evaluation sessions over a native SSound engine handle. createEngine picks a server
 * address, either directly or through HttpDNS2 for cloud accounts, and newEngine then builds the
 * init config in mNewCfg and creates the native engine on a single-thread executor. Audio comes
 * from XSAudioRecorder, from the caller, or from a PCM file, and is fed to the native engine while
 * mIsRecording is set. Native JSON callbacks go to the subclass through ssoundCallBack, and
 * failures are wrapped in a ResultBody and sent to the ResultListener. setNewCfg must run before
 * createEngine, setStartCfg before any start method, and delete releases the handle and drops the
 * listeners.
 */
package com.xs;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.constraint.AudioTypeEnum;
import com.constraint.AudioTypeForEvaEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.constraint.QuestionTypeEnum;
import com.constraint.ResultBody;
import com.core.entity.ServiceConfigEntity;
import com.tt.SSound;
import com.xs.dynvisit.HttpDNS2;
import com.xs.impl.AudioCreateCallback;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.EvalReturnRequestIdCallback;
import com.xs.impl.EvalReturnTokenIdCallback;
import com.xs.impl.OnCompressAudioStreamCallback;
import com.xs.impl.OnRealTimeResultListener;
import com.xs.impl.ResultListener;
import com.xs.impl.SEIpCallback;
import com.xs.impl.UploadLogListener;
import com.xs.impl.WarrantIdNeedUpdateCallback;
import com.xs.record.StreamAudioPlayer;
import com.xs.record.XSAudioRecorder;
import com.xs.res.NativeResource;
import com.xs.utils.AiUtil;
import com.xs.utils.AuthorityUtils;
import com.xs.utils.LocalLog;
import com.xs.utils.LogUtil;
import com.xs.utils.MD5Utils;
import com.xs.utils.MuteUtils;
import com.xs.utils.NetWorkUtil;
import com.xs.utils.UploadLogUtil;
import com.xs.utils.UploadLoggerLightUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import r1.ErrorCodes;
import s1.BitmapScaler;
import t1.IdStore;

/**
 * Subclasses turn native results into listener events through ssoundCallBack. The overridden
 * httpDNSDataSuccess and httpDNSDataFail both end in newEngine, so for cloud and auto accounts the
 * engine is only built once HttpDNS2 answers the listener registered in createCondition.
 */
public abstract class BaseSingEngine implements BitmapScaler {
    protected static final String TAG = "BaseSingEngine";
    /**
     * Returned by getVersionName and mixed into the seed that getUid hashes into the device id.
     */
    private final String VERSIONNAME = "2.2.1";
    protected Context mContext;
    protected boolean isHttpsDNSRequest = false;
    /**
     * Control-device endpoints take the place of mTestServerAPI and mServerAPI wherever
     * mIsControlDevice is true.
     */
    protected final String mControlTestServerAPI = "wss://" + HttpDNS2.CONTROL_NATIVE_URLS_DEBUG[0];
    protected final String mControlServerAPI = "wss://" + HttpDNS2.CONTROL_NATIVE_URLS_RELEASE[0];
    protected String mAppKey;
    private String mUserId;
    /**
     * Per-session config whose text is passed to ssound_start. buildAvdStartJson and
     * selectServerTypeWhenAuto add keys to this object in place, and playR reads request.coreType
     * from it.
     */
    protected JSONObject mStartCfg;
    /**
     * Engine init config whose text is passed to ssound_new. buildEngineJson, buildAvdInitJson and
     * changeFinalLogLevel add cloud, native, vad and logLevel keys to it in place on each build.
     */
    protected JSONObject mNewCfg;
    /**
     * Either a directory, to which getRecordFilePathV1 appends the request id, or a full file path
     * ending in a known extension, which every session then reuses.
     */
    protected String mAudioPath;
    /**
     * buildAvdInitJson divides this by 30 for vad.maxBeginSil and mBackVadTime by 50 for
     * vad.rightMargin, so the 2000 defaults give 66 and 40 after long division.
     */
    protected long mFrontVadTime = 2000L;
    protected long mBackVadTime = 2000L;
    protected int mSaveAudio;
    /**
     * Sample rate, sample width and channel count go into the audio block of buildStartJson and
     * size the silence buffer from MuteUtils.
     */
    protected long mSampleRate = 16000L;
    protected int mSampleBytes = 2;
    protected int mChannel = 1;
    protected String mCompress;
    protected String authenServer;
    protected boolean mIsEnableWS;
    protected String mWarrantId;
    protected long mAuthTimeout;
    /**
     * Used for non-test NATIVE engines in createCondition and as the fallback in httpDNSDataFail;
     * setServerAPI replaces it.
     */
    protected String mServerAPI = "wss://" + HttpDNS2.NATIVE_URLS_DEBUG[0];
    protected String mTestServerAPI = "wss://" + HttpDNS2.NATIVE_URLS_DEBUG[6];
    protected int enableAsync;
    protected int enableRetry = 1;
    protected int mVolume = 1;
    /**
     * Connect timeout placed in the cloud block; setConnectTimeout never lets it drop below 5.
     */
    protected long mDefaultConnectTimeout = 20L;
    protected long mDefaultServerTimeout = 60L;
    protected CoreProvideTypeEnum mCoreProvideTypeEnum = CoreProvideTypeEnum.CLOUD;
    protected long mLogEnable = 1L;
    protected long mLogLevel = 3L;
    protected int mVadEnable = 1;
    protected boolean mUseVad;
    protected boolean mEvalStability;
    protected AudioTypeEnum mAudioType = AudioTypeEnum.WAV;
    protected String mResultTag;
    protected AudioTypeForEvaEnum mAudioTypeForEva = AudioTypeForEvaEnum.WAV;
    /**
     * Milliseconds that startWithPCM sleeps between two PCM chunks; the setter clamps negative
     * values to 0.
     */
    protected long mLocalEvalBlankSleepTime = 10L;
    protected long mRecordInterval = 60L;
    protected boolean mNeedCheckResource;
    protected String mZipResourceName;
    protected OffLineSourceEnum mOffLineEnum = OffLineSourceEnum.SOURCE_EN;
    protected String mUserNativeZipPath;
    protected String mUserNativeUnZipPath;
    protected int enableContonative;
    protected boolean mIsControlDevice;
    protected String mAvdLocalPath;
    /**
     * Single worker thread, so engine builds from newEngine and sessions opened by start run one
     * at a time, in the order they were submitted.
     */
    protected ExecutorService mExecutorService;
    protected EvalReturnRequestIdCallback mEvalReturnRequestId;
    protected EvalReturnTokenIdCallback mEvalReturnTokenId;
    protected ResultListener mResultListener;
    protected OnCompressAudioStreamCallback onCompressAudioStreamCallback;
    protected AudioCreateCallback mAudioCreate;
    protected AudioErrorCallback mAudioErrorCallback;
    protected SEIpCallback mSEIpCallback;
    /**
     * Path of the last recording with its extension added; playback, playWithInterrupt and
     * getWavPath read it.
     */
    protected String mLastRecordPath;
    protected WarrantIdNeedUpdateCallback mWarrantIdNeedUpdateCallback;
    protected int mAudioSource = 1;
    protected ZipMD5Manager mZipMD5Manager;
    /**
     * Written from recorder callbacks, the executor thread and caller threads. The start methods
     * refuse with 70012 while it is set, and ssoundFeed only feeds native audio while it is true.
     */
    protected volatile boolean mIsRecording;
    protected long mStartRecordTimeStamp;
    protected long mStopRecordTimeStamp;
    protected String mLocalResourcePath;
    /**
     * Both windows are in seconds. isTipWarrantTimeout adds them to the current epoch second and
     * compares the sum with mAuthTimeout.
     */
    protected long mAuthTipTime = 900L;
    protected long mAuthTimeOutTime = 10L;
    /**
     * Set by updateWssUrl and cleared by SSoundStart. While it is true, the next buffer fed in
     * ssoundFeed calls stop().
     */
    protected boolean mINeedStopEngine;
    /**
     * Native engine handle. 0 means no engine exists: ssound_new returned 0, or delete has run.
     */
    protected long mEngineState;
    /**
     * Set only after ssound_new succeeds; delete and updateWssUrl clear it. While it is false,
     * every start method answers 60002 and ssoundFeed stops the recorder.
     */
    protected boolean mIsEngineInitSuccess;
    protected HttpDNS2 mHttpDNS;
    protected StreamAudioPlayer mStreamAudioPlayer;
    /**
     * True only when the engine address came from httpDNSDataSuccess, and updateWssUrl acts only
     * in that case.
     */
    protected boolean mIsUseNewEngine;
    /**
     * When false, updateWssUrl still flags mINeedStopEngine but never asks HttpDNS2 for a new
     * address.
     */
    protected boolean mIsInitEngineByNetError = true;

    /**
     * Keeps only the application context. The crash.txt created here is the same path that
     * buildInitJson later gives as prof.output. The executor created here serves the whole life of
     * the engine.
     */
    public BaseSingEngine(Context context) {
        LocalLog.w(TAG, "BaseSingEngine Structure");
        mContext = context.getApplicationContext();
        initLocalLog(context);
        setWavPath(getWavDefaultPath(context));
        AiUtil.createFile(AiUtil.getFilesDir(context.getApplicationContext()).getPath()+"/crash.txt");
        mZipMD5Manager = new ZipMD5Manager(mContext);
        // If ZipMD5Manager reports an unzip failure, it reaches the listener as 70013.
        mZipMD5Manager.setOnUzipErrorListener(new ZipMD5Manager.OnUnzipError() {
            @Override
            public void unZipError() {
                buildEndResult(70013, "space is not enough");
            }
        });
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * Builds the engine asynchronously. Readiness is signalled by notifyReady, and failures arrive
     * as end results.
     */
    public void createEngine(String userId) {
        createCondition(userId);
    }

    @Deprecated
    public void createEngine() {
        // The sentinel user id makes createCondition pass an empty user id to HttpDNS2.
        createCondition("deprecatedCreateEngine");
    }

    /**
     * Chooses how the server address is found. Test accounts go straight to a fixed test server.
     * Cloud and auto accounts resolve an address through HttpDNS2 and build the engine from its
     * callbacks. Native accounts build at once with mServerAPI or the control endpoint.
     */
    private void createCondition(String userId) {
        try {
            if (TextUtils.isEmpty(mAppKey)) {
                mAppKey = "";
            }
            // Without a user id, 70020 is reported and no engine is built.
            if (TextUtils.isEmpty(userId)) {
                buildEndResult(70020, " init fail, please set userId");
                return;
            }
            String httpDnsUserId = userId;
            if (userId.equals("deprecatedCreateEngine")) {
                httpDnsUserId = "";
            }
            // A test account is one whose appKey starts with "t". With WS enabled it connects over
            // plain ws on port 8080, otherwise over wss with no explicit port.
            if (isTestAccount()) {
                if (mIsEnableWS) {
                    String mWsTestServerAPI = "ws://" + HttpDNS2.NATIVE_URLS_DEBUG[6] + ":8080";
                    String mWsControlTestServerAPI = "ws://" + HttpDNS2.CONTROL_NATIVE_URLS_DEBUG[0] + ":8080";
                    newEngine(false,
                            mIsControlDevice?mWsControlTestServerAPI:mWsTestServerAPI);
                } else {
                    newEngine(false, mIsControlDevice?mControlTestServerAPI:mTestServerAPI);
                }
            } else {
                if (mCoreProvideTypeEnum == CoreProvideTypeEnum.AUTO || mCoreProvideTypeEnum == CoreProvideTypeEnum.CLOUD) {
                    // The device id from getUid, the warrant id and the HTTPS flag are read here,
                    // so their setters take effect only if called before createEngine.
                    mHttpDNS = new HttpDNS2(mContext, mAppKey, httpDnsUserId, "187654", getUid(), mWarrantId,mIsControlDevice,isHttpsDNSRequest);
                    mHttpDNS.setHttpDnsListener(this);
                    if (mHttpDNS != null) mHttpDNS.getCurrentUsableIp();
                } else {
                    newEngine(false, mIsControlDevice?mControlServerAPI:mServerAPI);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * The address is reported to mSEIpCallback before any check, so the callback also sees
     * addresses that are then rejected. The native build runs on the executor, and a JSONException
     * there is only printed.
     */
    private void newEngine(boolean isUseNewEngine,final String ip) throws JSONException {
        LocalLog.w(TAG, "newEngine");
        mIsUseNewEngine = isUseNewEngine;
        if (mSEIpCallback != null) {
            mSEIpCallback.onSEIp(ip);
        }
        if (mExecutorService.isShutdown()) {
            return;
        }
        // A mismatch between account type and address reports 70016 and stops the build before
        // anything is queued.
        if (!checkAccountAndEnvironment(ip)) {
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    log("before buildEngine");
                    buildEngineJson(ip);
                    log("after buildEngine and before buildAvd");
                    buildAvdInitJson();
                    log("after buildAvd and before ssound_new");
                    changeFinalLogLevel();
                    log("NewCfg"+ mNewCfg.toString());
                    // The previous native engine is freed first, so a rebuild after updateWssUrl
                    // replaces the old handle instead of keeping two.
                    if (mEngineState != 0) SSound.ssound_delete(mEngineState);
                    mEngineState = SSound.ssound_new(mNewCfg.toString(), mContext);
                    log("after ssound_new");
                    // A 0 handle reports 60001 and leaves mIsEngineInitSuccess as it was, which is
                    // false on first creation and after updateWssUrl.
                    if (mEngineState == 0) {
                        buildEndResult(60001, " init fail, please check param");
                        return;
                    }
                    // The audio player is assigned only here, so the playback methods need at
                    // least one successful build before they are used.
                    mStreamAudioPlayer = StreamAudioPlayer.getInstance();
                    mIsEngineInitSuccess = true;
                    notifyReady();
                    log_thread("ssound_new", Thread.currentThread().getId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean checkAccountAndEnvironment(String ip) {
        if (mCoreProvideTypeEnum == CoreProvideTypeEnum.NATIVE) {
            return true;
        }
        if (!TextUtils.isEmpty(mAppKey) && !isTestAccount() && ip.contains("trial")) {
            buildEndResult(70016, " The account does not match the environment");
            return false;
        } else if (!TextUtils.isEmpty(mAppKey) && isTestAccount() && !ip.contains("trial")) {
            buildEndResult(70016, " The account does not match the environment");
            return false;
        }
        return true;
    }

    /**
     * The checks run in a fixed order, each ending with its own code: not initialised 60002, busy
     * 70012, no RECORD_AUDIO permission 70006, warrant expired 70017. The session itself then runs
     * on the executor.
     */
    public void start() {
        LocalLog.w(TAG, "start");
        if (!mIsEngineInitSuccess) {
            LocalLog.w(TAG, "Engine is reIniting.");
            buildEndResult(60002, "Engine is reIniting.");
            return;
        }
        if (mIsRecording) {
            LocalLog.w(TAG, "Please try again later.");
            buildEndResult(70012, "Please try again later.");
            return;
        }
        if (!AuthorityUtils.permissionChecks(mContext, Manifest.permission.RECORD_AUDIO)) {
            LocalLog.w(TAG, "no record authority");
            buildEndResult(70006, "no record authority");
            return;
        }
        // The hard check uses the 10-second window. If mAuthTimeout is 1000 and the current second
        // is 995, then 995 + 10 >= 1000 and the start is refused.
        if (isTipWarrantTimeout(true)) {
            LocalLog.w(TAG, "warrantId timeout");
            buildEndResult(70017, "warrantId timeout");
            return;
        }
        // The 900-second window only raises onWarrantIdNeedUpdate, and the start goes on.
        if (isTipWarrantTimeout(false) && mWarrantIdNeedUpdateCallback != null) {
            mWarrantIdNeedUpdateCallback.onWarrantIdNeedUpdate();
        }

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    log_thread("start", Thread.currentThread().getId());
                    buildAvdStartJson();
                    selectServerTypeWhenAuto();
                    log(" " + mStartCfg.toString());
                    // The native start fills this 64-byte buffer with the request id. String.trim
                    // removes the trailing zero bytes, because it strips every char up to U+0020,
                    // so "abc" followed by 61 zeros becomes "abc".
                    byte[] requestId = new byte[64];
                    int ret = SSoundStart(requestId);
                    String strRequestId = new String(requestId).trim();
                    // The ids are reported before ret is checked, so the callbacks also run when
                    // the native start failed.
                    notifyEvalTokenId(strRequestId);
                    notifyEvalRequestId(strRequestId);
                    if (ret != 0) {
                        return;
                    }
                    // The recorder gets the path without the extension added by
                    // getLastRecordFilePath, together with the numeric code from getAudioType.
                    String recordFilePath = getRecordFilePathV1(strRequestId);
                    mLastRecordPath = getLastRecordFilePath(recordFilePath);
                    boolean isRecordStartSuccess = XSAudioRecorder.getInstance().start(mRecordInterval, mEvalStability, getMuteByte(),
                            recordFilePath, mAudioSource, getAudioType(),
                            new XSAudioRecorder.OnAudioDataCallback() {
                                @Override
                                public void onAudioCreate(String path) {
                                    LocalLog.w(TAG, "audio create complete");
                                    if (mAudioCreate != null) {
                                        mAudioCreate.onAudioCreate(path);
                                    }
                                }

                                @Override
                                public void onAudioData(byte[] buffer, int length) {
                                    // Every captured buffer goes through playR, which applies the
                                    // cloud duration limits before feeding it.
                                    playR(buffer, length);
                                }

                                @Override
                                public void onBeginRecorder() {
                                    LocalLog.w(TAG, "onBeginRecorder: ");
                                    // mIsRecording becomes true only here, so buffers delivered
                                    // before onBeginRecorder reach notifyRecordingBuffer but are
                                    // not fed to the native engine.
                                    notifyBegin();
                                    mIsRecording = true;
                                    mStartRecordTimeStamp = System.currentTimeMillis();
                                }

                                @Override
                                public void onCancel() {
                                    LocalLog.w(TAG, "onCancel: ");
                                    // A normal cancel aborts the native session, then clears the
                                    // flag and tells the listener recording stopped.
                                    cancelNative();
                                    mIsRecording = false;
                                    notifyRecordStop();
                                }

                                @Override
                                public void onCancelQuiet() {
                                    LocalLog.w(TAG, "onCancelQuiet() called");
                                    mIsRecording = false;
                                    // A quiet cancel calls delete, which frees the whole native
                                    // engine and nulls the listeners; createEngine is needed again
                                    // afterwards.
                                    delete();
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    LocalLog.w(TAG, "onError 权限错误: " + errorMessage);
                                    // A recorder error only clears the flag and calls
                                    // mAudioErrorCallback. The native session gets no stop or
                                    // cancel from this path.
                                    mIsRecording = false;
                                    if (mAudioErrorCallback != null){
                                        mAudioErrorCallback.onAudioError(errorCode);
                                    }
                                }

                                @Override
                                public void onRecordStop() {
                                    LocalLog.w(TAG, "onRecordStop() called");
                                    LocalLog.e(TAG, "pcmToWav:   onRecordStop  start  ");
                                    // The native stop runs here, on the recorder's signal, and not
                                    // inside stop(). The listener hears onRecordStop only after
                                    // ssound_stop returns.
                                    stopNative();
                                    LocalLog.e(TAG, "pcmToWav:   onRecordStop  stop   ");
                                    mIsRecording = false;
                                    notifyRecordStop();
                                }
                            }
                    );

                    // ret was 0 but the recorder failed to start, so 70004 is reported. The native
                    // session opened above is left as it is.
                    if (!isRecordStartSuccess) {
                        buildEndResult(70004, "StreamAudioRecorder start error");
                        return;
                    }
                    log("StreamAudioRecorder start success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counterpart of startWithCustomAudio. The flag is cleared first so that ssoundFeed stops
     * feeding before ssound_stop runs.
     */
    public void stopWithCustomAudio() {
        mIsRecording = false;
        stopNative();
        notifyRecordStop();
    }

    /**
     * Runs the native start on the caller's thread with no recorder and no permission check. The
     * session is marked as recording right away, and the silence lead-in is fed.
     */
    public void startWithCustomAudio() {
        LocalLog.w(TAG, "startWithCustomAudio");
        if (!mIsEngineInitSuccess) {
            LocalLog.w(TAG, "Engine is reIniting.");
            buildEndResult(60002, "Engine is reIniting.");
            return;
        }
        if (mIsRecording) {
            LocalLog.w(TAG, "Please try again later.");
            buildEndResult(70012, "Please try again later.");
            return;
        }
        if (isTipWarrantTimeout(true)) {
            LocalLog.w(TAG, "warrantId timeout");
            buildEndResult(70017, "warrantId timeout");
            return;
        }
        if (isTipWarrantTimeout(false) && mWarrantIdNeedUpdateCallback != null) {
            mWarrantIdNeedUpdateCallback.onWarrantIdNeedUpdate();
        }
        buildAvdStartJson();
        selectServerTypeWhenAuto();
        log("StartCfg"+mStartCfg.toString());
        byte[] requestId = new byte[64];
        int ret = SSoundStart(requestId);
        // Unlike start, the ids are reported only after the native start succeeded.
        if (ret != 0) {
            return;
        }
        notifyEvalTokenId(new String(requestId).trim());
        notifyEvalRequestId(new String(requestId).trim());
        mStartRecordTimeStamp = System.currentTimeMillis();
        mIsRecording = true;
        notifyBegin();
        addMute();
    }

    /**
     * Streams a whole PCM file on the caller's thread and blocks until the file is fed and
     * stopNative returns. No vad start block is added, and mIsRecording is never set here.
     */
    public void startWithPCM(final String pcmPath) {
        LocalLog.w(TAG, "startWithPCM: " + pcmPath);
        try {
            // An empty path returns without any result or callback.
            if (TextUtils.isEmpty(pcmPath)) {
                return;
            }
            if (!mIsEngineInitSuccess) {
                LocalLog.w(TAG, "Engine is reIniting.");
                buildEndResult(60002, "Engine is reIniting.");
                return;
            }
            if (mIsRecording) {
                LocalLog.w(TAG, "Please try again later.");
                buildEndResult(70012, "Please try again later.");
                return;
            }
            if (isTipWarrantTimeout(true)) {
                LocalLog.w(TAG, "warrantId timeout");
                buildEndResult(70017, "warrantId timeout");
                return;
            }
            if (isTipWarrantTimeout(false) && mWarrantIdNeedUpdateCallback != null) {
                mWarrantIdNeedUpdateCallback.onWarrantIdNeedUpdate();
            }
            selectServerTypeWhenAuto();
            log("StartCfg"+mStartCfg.toString());
            byte[] requestId = new byte[64];
            int ret = SSoundStart(requestId);
            if (ret != 0) {
                return;
            }
            notifyEvalTokenId(new String(requestId).trim());
            notifyEvalRequestId(new String(requestId).trim());
            // Reads at most 3072 bytes into a 4096-byte buffer. A 10000-byte file gives feeds of
            // 3072, 3072, 3072 and 784 bytes.
            byte[] pcmbuffer = new byte[4096];
            int len;
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(pcmPath);
                addMute();
                while ((len = inputStream.read(pcmbuffer, 0, 3072)) > 0) {
                    int feedResult = SSound.ssound_feed(mEngineState, pcmbuffer, len);
                    // A native feed error ends the loop early, but stopNative below still runs.
                    if (feedResult != 0) {
                        break;
                    }
                    // The pause between chunks paces the feed at about 3072 bytes per
                    // mLocalEvalBlankSleepTime milliseconds.
                    Thread.sleep(mLocalEvalBlankSleepTime);
                }
            } catch (IOException e) {
                // A read or open failure reports 70011, and the method then still falls through to
                // stopNative.
                buildEndResult(70011, "feed audio data fail");
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            stopNative();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Length limits apply only to cloud sessions, chosen by mResultTag. Each buffer is fed before
     * the elapsed time is checked, so the buffer that crosses the limit is still evaluated.
     */
    private void playR(byte[] buffer, int length) {
        LocalLog.w(TAG, "playR");
        if (mResultTag != null && mResultTag.equals(CoreProvideTypeEnum.CLOUD.getValue())) {
            // coreType comes from request.coreType in the start config, and elapsed time is
            // counted from onBeginRecorder.
            String coreType = mStartCfg.optJSONObject("request").optString("coreType");
            mStopRecordTimeStamp = System.currentTimeMillis();
            long recordDuration =  mStopRecordTimeStamp - mStartRecordTimeStamp;
            if (coreType != null && coreType.equals(QuestionTypeEnum.EN_WORD_SCORE.getValue())) {
                ssoundFeed(buffer, length);
                // Every buffer past the limit fires another onRecordLengthOut, because nothing
                // here stops the recorder. For example, with en word at 18000 ms, a buffer at
                // 18050 ms is fed and then notified.
                if (recordDuration >= 18000) {//英文单词发音18秒
                    log("record timeout : en word");
                    notifyRecordLengthOut();
                    return;
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.EN_SENT_SCORE.getValue())) {
                ssoundFeed(buffer, length);
                // The English sentence limit is 38000 ms.
                if (recordDuration >= 38000) {//英文句子发音38秒
                    log("record timeout : en sent");
                    notifyRecordLengthOut();
                    return;
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.EN_PRED_SCORE.getValue())) {//英文文本预测
                ssoundFeed(buffer, length);
                // English prediction allows 295000 ms; the Chinese word, sentence and prediction
                // branches below use 18000, 295000 and 295000.
                if (recordDuration >= 295000) {
                    log("record timeout : en pred");
                    notifyRecordLengthOut();
                    return;
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.CN_WORD_SCORE.getValue())) {
                ssoundFeed(buffer, length);
                if (recordDuration >= 18000) {//中文单词发音18秒
                    log("record timeout : cn word");
                    notifyRecordLengthOut();
                    return;
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.CN_SENT_SCORE.getValue())) {
                ssoundFeed(buffer, length);
                if (recordDuration >= 295000) {//中文文句发音295秒
                    log("record timeout : cn sent");
                    notifyRecordLengthOut();
                    return;
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.CN_PRED_SCORE.getValue())) {
                ssoundFeed(buffer, length);
                if (recordDuration >= 295000) {//文本预测发音295秒
                    log("record timeout : cn pred");
                    notifyRecordLengthOut();
                    return;
                }
            } else {
                // A cloud core type with no listed limit is fed with no duration check.
                ssoundFeed(buffer, length);
            }
        } else {
            // Native sessions feed with no duration limit.
            ssoundFeed(buffer, length);
        }
    }

    /**
     * Only asks the recorder to stop. The native stop follows when the recorder calls
     * onRecordStop.
     */
    public void stop() {
        LocalLog.w(TAG, "stop");
        XSAudioRecorder.getInstance().stop();
    }

    public void cancel() {
        LocalLog.w(TAG, "cancel");
        // The native cancel follows from the recorder's onCancel callback.
        XSAudioRecorder.getInstance().cancel();
    }

    @Deprecated
    public void cancelQuiet() {
        LocalLog.w(TAG, "cancelQuiet");
        // The flag is cleared only when the recorder reports that a cancel took place.
        if (XSAudioRecorder.getInstance().cancel()) {
            mIsRecording = false;
        }
    }

    public void playWithInterrupt() {
        LocalLog.w(TAG, "playWithInterrupt: " + mLastRecordPath);
        // The extension test is a substring match, so any path containing ".m", such as ".mp3" or
        // ".m4a", passes.
        if (!TextUtils.isEmpty(mLastRecordPath) && (mLastRecordPath.contains(".wav") || mLastRecordPath.contains(".mp3") || mLastRecordPath.contains(".pcm")|| mLastRecordPath.contains(".m") ))
            playWithInterrupt(mLastRecordPath);
    }

    /**
     * Plays the last recording and reports completion through onPlayCompeleted. Exceptions from
     * the player are only printed.
     */
    public void playback() {
        LocalLog.w(TAG, "playback");
        try {
            if (mLastRecordPath == null) return;
            if (mLastRecordPath.contains(".wav") || mLastRecordPath.contains(".mp3") || mLastRecordPath.contains(".pcm")|| mLastRecordPath.contains(".m")) {
                mStreamAudioPlayer.play(mLastRecordPath, new StreamAudioPlayer.AudioPlayCompeletedCallback() {
                    @Override
                    public void onAudioPlayCompeleted() {
                        notifyPlayComplected();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPlayBack() {
        LocalLog.w(TAG, "stopPlayBack");
        // mStreamAudioPlayer is only assigned after a successful native build in newEngine.
        mStreamAudioPlayer.stopPlay();
    }

    /**
     * Goes through the player's playWithInterrupt path, with the same substring extension test and
     * completion callback as playback.
     */
    public void playWithInterrupt(String path) {
        LocalLog.w(TAG, "playWithInterrupt: " + path);
        if (path == null) return;
        try {
            if (path.contains(".wav") || path.contains(".mp3") || path.contains(".pcm")|| path.contains(".m")) {
                mStreamAudioPlayer.playWithInterrupt(path, new StreamAudioPlayer.AudioPlayCompeletedCallback() {
                    @Override
                    public void onAudioPlayCompeleted() {
                        notifyPlayComplected();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playback(String path) {
        LocalLog.w(TAG, "playback: " + path);
        if (path == null) return;
        try {
            if (path.contains(".wav") || path.contains(".mp3") || path.contains(".pcm")|| path.contains(".m")) {
                mStreamAudioPlayer.play(path, new StreamAudioPlayer.AudioPlayCompeletedCallback() {
                    @Override
                    public void onAudioPlayCompeleted() {
                        notifyPlayComplected();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null key still reports 60000 and then goes on building. For a null secretKey,
     * JSONObject.put with a null value drops the key. The appKey stored here is what createEngine
     * and isTestAccount read.
     */
    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        LocalLog.w(TAG, "buildInitJson appKey: " + appKey);
        if (appKey == null || secretKey == null) {
            buildEndResult(60000, "please check your appKey,secretKey");
        }
        mAppKey = appKey;
        // Profiling output points at the crash.txt file created in the constructor.
        String logPath = AiUtil.getFilesDir(mContext.getApplicationContext()).getPath()+"/crash.txt";
        JSONObject prof = new JSONObject();
        prof.put("enable", 1);
        prof.put("output", logPath);
        JSONObject app = new JSONObject();
        app.put("appKey", mAppKey)
                .put("secretKey", secretKey)
                .put("logEnable", mLogEnable)
                .put("logLevel", mLogLevel)
                .put("prof", prof);
        return app;
    }

    /**
     * A null userId becomes "guest". The trimmed id is kept in mUserId for automatic log uploads.
     * The caller's request object is changed in place to carry attachAudioUrl=1, and a null
     * request leaves no "request" key.
     */
    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        LocalLog.w(TAG, "buildStartJson UserId: " + userId + "  request: " + request);
        if (userId == null) {
            userId = "guest";
        }
        UploadLoggerLightUtils uploadLoggerLightUtils = UploadLoggerLightUtils.getInstance();
        if (uploadLoggerLightUtils != null) {
            uploadLoggerLightUtils.setUsertId(userId);
        }
        JSONObject newCfg = new JSONObject();
        JSONObject audio = new JSONObject();
        JSONObject app = new JSONObject();
        mUserId = userId.trim();
        app.put("userId", mUserId);
        // deviceId is the persistent id from getUid, stable across launches once stored.
        app.put("deviceId", getUid());
        if (request != null) {
            request.put("attachAudioUrl", 1);
        }
        audio.put("saveAudio", mSaveAudio)
                .put("audioType", mAudioTypeForEva.getValue())
                .put("sampleRate", mSampleRate)
                .put("sampleBytes", mSampleBytes)
                .put("channel", mChannel);

        // compress and warrantId are added only when non-empty, so their setters must run before
        // this call to take effect.
        if (!TextUtils.isEmpty(mCompress)) {
            audio.put("compress", mCompress);
        }

        if (!TextUtils.isEmpty(mWarrantId)) {
            app.put("warrantId", mWarrantId);
        }

        newCfg.put("coreProvideType", mCoreProvideTypeEnum.getValue())
                .put("soundIntensityEnable", mVolume)
                .put("enableRetry", enableRetry)
                .put("enableContonative", enableContonative)
                .put("app", app)
                .put("audio", audio)
                .put("request", request);
        return newCfg;
    }

    /**
     * Errors raised outside a native callback carry the request id "empty".
     */
    public void buildEndResult(int errorCode, String errorMessage) {
        buildEndResult(errorCode, errorMessage, getRequestIdByCloud(null));
    }

    public void buildEndResult(int errorCode, String errorMessage, String requestId) {
        ResultBody resultBody = new ResultBody();
        resultBody.j(errorCode);
        resultBody.l(errorMessage);
        resultBody.n(requestId);
        notifyEnd(resultBody);
    }

    /**
     * Wraps a raw native JSON result, parsed by preaseResultJson, with the given request id.
     */
    public void buildEndResult(String requestId, String result) {
        ResultBody resultBody = preaseResultJson(result);
        resultBody.n(requestId);
        notifyEnd(resultBody);
    }

    /**
     * The 70010 result is sent before mResultListener is nulled, so the listener still hears a
     * failed delete. Afterwards every start method answers 60002 until createEngine builds a new
     * engine.
     */
    public void delete() {
        LocalLog.w(TAG, "delete");
        mIsEngineInitSuccess = false;
        mIsRecording = false;

        int ret = SSound.ssound_delete(mEngineState);
        mEngineState = 0;
        if (ret != 0) {
            buildEndResult(70010, "delete error");
        }
        log_thread("ssound_delete", Thread.currentThread().getId());

        // Detaching from HttpDNS2 means a DNS answer that arrives late no longer reaches this
        // engine.
        if (mHttpDNS != null) mHttpDNS.setHttpDnsListener(null);

        mResultListener = null;
        mAudioErrorCallback = null;
        mSEIpCallback = null;
    }

    /**
     * While the recorder is running, teardown is handed to the recorder's deleteSafe; otherwise
     * delete runs at once.
     */
    public void deleteSafe() {
        LocalLog.w(TAG, "deleteSafe");
        if (XSAudioRecorder.getInstance().isRecording()) {
            XSAudioRecorder.getInstance().deleteSafe();
        } else {
            delete();
        }
    }

    /**
     * A nonzero return from the native cancel reports 70003.
     */
    private void cancelNative() {
        LocalLog.w(TAG, "cancelNative");
        int ret = SSound.ssound_cancel(mEngineState);
        if (ret != 0) {
            buildEndResult(70003, "cancel error");
        }
        log_thread("ssound_cancel", Thread.currentThread().getId());
    }

    /**
     * A nonzero return from the native stop reports 70002. The elapsed time of the blocking call
     * is logged.
     */
    private void stopNative() {
        LocalLog.w(TAG, "stopNative");
        long start = System.currentTimeMillis();
        LocalLog.e(TAG, "stopNative: start   : " + start);
        int stopState = SSound.ssound_stop(mEngineState);
        long end = System.currentTimeMillis();
        LocalLog.e(TAG, "stopNative:  end    : " + (end - start));
        if (stopState != 0) {
            buildEndResult(70002, "engine stop error");
        }
        log_thread("ssound_stop", Thread.currentThread().getId());
    }

    /**
     * Returns the stored id if IdStore has one. Otherwise it hashes "Android", the version,
     * appKey, the current millis and a random number with MD5, stores the result and returns it.
     */
    private String getUid() {
        String uidLoad = IdStore.get(mContext).load();
        if (!TextUtils.isEmpty(uidLoad)) {
            LogUtil.d(TAG, "uid: " + uidLoad);
            return uidLoad;
        }
        Random rand = new Random();
        // nextInt(990000) gives 0 to 989999, so i ranges from 10000 to 999999.
        int i = rand.nextInt(990000) + 10000;
        String uidTmp = ("Android" + VERSIONNAME + mAppKey + System.currentTimeMillis() + i);
        LocalLog.e(TAG, uidTmp);
        uidLoad = MD5Utils.getStrMD5(uidTmp);
        LogUtil.d(TAG, "strMD5: " + uidLoad);

        IdStore.get(mContext).save(uidLoad);
        return uidLoad;
    }

    private byte[] getMuteByte() {
        return MuteUtils.getMuteByte(mSampleRate, mSampleBytes, mChannel);
    }

    /**
     * Opens a native session with mStartCfg. The callback runs on a native thread: JSON messages
     * go to ssoundCallBack, and binary messages go to the compressed-stream callback. Returns the
     * native code, or -1 if an exception was thrown.
     */
    private int SSoundStart(final byte[] requestId) {
        LocalLog.w(TAG, "SSoundStart");
        try {
            // Clearing the stop flag stops a flag left from an earlier updateWssUrl from ending
            // the new session.
            mINeedStopEngine = false;
            log_thread("ssound_ssound_start_test", Thread.currentThread().getId());
            int ret = SSound.ssound_start(mEngineState, mStartCfg.toString(), requestId, new SSound.ssound_callback() {
                @Override
                public int run(byte[] id, int type, byte[] buffer, int len) {
                    log_thread("ssound_ssound_start", Thread.currentThread().getId());
                    if (type == SSound.SSOUND_MESSAGE_TYPE_JSON) {
                        String result = new String(buffer, 0, len).trim();
                        if (result.isEmpty()) {
                            SSound.ssound_log(mEngineState, " empty result："+result);
                        }
                        String finalRequestId = getRequestIdByCloud(id);
                        ssoundCallBack(finalRequestId, result);
                    } else if (type == SSound.SSOUND_MESSAGE_TYPE_BIN) {
                        // A binary message with no data marks the end of the compressed stream.
                        if (buffer != null && len!=0){
                            if (onCompressAudioStreamCallback != null){
                                onCompressAudioStreamCallback.onCompressAudioStream(buffer,len);
                            }
                        }else {
                            if (onCompressAudioStreamCallback != null){
                                onCompressAudioStreamCallback.onCompressAudioStreamEnd();
                            }
                        }
                    }
                    return 0;
                }
            }, mContext);
            // On a failed start the recorder is told to stop, which covers one that is already
            // running.
            if (ret != 0) {
                stop();
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * A null id maps to "empty"; otherwise trim strips the zero padding, as in start.
     */
    private String getRequestIdByCloud(byte[] id){
        if (id == null){
            return "empty";
        }
        return new String(id).trim();
    }

    public abstract void ssoundCallBack(String requestId, String result);

    /**
     * Takes errId and error from the JSON when present. Missing keys or unparsable text leave -1
     * and an empty string. These values go to the body together with the raw json string.
     */
    public ResultBody preaseResultJson(String json) {
        int errId = -1;
        String error = "";
        try {
            JSONObject resultJson = new JSONObject(json);
            if (resultJson.has("errId")) {
                errId = resultJson.optInt("errId");
            }
            if (resultJson.has("error")) {
                error = resultJson.optString("error");
            }
        } catch (Exception e) {
            // unparsable result keeps the default error values
        }
        ResultBody resultBody = new ResultBody();
        resultBody.i("");
        resultBody.m("");
        resultBody.j(errId);
        resultBody.l(error);
        resultBody.n("");
        resultBody.k(json);
        return resultBody;
    }

    public void notifyBegin() {
        if (mResultListener != null) {
            mResultListener.onBegin();
        }
    }

    /**
     * A nonzero d() is logged and may trigger an automatic log upload; the listener is called
     * either way.
     */
    public void notifyEnd(ResultBody resultBody) {
        if (resultBody.d() != 0) {
            LocalLog.e(TAG, String.format("errorCode:%d;\terrorMsg:%s;",resultBody.d(),resultBody.f()));
            autoUploadLog(resultBody.d());
        }
        if (mResultListener != null) {
            mResultListener.onEnd(resultBody);
        }
    }

    /**
     * Uploads logs only when the utility exists, auto upload is on, and the code is not in
     * ErrorCodes.codes(). A successful upload sends the task id with appKey and userId.
     */
    private void autoUploadLog(int errorCode){
        final UploadLoggerLightUtils uploadLoggerLightUtils = UploadLoggerLightUtils.getInstance();
        if (uploadLoggerLightUtils == null){
            return;
        }
        if (!uploadLoggerLightUtils.isAutoUploadCrash()){
            return;
        }
        if (ErrorCodes.codes().contains(errorCode)){
            return;
        }
        uploadLog(mContext, mAppKey, mUserId, new UploadLogListener() {
            @Override
            public void uploadLogCallback(int code, String taskId) {
                if (code == 0){
                    uploadLoggerLightUtils.sendTaskIdMsg(String.format("appKey: %s, userId:%s, taskId: %s",mAppKey,mUserId,taskId));
                }else {
                    LocalLog.e(TAG, "auto upload crash failed, code: "+code);
                }
            }
        });
    }

    public void notifyRecordingBuffer(byte[] buffer, int length) {
        if (mResultListener != null) {
            mResultListener.onRecordingBuffer(buffer, length);
        }
    }

    public void notifyUpdateVolume(int volume) {
        if (mResultListener != null) {
            mResultListener.onUpdateVolume(volume);
        }
    }

    public void notifyFrontVadTimeOut() {
        if (mResultListener != null) {
            mResultListener.onFrontVadTimeOut();
        }
    }

    public void notifyBackVadTimeOut() {
        if (mResultListener != null) {
            mResultListener.onBackVadTimeOut();
        }
    }

    public void notifyResult(JSONObject jsonObject) {
        if (mResultListener != null) {
            LocalLog.e(TAG, "notifyResult: ");
            mResultListener.onResult(jsonObject);
        }
    }

    public void notifyRealTimeEval(JSONObject jsonObject) {
        // Real-time results reach only listeners that also implement OnRealTimeResultListener.
        if (mResultListener != null && mResultListener instanceof OnRealTimeResultListener) {
            ((OnRealTimeResultListener) mResultListener).onRealTimeEval(jsonObject);
        }
    }

    public void notifyRecordStop() {
        if (mResultListener != null) {
            mResultListener.onRecordStop();
        }
    }

    public void notifyPlayComplected() {
        if (mResultListener != null) {
            mResultListener.onPlayCompeleted();
        }
    }

    public void notifyReady() {
        if (mResultListener != null) {
            mResultListener.onReady();
        }
    }

    private void notifyEvalTokenId(String tokenId) {
        if (mEvalReturnTokenId != null) {
            mEvalReturnTokenId.onGetEvalTokenId(tokenId);
        }
    }

    private void notifyEvalRequestId(String requestId) {
        if (mEvalReturnRequestId != null) {
            mEvalReturnRequestId.onGetEvalRequestId(requestId);
        }
    }

    public void notifyRecordLengthOut() {
        if (mResultListener != null) {
            mResultListener.onRecordLengthOut();
        }
    }

    public String getVersionName() {
        return VERSIONNAME;
    }

    private boolean isTestAccount() {
        // The check is case-sensitive on a lowercase "t", and mAppKey must be non-null.
        return mAppKey.startsWith("t");
    }

    /**
     * Counterpart of stopWithCustomAudio that aborts instead of finishing: the native cancel runs,
     * then the listener hears onRecordStop.
     */
    public void cancelWithCustomAudio() {
        mIsRecording = false;
        cancelNative();
        notifyRecordStop();
    }

    /**
     * For example, mAudioPath "/files/record" becomes "/files/record/" and returns
     * "/files/record/abc" for id "abc". A path already ending in ".wav" is returned unchanged, so
     * every session overwrites that one file. The added separator is kept in mAudioPath.
     */
    @NonNull
    private String getRecordFilePathV1(@NonNull String fileName) {
        if (mAudioPath.endsWith("." + AudioTypeEnum.WAV.getValue()) ||
                mAudioPath.endsWith("." + AudioTypeEnum.MP3.getValue()) ||
                mAudioPath.endsWith("." + AudioTypeEnum.PCM.getValue()) || mAudioPath.endsWith(".m")) {
            return mAudioPath;
        }
        if (!mAudioPath.endsWith(File.separator)) {
            mAudioPath = mAudioPath + File.separator;
        }
        return mAudioPath + fileName;
    }

    /**
     * Adds the extension of mAudioType when none is present, so "/files/record/abc" with WAV gives
     * "/files/record/abc.wav".
     */
    private String getLastRecordFilePath(String filePath) {
        if (!filePath.endsWith("." + AudioTypeEnum.WAV.getValue()) && !filePath.endsWith("." + AudioTypeEnum.MP3.getValue())
                && !filePath.endsWith("." + AudioTypeEnum.PCM.getValue()) && !filePath.endsWith(".m")) {
            return filePath + "." + mAudioType.getValue();
        }
        return filePath;
    }

    /**
     * Maps the type to the recorder's code: WAV 1, MP3 2, PCM and any other value 0.
     */
    private int getAudioType() {
        int audioTypeCode = 0;
        switch (mAudioType) {
            case WAV:
                audioTypeCode = 1;
                break;
            case MP3:
                audioTypeCode = 2;
                break;
            case PCM:
            default:
                break;
        }
        return audioTypeCode;
    }

    /**
     * If the engine has been torn down, the recorder is stopped and nothing is fed. Otherwise a
     * non-empty buffer always reaches notifyRecordingBuffer, and it is fed natively only while
     * mIsRecording is true.
     */
    private void ssoundFeed(byte[] buffer, int length){
        if (!mIsEngineInitSuccess){
            //停止录音，引擎已析构
            LocalLog.w(TAG, "engine is delete, stop record");
            if (XSAudioRecorder.getInstance().isRecording()){
                XSAudioRecorder.getInstance().stopRecord();
            }
            return;
        }
        if (buffer != null && buffer.length != 0 && length != 0) {
            notifyRecordingBuffer(buffer, length);
            if (mIsRecording) {
                int feedResult = SSound.ssound_feed(mEngineState, buffer, length);
                // A native feed error or a pending updateWssUrl request stops the recorder, and
                // onRecordStop then stops the native session.
                if (feedResult != 0 || mINeedStopEngine) {
                    stop();
                }
            }
        }
    }

    /**
     * Feeds one block of silence before real audio, but only with eval stability on and a WAV or
     * MP3 evaluation type.
     */
    private void addMute() {
        //向引擎喂静音数据
        if (mEvalStability && (mAudioTypeForEva == AudioTypeForEvaEnum.WAV || mAudioTypeForEva == AudioTypeForEvaEnum.MP3)) {
            byte[] temMuteByte = getMuteByte();
            int muteByteLength = temMuteByte.length;
            SSound.ssound_feed(mEngineState, temMuteByte, muteByteLength);
            LocalLog.w(TAG, "writing mute:   " + temMuteByte + "  ,length: " + muteByteLength);
        }
    }

    public void setServerAPI(String serverAPI) {
        LocalLog.w(TAG, "setServerAPI: " + serverAPI);
        mServerAPI = serverAPI;
    }

    /**
     * One-way switch that is read when createEngine builds HttpDNS2, so it must be called first.
     */
    public void setHttpsDNSRequest() {
        isHttpsDNSRequest = true;
    }
    /**
     * Read by createCondition and httpDNSDataFail to choose the control endpoints, so it must be
     * set before createEngine.
     */
    public void setIsControlDevice(boolean isControlDevice) {
        LocalLog.w(TAG, "setIsControlDevice: " + isControlDevice);
        mIsControlDevice = isControlDevice;
    }
    public void setEnableWS(boolean isEnableWS) {
        LocalLog.w(TAG, "setEnableWS: " + isEnableWS);
        mIsEnableWS = isEnableWS;
    }

    public void setWavPath(String wavPath) {
        LocalLog.w(TAG, "setWavPath: " + wavPath);
        mAudioPath = wavPath;
    }

    public String getWavPath() {
        // Returns the last recording's full path, not the value given to setWavPath.
        return mLastRecordPath;
    }

    public void setVadEnable(int vadEnable) {
        LocalLog.w(TAG, "setVadEnable: " + vadEnable);
        mVadEnable = vadEnable;
    }

    public void setFrontVadTime(long vadTimeOut) {
        LocalLog.w(TAG, "setFrontVadTime: " + vadTimeOut);
        mFrontVadTime = vadTimeOut;
    }

    public void setBackVadTime(long vadTimeOut) {
        LocalLog.w(TAG, "setBackVadTime: " + vadTimeOut);
        mBackVadTime = vadTimeOut;
    }

    public void setSaveAudio(int saveAudio) {
        LocalLog.w(TAG, "setSaveAudio: " + saveAudio);
        mSaveAudio = saveAudio;
    }

    public void setSampleRate(long sampleRate) {
        LocalLog.w(TAG, "setSampleRate: " + sampleRate);
        mSampleRate = sampleRate;
    }

    public void setSampleBytes(int sampleBytes) {
        LocalLog.w(TAG, "setSampleBytes: " + sampleBytes);
        mSampleBytes = sampleBytes;
    }

    public void setChannel(int channel) {
        LocalLog.w(TAG, "setChannel: " + channel);
        mChannel = channel;
    }

    public void setCompress(String compress) {
        LocalLog.w(TAG, "setCompress: " + compress);
        mCompress = compress;
    }

    /**
     * endTimeStamp is compared in seconds against the current time, and a non-empty warrantId is
     * also added to the app block by buildStartJson.
     */
    public void setAuthInfo(String warrantId, long endTimeStamp) {
        LocalLog.w(TAG, "setAuthInfo: mWarrantId: " + warrantId + "  mAuthTimeout: " + endTimeStamp);
        mWarrantId = warrantId;
        mAuthTimeout = endTimeStamp;
        UploadLoggerLightUtils uploadLoggerLightUtils = UploadLoggerLightUtils.getInstance();
        if (uploadLoggerLightUtils != null){
            uploadLoggerLightUtils.setWarrantId(warrantId);
        }
    }

    public void setAuthenServer(String authenServer) {
        LocalLog.w(TAG, "setAuthenServer: " + authenServer);
        this.authenServer = authenServer;
    }

    /**
     * mVolume goes out as soundIntensityEnable in buildStartJson, so it takes effect only if set
     * before that call.
     */
    public void enableVolume() {
        mVolume = 1;
    }

    public void disableVolume() {
        mVolume = 0;
    }

    /**
     * Toggles rather than enables: a second call removes feedback again. It changes the current
     * mStartCfg, so it must follow setStartCfg.
     */
    public void enableRealTimeMode() {
        if (mStartCfg != null) {
            try {
                if (mStartCfg.has("request")) {
                    JSONObject request = mStartCfg.getJSONObject("request");
                    if (!request.has("feedback")) {
                        request.put("feedback", 1);
                    } else {
                        request.remove("feedback");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void disableRealTimeMode() {
        // Removes request.feedback from the current start config, if there is one.
        if (mStartCfg != null && mStartCfg.has("request")) {
            JSONObject request = null;
            try {
                request = mStartCfg.getJSONObject("request");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            request.remove("feedback");
        }
    }

    public void setTestServerAPI(String testServerAPI) {
        LocalLog.w(TAG, "setTestServerAPI: " + testServerAPI);
        mTestServerAPI = testServerAPI;
    }

    public void setEnableAsync(int enableAsync) {
        LocalLog.w(TAG, "setEnableAsync: " + enableAsync);
        this.enableAsync = enableAsync;
    }

    public void setEnableContonative(int enableContonative) {
        LocalLog.w(TAG, "setEnableContonative: " + enableContonative);
        this.enableContonative = enableContonative;
    }

    public void setEnableRetry(int enableRetry) {
        LocalLog.w(TAG, "setEnableRetry: " + enableRetry);
        this.enableRetry = enableRetry;
    }

    public void setConnectTimeout(long connectTimeout) {
        LocalLog.w(TAG, "setConnectTimeout: " + connectTimeout);
        // Values below 5 are raised, so 3 becomes 5 and 7 stays 7.
        mDefaultConnectTimeout = connectTimeout < 5 ? 5 : connectTimeout;
    }

    public void setServerTimeout(long serverTimeout) {
        LocalLog.w(TAG, "setServerTimeout: " + serverTimeout);
        mDefaultServerTimeout = serverTimeout;
    }

    public void setServerType(CoreProvideTypeEnum coreProvideTypeEnum) {
        LocalLog.w(TAG, "setServerType: " + coreProvideTypeEnum.getValue());
        mCoreProvideTypeEnum = coreProvideTypeEnum;
    }

    @Deprecated
    public void setServerType(String coreProvideType) {
        // Any string other than the AUTO or NATIVE value selects CLOUD.
        if (coreProvideType.equals(CoreProvideTypeEnum.AUTO.getValue())) {
            mCoreProvideTypeEnum = CoreProvideTypeEnum.AUTO;
        } else if (coreProvideType.equals(CoreProvideTypeEnum.NATIVE.getValue())) {
            mCoreProvideTypeEnum = CoreProvideTypeEnum.NATIVE;
        } else {
            mCoreProvideTypeEnum = CoreProvideTypeEnum.CLOUD;
        }
    }

    public void setLogEnable(long logEnable) {
        LocalLog.w(TAG, "setLogEnable: " + logEnable);
        mLogEnable = logEnable;
    }

    public void setLogLevel(long logLevel) {
        LocalLog.w(TAG, "setLogLevel: " + logLevel);
        mLogLevel = logLevel;
    }

    public void setNewCfg(JSONObject newCfg) {
        LocalLog.w(TAG, "setNewCfg: " + newCfg);
        mNewCfg = newCfg;
    }

    public void setStartCfg(JSONObject startCfg) {
        LocalLog.w(TAG, "setStartCfg: " + startCfg);
        mStartCfg = startCfg;
    }

    public void setOpenVad(boolean useVad, String vadName) {
        LocalLog.w(TAG, "setOpenVad isOpenVAD: " + useVad + "  resourceName: " + vadName);
        mUseVad = useVad;
        // The VAD resource name is held in a static field, so it is shared by every engine
        // instance, and it is only changed when VAD is enabled.
        if (mUseVad)
            NativeResource.vadResourceName = vadName;
    }

    public void setOpenEvalStability(boolean evalStability) {
        LocalLog.w(TAG, "setOpenEvalStability: " + evalStability);
        mEvalStability = evalStability;
    }

    private JSONObject buildJsonObject(String path) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("res", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Deprecated
    public void setAudioType(String audioType) {
        LocalLog.w(TAG, "setAudioType: " + audioType);
        if ("pcm".equals(audioType)) {
            mAudioType = AudioTypeEnum.PCM;
        } else if ("wav".equals(audioType)) {
            mAudioType = AudioTypeEnum.WAV;
        } else if ("mp3".equals(audioType)) {
            mAudioType = AudioTypeEnum.MP3;
        } else {
            // Only "pcm", "wav" and "mp3" are accepted; any other value throws at once.
            throw new RuntimeException("audioType is invalid");
        }
    }

    public void setAudioType(AudioTypeEnum mAudioType) {
        LocalLog.w(TAG, "setAudioType: " + mAudioType.getValue());
        this.mAudioType = mAudioType;
    }

    public void setAudioTypeForEva(AudioTypeForEvaEnum mAudioTypeForEva) {
        LocalLog.w(TAG, "setAudioTypeForEva: " + mAudioTypeForEva.getValue());
        this.mAudioTypeForEva = mAudioTypeForEva;
    }

    public void setLocalEvaluationBlankSleepTime(long localEvaluationBlankSleepTime) {
        LocalLog.w(TAG, "setLocalEvaluationBlankSleepTime: " + localEvaluationBlankSleepTime);
        // Negative values become 0, which makes startWithPCM feed without pausing.
        mLocalEvalBlankSleepTime = localEvaluationBlankSleepTime > 0 ? localEvaluationBlankSleepTime : 0;
    }

    public void setAudioSource(int audioSource){
        LocalLog.w(TAG, "setAudioSource: " + audioSource);
        mAudioSource = audioSource;
    }

    public void setRecordInterval(long recordInterval) {
        LocalLog.w(TAG, "setRecordInterval: " + recordInterval);
        mRecordInterval = recordInterval;
    }

    public void setOpenCheckResource(boolean needCheckResource) {
        LocalLog.w(TAG, "setOpenCheckResource: " + needCheckResource);
        mNeedCheckResource = needCheckResource;
    }

    public void setNativeZip(String resourceName) {
        LocalLog.w(TAG, "setNativeZip: " + resourceName);
        mZipResourceName = resourceName;
    }

    public void setOffLineSource(OffLineSourceEnum offLineEnum) {
        LocalLog.w(TAG, "setShareType: " + offLineEnum.getValue());
        mOffLineEnum = offLineEnum;
    }

    public void setUserNativeZipPath(String path) {
        LocalLog.w(TAG, "setUserNativeZipPath: " + path);
        mUserNativeZipPath = path;
    }

    public void setUserNativeUnZipPath(String path) {
        LocalLog.w(TAG, "setUserNativeUnZipPath: " + path);
        mUserNativeUnZipPath = path;
    }

    public void setInitEngineByNetError(boolean isInitEngineByNetError) {
        LocalLog.w(TAG, "setInitEngineByNetError: " + isInitEngineByNetError);
        mIsInitEngineByNetError = isInitEngineByNetError;
    }

    /**
     * An explicit zip name wins. Otherwise the offline type picks resource_en.zip,
     * resource_cn.zip, or resource.zip for any other type.
     */
    public String getResourceName() {
        String resourceName;
        if (!TextUtils.isEmpty(mZipResourceName)) {
            resourceName = mZipResourceName;
        } else if (mOffLineEnum == OffLineSourceEnum.SOURCE_EN) {
            resourceName = "resource_en.zip";
        } else if (mOffLineEnum == OffLineSourceEnum.SOURCE_CH) {
            resourceName = "resource_cn.zip";
        } else {
            resourceName = "resource.zip";
        }
        LocalLog.d(TAG, "resourceName: " + resourceName);
        return resourceName;
    }

    /**
     * The cloud block carries the resolved server with the connect and server timeouts and the
     * async flag.
     */
    private void addCloudInitJson(String server) throws JSONException {
        LocalLog.w(TAG, "addCloudInitJson");
        JSONObject cloud = new JSONObject();
        cloud.put("enable", 1)
                .put("server", server)
                .put("connectTimeout", mDefaultConnectTimeout)
                .put("serverTimeout", mDefaultServerTimeout)
                .put("enableAsync", enableAsync);
        mNewCfg.put("cloud", cloud);
    }

    private void addNativeInitJson() throws JSONException {
        LocalLog.w(TAG, "addNativeInitJson");
        JSONObject offlineJson = buildNativePath();
        mNewCfg.put("native", offlineJson);
    }

    /**
     * AUTO engines get both the cloud and native blocks, CLOUD only cloud, and NATIVE only native.
     */
    private void buildEngineJson(String server) throws JSONException {
        LocalLog.w(TAG, "buildEngineJson");
        if (mCoreProvideTypeEnum == CoreProvideTypeEnum.AUTO) {
            addCloudInitJson(server);
            addNativeInitJson();
        } else if (mCoreProvideTypeEnum == CoreProvideTypeEnum.CLOUD) {
            addCloudInitJson(server);
        } else if (mCoreProvideTypeEnum == CoreProvideTypeEnum.NATIVE) {
            addNativeInitJson();
        }
    }

    /**
     * Unzips the offline resources and lists them as a JSON block. On the first failure it clears
     * the user unzip path and retries into the same target, because resourceUnzipTargetPath was
     * computed before the failure.
     */
    private JSONObject buildNativePath() {
        LocalLog.w(TAG, "buildNativePath");
        String resourceUnzipTargetPath = makeSureResourcePathNotNull();
        mLocalResourcePath = mZipMD5Manager.unzipResourceFile(getResourceName(),
                mUserNativeZipPath, resourceUnzipTargetPath, mOffLineEnum, new ZipMD5Manager.DecErrorCallback() {
                    @Override
                    public void decErrorCallback(Exception e) {
                        mUserNativeUnZipPath = "";
                        LocalLog.e(TAG, "第一次解析zip资源失败 ： error_msg = " + e.toString());
                        mLocalResourcePath = mZipMD5Manager.unzipResourceFile(getResourceName(), mUserNativeZipPath, resourceUnzipTargetPath, mOffLineEnum, new ZipMD5Manager.DecErrorCallback() {
                            @Override
                            public void decErrorCallback(Exception e) {
                                String errMsg = e.getMessage();
                                LocalLog.e(TAG, "第二次解析zip资源失败 ： error_msg = " + errMsg + " cause = " + e.getCause() + " LocalizedMessag = " + e.getLocalizedMessage());
                                // After the second failure 70014 is reported. Only then is an
                                // existing engine deleted, which also drops the listeners.
                                buildEndResult(70014, errMsg);
                                if (mEngineState != 0) delete();
                            }
                        }).toString();
                    }
                }).toString();

        // The native block is built from mLocalResourcePath whether or not the unzip succeeded.
        JSONObject jsonObject = getNativeZipResPath2(mLocalResourcePath);
        LocalLog.e(TAG, "buildNativePath: " + jsonObject.toString());
        return jsonObject;
    }

    /**
     * Uses the user unzip path when set. Otherwise the zip name without its last extension is
     * placed under the external files dir, so "resource_en.zip" gives ".../resource_en".
     */
    private String makeSureResourcePathNotNull() {
        String targetPath;
        if (!TextUtils.isEmpty(mUserNativeUnZipPath)) {
            targetPath = mUserNativeUnZipPath;
        } else {
            File file = new File(AiUtil.externalFilesDir(mContext), getResourceName().replaceAll("\\.[^.]*$", ""));
            targetPath = file.getPath();
        }
        return targetPath;
    }

    /**
     * Always adds shareType, adds authenServer only when set, and adds resource entries per
     * language: both for SOURCE_BOTN, Chinese for SOURCE_CH, English for anything else.
     */
    private JSONObject getNativeZipResPath2(String localResourcePath) {
        LocalLog.d(TAG, "localResourcePath: " + localResourcePath);
        JSONObject zipJson = new JSONObject();
        try {
            zipJson.put("shareType", mOffLineEnum.getValue());//底库资源类型
            if (!TextUtils.isEmpty(authenServer)){
                zipJson.put("authenServer",authenServer);
            }
            switch (mOffLineEnum) {
                case SOURCE_BOTN:
                    addResourcePathForCHN(zipJson, localResourcePath);
                    addResourcePathForENG(zipJson, localResourcePath);
                    break;
                case SOURCE_CH:
                    addResourcePathForCHN(zipJson, localResourcePath);
                    break;
                case SOURCE_EN:
                default:
                    addResourcePathForENG(zipJson, localResourcePath);
                    break;
            }
        } catch (JSONException e) {
            LocalLog.e(TAG, "getNativeZipResPath2 exception, msg: " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        LocalLog.w(TAG, "nativeZipJson: " + zipJson);
        return zipJson;
    }

    /**
     * Maps each "eng..." file in eval/bin to a core-type key from its second dot segment:
     * "eng.wrd.bin" becomes en.word.score, "eng.snt.bin" en.sent.score, and "eng.pred.bin"
     * en.pred.score. Each value is {"res": full path}. A later file with the same key overwrites
     * an earlier one.
     */
    private void addResourcePathForENG(JSONObject zipJson, String localResourcePath) {
        LocalLog.w(TAG, "addResourcePathForENG");
        try {
            File files = new File(localResourcePath + "/eval/bin");
            File[] engFiles = files.listFiles();
            // A missing or unreadable bin directory leaves the JSON without English entries, and
            // only a log line records it.
            if (engFiles == null) {
                LocalLog.e(TAG, "eng resource, bin file is empty");
                return;
            }
            for (int i = 0; i < engFiles.length; i++) {
                String fileName = engFiles[i].getName();
                if (fileName.startsWith("eng")) {
                    String[] arr = fileName.split("\\.");
                    if (arr.length >= 2) {
                        String resType = arr[1];
                        String recsourcePath;
                        if (TextUtils.equals("wrd", resType)) {
                            recsourcePath = "en.word.score";
                        } else if (TextUtils.equals("snt", resType)) {
                            recsourcePath = "en.sent.score";
                        } else {
                            recsourcePath = "en." + resType + ".score";
                        }
                        zipJson.put(recsourcePath, buildJsonObject(localResourcePath + "/eval/bin/" + fileName));
                    } else {
                        LocalLog.e(TAG, "eng resource, arr.length < 2, fileName: " + fileName);
                    }
                }
            }
        } catch (JSONException e) {
            LocalLog.e(TAG, "addResourcePathForENG exception, msg: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same scheme as the English scan, for "chn..." files mapped to cn.*.score keys.
     */
    private void addResourcePathForCHN(JSONObject zipJson, String localResourcePath) {
        LocalLog.w(TAG, "addResourcePathForCHN");
        try {
            File files = new File(localResourcePath + "/eval/bin");
            File[] chnFiles = files.listFiles();
            if (chnFiles == null) {
                LocalLog.e(TAG, "chn resource, bin file is empty");
                return;
            }
            for (int i = 0; i < chnFiles.length; i++) {
                String fileName = chnFiles[i].getName();
                if (fileName.startsWith("chn")) {
                    String[] arr = fileName.split("\\.");
                    if (arr.length >= 2) {
                        String resType = arr[1];
                        String recsourcePath;
                        if (TextUtils.equals("wrd", resType)) {
                            recsourcePath = "cn.word.score";
                        } else if (TextUtils.equals("snt", resType)) {
                            recsourcePath = "cn.sent.score";
                        } else {
                            recsourcePath = "cn." + resType + ".score";
                        }
                        zipJson.put(recsourcePath, buildJsonObject(localResourcePath + "/eval/bin/" + fileName));
                    } else {
                        LocalLog.e(TAG, "chn resource, arr.length < 2, fileName: " + fileName);
                    }
                }
            }
        } catch (JSONException e) {
            LocalLog.e(TAG, "addResourcePathForCHN exception, msg: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Adds a vad block only when VAD is on, with the resource path and the two silence values
     * derived from the front and back VAD times.
     */
    private void buildAvdInitJson() throws JSONException {
        LocalLog.w(TAG, "buildAvdInitJson");
        if (!mUseVad)
            return;
        JSONObject vadJsonObject = new JSONObject();
        vadJsonObject.put("enable", 1);
        vadJsonObject.put("res", buildAvdPath());
        vadJsonObject.put("maxBeginSil", mFrontVadTime / 30);
        vadJsonObject.put("rightMargin", mBackVadTime / 50);
        mNewCfg.put("vad", vadJsonObject);
    }

    /**
     * With resource checking on, the assets copy is resolved on every build. Otherwise the first
     * resolved path is cached and reused.
     */
    private String buildAvdPath() throws JSONException {
        LocalLog.w(TAG, "buildAvdPath");
        if (mNeedCheckResource) {
            mAvdLocalPath = AiUtil.getFilePathFromAssets(mContext, NativeResource.vadResourceName);
        } else {
            if (mAvdLocalPath == null)
                mAvdLocalPath = AiUtil.getFilePathFromAssets(mContext, NativeResource.vadResourceName);
        }
        return mAvdLocalPath;
    }

    /**
     * Per-session VAD switch, added to the start config only when VAD was enabled in init.
     */
    private void buildAvdStartJson() {
        LocalLog.w(TAG, "buildAvdStartJson");
        try {
            if (!mUseVad)
                return;
            JSONObject vadJsonObject = new JSONObject();
            vadJsonObject.put("vadEnable", mVadEnable);
            mStartCfg.put("vad", vadJsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void httpDNSDataSuccess(String suitableIp){
        LocalLog.w("BaseSingEngine", "httpDNSDataSuccess ip: "+suitableIp);
        try {
            // With WS on, the resolved address is used as plain ws on port 8080, otherwise as wss.
            // The true flag lets updateWssUrl later rebuild through HttpDNS2.
            newEngine(true, mIsEnableWS?("ws://"+suitableIp+":8080"):"wss://"+suitableIp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void httpDNSDataFail(){
        LocalLog.w("BaseSingEngine", "httpDNSDataFail");
        try {
            if (mIsEnableWS){
                String mWsTestServerAPI = "ws://" + HttpDNS2.NATIVE_URLS_DEBUG[0] + ":8080";
                String mWsControlTestServerAPI = "ws://" + HttpDNS2.CONTROL_NATIVE_URLS_RELEASE[0] + ":8080";
                newEngine(false,
                        mIsControlDevice?mWsControlTestServerAPI:mWsTestServerAPI);
            }else {
                newEngine(false, mIsControlDevice?mControlServerAPI:mServerAPI);
            }
        } catch (JSONException e) {
            LocalLog.w("BaseSingEngine", "httpDNSDataFail Excption");
        }
    }

    /**
     * Sets mResultTag, which playR uses to apply cloud limits. For AUTO, connectivity at start
     * time picks native or cloud, and the choice is written into the start config.
     */
    private void selectServerTypeWhenAuto() {
        LocalLog.w(TAG, "selectServerTypeWhenAuto");
        try {
            if (mCoreProvideTypeEnum == CoreProvideTypeEnum.CLOUD) {
                mResultTag = CoreProvideTypeEnum.CLOUD.getValue();
            } else if (mCoreProvideTypeEnum == CoreProvideTypeEnum.NATIVE) {
                mResultTag = CoreProvideTypeEnum.NATIVE.getValue();
            } else {
                if (!NetWorkUtil.getInstance().isConnected(mContext)) {
                    mStartCfg.put("coreProvideType", CoreProvideTypeEnum.NATIVE.getValue());
                    mResultTag = CoreProvideTypeEnum.NATIVE.getValue();
                } else {
                    mStartCfg.put("coreProvideType", CoreProvideTypeEnum.CLOUD.getValue());
                    mResultTag = CoreProvideTypeEnum.CLOUD.getValue();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always flags the running session to stop at its next fed buffer. Only for a DNS-built
     * engine, with net-error reinit on and one of the listed codes, does it ask HttpDNS2 for a new
     * address and mark the engine uninitialised, so start answers 60002 until the rebuild.
     */
    public void updateWssUrl(String json) {
        mINeedStopEngine = true;
        if (!mIsInitEngineByNetError) return;
        if (!mIsUseNewEngine) {
            return;
        }
        ResultBody resultBody = preaseResultJson(json);
        if (resultBody.d() == 16385 ||
                resultBody.d() == 16386 ||
                resultBody.d() == 16387 ||
                resultBody.d() == 16388 ||
                resultBody.d() == 16389) {
            if (mHttpDNS != null) {
                mHttpDNS.updateWssUrlWithTimer();
                mIsEngineInitSuccess = false;
            }
        }
    }

    private void log(String msg) {
        LocalLog.e(TAG, msg);
    }

    private void log_thread(String tag, long threadId) {
        LocalLog.e(tag, "线程ID：" + threadId);
    }

    /**
     * Deletes the default record directory, and with it every recording stored there.
     */
    public static boolean clearWavWithDefaultPath(Context context){
        boolean state = AiUtil.deleteDirectory(getWavDefaultPath(context));
        LocalLog.d(TAG,"clearWavWithDefaultPath，state: "+ state);
        return state;
    }

    public static String getWavDefaultPath(Context context){
        return AiUtil.getFilesDir(context.getApplicationContext()).getPath()+ "/record/";
    }

    public static void uploadLog(Context context,String appKey,String userId, UploadLogListener uploadLogListener){
        UploadLogUtil.getInstance().uploadLog(context,appKey,userId,uploadLogListener);
    }

    public void switchLog(boolean androidLogEnable,boolean localLogEnable){
        LocalLog.w(TAG,"switchLog, androidLogOn: "+androidLogEnable+", localLogOn: "+localLogEnable);
        LocalLog.switchLog(androidLogEnable,localLogEnable);
    }

    /**
     * Sets the local log file name and directory, with Android logging on and file logging off
     * until switchLog changes it.
     */
    public void initLocalLog(Context context){
        LocalLog.w(TAG,"initLocalLog");
        LocalLog.setFileName("studio_local_log");
        switchLog(true, false);
        LocalLog.setLogPath(AiUtil.getFilesDir(context.getApplicationContext()).getPath());
    }

    public void setAudioErrorCallback(AudioErrorCallback audioErrorCallback) {
        this.mAudioErrorCallback = audioErrorCallback;
    }

    public void setAudioCreateCallback(AudioCreateCallback audioCreateCallback) {
        this.mAudioCreate = audioCreateCallback;
    }

    public void setListener(ResultListener listener) {
        mResultListener = listener;
    }

    @Deprecated
    public void setEvalReturnTokenIdCallback(EvalReturnTokenIdCallback evalReturnTokenId) {
        this.mEvalReturnTokenId = evalReturnTokenId;
    }

    public void setEvalReturnRequestIdCallback(EvalReturnRequestIdCallback evalReturnRequestId) {
        this.mEvalReturnRequestId = evalReturnRequestId;
    }

    public void setWarrantIdNeedUpdateCallback(WarrantIdNeedUpdateCallback callback){
        mWarrantIdNeedUpdateCallback = callback;
    }

    public void setSEIpCallback(SEIpCallback seIpCallback){
        mSEIpCallback = seIpCallback;
    }

    public void setOnCompressAudioStreamback(OnCompressAudioStreamCallback onCompressAudioStreamCallback){
        this.onCompressAudioStreamCallback = onCompressAudioStreamCallback;
    }

    /**
     * For example, with mAuthTimeout 1000 and the current second 200, the tip window gives 200 +
     * 900 = 1100 >= 1000, so it is true, while the hard window gives 210, so it is false. With an
     * empty warrant id both return false.
     */
    private boolean isTipWarrantTimeout(boolean isTipTimeout) {
        long endTime = (isTipTimeout ? (System.currentTimeMillis() / 1000 + mAuthTimeOutTime) : (System.currentTimeMillis() / 1000 + mAuthTipTime));
        boolean isTipWarrantTimeout = endTime >= mAuthTimeout && !TextUtils.isEmpty(mWarrantId);
        LocalLog.w(TAG, "isTipWarrantTimeout: " + isTipWarrantTimeout);
        return isTipWarrantTimeout;
    }

    /**
     * A log level from the service config overrides mLogLevel for the whole engine by setting the
     * top-level logLevel in mNewCfg; each missing layer leaves the config as it is.
     */
    private void changeFinalLogLevel(){
        UploadLoggerLightUtils uploadLoggerLightUtils = UploadLoggerLightUtils.getInstance();
        if (uploadLoggerLightUtils == null){
            return;
        }
        ServiceConfigEntity serviceConfigEntity = uploadLoggerLightUtils.getServiceConfigEntity();
        if (serviceConfigEntity == null){
            return;
        }
        ServiceConfigEntity.GingerSdkBean gingerSdk = serviceConfigEntity.getGinger_sdk();
        if (gingerSdk == null){
            return;
        }
        int logLevel = gingerSdk.getLog_level();
        try {
            mNewCfg.put("logLevel", logLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
