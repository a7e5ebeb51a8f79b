/*
 * Interpolator computing 2^(-10x) · sin((x - factor/4) · 2π / factor) + 1.
 */
package jalrorix.booksdk.view;

import android.view.animation.Interpolator;

/**
 * 弹簧式缩放插值：越过终点后衰减回弹，factor 越小回弹越快（常用 0.6）。
 */
public class SpringScaleInterpolator implements Interpolator {

    private final float factor;

    public SpringScaleInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0 this is sin(-π/2) + 1 = 0; at 1 the damping term is 2^-10, so the value lies
        // within about 0.001 of 1.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
