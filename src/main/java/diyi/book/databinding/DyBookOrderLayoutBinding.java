/*
 * Binds the book order layout: a root ConstraintLayout holding a Space, a Guideline, two nested
 * ConstraintLayouts and four TextViews, exposed as final public fields. inflate never attaches
 * during inflation; it adds the root to the parent only on request, then delegates to bind. bind
 * resolves the eight children in a fixed order with findViewById. The first null lookup leaves the
 * labelled block, and its id is turned into a resource name for the thrown NullPointerException,
 * so a successful bind means every field is non-null.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyBookOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bookOrderSpace;

  @NonNull
  public final ConstraintLayout buyButtonDigital;

  @NonNull
  public final TextView digitalSubtitle;

  @NonNull
  public final TextView digitalTitle;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final TextView magicBuybutton;

  @NonNull
  public final ConstraintLayout renjiaoBuyButtonPro;

  @NonNull
  public final TextView renjiaoBuyButtonTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private DyBookOrderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bookOrderSpace, @NonNull ConstraintLayout buyButtonDigital,
      @NonNull TextView digitalSubtitle, @NonNull TextView digitalTitle, @NonNull Guideline guide1,
      @NonNull TextView magicBuybutton, @NonNull ConstraintLayout renjiaoBuyButtonPro,
      @NonNull TextView renjiaoBuyButtonTitle) {
    this.rootView = rootView;
    this.bookOrderSpace = bookOrderSpace;
    this.buyButtonDigital = buyButtonDigital;
    this.digitalSubtitle = digitalSubtitle;
    this.digitalTitle = digitalTitle;
    this.guide1 = guide1;
    this.magicBuybutton = magicBuybutton;
    this.renjiaoBuyButtonPro = renjiaoBuyButtonPro;
    this.renjiaoBuyButtonTitle = renjiaoBuyButtonTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyBookOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyBookOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_book_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyBookOrderLayoutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. If both digital_title and guide1 were absent, id would
    // still hold digital_title when the break happens, so only that first miss is reported.
    missingId: {
      id = R.id.book_order_space;
      Space bookOrderSpace = rootView.findViewById(id);
      if (bookOrderSpace == null) {
        break missingId;
      }

      id = R.id.buy_button_digital;
      ConstraintLayout buyButtonDigital = rootView.findViewById(id);
      if (buyButtonDigital == null) {
        break missingId;
      }

      id = R.id.digital_subtitle;
      TextView digitalSubtitle = rootView.findViewById(id);
      if (digitalSubtitle == null) {
        break missingId;
      }

      id = R.id.digital_title;
      TextView digitalTitle = rootView.findViewById(id);
      if (digitalTitle == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.magic_buybutton;
      TextView magicBuybutton = rootView.findViewById(id);
      if (magicBuybutton == null) {
        break missingId;
      }

      id = R.id.renjiao_buy_button_pro;
      ConstraintLayout renjiaoBuyButtonPro = rootView.findViewById(id);
      if (renjiaoBuyButtonPro == null) {
        break missingId;
      }

      id = R.id.renjiao_buy_button_title;
      TextView renjiaoBuyButtonTitle = rootView.findViewById(id);
      if (renjiaoBuyButtonTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here, after all eight children were found.
      return new DyBookOrderLayoutBinding((ConstraintLayout) rootView, bookOrderSpace,
          buyButtonDigital, digitalSubtitle, digitalTitle, guide1, magicBuybutton,
          renjiaoBuyButtonPro, renjiaoBuyButtonTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
