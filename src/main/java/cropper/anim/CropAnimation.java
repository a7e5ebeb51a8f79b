/*
 * Animates the crop overlay and the image together from one captured state to another. The caller
 * records the start with setStartState and the target with setEndState. Each of these reads the
 * overlay's current crop window rectangle when it is called, so the overlay must show that state
 * at that moment. On each frame applyTransformation blends the crop rectangle, the eight crop
 * point values and the nine image matrix values, then pushes them to the overlay and the image
 * view. The listener detaches the animation once it ends.
 */
package cropper.anim;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropOverlayView;

/**
 * Animation to handle the cropping rect transformations.
 */
public final class CropAnimation extends Animation implements Animation.AnimationListener {

  // region: Fields and Consts

  public final ImageView imageView;
  public final CropOverlayView cropOverlayView;

  public final float[] startCropPoints = new float[8];
  public final float[] endCropPoints = new float[8];
  public final RectF startCropRect = new RectF();
  public final RectF endCropRect = new RectF();
  public final float[] startMatrixValues = new float[9];
  public final float[] endMatrixValues = new float[9];



  /**
   * Scratch buffers rewritten on every frame, so nothing is allocated while the animation runs.
   */
  public final RectF animCropRect = new RectF();
  public final float[] animCropPoints = new float[8];
  public final float[] animMatrixValues = new float[9];



  // endregion

  public CropAnimation(ImageView imageView, CropOverlayView cropOverlayView) {
    this.imageView = imageView;
    this.cropOverlayView = cropOverlayView;

    // Runs for 300 ms, eased at both ends; fill-after keeps the final frame applied after the run.
    this.setDuration(300);
    this.setFillAfter(true);
    this.setInterpolator(new AccelerateDecelerateInterpolator());
    this.setAnimationListener(this);
  }

  public void setEndState(float[] endCropPoints, Matrix endMatrix) {
    System.arraycopy(endCropPoints, 0, this.endCropPoints, 0, 8);
    endCropRect.set(cropOverlayView.getCropWindowRect());
    endMatrix.getValues(endMatrixValues);

  }

  public void setStartState(float[] startCropPoints, Matrix startMatrix) {
    // Resetting first lets the same instance be started again with new endpoints.
    this.reset();
    System.arraycopy(startCropPoints, 0, this.startCropPoints, 0, 8);
    startCropRect.set(cropOverlayView.getCropWindowRect());
    startMatrix.getValues(startMatrixValues);

  }

  /**
   * Each value is start + (end - start) * t; a left edge going from 0 to 100 lands at 50 when t =
   * 0.5, and t = 1 reproduces the end state exactly.
   */
  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {

    // Finds the new corner positions/matrix values etc between the original and target values based on the interpolated time.

    animCropRect.left = startCropRect.left + ((endCropRect.left - startCropRect.left) * interpolatedTime);
    animCropRect.top = startCropRect.top + ((endCropRect.top - startCropRect.top) * interpolatedTime);
    animCropRect.right = startCropRect.right + ((endCropRect.right - startCropRect.right) * interpolatedTime);
    animCropRect.bottom = startCropRect.bottom + ((endCropRect.bottom - startCropRect.bottom) * interpolatedTime);
    cropOverlayView.setCropWindowRect(animCropRect);
    for (int i = 0; i < animCropPoints.length; i++) {
      animCropPoints[i] = startCropPoints[i] + ((endCropPoints[i] - startCropPoints[i]) * interpolatedTime);
    }
    cropOverlayView.setBounds(animCropPoints, imageView.getWidth(), imageView.getHeight());
    for (int i = 0; i < animMatrixValues.length; i++) {
      animMatrixValues[i] = startMatrixValues[i] + ((endMatrixValues[i] - startMatrixValues[i]) * interpolatedTime);
    }
    // The blended values overwrite the view's matrix, which is then set back so the view applies
    // it; both views are invalidated so this frame is redrawn.
    Matrix m = imageView.getImageMatrix();
    m.setValues(animMatrixValues);
    imageView.setImageMatrix(m);
    imageView.invalidate();
    cropOverlayView.invalidate();
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    // Each frame's values were pushed straight into the views, so they stay in place after the
    // animation is detached.
    imageView.clearAnimation();

  }

  @Override
  public void onAnimationRepeat(Animation animation) {}
}
