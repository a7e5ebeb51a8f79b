/*
 * Gives typed access to nineteen views of the click_new_component_experience layout. These include
 * a Lottie animation, two Guidelines, a Space, a RecyclerView, several image and text views and
 * nested ConstraintLayouts. inflate builds the tree and hands the root to bind, which resolves
 * every id in a fixed order and returns an instance only when all nineteen are present; otherwise
 * it throws with the name of the first absent one. Every field is final and set once in the
 * private constructor.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;

public final class ClickNewComponentExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgExperienceCover;

  @NonNull
  public final ConstraintLayout experienceContainer;

  /**
   * A LottieAnimationView from the Airbnb Lottie library; bind only checks that it exists and
   * neither loads nor starts any animation.
   */
  @NonNull
  public final LottieAnimationView experienceTip;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing; binding
   * it lets code read or move that position.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView iconBase;

  @NonNull
  public final ImageView iconBookInfo;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivExperienceClose;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView rvExperience;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView subTitleIcon;

  @NonNull
  public final TextView tipmore;

  @NonNull
  public final ImageView title;

  /**
   * A Space takes up layout room but draws nothing; if the layout gives top_guide_line another
   * view class, this lookup throws ClassCastException.
   */
  @NonNull
  public final Space topGuideLine;

  @NonNull
  public final TextView tvBuyTitle;

  private ClickNewComponentExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgExperienceCover,
      @NonNull ConstraintLayout experienceContainer,
      @NonNull LottieAnimationView experienceTip, @NonNull Guideline guideLine1,
      @NonNull Guideline guideLine2, @NonNull ImageView iconBase, @NonNull ImageView iconBookInfo,
      @NonNull ImageView iconVip, @NonNull ImageView ivBuy, @NonNull ImageView ivExperienceClose,
      @NonNull View line, @NonNull ConstraintLayout listContainer,
      @NonNull RecyclerView rvExperience, @NonNull TextView subTitle,
      @NonNull ImageView subTitleIcon, @NonNull TextView tipmore, @NonNull ImageView title,
      @NonNull Space topGuideLine, @NonNull TextView tvBuyTitle) {
    this.rootView = rootView;
    this.bgExperienceCover = bgExperienceCover;
    this.experienceContainer = experienceContainer;
    this.experienceTip = experienceTip;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.iconBase = iconBase;
    this.iconBookInfo = iconBookInfo;
    this.iconVip = iconVip;
    this.ivBuy = ivBuy;
    this.ivExperienceClose = ivExperienceClose;
    this.line = line;
    this.listContainer = listContainer;
    this.rvExperience = rvExperience;
    this.subTitle = subTitle;
    this.subTitleIcon = subTitleIcon;
    this.tipmore = tipmore;
    this.title = title;
    this.topGuideLine = topGuideLine;
    this.tvBuyTitle = tvBuyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the layout root, which is the
    // ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.click_new_component_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentExperienceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The nineteen lookups run in declaration order, and only the first absent id is reported, so
    // fixing one missing view may reveal the next.
    missingId: {
      id = R.id.bg_experience_cover;
      ConstraintLayout bgExperienceCover = rootView.findViewById(id);
      if (bgExperienceCover == null) {
        break missingId;
      }

      id = R.id.experience_container;
      ConstraintLayout experienceContainer = rootView.findViewById(id);
      if (experienceContainer == null) {
        break missingId;
      }

      id = R.id.experience_tip;
      LottieAnimationView experienceTip = rootView.findViewById(id);
      if (experienceTip == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.icon_base;
      ImageView iconBase = rootView.findViewById(id);
      if (iconBase == null) {
        break missingId;
      }

      id = R.id.icon_book_info;
      ImageView iconBookInfo = rootView.findViewById(id);
      if (iconBookInfo == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      ImageView iconVip = rootView.findViewById(id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_experience_close;
      ImageView ivExperienceClose = rootView.findViewById(id);
      if (ivExperienceClose == null) {
        break missingId;
      }

      // The line id is bound as a plain View, so any view class in the layout passes this check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_container;
      ConstraintLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.rv_experience;
      RecyclerView rvExperience = rootView.findViewById(id);
      if (rvExperience == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_icon;
      ImageView subTitleIcon = rootView.findViewById(id);
      if (subTitleIcon == null) {
        break missingId;
      }

      id = R.id.tipmore;
      TextView tipmore = rootView.findViewById(id);
      if (tipmore == null) {
        break missingId;
      }

      // title is typed as ImageView, so the generic findViewById result throws ClassCastException
      // at this assignment if the layout gives this id to a non-image view.
      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Space topGuideLine = rootView.findViewById(id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      TextView tvBuyTitle = rootView.findViewById(id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point, since each null case broke out above; the root cast
      // still throws if the layout root is not a ConstraintLayout.
      return new ClickNewComponentExperienceBinding((ConstraintLayout) rootView,
          bgExperienceCover, experienceContainer, experienceTip, guideLine1, guideLine2, iconBase,
          iconBookInfo, iconVip, ivBuy, ivExperienceClose, line, listContainer, rvExperience,
          subTitle, subTitleIcon, tipmore, title, topGuideLine, tvBuyTitle);
    }
    // The failure is raised as NullPointerException, so a caller catching it sees the same type as
    // a null dereference, and only the message tells which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
