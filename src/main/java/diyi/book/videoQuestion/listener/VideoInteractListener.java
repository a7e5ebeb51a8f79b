/*
 * Callbacks through which the video interaction code asks its host to start and stop evaluation,
 * submit an interaction report and count questions up to a seek position. They also run an energy
 * bar. Energy moves as plain ints: one method tests an addition against the maximum, another
 * delivers a value once the animation ends, and another reports an energy for a seek position. The
 * report's success callback receives a Boolean.
 */
package diyi.book.videoQuestion.listener;

import android.graphics.RectF;

import diyi.book.bean.InteractChild;
import diyi.book.videoQuestion.helper.DyFragmentVideoInteractHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoInteractListener {
    /**
     * 开始评测
     */
    void startEvaluation(@Nullable DyFragmentVideoInteractHelper.EvaluationCallback callback);

    /**
     * 停止评测
     */
    void stopEvaluation();

    /**
     * 提交评测结果
     */
    void postRequestVideoInteractReport(@Nullable final InteractChild interactChild, @Nullable final Function1<? super Boolean, Unit> success);

    /**
     * 获取当前视频窗口结束时间，选择问题状态的交互题
     *
     * @param seekTo 进度
     */
    int selectCorrectQuestionsNum(@Nullable final Integer seekTo);

    /**
     * 是否存在视频作为能量条底部而服务
     */
    boolean hasEnergyVideoIdEnergySupport();

    /**
     * 检查是否达到最大值
     */
    boolean checkEnergyReachedMax(int addEnergy);

    /**
     * 能量在评测完动画结束后回调
     */
    void energyAnimCompleted(final int value);

    /**
     * Must return a non-null RectF, as the annotation requires.
     */
    @NotNull
    RectF energyEnergyViewRectF();

    /**
     * 上报闯关的能量值
     *
     * @param seekTo 进度
     * @param energy 上报的能量值
     */
    void interactEnergyReport(@Nullable Integer seekTo, int energy);
}
