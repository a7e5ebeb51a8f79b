/*
 * Binds the views of the dy_paper_book_component_layout layout, a ConstraintLayout root with eight
 * required children, to final fields. inflate always inflates without attaching, optionally adds
 * the root to the parent, then hands it to bind. bind looks up each child by id in field order and
 * either returns a full binding or throws, naming the first absent id.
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

import jalrorix.booksdk.view.AspectRatioImageView;

public final class DyPaperBookComponentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, not by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgiv;

  @NonNull
  public final AspectRatioImageView bookIv;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final ImageView bugIv;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView priceold;

  @NonNull
  public final TextView pricetv;

  @NonNull
  public final ImageView vipIcon;

  private DyPaperBookComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgiv, @NonNull AspectRatioImageView bookIv, @NonNull TextView bookname,
      @NonNull ImageView bugIv, @NonNull TextView buyTv, @NonNull TextView priceold,
      @NonNull TextView pricetv, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.bgiv = bgiv;
    this.bookIv = bookIv;
    this.bookname = bookname;
    this.bugIv = bugIv;
    this.buyTv = buyTv;
    this.priceold = priceold;
    this.pricetv = pricetv;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyPaperBookComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyPaperBookComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root even when parent
    // is given, which bind relies on. parent then only supplies layout params.
    View root = inflater.inflate(R.layout.dy_paper_book_component_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyPaperBookComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgiv;
      ImageView bgiv = rootView.findViewById(id);
      if (bgiv == null) {
        break missingId;
      }

      // The resource id is book_iv while the field is bookIv. The ids here mix snake_case and
      // camelCase, and each field name is the camelCase form of its id.
      id = R.id.book_iv;
      AspectRatioImageView bookIv = rootView.findViewById(id);
      if (bookIv == null) {
        break missingId;
      }

      id = R.id.bookname;
      TextView bookname = rootView.findViewById(id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.bugIv;
      ImageView bugIv = rootView.findViewById(id);
      if (bugIv == null) {
        break missingId;
      }

      id = R.id.buyTv;
      TextView buyTv = rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.priceold;
      TextView priceold = rootView.findViewById(id);
      if (priceold == null) {
        break missingId;
      }

      id = R.id.pricetv;
      TextView pricetv = rootView.findViewById(id);
      if (pricetv == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // No field aliases the root here, so the root's ConstraintLayout cast is first checked at
      // this point, after all eight lookups succeed. A root of another type throws
      // ClassCastException, not the missing-view exception.
      return new DyPaperBookComponentLayoutBinding((ConstraintLayout) rootView, bgiv, bookIv,
          bookname, bugIv, buyTv, priceold, pricetv, vipIcon);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
