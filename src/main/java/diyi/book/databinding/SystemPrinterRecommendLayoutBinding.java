/*
 * Binds system_printer_recommend_layout: an ImageView, five TextViews and a plain View named line,
 * all under a ConstraintLayout root. Callers reach the binding through inflate, which inflates
 * without attaching and optionally adds the root to a parent, or through bind for a view inflated
 * elsewhere. Every path ends in bind's ordered ID lookups and the private constructor, so no field
 * of a returned binding is null.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class SystemPrinterRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyTxt;

  @NonNull
  public final TextView fakePrice;

  /**
   * Held as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView printerImg;

  @NonNull
  public final TextView printerTitle;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final TextView realPricePoint;

  @NonNull
  public final TextView realPriceRMB;

  private SystemPrinterRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyTxt, @NonNull TextView fakePrice, @NonNull View line,
      @NonNull ImageView printerImg, @NonNull TextView printerTitle, @NonNull TextView realPrice,
      @NonNull TextView realPricePoint, @NonNull TextView realPriceRMB) {
    this.rootView = rootView;
    this.buyTxt = buyTxt;
    this.fakePrice = fakePrice;
    this.line = line;
    this.printerImg = printerImg;
    this.printerTitle = printerTitle;
    this.realPrice = realPrice;
    this.realPricePoint = realPricePoint;
    this.realPriceRMB = realPriceRMB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemPrinterRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemPrinterRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The addView below
    // attaches it, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.system_printer_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemPrinterRecommendLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Eight lookups run from buyTxt to realPriceRMB. With both fakePrice and realPrice missing,
    // the error names fakePrice because it is checked first.
    missingId: {
      id = R.id.buyTxt;
      TextView buyTxt = rootView.findViewById(id);
      if (buyTxt == null) {
        break missingId;
      }

      id = R.id.fakePrice;
      TextView fakePrice = rootView.findViewById(id);
      if (fakePrice == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, this lookup accepts whatever widget carries the line ID.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.printerImg;
      ImageView printerImg = rootView.findViewById(id);
      if (printerImg == null) {
        break missingId;
      }

      id = R.id.printerTitle;
      TextView printerTitle = rootView.findViewById(id);
      if (printerTitle == null) {
        break missingId;
      }

      id = R.id.realPrice;
      TextView realPrice = rootView.findViewById(id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.realPricePoint;
      TextView realPricePoint = rootView.findViewById(id);
      if (realPricePoint == null) {
        break missingId;
      }

      id = R.id.realPriceRMB;
      TextView realPriceRMB = rootView.findViewById(id);
      if (realPriceRMB == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed; a different root
      // type fails here with ClassCastException.
      return new SystemPrinterRecommendLayoutBinding((ConstraintLayout) rootView, buyTxt, fakePrice,
          line, printerImg, printerTitle, realPrice, realPricePoint, realPriceRMB);
    }
    // For example, if the realPricePoint lookup fails, the thrown message ends in
    // id/realPricePoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
