/*
 * Counts study seconds with a one-second RxJava interval observed on the Android main thread,
 * adding a second only while the app is in the foreground, this helper's book UUID is the current
 * one in CoreBookPreferences, and the current activity, when known, is whitelisted. Each counted
 * second feeds a running total used for energy rewards through the controller's energy helper, and
 * a per-page counter that accumulatePageTime drains into pageReportTimes keyed by page id.
 * startTimer must be called before any counting happens.
 */
package app.book.helper;

import android.app.Activity;

import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.utils.LOG;
import com.jalrorix.util.Utils;

import core.book.preferences.CoreBookPreferences;

import diyi.book.bean.PageReportTimeBean;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 学习时间管理逻辑类
 */
public final class StudyTimeHelper {
  
  public Disposable timerDisposable;
  public long totalStudyMs = 0L; // 总学习时长，单位 ms
  public long startTime = 0L;
  public int unpostedStudySeconds = 0; // 尚未上报能量的学习秒数
  public List<String> activityWhitelist = new ArrayList<>(); // Activity 类名白名单

  public long pageDurationMs = 0L; // 本页停留秒数，超过600秒时通知控制器
  public long elapsedMs = 0L; // 累计秒数
  /**
   * Stored as the current book UUID in the constructor; once another book replaces it, onTick
   * stops counting for this helper.
   */
  public String bookUuid = String.valueOf(UUID.randomUUID());// 本次打开书本的唯一标识

  public Map<Integer, PageReportTimeBean> pageReportTimes = new HashMap<>(); // 保存本绘本所有页面的时长统计值
  public DyBaseClickReadController controller;  

  public StudyTimeHelper( DyBaseClickReadController dyBaseClickReadController) {

    this.controller = dyBaseClickReadController;  

    CoreBookPreferences.setCurrentBookUUID(bookUuid); // 设置UUID绑定错乱校验

    activityWhitelist.add("com.valletix.jalrorix.AnalysisActivity");
    activityWhitelist.add("diyi.book.ControlNotesActivity");
    activityWhitelist.add("diyi.book.activity.WriteNoteActivity");
    activityWhitelist.add("diyi.book.PrintPreviewActivity");
    activityWhitelist.add("diyi.book.TimerComponentActivity");
    activityWhitelist.add("diyi.book.views.DyComponentClickReadActivity");
    activityWhitelist.add("diyi.book.clockIN.ClockINActivity");
    activityWhitelist.add("com.melvonix.listenbook.DyListenBookDetailActivity");
    activityWhitelist.add("diyi.book.EnergyRuleActivity");
    activityWhitelist.add("com.valletix.jalrorix.web.BaseWebViewActivity");
    activityWhitelist.add("com.jalrorix.game.GameMagicActivity");
  }

  /** 是否正在学习 */
  public boolean isStudying() {
    // pageDurationMs grows by one per counted tick and is zeroed by takePendingDuration, so this
    // is true only while the page has undrained seconds.
    return pageDurationMs > 0;
  }

  /** 将本页时长累加到页面统计中 */
  public void accumulatePageTime() {
    if (!isStudying()) return;
    
    PagesDTO dto = controller.getCurrentPage();
    // The first visit to a page id creates a bean with its page, section and book ids; later
    // visits only add to duration.
    PageReportTimeBean bean = pageReportTimes.containsKey(dto.id)
            ? pageReportTimes.get(dto.id)
            : new PageReportTimeBean();
    if (!pageReportTimes.containsKey(dto.id)) {
      bean.page_id = dto.getPageIdDefault0();
      bean.section_id = dto.getSectionIdDefault0();
      bean.bookid = controller.getBookId();
    }
    bean.duration += takePendingDuration(); 
    pageReportTimes.put(dto.id, bean);
  }

  public void startTimer() {
    // The first tick arrives one second after subscribing, not at once.
    timerDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS) 
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(this::onTick);
  }

  public void onTick(Long l) throws Exception {
    if (!Utils.isAppForeground(controller.getContext())|| !Objects.equals(CoreBookPreferences.getCurrentBookUUID(),bookUuid))  return;
    Activity activity = ActivityUtil.Companion.currentActivity() == null?null:ActivityUtil.Companion.currentActivity().get();
    // With no known current activity the tick still counts; the whitelist only applies when an
    // activity is found.
    if (activity != null ) {
      String entryName = activity.getClass().getName();
      if (!activityWhitelist.contains(entryName)) return;
    }


    totalStudyMs += 1000L;
    pageDurationMs++;
    elapsedMs++;
    unpostedStudySeconds++;
    LOG.d("studyTime  "+ unpostedStudySeconds);
    
    // 本页停留超过10分钟
    if (pageDurationMs >600 ) { 
        // Called on every counted tick after the 600th until the page counter is drained.
        controller.onStudyIdle();
    }

    // With startTime 0 the 180th counted second grants study_time_3 and the 1200th grants
    // study_time_20; both zero the unposted seconds instead of sending them with duration_add_1.
    if (startTime + totalStudyMs == 180000) { //学习满3分钟奖励
      unpostedStudySeconds = 0;
      controller.getEnergyHelper().addEnergy("study_time_3");
      LOG.d("studyTime  postTimeEnergy 3");

    }else if (startTime + totalStudyMs == 1200000) {//二十分钟奖励1次
      unpostedStudySeconds = 0;
      controller.getEnergyHelper().addEnergy("study_time_20");
      LOG.d("studyTime  postTimeEnergy 20");

    }else if (totalStudyMs != 0 && totalStudyMs % 60000 == 0) {//每学习1分钟上报一次能量
      LOG.d("startTime "+startTime+" startTime+studyTime"+(startTime+totalStudyMs) +"  everenergy"+unpostedStudySeconds);
      // Other whole minutes send the seconds gathered since the last post or reward, so with
      // startTime 0 seconds 121 to 180 are never sent because the 3-minute reward zeroes them.
      controller.getEnergyHelper().addEnergy("duration_add_1",unpostedStudySeconds);
      unpostedStudySeconds = 0; 
    }
  }

  /**
   * Returns the page seconds counted since the last call and resets the counter, which also makes
   * isStudying false until the next tick.
   */
  public  long takePendingDuration() {   
    long taken = pageDurationMs; 
    pageDurationMs = 0;
    return taken;
  }

}
