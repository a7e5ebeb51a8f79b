/*
 * Binds the question_widget layout to typed view references. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up each required descendant
 * by id in a fixed order and stores them all in the final fields of one immutable holder. If any
 * lookup fails, bind throws rather than returning a partly filled binding, so every public field
 * of a returned instance is non-null. The root is exposed through getRoot and must be a
 * NestedScrollView.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.html.RichTextView;
import com.evvitec.helper53.widget.ratingbar.AndRatingBar;
import com.evvitec.wrongbook.R;
import com.evvitec.wrongbook.view.KnowledgeLayout;
import com.evvitec.wrongbook.view.MaxLinearLayout;

/**
 * Instances come only through bind. Callers read views from the public final fields, which the
 * constructor sets once and nothing reassigns.
 */
public final class QuestionWidgetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to NestedScrollView, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout answer;

  @NonNull
  public final LinearLayout answerContentLayout;

  @NonNull
  public final ImageView answerIcon;

  /**
   * Bound to R.id.answer_icon, not to R.id.answerIcon, which backs answerIcon; the two fields hold
   * separate views.
   */
  @NonNull
  public final ImageView answerIcon1;

  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final RecyclerView answerRecyclerView;

  @NonNull
  public final TextView answerTV;

  @NonNull
  public final TextView answerTxt;

  @NonNull
  public final LinearLayout attr;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView difficultIcon;

  @NonNull
  public final TextView difficultTV;

  @NonNull
  public final ImageView fromIcon;

  @NonNull
  public final RelativeLayout fromLayout;

  @NonNull
  public final TextView fromTV;

  @NonNull
  public final TextView goDetailsPage;

  @NonNull
  public final TextView goDetailsPageTmp;

  @NonNull
  public final RecyclerView innerRecyclerView;

  @NonNull
  public final ImageView knowledgeIcon;

  @NonNull
  public final KnowledgeLayout knowledgeLayout;

  /**
   * Bound to R.id.knowledge_layout, whereas knowledgeLayout comes from R.id.knowledgeLayout; both
   * are KnowledgeLayout instances but they are distinct views.
   */
  @NonNull
  public final KnowledgeLayout knowledgeLayout1;

  @NonNull
  public final RelativeLayout knowledgeNoComplexLayout;

  @NonNull
  public final TextView knowledgeTxt;

  @NonNull
  public final MaxLinearLayout maxLinearLayout;

  @NonNull
  public final RecyclerView outerRecyclerView;

  @NonNull
  public final TextView questionFromTV;

  @NonNull
  public final ImageView questionVideoIcon;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final RichTextView richTextView;

  @NonNull
  public final TextView rightAnswerTV;

  @NonNull
  public final LinearLayout stemLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView transitionView;

  @NonNull
  public final LinearLayout uAnswerLayout;

  @NonNull
  public final TextView userAnswerTV;

  @NonNull
  public final TextView userAnswerTitleTV;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView videoTxt;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null. The argument order must match the call at the end of bind exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private QuestionWidgetBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout answer,
      @NonNull LinearLayout answerContentLayout, @NonNull ImageView answerIcon,
      @NonNull ImageView answerIcon1, @NonNull RelativeLayout answerLayout,
      @NonNull RecyclerView answerRecyclerView, @NonNull TextView answerTV,
      @NonNull TextView answerTxt, @NonNull LinearLayout attr, @NonNull LinearLayout contentLayout,
      @NonNull ImageView difficultIcon, @NonNull TextView difficultTV, @NonNull ImageView fromIcon,
      @NonNull RelativeLayout fromLayout, @NonNull TextView fromTV,
      @NonNull TextView goDetailsPage, @NonNull TextView goDetailsPageTmp,
      @NonNull RecyclerView innerRecyclerView, @NonNull ImageView knowledgeIcon,
      @NonNull KnowledgeLayout knowledgeLayout, @NonNull KnowledgeLayout knowledgeLayout1,
      @NonNull RelativeLayout knowledgeNoComplexLayout, @NonNull TextView knowledgeTxt,
      @NonNull MaxLinearLayout maxLinearLayout, @NonNull RecyclerView outerRecyclerView,
      @NonNull TextView questionFromTV, @NonNull ImageView questionVideoIcon,
      @NonNull AndRatingBar ratingBar, @NonNull RelativeLayout ratingLayout,
      @NonNull RichTextView richTextView, @NonNull TextView rightAnswerTV,
      @NonNull LinearLayout stemLayout, @NonNull TextView titleTextView,
      @NonNull ImageView transitionView, @NonNull LinearLayout uAnswerLayout,
      @NonNull TextView userAnswerTV, @NonNull TextView userAnswerTitleTV,
      @NonNull RelativeLayout videoLayout, @NonNull RecyclerView videoRecyclerView,
      @NonNull TextView videoTxt) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerContentLayout = answerContentLayout;
    this.answerIcon = answerIcon;
    this.answerIcon1 = answerIcon1;
    this.answerLayout = answerLayout;
    this.answerRecyclerView = answerRecyclerView;
    this.answerTV = answerTV;
    this.answerTxt = answerTxt;
    this.attr = attr;
    this.contentLayout = contentLayout;
    this.difficultIcon = difficultIcon;
    this.difficultTV = difficultTV;
    this.fromIcon = fromIcon;
    this.fromLayout = fromLayout;
    this.fromTV = fromTV;
    this.goDetailsPage = goDetailsPage;
    this.goDetailsPageTmp = goDetailsPageTmp;
    this.innerRecyclerView = innerRecyclerView;
    this.knowledgeIcon = knowledgeIcon;
    this.knowledgeLayout = knowledgeLayout;
    this.knowledgeLayout1 = knowledgeLayout1;
    this.knowledgeNoComplexLayout = knowledgeNoComplexLayout;
    this.knowledgeTxt = knowledgeTxt;
    this.maxLinearLayout = maxLinearLayout;
    this.outerRecyclerView = outerRecyclerView;
    this.questionFromTV = questionFromTV;
    this.questionVideoIcon = questionVideoIcon;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.richTextView = richTextView;
    this.rightAnswerTV = rightAnswerTV;
    this.stemLayout = stemLayout;
    this.titleTextView = titleTextView;
    this.transitionView = transitionView;
    this.uAnswerLayout = uAnswerLayout;
    this.userAnswerTV = userAnswerTV;
    this.userAnswerTitleTV = userAnswerTitleTV;
    this.videoLayout = videoLayout;
    this.videoRecyclerView = videoRecyclerView;
    this.videoTxt = videoTxt;
  }

  /**
   * Returns the root of the bound tree, the same object bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root element are not applied until
   * the caller adds the view to a container with its own layout params.
   */
  @NonNull
  public static QuestionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView.
   * When it is false, parent may be null and is only handed to the inflater.
   */
  @NonNull
  public static QuestionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout's own
    // root rather than parent. A non-null parent still lets the root's layout_ attributes become
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.question_widget, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means bind receives the layout root whichever way
      // attachToParent is set.
      parent.addView(root);
    }
    // If a required id is missing, bind throws after the view has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Also binds a view tree that was inflated elsewhere from this layout. Each id is searched among
   * the descendants of rootView, in the order written below. When several views are missing, only
   * the first one in this order is reported.
   */
  @NonNull
  public static QuestionWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump past the return to the error path
    // below. Control cannot fall out of the block normally, because the block ends in a return.
    missingId: {
      // Each result is assigned to a variable of the expected widget type. A view found under the
      // id but of another class therefore fails with a ClassCastException at that assignment, not
      // with the missing-view error.
      id = R.id.answer;
      LinearLayout answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerContentLayout;
      LinearLayout answerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerContentLayout == null) {
        break missingId;
      }

      id = R.id.answerIcon;
      ImageView answerIcon = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon == null) {
        break missingId;
      }

      // This lookup uses R.id.answer_icon while the previous one uses R.id.answerIcon, so the
      // layout must contain both ids.
      id = R.id.answer_icon;
      ImageView answerIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon1 == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      RelativeLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answerRecyclerView;
      RecyclerView answerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerRecyclerView == null) {
        break missingId;
      }

      id = R.id.answerTV;
      TextView answerTV = ViewBindings.findChildViewById(rootView, id);
      if (answerTV == null) {
        break missingId;
      }

      id = R.id.answer_txt;
      TextView answerTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerTxt == null) {
        break missingId;
      }

      id = R.id.attr;
      LinearLayout attr = ViewBindings.findChildViewById(rootView, id);
      if (attr == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.difficult_icon;
      ImageView difficultIcon = ViewBindings.findChildViewById(rootView, id);
      if (difficultIcon == null) {
        break missingId;
      }

      id = R.id.difficultTV;
      TextView difficultTV = ViewBindings.findChildViewById(rootView, id);
      if (difficultTV == null) {
        break missingId;
      }

      id = R.id.from_icon;
      ImageView fromIcon = ViewBindings.findChildViewById(rootView, id);
      if (fromIcon == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      RelativeLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromTV;
      TextView fromTV = ViewBindings.findChildViewById(rootView, id);
      if (fromTV == null) {
        break missingId;
      }

      id = R.id.goDetailsPage;
      TextView goDetailsPage = ViewBindings.findChildViewById(rootView, id);
      if (goDetailsPage == null) {
        break missingId;
      }

      id = R.id.goDetailsPageTmp;
      TextView goDetailsPageTmp = ViewBindings.findChildViewById(rootView, id);
      if (goDetailsPageTmp == null) {
        break missingId;
      }

      id = R.id.innerRecyclerView;
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      id = R.id.knowledge_icon;
      ImageView knowledgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeIcon == null) {
        break missingId;
      }

      id = R.id.knowledgeLayout;
      KnowledgeLayout knowledgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLayout == null) {
        break missingId;
      }

      // Same pattern as answer_icon: knowledge_layout here and knowledgeLayout above are each
      // required, and both must be KnowledgeLayout views.
      id = R.id.knowledge_layout;
      KnowledgeLayout knowledgeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLayout1 == null) {
        break missingId;
      }

      id = R.id.knowledgeNoComplexLayout;
      RelativeLayout knowledgeNoComplexLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeNoComplexLayout == null) {
        break missingId;
      }

      id = R.id.knowledge_txt;
      TextView knowledgeTxt = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTxt == null) {
        break missingId;
      }

      id = R.id.maxLinearLayout;
      MaxLinearLayout maxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLinearLayout == null) {
        break missingId;
      }

      id = R.id.outerRecyclerView;
      RecyclerView outerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outerRecyclerView == null) {
        break missingId;
      }

      id = R.id.questionFromTV;
      TextView questionFromTV = ViewBindings.findChildViewById(rootView, id);
      if (questionFromTV == null) {
        break missingId;
      }

      id = R.id.question_video_icon;
      ImageView questionVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionVideoIcon == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.richTextView;
      RichTextView richTextView = ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      id = R.id.rightAnswerTV;
      TextView rightAnswerTV = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerTV == null) {
        break missingId;
      }

      id = R.id.stemLayout;
      LinearLayout stemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stemLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.transitionView;
      ImageView transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      id = R.id.u_answer_layout;
      LinearLayout uAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (uAnswerLayout == null) {
        break missingId;
      }

      id = R.id.userAnswerTV;
      TextView userAnswerTV = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerTV == null) {
        break missingId;
      }

      id = R.id.userAnswerTitleTV;
      TextView userAnswerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerTitleTV == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_txt;
      TextView videoTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoTxt == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeeded. The root is cast only after the child checks,
      // so a root of the wrong type surfaces only once every child id was found.
      return new QuestionWidgetBinding((NestedScrollView) rootView, answer, answerContentLayout,
          answerIcon, answerIcon1, answerLayout, answerRecyclerView, answerTV, answerTxt, attr,
          contentLayout, difficultIcon, difficultTV, fromIcon, fromLayout, fromTV, goDetailsPage,
          goDetailsPageTmp, innerRecyclerView, knowledgeIcon, knowledgeLayout, knowledgeLayout1,
          knowledgeNoComplexLayout, knowledgeTxt, maxLinearLayout, outerRecyclerView,
          questionFromTV, questionVideoIcon, ratingBar, ratingLayout, richTextView, rightAnswerTV,
          stemLayout, titleTextView, transitionView, uAnswerLayout, userAnswerTV, userAnswerTitleTV,
          videoLayout, videoRecyclerView, videoTxt);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into the
    // package:type/entry form, for example a name ending in id/answerTV, which tells the
    // maintainer which view to look for in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists on this path. The caller gets a NullPointerException carrying the
    // resource name instead of a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
