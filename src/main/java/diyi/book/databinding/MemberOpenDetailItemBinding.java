/*
 * Binds the member_open_detail_item layout, whose root is itself the only bound view: one
 * TextView, exposed as tvMemberDetailContent. Inflation hands that root to bind, which does no
 * child lookup and only casts the root.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class MemberOpenDetailItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMemberDetailContent;

  private MemberOpenDetailItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvMemberDetailContent) {
    this.rootView = rootView;
    this.tvMemberDetailContent = tvMemberDetailContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberOpenDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberOpenDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_open_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberOpenDetailItemBinding bind(@NonNull View rootView) {
    // Nothing below dereferences rootView, so without this check a null root would produce a
    // binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvMemberDetailContent = (TextView) rootView;

    // Both fields point at the same TextView. A root of any other type throws ClassCastException
    // at the cast above.
    return new MemberOpenDetailItemBinding((TextView) rootView, tvMemberDetailContent);
  }
}
