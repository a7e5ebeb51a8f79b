/*
 * Shows a web page of notes with an optional video player below it, and closes with a slide
 * animation. onCreate sets up the window and the WebView, then loads the "url" extra with the
 * player height appended. When a page finishes and a "videoUrl" extra is present, a task delayed
 * by one second builds a VideoFragment, wires the player listeners and puts the fragment in the
 * container. The click handlers, player callbacks and the fullscreen polling task share
 * videoFragment, playerControlView, isVideoPlaying, pendingAutoPlay and handler.
 */
package diyi.book;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.brirafen.lib_tga.preferences.MagicTrackPreValue;
import com.brirafen.tools.utils.Android8Utils;
import com.example.exoaudioplayer.video.base.VideoView;
import com.example.exoaudioplayer.video.component.PlayerControlView;
import com.example.exoaudioplayer.video.fragment.VideoFragment;
import com.example.exoaudioplayer.video.model.MediaBuilder;
import com.example.exoaudioplayer.video.model.NodeInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brirafen.tools.utils.UtkUtils;
import com.valletix.jalrorix.web.SimpleWebViewActivity;
import com.jalrorix.commonlib.view.ScrollConflictWebView;
import com.jalrorix.tools.BookIdChecker;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.support.AppPrefs;
import app.support.Logger2;
import diyi.book.videoQuestion.helper.DyFragmentVideoInteractHelper;
import diyi.book.vm.WisdomComponentVm;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import jalrorix.sdk.web.WebHelper;

/**
 * Extends SimpleWebViewActivity. Most view fields are filled in onCreate, but videoFragment and
 * playerControlView stay null until the delayed player setup runs and the player reports it is
 * ready, so every use of them must allow for null.
 */
public class ControlNotesActivity extends SimpleWebViewActivity {
    public NestedScrollView scrollView;
    public ScrollConflictWebView webView;
    public String tag = "ControlNotesActivity";
    public ConstraintLayout videoLayout; // 视频布局
    public PlayerControlView playerControlView;
    public ImageView videoImage;
    /**
     * The default of 40 is only a placeholder; onCreate always overwrites it with a 16:9 pixel
     * height before anything reads it.
     */
    public int videoHeight = 40;
    public ConstraintLayout.LayoutParams videoLayoutParams;
    public View bgView;
    public VideoFragment videoFragment;
    public ImageButton playButton; // 播放按钮
    public FrameLayout videoContainer; // 播放器容器
    public ConstraintLayout fullTipLayout; // 全屏手势触摸操作提示布局
    public ImageView fullIcon; // 全屏手势触摸操作按钮

    // 用于记录视频播放状态的变量
    public boolean isVideoPlaying = false;
    /**
     * Set by the fullscreen icon when the video is not yet playing, and cleared on the next
     * "playing" state. That state then starts waitVideoReadyTask, so fullscreen is entered only
     * after playback has begun.
     */
    public boolean pendingAutoPlay = false;

    /**
     * overridePendingTransition must run after super.finish() so the slide animation applies to
     * this exit rather than to the entry.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_from_bottom);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * While the player is fullscreen, Back only leaves fullscreen through the control view and the
     * activity stays open. Before the fragment or its video view exists, Back simply closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (videoFragment != null && videoFragment.videoView != null) {
            if (videoFragment.videoView.isFullScreen()) { // 直接调用isFullScreen判断是否正在全屏
                videoFragment.controlView.toggleFullScreen();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Removes any pending waitVideoReadyTask so polling cannot reach the player after destruction.
     * handler is created lazily, so it may still be null here.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(waitVideoReadyTask);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //Android 8.0 修复方向错误，闪退
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The Android 8.0 orientation fix has to run before super.onCreate, which is why it
            // comes first.
            if (Android8Utils.isTranslucentOrFloating(this)) {
                Android8Utils.fixOrientation(this);
            }
        }
        super.onCreate(savedInstanceState);

        // Fade animation for entering; finish() uses a different, slide animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // 屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Display cutout mode exists only from API 28 (P), so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.actionbar_70000)); // 设置状态栏颜色
        // All findViewById calls below depend on this layout being set first.
        setContentView(R.layout.activity_control_notes);
        // 获取传递的参数
        getIntent().getIntExtra("layout_mode", 1);

        videoLayout = findViewById(R.id.bottomVideoLayout);
        videoImage = findViewById(R.id.iv_video_image_bottom);
        videoContainer = findViewById(R.id.video_player_bottom);
        playButton = findViewById(R.id.ib_play_bottom);
        fullTipLayout = findViewById(R.id.fullTipLayout_bottom);
        fullIcon = findViewById(R.id.fullIcon_bottom);
        bgView = findViewById(R.id.v_bg);
        scrollView = findViewById(R.id.scroll_view);
        // With no video URL the player area is hidden, and onPageFinished checks the same extra,
        // so the player is never built.
        if(TextUtils.isEmpty(getIntent().getStringExtra("videoUrl"))) {
            videoLayout.setVisibility(View.GONE);
        }
        webView = findViewById(R.id.webview);
        // 获取屏幕尺寸
        videoHeight = (Utils.getScreenSize(this)[0] - 8) * 9 / 16;
        // These params are changed in place here, but they reach the view only when the delayed
        // player setup calls setLayoutParams.
        videoLayoutParams = (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();
        videoLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = videoHeight;
        findViewById(R.id.ib_close).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the root view outside the content also closes the activity.
        findViewById(R.id.root_view).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 播放按钮点击时，切换播放
        playButton.setOnClickListener(v -> {
            if (videoFragment == null) {
                Utils.showToast(this, "播放器正在准备请稍后");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            boolean isPlaying = videoFragment.videoView.isPlaying();
            playButton.setVisibility(View.GONE);
            videoImage.setVisibility(View.GONE);
            // playerControlView is assigned only in onPlayerReadyListener, so a tap before the
            // player is ready hides the cover and button but does not toggle playback.
            if (playerControlView != null) {
                playerControlView.player.togglePlay();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 设置封面
        if (BookIdChecker.isValid(getIntent().getStringExtra("video_img"))) {
            videoImage.setVisibility(View.VISIBLE);
            GlideUtil.loadSimple(this, getIntent().getStringExtra("video_img"), videoImage);
        }
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        settings.setSupportZoom(false);        //支持缩放，默认为true。是下面那个的前提。
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.supportMultipleWindows();  //多窗口
        settings.setAllowContentAccess(false); // 是否可访问Content Provider的资源，默认值 true
        settings.setUseWideViewPort(true);        //设置此属性，可任意比例缩放。大视图模式
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // HTTPS pages are never allowed to load HTTP sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAppCachePath(getCacheDir().getAbsolutePath());// 设置中应用缓存
        settings.setAppCacheMaxSize(10 * 1024 * 1024);// 设置中应用缓存最大尺寸
        settings.setAllowFileAccess(false);  // 是否可访问文件系统
        // 使页面获得焦点
        settings.setNeedInitialFocus(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//网页缓存策略

        // FileChooserChromeClient is the inner class defined at the end of this activity.
        webView.setWebChromeClient(new FileChooserChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {
                JSHookAop.loadUrl(view, loadUrl);
                view.loadUrl(loadUrl);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // The load is stopped only for a status of 400 or more on the main page URL. A 404
                // on an image or script the page uses does not match view.getUrl() and is ignored.
                if (errorResponse.getStatusCode() >= 400 && request.getUrl().toString().equals(view.getUrl())) {
                    view.stopLoading();
                }
            }

            @Override
            public void onPageStarted(WebView view, String loadUrl, Bitmap favico) {
                super.onPageStarted(view, loadUrl, favico);
                // User authority values are injected only when isPageOrigin finds the page has the
                // same scheme and host as the "url" extra.
                if (isPageOrigin(loadUrl)) {
                    // Builds a javascript: URL holding a self-invoking function that sets
                    // window.userAuthority to a JSON object with the utk, sessionid and sut
                    // values.
                    StringBuilder sb = new StringBuilder("javascript:;(function(){");
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("utk", UtkUtils.getUtkPost(Utils.getUtkParam(ControlNotesActivity.this)));
                    jsonObject.addProperty("sessionid", AppPrefs.getSessionId(ControlNotesActivity.this));
                    jsonObject.addProperty("sessionid", AppPrefs.getSessionId(ControlNotesActivity.this));
                    jsonObject.addProperty("sut", AppPrefs.getStringValue(ControlNotesActivity.this, "sdk_token", ""));
                    sb.append("window.userAuthority = ").append(jsonObject).append("})()");

                    webView.evaluateJavascript(sb.toString(), null);
                }
                // The progress shown on every page start is hidden again in onPageFinished.
                showProgress("正在加载数据...");
            }

            @Override
            public void onPageFinished(WebView view, String loadUrl) {
                super.onPageFinished(view, loadUrl);
                // Turns automatic image loading back on if anything switched it off while the page
                // was loading.
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                view.setBackgroundColor(Color.TRANSPARENT);
                hideProgress();
                // Player setup runs only when a video URL is present, one second after the page
                // has finished. Each call of onPageFinished posts its own setup, and each setup
                // replaces the fragment in the container.
                if(!TextUtils.isEmpty(getIntent().getStringExtra("videoUrl"))) {
                    videoLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoLayout.setVisibility(View.VISIBLE);
                            videoLayout.setLayoutParams(videoLayoutParams);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<NodeInfo>>() {
                            }.getType();
                            ArrayList<NodeInfo> nodeInfoList = gson.fromJson(getIntent().getStringExtra("nodeInfoList"), type);
                            // Autoplay is off and the seek time is 0, so playback starts only from
                            // a play-button tap or a fullscreen-icon tap.
                            MediaBuilder videoBuilder = new MediaBuilder.Builder()
                                    .setType(7)
                                    .setUri(getIntent().getStringExtra("videoUrl"))
                                    .setTitle("")
                                    .setAutoPlay(false)
                                    .setDuration(600)
                                    .setSeekTime(0).setThumbnail(getIntent().getStringExtra("video_img"))
                                    .build();
                            videoFragment = new VideoFragment(videoBuilder);
                            // Must run after videoFragment is assigned, because the helper's
                            // callback applies its results to videoFragment and skips them when it
                            // is null.
                            addValidInteractNodeAndAnalysis();
                            // Runs once the player reports it is ready. Only from this point does
                            // playerControlView hold a value, and gestures on it are turned off.
                            videoFragment.onPlayerReadyListener = () -> {
                                playerControlView = videoFragment.controlView;
                                if (playerControlView != null) {
                                    playerControlView.gestureEnabled = false;
                                    playerControlView.setOnTogglePlayCallBack(isPlay -> {
                                    });

                                    // Keeps the separate play button in step with the player
                                    // controls, shown and hidden together.
                                    playerControlView.setControlViewVisibilityCallBack(visibility -> {
                                        // PlayerControlView显示或隐藏时，同步显示或隐藏播放按钮
                                        playButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
                                    });
                                }
                                // 监听videoView播放状态变化
                                if (videoFragment.videoView != null) {
                                    videoFragment.videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                                        @Override
                                        public void onPlayerStateChanged(int playerState) {
                                            switch (playerState) {
                                                case 10:  // 普通模式
                                                    if (videoFragment != null && videoFragment.videoView != null) {
                                                        videoFragment.videoView.setScreenScaleType(3);

                                                    } else {
                                                        Logger2.log("视频测试------->", null, "getVideoView 为null，无法初始化视频播放器");
                                                    }
                                                    break;
                                                // The scale type depends on the video's shape: if
                                                // the first size element is larger than the second,
                                                // for example 1920 and 1080, it is 1; otherwise it
                                                // is 5, and equal sizes also give 5.
                                                case 11:  // 全屏模式
                                                    // 根据视频尺寸判断横竖屏
                                                    if (videoFragment.videoView.getVideoSize()[0] > videoFragment.videoView.getVideoSize()[1]) {
                                                        // 横屏视频
                                                        videoFragment.videoView.setScreenScaleType(1);
                                                    } else {
                                                        // 竖屏视频
                                                        videoFragment.videoView.setScreenScaleType(5);
                                                    }
                                                    // The button label is added and
                                                    // ThinkingAnalyticsHelper.setup runs only when
                                                    // MagicTrackPreValue returns a non-empty map.
                                                    Map<String, Object> map = MagicTrackPreValue.getBookNodeTrackVideo();
                                                    if (!map.isEmpty()) {
                                                        map.put("button", "全屏注释视频");
                                                        ThinkingAnalyticsHelper.setup();
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onPlayStateChanged(int playState) {
                                            switch (playState) {
                                                case 3:  // 播放中
                                                    // Uses up the pending request from the fullscreen
                                                    // icon so polling starts only once. The handler is
                                                    // created on the main looper the first time it is
                                                    // needed.
                                                    if (pendingAutoPlay) {
                                                        pendingAutoPlay = false;
                                                        if(handler == null) {
                                                            handler = new Handler(Looper.getMainLooper());
                                                        }
                                                        handler.postDelayed(waitVideoReadyTask, 100);
                                                    }
                                                    // isVideoPlaying becomes true here and false only on
                                                    // completion, so a pause leaves it true.
                                                    isVideoPlaying = true;
                                                    playButton.setBackgroundResource(R.drawable.ic_dialog_answer_btn_pause);
                                                    playButton.setVisibility(View.GONE);
                                                    Map<String, Object> map = MagicTrackPreValue.getBookNodeTrackVideo();
                                                    if (!map.isEmpty()) {
                                                        map.put("button", "播放注释视频");
                                                        ThinkingAnalyticsHelper.setup();
                                                    }
                                                    break;
                                                case 4:   // 暂停中
                                                    playButton.setBackgroundResource(R.drawable.ic_dialog_answer_btn_play);
                                                    playButton.setVisibility(View.VISIBLE);
                                                    break;
                                                // On completion the player first leaves fullscreen,
                                                // then, if it is no longer playing, it is replayed
                                                // with the argument true and the cover and play
                                                // button are shown again.
                                                case 5: // 播放完成
                                                    isVideoPlaying = false;
                                                    playButton.setBackgroundResource(R.drawable.ic_dialog_answer_btn_play);
                                                    //如果是全屏模式就退出全屏
                                                    if (videoFragment.videoView.isFullScreen()) {
                                                        videoFragment.controlView.toggleFullScreen();
                                                    }
                                                    if (!playerControlView.player.isPlaying()) {
                                                        playerControlView.player.replay(true);
                                                        videoImage.setVisibility(View.VISIBLE);
                                                        playButton.setVisibility(View.VISIBLE);
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                }
                            };
                            // Skips the commit if the activity's fragment manager was destroyed
                            // during the one-second delay. commitAllowingStateLoss lets the commit
                            // go ahead even after the state has been saved.
                            if (!getSupportFragmentManager().isDestroyed()) {
                                // 使用新的Fragment
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(videoContainer.getId(), videoFragment, "video_fragment")
                                        .commitAllowingStateLoss();
                            }

                        }
                    }, 1000);

                }

                webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    }
                });
            }

            @Override
            public void onLoadResource(WebView view, String s) {
                super.onLoadResource(view, s);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Hands the SSL error and its handler to WebHelper after the default handling has
                // run, passing the activity's webView field.
                WebHelper.onReceivedSslError(ControlNotesActivity.this.webView, sslErrorHandler, sslError);
            }

        });

        // The player height is converted from pixels with Utils.px2dp before it is sent to the
        // page.
        int height = Utils.px2dp(this, videoHeight);
        getIntent().getStringExtra("url");
        getIntent().getStringExtra("video_img");
        getIntent().getStringExtra("videoUrl");
        // The height is added with "&", which assumes the "url" extra already has a query string.
        // A null extra produces the string "null&height=…" because of Java string concatenation.
        String pageUrl = getIntent().getStringExtra("url") + "&height=" + height;
        JSHookAop.loadUrl(webView, pageUrl);
        webView.loadUrl(pageUrl);
    }

    /**
     * Only scheme and host are compared, ignoring case; port, path and query are not checked. For
     * example, "https" and "HTTPS" with the same host match, while http and https do not. A null
     * URL on either side, or a page with no host or scheme, returns false.
     */
    private boolean isPageOrigin(String loadUrl) {
        String pageUrl = getIntent().getStringExtra("url");
        if (pageUrl == null || loadUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri target = Uri.parse(loadUrl);
        return page.getHost() != null && page.getScheme() != null
                && page.getHost().equalsIgnoreCase(target.getHost())
                && page.getScheme().equalsIgnoreCase(target.getScheme());
    }

    public DyFragmentVideoInteractHelper interactHelper;
    /**
     * Creates the helper on first use with a new WisdomComponentVm and then reuses it for every
     * later call.
     */
    private DyFragmentVideoInteractHelper getInteractHelper() {
        if (interactHelper == null) {
            interactHelper = new DyFragmentVideoInteractHelper(new WisdomComponentVm(), this);
        }
        return interactHelper;
    }

    // 等待视频尺寸就绪后切换全屏
    public Runnable waitVideoReadyTask = new Runnable() {
        @Override
        public void run() {
            // Polls every 100 ms until the first element of the player's video size is above 0,
            // then enters fullscreen. If playerControlView is null, the task stops without posting
            // again.
            if (playerControlView != null) {
                int[] size = playerControlView.player.getVideoSize();
                if (size[0] > 0) {
                    // Clears every callback and message on this handler, including any duplicate
                    // posts of this task, before toggling fullscreen.
                    handler.removeCallbacksAndMessages(null);
                    playerControlView.toggleFullScreen();
                } else {
                    handler.postDelayed(waitVideoReadyTask, 100);
                }
            }
        }
    };

    /**
     * Reads "is_interact", "is_node" and "video_id" from the intent. The helper is called only
     * when "video_id" is present, since -1 means it is absent. Its callback sets the video text
     * list when "is_node" is true and adds a progress listener when "is_interact" is true.
     */
    private void addValidInteractNodeAndAnalysis() {
        boolean btnIsOpen = getIntent().getBooleanExtra("is_interact", false);
        boolean isNodeNeedFormat = getIntent().getBooleanExtra("is_node", false);
        int videoId = getIntent().getIntExtra("video_id", -1);
        if (videoId != -1) {
            getInteractHelper().addValidInteractNodeAndAnalysis(videoId, btnIsOpen, isNodeNeedFormat, res -> {
                if (videoFragment != null) {
                    if (isNodeNeedFormat) {
                        videoFragment.setVideoTextList(res.getVideo_text_list());
                    }
                    if (btnIsOpen) {
                        getInteractHelper().playVideoProgressChangeListener(getInteractHelper()
                                .videoFragmentCallback(videoFragment), res.getVideo_id(), null);
                    }
                }
                return null;
            });
        }
        // Sets up the fullscreen tip and icon only when "is_interact" is true, whether or not a
        // video ID was given.
        if (btnIsOpen) {
            fullTipLayout.setVisibility(View.VISIBLE);
            fullIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // If the video is playing, the icon toggles fullscreen at once. If it is not,
                    // it sets pendingAutoPlay and clicks the play button, and fullscreen follows
                    // through the "playing" state and waitVideoReadyTask. If the video is playing
                    // but the control view is null, the tap is only tracked.
                    if (isVideoPlaying) {
                        if (playerControlView != null) {
                            // 视频正在播放，切换全屏
                            playerControlView.toggleFullScreen();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    } else {
                        // 视频未播放，开始播放，就绪后切换全屏
                        pendingAutoPlay = true;
                        playButton.performClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // 监听布局变化
            videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(this::toggleFullTipOnLayout);
        }
    }
    /**
     * Stays null until the first "playing" state with a pending autoplay request, which creates it
     * on the main looper.
     */
    public Handler handler;

    // 监听视频是否全屏，通过视频控制条的显示隐去，切换全屏手势触摸提示布局的显示状态
    private void toggleFullTipOnLayout() {
        // Searches the player container on each layout pass, because the control view is created
        // inside the fragment and is not held directly.
        traverseViewHierarchy(videoContainer);
    }

    /**
     * Depth-first search through all descendants. For each PlayerControlView found, the tip is
     * hidden while its control bar is visible and shown otherwise, so if there are several, the
     * last one found decides.
     */
    private void traverseViewHierarchy(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof PlayerControlView) {
                // 找到目标View，根据其可见性设置...
                if (((PlayerControlView) child).controlBar.getVisibility() == View.VISIBLE) {
                    fullTipLayout.setVisibility(View.GONE);
                } else {
                    fullTipLayout.setVisibility(View.VISIBLE);
                }
            } else if (child instanceof ViewGroup) {
                traverseViewHierarchy((ViewGroup) child); // 继续递归搜索
            }
        }
    }

    /**
     * Chrome client for the notes page. Progress and title updates go only to the default
     * handling.
     */
    public final class FileChooserChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // Returning true tells the WebView the file chooser request is handled by the app.
            return true;
        }

    }
}
