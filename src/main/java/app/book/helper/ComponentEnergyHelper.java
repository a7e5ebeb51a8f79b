/*
 * Applies energy earned from click-read controls to the current page's per-track energy records,
 * then triggers the matching item redraw, fly-in animation or total update. Energy is first
 * gathered with addPendingEnergy. showGameQuitAnim then shrinks a window screenshot toward the
 * clicked control and hands finishQuitUpdate on as the done callback. That method applies the
 * pending amount itself or passes it to updateMagicEnergy. The three mutable fields below carry
 * this state between those calls; if no id has been recorded when the transition finishes,
 * finishQuitUpdate only raises pendingEnergyUpdate. onEnergyRefresh adds event-supplied amounts to
 * the same records outside this flow.
 */
package app.book.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brirafen.tools.extension.ViewExtensionKt;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.Logger;
import com.brirafen.tools.utils.MainThreadHandler;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.util.Utils;

import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.event.DyStudyEvent;
import diyi.book.views.DyComponentClickReadActivity;

import java.io.File;
import java.util.List;

import app.support.BitmapUtils2;
import sound.SoundEffectPlayer;

import jalrorix.booksdk.event.NewClickEnergyRefreshEvent;
import jalrorix.booksdk.event.NewClickRefreshEvent;
import jalrorix.booksdk.view.BezierView;

import org.greenrobot.eventbus.EventBus;

/**
 * 组件点读课堂能量相关逻辑
 */
public final class ComponentEnergyHelper {
    public DyComponentClickReadActivity activity;
    public DyMagicClickReadController controller;
    public ViewTransitions quitAnimHelper;
    /**
     * True when finishQuitUpdate ran before any control id was recorded; each path that applies an
     * update clears it again.
     */
    public boolean pendingEnergyUpdate;
    /**
     * Value of the 交互点id detail of the control whose energy is waiting; addPendingEnergy sets it
     * and it is reset to null once an update is applied.
     */
    public String updateEnergyControlObjId;
    /**
     * Energy accumulated for updateEnergyControlObjId and not yet applied; most paths below reset
     * it to 0 once it is consumed or found to change nothing.
     */
    public int pendingAddEnergy;

    public ComponentEnergyHelper(DyComponentClickReadActivity activity) {
        this.activity = activity;
        this.controller = activity.mController;
        this.quitAnimHelper = new ViewTransitions();
    }

    /**
     * Controls whose 控制类型 contains 练习评价 are updated inline and also post a refresh_study_score
     * event. Other matched controls go through updateMagicEnergy with firstRequestPermission true.
     * If no control matches, nothing changes and the id stays set.
     */
    public void finishQuitUpdate() {
        if (updateEnergyControlObjId == null) {
            Logger.e("ComponentEnergyHelper----" + "onActivityResult2------>", "onQuitEnd ,updateEnergyControlObjId is null");
            pendingEnergyUpdate = true;
            return;
        }
        pendingEnergyUpdate = false;
        String relObjId = updateEnergyControlObjId;
        PagesDTO.ControlInfoBean sourceControlInfo = findControlByObjId(relObjId);
        if (sourceControlInfo != null) {
            if (sourceControlInfo.getDetail("控制类型").contains("练习评价")) {
                int addEnergy = pendingAddEnergy;
                String rel_object_id = relObjId;
                Logger.d("ComponentEnergyHelper----", "doUpdateMagicEnergy " + "rel_object_id : " + rel_object_id + "--addEnergy : " + addEnergy);
                if (!TextUtils.isEmpty(rel_object_id)) {
                    if (controller.getNewBook() == null) {
                        return;
                    }
                    boolean needUpdate = false;
                    int position = controller.getCurrentPosition();
                    PagesDTO page = controller.getCurrentPage();
                    PagesDTO.ControlInfoBean sourceControl = findControlByObjId(rel_object_id);
                    List<PagesDTO.TrackEnergy> trackEnergies = page.energyMap.get(position);
                    if (sourceControl != null && trackEnergies != null) {
                        int sourceId = sourceControl.control_id;
                        boolean isVideo = sourceControl.getDetail("控制类型").contains("视频");
                        // Only records whose controlId equals the source control are raised; every
                        // other record is flagged update=false so the redraw skips it. Video
                        // controls add without a cap, so current 3, total 5 and add 4 give 7.
                        // Other controls are clamped to total, so the same numbers give 5, and a
                        // record already above its total is left alone.
                        for (PagesDTO.TrackEnergy trackEnergy : trackEnergies) {
                            if (isVideo) {
                                if (sourceId != trackEnergy.controlId) {
                                    trackEnergy.update = false;
                                    continue;
                                }
                                trackEnergy.current += addEnergy;
                                trackEnergy.update = true;
                                needUpdate = true;
                            } else {
                                if (sourceId != trackEnergy.controlId) {
                                    trackEnergy.update = false;
                                    continue;
                                }
                                if (trackEnergy.total < trackEnergy.current) {
                                    trackEnergy.update = false;
                                    continue;
                                }
                                if ((trackEnergy.total - trackEnergy.current) <= addEnergy) {
                                    trackEnergy.current = trackEnergy.total;
                                } else {
                                    trackEnergy.current += addEnergy;
                                }
                                trackEnergy.update = true;
                                needUpdate = true;
                            }
                        }
                        if (needUpdate && !TextUtils.isEmpty(sourceControl.getDetail("控制类型"))) {
                            // The item refresh waits until the main view finishes drawing.
                            // pendingAddEnergy is cleared here only for video, or in the else
                            // branch when no record changed.
                            activity.requestMainViewDrawEnd(new EnergyDrawEndCallback(this, position, isVideo));
                            if (isVideo) {
                                this.pendingAddEnergy = 0;
                            }
                        } else {
                            this.pendingAddEnergy = 0;
                        }

                        // This branch is only reached for 練習评价-type controls, so the score-refresh
                        // event is posted whenever a source control and an energy list were found.
                        if (sourceControl.getDetail("控制类型").contains("练习评价")) {
                            EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "refresh_study_score", new DyStudyEvent.DyStudyEventStatus(sourceControl)));
                        }
                    }
                    // Marks the pending energy as consumed even when no matching control or energy
                    // list was found for the current position.
                    updateEnergyControlObjId = null;
                    pendingEnergyUpdate = false;
                    Logger.d("ComponentEnergyHelper--------->", "doUpdateMagicEnergy " + "needUpdate : " + needUpdate);
                }
            } else {
                updateMagicEnergy(updateEnergyControlObjId, pendingAddEnergy, true);
            }
        }
    }

    public PagesDTO.ControlInfoBean findControlByObjId(String relObjId) {
        return findControlByDetail("交互点id", relObjId);
    }

    /**
     * Returns the first control on the current page whose detail under the key passed as relObjId
     * equals value, and whose 控制类型 contains 学分, 练习评价 or 语音测评库. Returns null when the page has no
     * control list or nothing matches.
     */
    public PagesDTO.ControlInfoBean findControlByDetail(String relObjId, String value) {
        List<PagesDTO.ControlInfoBean> controlInfoBeans = controller.getCurrentPage().control_info;
        if (controlInfoBeans == null) {
            return null;
        }
        PagesDTO.ControlInfoBean control = null;
        for (PagesDTO.ControlInfoBean info : controlInfoBeans) {
            if (TextUtils.equals(info.getDetail(relObjId), value)
                    && !TextUtils.isEmpty(info.getDetail("控制类型"))
                    && (info.getDetail("控制类型").contains("学分")
                    || info.getDetail("控制类型").contains("练习评价")
                    || info.getDetail("控制类型").contains("语音测评库"))) {
                control = info;
                break;
            }
        }
        return control;
    }

    /**
     * 截取当前页面并播放退出动画，结束后更新能量
     */
    public void showGameQuitAnim() {
        // Without a current click control no transition runs, so finishQuitUpdate is never reached
        // from here.
        final PagesDTO.ControlInfoBean clickInfo = controller.getCurrentClickControlInfo();
        if (clickInfo != null) {
            final String controlType = clickInfo.getDetail("控制类型");
            // For the cube-camp engine with 控制类型 exactly 题库练习, practice energy is reported 1.5 s
            // later from the page's section id, the page id and the 关联交互点id detail, independent of
            // the transition below.
            if (controller.isCubeCampEngine() && TextUtils.equals(controlType, "题库练习")) {
                CommonLogger.INSTANCE.ifExecute("DyBookEnergyAnimHelper", "onActivityResult", "题库练习");
                MainThreadHandler.postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        String id = clickInfo.getDetail("关联交互点id");
                        controller.getEnergyHelper().handlePostEnergyBehind(ViewExtensionKt.toSafeInt(controller.getCurrentPage().sectionId), controller.getCurrentPage().id, "practice", ViewExtensionKt.toSafeInt(id), controller.getStudyCampTaskHelper().getPracticeEnergy());
                    }
                }, 1500L);
            }
            findControlByDetail("关联交互点id", clickInfo.getDetail("交互点id"));
            ViewTransitions.TransitionDoneCallback doneCallback = this::finishQuitUpdate;
            // This method never deletes the cached screenshot, so once it has been written, later
            // calls reuse it instead of capturing again.
            File quitShot = new File(activity.getCacheDir(), "_game_magic_quit.png");
            // 没有缓存截图时先截取当前窗口（去掉顶部区域）保存
            if (!quitShot.exists()) {
                Rect visibleFrame = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                // Cropping starts at the visible frame's top; on notched full-screen devices the
                // status-bar height is used instead.
                int top = visibleFrame.top;
                if (Utils.hasNotch(activity) && Utils.isFullScreen(activity)) {
                    top = Utils.getStatusBarHeight(activity);
                }
                View decorView = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(-1);
                decorView.draw(canvas);
                BitmapUtils2.saveAsPng(Bitmap.createBitmap(bitmap, 0, top, activity.getWindow().getDecorView().getWidth(),
                        activity.getWindow().getDecorView().getHeight() - top), 85,
                        new File(activity.getCacheDir(), "_game_magic_quit.png"));
            }
            // If the file still does not exist after saving, no overlay is added and
            // finishQuitUpdate does not run from this call.
            if (quitShot.exists()) {
                ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                ImageView shotView = new ImageView(activity);
                shotView.setScaleType(ImageView.ScaleType.FIT_XY);
                content.addView(shotView);
                GlideUtil.loadWithOptions(activity, quitShot, null, null, true, 2, shotView);
                Utils.enterImmersiveMode(activity);
                RectF trackRect = clickInfo.trackRect;
                // The target point is the centre of the clicked control's track rectangle shifted
                // by its global offset; trackRect left 10, width 40 and globalRect.left 100 give
                // centerX 130.
                int centerX = (int) (trackRect.left + clickInfo.globalRect.left + trackRect.width() / 2.0F);
                int centerY = (int) (trackRect.top + clickInfo.globalRect.top + trackRect.height() / 2.0F);
                // The runnable takes centerY before centerX and receives finishQuitUpdate as its
                // done callback. Posting to the view defers it to a later main-thread pass.
                shotView.post(new ImageShrinkRunnable(quitAnimHelper, shotView, content, doneCallback, centerY, centerX));
            }
        }
    }

    /**
     * Starts the fly-in from the control's centre, in global coordinates, to the controller's
     * energy rectangle. updateMagicEnergy calls this 500 ms after adding the BezierView.
     */
    public void showEnergyBezier(PagesDTO.ControlInfoBean control, BezierView bezierView) {
        bezierView.showAnim((int) control.trackRect.centerX() + control.globalRect.left, (int) control.trackRect.centerY() + control.globalRect.top, controller.getEnergyRectF());
        pendingAddEnergy = 0;
    }

    //累加待更新的能量
    public void addPendingEnergy(String control, int energyDelta) {
        // The latest control id wins while the amounts keep adding up: calls with 2 for one id and
        // then 3 for another leave 5 pending for the second id.
        updateEnergyControlObjId = control;
        pendingAddEnergy += energyDelta;
    }

    /**
     * 获得能量
     */
    public void updateMagicEnergy(final String rel_object_id, final int addEnergy, boolean firstRequestPermission) {
        Logger.d("ComponentEnergyHelper----", "doUpdateMagicEnergy " + "rel_object_id : " + rel_object_id + "--addEnergy : " + addEnergy);
        // Empty ids and zero amounts are ignored, leaving the pending state untouched. Unlike the
        // inline path in finishQuitUpdate, every matching record here is clamped to its total,
        // video or not. firstRequestPermission only chooses energy_type_2 over energy_type_4 for
        // video redraws.
        if (!TextUtils.isEmpty(rel_object_id) && !(addEnergy == 0)) {
            if (controller.getNewBook() == null) {
                return;
            }
            final boolean isTypeTwo = firstRequestPermission;
            boolean needUpdate = false;
            final int position = controller.getCurrentPosition();
            PagesDTO page = controller.getCurrentPage();
            final PagesDTO.ControlInfoBean sourceControl = findControlByObjId(rel_object_id);

            List<PagesDTO.TrackEnergy> trackEnergies = page.energyMap.get(position);
            if (sourceControl != null && trackEnergies != null) {
                int sourceId = sourceControl.control_id;
                for (PagesDTO.TrackEnergy trackEnergy : trackEnergies) {
                    if (sourceId == trackEnergy.controlId) {
                        if (trackEnergy.total < trackEnergy.current) {
                            trackEnergy.update = false;
                            continue;
                        }
                        if ((trackEnergy.total - trackEnergy.current) <= addEnergy) {
                            trackEnergy.current = trackEnergy.total;
                        } else {
                            trackEnergy.current += addEnergy;
                        }
                        needUpdate = true;
                        trackEnergy.update = true;
                    } else {
                        trackEnergy.update = false;
                    }
                }
                if (needUpdate && !TextUtils.isEmpty(sourceControl.getDetail("控制类型"))) {
                    final boolean isVideo = sourceControl.getDetail("控制类型").contains("视频");
                    activity.requestMainViewDrawEnd(new DyComponentClickReadActivity.MainViewDrawCallback() {
                        @Override
                        public void onDrawEnd() {
                            activity.adapter.notifyItemChanged(position, isVideo ? (isTypeTwo ? "energy_type_2" : "energy_type_4") : "energy_type_1");
                        }
                    });
                    if (!isVideo) {
                        // In focus mode, or with the energy ball hidden, the total is updated at
                        // once with no animation. Returning here leaves updateEnergyControlObjId
                        // and pendingEnergyUpdate as they are.
                        if (controller.getEnergyHelper().isFocusModel() || !controller.showEnergyBall) {
                            pendingAddEnergy = 0;
                            controller.getEnergyHelper().updateEnergy(addEnergy);
                            return;
                        }
                        // Otherwise a full-screen BezierView is added to the root view. The energy
                        // total changes only when its animation ends, after the sound plays and a
                        // 500 ms delay passes.
                        final BezierView bezierView = new BezierView(activity);
                        activity.rootView.addView(bezierView, new ViewGroup.LayoutParams(-1, -1));
                        bezierView.setCallback(new BezierView.Callback() {
                            @Override
                            public void onAnimStart() {
                            }

                            @Override
                            public void onAnimEnd() {
                                controller.getEnergyHelper().updateEnergy(addEnergy);
                                pendingAddEnergy = 0;
                            }
                        });
                        SoundEffectPlayer.getInstance().play("5_5颗星星出现音效.mp3");
                        controller.prepareEnergyAnim();
                        bezierView.postDelayed(() -> showEnergyBezier(sourceControl, bezierView), 500);
                    } else {
                        pendingAddEnergy = 0;
                    }
                } else {
                    pendingAddEnergy = 0;
                }
            }
            updateEnergyControlObjId = null;
            pendingEnergyUpdate = false;
            Logger.d("ComponentEnergyHelper--------->", "doUpdateMagicEnergy " + "needUpdate : " + needUpdate);
        }
    }


    /**
     * 根据刷新事件更新能量
     */
    public void onEnergyRefresh(NewClickEnergyRefreshEvent event) {
        // Adds event.currentEnergy to each matching record with no clamp to total and flags only
        // those records for update. No redraw is requested and the pending fields are not touched.
        // Nothing is done if the control or the position's energy list is missing.
        String rel_obj_id = event.rel_obj_id;
        int currentEnergy = event.currentEnergy;
        PagesDTO page = controller.getCurrentPage();
        PagesDTO.ControlInfoBean sourceControl = findControlByDetail("交互点id", rel_obj_id);
        int position = controller.getCurrentPosition();
        List<PagesDTO.TrackEnergy> trackEnergies = page.energyMap.get(position);
        if (sourceControl != null && trackEnergies != null) {
            int sourceId = sourceControl.control_id;
            for (PagesDTO.TrackEnergy trackEnergy : trackEnergies) {
                if (sourceId == trackEnergy.controlId) {
                    trackEnergy.current += currentEnergy;
                    trackEnergy.update = true;
                } else {
                    trackEnergy.update = false;
                }
            }
        }
    }
}
