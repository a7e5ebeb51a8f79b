/*
 * Finishes the quit-tab slide started in AnswerTabComponent.onVisibilityChanged: the component's
 * background image becomes VISIBLE if the component is showing and GONE otherwise, so the
 * background follows the slide.
 */
package diyi.book.componnet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class AnswerTabTransitionListener extends TransitionListenerAdapter {
    public final AnswerTabComponent component;

    public AnswerTabTransitionListener(AnswerTabComponent component) {
        this.component = component;
    }

    @Override
    public final void onTransitionEnd(@NonNull Transition transition) {
        super.onTransitionEnd(transition);
        if (component.isShowing()) {
            AnswerTabComponent.getBgImage(component).setVisibility(View.VISIBLE);
        } else {
            AnswerTabComponent.getBgImage(component).setVisibility(View.GONE);
        }
    }

}
