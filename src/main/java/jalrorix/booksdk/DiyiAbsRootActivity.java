/*
 * Abstract base screen for the book pages, built on BaseBindingActivity. A tap outside a focused
 * EditText or WebView hides the soft keyboard. onCreate and onResume apply ScreenAdapter scaling
 * before the base class runs, and the activity stays registered on the default EventBus from
 * onCreate to onDestroy. Book data reaches subclasses through the dyPrepareBook hook:
 * dyInitNewBook loads it through BookDecryptor, and on a matching decryption error
 * dyInitNewBookNoJiaMi fetches JSON by id, falling back to a local zip extracted to JSON. It also
 * builds and sends reading-time and exercise-result reports.
 */
package jalrorix.booksdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brirafen.common.api.CoreCommonVm;
import com.brirafen.common.base.BaseBindingActivity;
import com.brirafen.common.nonView.NetJavaListener;
import com.brirafen.common.vm.BaseViewModel;
import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.preferences.NotLoginSaveDataPreferences;
import com.brirafen.tools.utils.GsonUtil;
import com.brirafen.tools.utils.LOG;
import com.brirafen.tools.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brirafen.common.dialog.DialogUtil;
import com.jalrorix.commonlib.event.PaySuccessEvent;
import com.jalrorix.greendao.entity.BookListItem;
import com.jalrorix.tools.ScreenAdapter;
import com.jalrorix.util.Utils;

import core.book.vm.BookCoreComponentVm;

import diyi.book.bean.DyNewBook;
import diyi.book.databinding.DyClickNewActivityComponentBinding;
import app.book.helper.BookDecryptor;

import callback.CommonJsonCallback;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import jalrorix.sdk.ReportHelper;

import okio.BufferedSource;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.support.CacheFileUtil;
import app.support.Logger2;
import annotation.SkipTransitionAnnotation;

public abstract class DiyiAbsRootActivity extends BaseBindingActivity<DyClickNewActivityComponentBinding, BaseViewModel> {

    /**
     * Keyboard dismissal runs on ACTION_DOWN before the normal dispatch. Other actions go to the
     * window and then onTouchEvent, the same order Activity uses. An exception also ends in
     * onTouchEvent, so the event still gets an answer.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                // isTouchOutside returns false for a null focus, so v is not null when the
                // keyboard is hidden.
                if (isTouchOutside(v, ev)) { //isTouchOutside()见下方
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //隐藏键盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    /**
     * Only an EditText or WebView can count; other views and null return false. Edges count as
     * outside: with left 100 and width 200, x of 100 or 300 is outside and 150 is inside, provided
     * y is also within the view.
     */
    public final boolean isTouchOutside(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText ||
                v != null && v instanceof WebView) { //点击的是输入框区域，保留点击EditText的事件
            int[] l = new int[2];
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right) || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Convenience overload with a 30 ms vibration.
     */
    public void vibrator() {
        vibrator(30L);
    }

    public void vibrator(long st) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Does nothing when the service is missing or the device has no vibrator.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(st);//震动毫秒数
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaySuccessEvent paySuccessEvent) {

    }

    /**
     * Checks the runtime class, so a subclass carrying SkipTransitionAnnotation turns off the
     * transition override in onCreate.
     */
    public final boolean isAnimationEnabled() {
        SkipTransitionAnnotation skipTransitionAnnotation = getClass().getAnnotation(SkipTransitionAnnotation.class);
        return skipTransitionAnnotation == null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (isAnimationEnabled()) {
            // The custom open transition is applied for only one manufacturer, matched
            // case-insensitively.
            if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                overridePendingTransition(diyi.book.R.anim.activity_open_enter, diyi.book.R.anim.activity_open_exit);
            }//配置高度宽度
        }
        // Scaling is applied before super.onCreate, so it is already in effect for whatever the
        // base class sets up.
        ScreenAdapter.adapt(
                getApplication(),
                getApplication().getResources().getDisplayMetrics(),
                getResources().getDisplayMetrics(),
                Utils.isPad(this));
        EventBus eventBus = EventBus.getDefault();
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering to, or holding, a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reapplied on every resume, before super.onResume.
        ScreenAdapter.adapt(
                getApplication(),
                getApplication().getResources().getDisplayMetrics(),
                getResources().getDisplayMetrics(),
                Utils.isPad(this)
        );
        super.onResume();
    }

    /**
     * Overloads without a cancel listener pass null for it.
     */
    public void showDialog(String title, CharSequence message, String buttonText, View.OnClickListener onClickListener) {
        DialogUtil.showButtonDialog(this, title, message, buttonText, onClickListener, null);
    }

    public void showDialog(String title, CharSequence message, String buttonText, View.OnClickListener onClickListener, View.OnClickListener cancelOnClickListener) {
        DialogUtil.showButtonDialog(this, title, message, buttonText, onClickListener, cancelOnClickListener);
    }

    /**
     * Unlike the other overloads, this one shows the dialog on ActivityUtil's current activity,
     * cast to AppCompatActivity, rather than on this.
     */
    public void showDialog(String title, CharSequence message, String buttonText, View.OnClickListener onClickListener, String secbuttonText, View.OnClickListener secondOnClickListener) {
        DialogUtil.showButtonDialog((AppCompatActivity) ActivityUtil.Companion.currentActivity().get(), title, message, buttonText, onClickListener, secbuttonText, secondOnClickListener, null);
    }

    public void showDialog(String title, CharSequence message, String buttonText, View.OnClickListener onClickListener, String secbuttonText, View.OnClickListener secondOnClickListener, View.OnClickListener cancelOnClickListener) {
        DialogUtil.showButtonDialog(this, title, message, buttonText, onClickListener, secbuttonText, secondOnClickListener, cancelOnClickListener);

    }

    public void showDialog(String title, CharSequence message, String buttonText, View.OnClickListener onClickListener, String onePicName, View.OnClickListener onePicOnClickListener, String twoPicName, View.OnClickListener twoPicOnClickListener) {
        DialogUtil.showButtonDialog(this, title, message, buttonText, onClickListener, onePicName, onePicOnClickListener, twoPicName, twoPicOnClickListener, null);

    }



    public void showDialog(String title, CharSequence message, String buttonText, View.OnClickListener onClickListener, String onePicName, View.OnClickListener onePicOnClickListener, String twoPicName, View.OnClickListener twoPicOnClickListener, View.OnClickListener cancelOnClickListener) {
        DialogUtil.showButtonDialog(this, title, message, buttonText, onClickListener, onePicName, onePicOnClickListener, twoPicName, twoPicOnClickListener, cancelOnClickListener);

    }

    /**
     * Loads on the io scheduler and delivers on the main thread. The result is cast to DyNewBook,
     * so loadBook has to emit that type.
     */
    public void dyInitNewBook(Context context,BookListItem bookListItem, String bookId) {
        BookDecryptor.getInstance().loadBook(bookListItem,bookId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                    @Override
                    public void onSuccess(@NonNull Object object) {
                        DyNewBook book = (DyNewBook) object;
                        dyPrepareBook(book);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LOG.e(e.getMessage(), e);
                        ReportHelper.getInstance().reportError("dyInitNewBook onError :" + e.getMessage());
                        // Only an error whose message equals the fixed text checked here starts
                        // the fallback. It marks BookDecryptor as failed and retries with bookId
                        // as the request id and the list item's own bookid for the local zip.
                        // Other errors are only logged and reported.
                        if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("解密失败")) {
                            BookDecryptor.getInstance().decryptFailed = true;
                            dyInitNewBookNoJiaMi(context,bookId,bookListItem.bookid);
                        }
                    }
                });
    }

    /**
     * bookId is the id the JSON request is made with; mBookId names the local zip used when that
     * request fails.
     */
    public void dyInitNewBookNoJiaMi(Context context,String bookId, String mBookId) {
        LOG.d("DecryptChchesBookHelper", "不是加密音频");
        new CoreCommonVm().commonJsonGetVM(bookId, new CommonJsonCallback() {
            @Override
            public void onSuccess(Object object) {
                JsonObject obj = (JsonObject) object;
                // A reply without retcode SUCC is dropped without a report.
                if (obj.has("retcode") && TextUtils.equals(obj.get("retcode").getAsString(), "SUCC")) {
                    Gson gson = new Gson();
                    DyNewBook book = gson.fromJson(obj, DyNewBook.class);
                    DiyiAbsRootActivity.this.dyPrepareBook(book);
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                ReportHelper.getInstance().reportError("dyInitNewBookNoJiaMi onError :" + th.getMessage());
                // Offline fallback: the whole zip is read into memory, extracted to a sibling file
                // named after it with _zip.json appended, and parsed from there.
                try {
                    File zipfile = BookDecryptor.getInstance().getZipFile(mBookId);
                    File cacheZipFile = new File(zipfile.getAbsolutePath() + "_zip.json");
                    byte[] zipdata;
                    try (BufferedSource bufferedSource = Okio.buffer(Okio.source(zipfile))) {
                        zipdata = bufferedSource.readByteArray();
                    }
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(zipdata);
                    CacheFileUtil.extract(byteArrayInputStream, cacheZipFile);
                    byteArrayInputStream.close();
                    DyNewBook book =  Utils.parseJsonFile(cacheZipFile, DyNewBook.class);
                    // A null parse result is reported instead of reaching dyPrepareBook.
                    if (book != null) {
                        dyPrepareBook(book);
                    } else {
                        ReportHelper.getInstance().reportError("dyInitNewBookNoJiaMi book == null ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportHelper.getInstance().reportError("dyInitNewBookNoJiaMi catch" + e.getMessage());
                    Logger2.log("dyInitNewBookNoJiaMi-3-->", 2, e.toString());
                }
            }
        });
    }

    /**
     * Empty hook for subclasses.
     */
    public void dyinitSuccess(DyNewBook book) {
    }

    /**
     * Hook through which loaded books reach subclasses. The default returns the book unchanged,
     * and the callers here ignore the return value.
     */
    public DyNewBook dyPrepareBook(DyNewBook book) {
        return book;
    }

    /**
     * Builds a one-entry book_items list. A user who is not really logged in gets no network call:
     * the single entry, without the book_items wrapper, is saved together with requestTrigger
     * uploadOpenBookTime. A logged-in user sends the report, and the outcome is only logged.
     */
    @SuppressLint("CheckResult")
    public void uploadOpenBookTime(int chapterId, String bookId, Boolean isfree, long duration, boolean lrcstate) {
        LOG.i("上传阅读时长 start 参数：bookid=" + bookId+";chapter_id="+chapterId);
        ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookid", bookId);
        map.put("times", duration);
        map.put("chapter_id", chapterId);
        map.put("is_free", isfree);
        maps.add(map);
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("book_items", maps);

        if(!UserUtils.isRealLogin()){ //游客模式
            JsonObject json = new JsonObject();
            json.add("request", GsonUtil.parseJsonString(GsonUtil.createGsonString(map),JsonObject.class));
            json.addProperty("requestTrigger","uploadOpenBookTime");
            NotLoginSaveDataPreferences.INSTANCE.saveReadDurationReport(json);
            return;
        }

        new BookCoreComponentVm().readDurationReportVM(parmas, new NetJavaListener() {
            @Override
            public void onSuccess(Object object) {
                LOG.i("上传阅读时长 receiveJsonData 参数：bookid=" + bookId+";chapter_id="+chapterId);
            }

            @Override
            public void onError(Throwable th) {
                th.getMessage();
                LOG.i("上传阅读时长 receiveError " + th.getMessage()+" 参数：bookid=" + bookId+";chapter_id="+chapterId);
            }
        });
    }

    /**
     * Adds the book id, section, game flag and control type to the caller's JsonObject in place,
     * then sends it; both success and failure are ignored.
     */
    public void reportExprce(Context context, JsonObject sccess, String bookId, String chapterId, String chapterName, String controlType, boolean isGame) {
        sccess.addProperty("bookid", bookId);
        sccess.addProperty("section_id", chapterId);
        sccess.addProperty("section_title", chapterName);
        sccess.addProperty("is_game", isGame);
        sccess.addProperty("control_type", controlType);
        BookCoreComponentVm exciseResultReportBean = new BookCoreComponentVm();
        exciseResultReportBean.exerciseResultReportVm(sccess, new NetJavaListener() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(Throwable th) {

            }
        });

    }

}
