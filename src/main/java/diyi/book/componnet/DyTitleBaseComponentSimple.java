/*
 * Gives DyBaseTitleComponent a minimal base in which each overridden title, animation, energy,
 * experience and task Lottie hook only logs its entry through CommonLogger and changes no state.
 * Subclasses inherit these logging-only versions and override only the hooks they need. Because
 * none of the hooks touches views or fields, callers can invoke them in any order and any number
 * of times.
 */
package diyi.book.componnet;

import android.content.Context;
import android.graphics.RectF;

import com.brirafen.tools.utils.CommonLogger;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DyTitleBaseComponentSimple  extends DyBaseTitleComponent {
    public DyTitleBaseComponentSimple(@Nullable Context context) {
        super(context);
    }

    @Override
    public void startBookAnimation() {
        // The class name passed here is a fixed string, so a subclass that does not override this
        // hook still logs under this class's name.
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "startBookAnimation");
    }

    @Override
    public void showTitleComponent(boolean isMagic) {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "showTitleComponent");
    }

    @Override
    public void initAnimation(boolean isNew) {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "initAnimation");
    }

    @Override
    public void setShowAnswer(boolean show) {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "setShowAnswer");
    }

    @Override
    public void changeStudyCampLottie(@Nullable Pair<String, String> stringStringPair) {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "changeStudyCampLottie");
    }

    @Override
    public void showEnergyStudy() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "showEnergyStudy");
    }

    @Override
    public void hideEnergyStudy() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "hideEnergyStudy");
    }

    @NotNull
    @Override
    public RectF getExperienceIconRect() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "getExperienceIconRect");
        // Returns a rectangle at the origin with zero width and height rather than null, keeping
        // the @NotNull contract; a caller that measures the experience icon gets a zero-sized
        // area.
        return new RectF(0f,0f,0f,0f);
    }

    @Override
    public void showExperienceIcon() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "showExperienceIcon");

    }

    @Override
    public void showExperience(boolean isFromBtn) {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "showExperience");
    }

    @Override
    public void hideExperience() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "hideExperience");
    }

    @Override
    public void dismissExperience() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "dismissExperience");
    }

    @Override
    public void showTaskLottie() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "showTaskLottie");
    }

    @Override
    public void hideTaskLottie() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "hideTaskLottie");
    }

    @Override
    public void experienceOut() {
        // Like the other experience hooks here, this leaves any experience view and state
        // unchanged.
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "experienceOut");
    }

    @Override
    public void experienceHiding() {
        CommonLogger.INSTANCE.functionEnter("DyTitleBaseComponentSimple", "experienceHiding");
    }
}
