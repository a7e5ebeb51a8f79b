/*
 * Binds the member_permission_detail layout. It exposes a detail container, a close image, a
 * checkbox image, a permission-check row, a RecyclerView list, a spacer, three plain views and
 * four text views under a ConstraintLayout root. Each inflate overload passes its new root to
 * bind, which looks up thirteen required children in a fixed order and hands them, with the root,
 * to the private constructor. Lookup stops at the first absent id and throws, so a returned
 * binding has all fields set.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class MemberPermissionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailContainer;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind, and callers get only
   * View methods; topRadiusBehind and topRadiusFront work the same way.
   */
  @NonNull
  public final View greenview;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivMemberDetailClose;

  /**
   * The view with id ll_permission_check must be a ConstraintLayout, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPermissionCheck;

  @NonNull
  public final RecyclerView rvMemberDetailList;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space. The view with id space must be
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final View topRadiusBehind;

  @NonNull
  public final View topRadiusFront;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvMemberDetailTitle;

  @NonNull
  public final TextView tvMemberOpen;

  @NonNull
  public final TextView tvPermissionAgree;

  private MemberPermissionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailContainer, @NonNull View greenview,
      @NonNull ImageView ivCheckbox, @NonNull ImageView ivMemberDetailClose,
      @NonNull ConstraintLayout llPermissionCheck, @NonNull RecyclerView rvMemberDetailList,
      @NonNull Space space, @NonNull View topRadiusBehind, @NonNull View topRadiusFront,
      @NonNull TextView tvListTitle, @NonNull TextView tvMemberDetailTitle,
      @NonNull TextView tvMemberOpen, @NonNull TextView tvPermissionAgree) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.greenview = greenview;
    this.ivCheckbox = ivCheckbox;
    this.ivMemberDetailClose = ivMemberDetailClose;
    this.llPermissionCheck = llPermissionCheck;
    this.rvMemberDetailList = rvMemberDetailList;
    this.space = space;
    this.topRadiusBehind = topRadiusBehind;
    this.topRadiusFront = topRadiusFront;
    this.tvListTitle = tvListTitle;
    this.tvMemberDetailTitle = tvMemberDetailTitle;
    this.tvMemberOpen = tvMemberOpen;
    this.tvPermissionAgree = tvPermissionAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberPermissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left detached; the
    // caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberPermissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below, so bind
    // always receives the root itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.member_permission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberPermissionDetailBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its id.
    int id;
    // Example: if rv_member_detail_list is missing, the five earlier lookups succeed and the block
    // is left with id set to R.id.rv_member_detail_list. The seven later views are never searched,
    // and the exception names that id.
    missingId: {
      id = R.id.detail_container;
      // findViewById searches the whole subtree under rootView, so a required view may sit at any
      // depth, not just as a direct child.
      ConstraintLayout detailContainer = rootView.findViewById(id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.greenview;
      View greenview = rootView.findViewById(id);
      if (greenview == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_member_detail_close;
      ImageView ivMemberDetailClose = rootView.findViewById(id);
      if (ivMemberDetailClose == null) {
        break missingId;
      }

      id = R.id.ll_permission_check;
      ConstraintLayout llPermissionCheck = rootView.findViewById(id);
      if (llPermissionCheck == null) {
        break missingId;
      }

      id = R.id.rv_member_detail_list;
      RecyclerView rvMemberDetailList = rootView.findViewById(id);
      if (rvMemberDetailList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_radius_behind;
      View topRadiusBehind = rootView.findViewById(id);
      if (topRadiusBehind == null) {
        break missingId;
      }

      id = R.id.top_radius_front;
      View topRadiusFront = rootView.findViewById(id);
      if (topRadiusFront == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_detail_title;
      TextView tvMemberDetailTitle = rootView.findViewById(id);
      if (tvMemberDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_open;
      TextView tvMemberOpen = rootView.findViewById(id);
      if (tvMemberOpen == null) {
        break missingId;
      }

      id = R.id.tv_permission_agree;
      TextView tvPermissionAgree = rootView.findViewById(id);
      if (tvPermissionAgree == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // after every child lookup has passed.
      return new MemberPermissionDetailBinding((ConstraintLayout) rootView, detailContainer,
          greenview, ivCheckbox, ivMemberDetailClose, llPermissionCheck, rvMemberDetailList, space,
          topRadiusBehind, topRadiusFront, tvListTitle, tvMemberDetailTitle, tvMemberOpen,
          tvPermissionAgree);
    }
    // Reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
