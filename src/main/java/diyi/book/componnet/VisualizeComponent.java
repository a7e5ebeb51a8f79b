/*
 * Wraps an AudioVisualizeView as a component. initView binds it from digital_component_visualize,
 * onVisibilityChanged toggles the root between VISIBLE and GONE with an optional animation, and
 * release frees the visualizer.
 */
package diyi.book.componnet;

import android.view.View;
import android.view.animation.Animation;

import diyi.book.R;

import jalrorix.booksdk.view.visualizeview.AudioVisualizeView;

public final class VisualizeComponent extends DyBaseComponent {

    public AudioVisualizeView audioVisualizeView;

    /**
     * Passes a null context to the base class.
     */
    protected VisualizeComponent() {
        super(null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.digital_component_visualize;
    }

    @Override
    public final void initView(View view) {
        audioVisualizeView = view.findViewById(R.id.audio_visualize_view);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Only a real change acts; an INVISIBLE view is left alone in both branches, and the
        // animation never replays on a repeated call.
        if (isVisible) {
            if (getView().getVisibility() == View.GONE) {
                getView().setVisibility(View.VISIBLE);
                if (anim != null) {
                    getView().startAnimation(anim);
                }
            }
        } else {
            if (getView().getVisibility() == View.VISIBLE) {
                getView().setVisibility(View.GONE);
                if (anim != null) {
                    getView().startAnimation(anim);
                }
            }
        }
    }

    @Override
    public final void release() {
        // Guards against release running before initView has bound the view.
        if (audioVisualizeView != null) {
            audioVisualizeView.release();
        }
    }

}
