/*
 * Gives typed access to the four text views of the question bar layout, which is inflated into a
 * caller-supplied parent rather than into a root of its own. inflate attaches the content to the
 * parent and passes the parent to bind, so the parent is the binding root. bind looks the views up
 * by id in declaration order and throws naming the first id it cannot find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class AppViewQuestionBarBinding implements ViewBinding {
  /**
   * Holds the container the views were found under; after inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView actvCheckInfo;

  @NonNull
  public final AppCompatTextView actvCity;

  @NonNull
  public final AppCompatTextView actvGrade;

  @NonNull
  public final AppCompatTextView avtvLearnPeriod;

  private AppViewQuestionBarBinding(@NonNull View rootView,
      @NonNull AppCompatTextView actvCheckInfo, @NonNull AppCompatTextView actvCity,
      @NonNull AppCompatTextView actvGrade, @NonNull AppCompatTextView avtvLearnPeriod) {
    this.rootView = rootView;
    this.actvCheckInfo = actvCheckInfo;
    this.actvCity = actvCity;
    this.actvGrade = actvGrade;
    this.avtvLearnPeriod = avtvLearnPeriod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewQuestionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs before inflating, so a null parent fails with the message "parent" instead of inside
    // the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's content to parent, making its ids reachable from parent for bind.
    inflater.inflate(R.layout.app_view_question_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AppViewQuestionBarBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the constructor; id keeps the value from the failing step, e.g.
    // a missing actv_grade after two successful lookups leaves id at the grade id for the error
    // message.
    missingId: {
      id = R.id.actv_check_info;
      AppCompatTextView actvCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvCheckInfo == null) {
        break missingId;
      }

      id = R.id.actv_city;
      AppCompatTextView actvCity = ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.actv_grade;
      AppCompatTextView actvGrade = ViewBindings.findChildViewById(rootView, id);
      if (actvGrade == null) {
        break missingId;
      }

      id = R.id.avtv_learn_period;
      AppCompatTextView avtvLearnPeriod = ViewBindings.findChildViewById(rootView, id);
      if (avtvLearnPeriod == null) {
        break missingId;
      }

      return new AppViewQuestionBarBinding(rootView, actvCheckInfo, actvCity, actvGrade,
          avtvLearnPeriod);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
