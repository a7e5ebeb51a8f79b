/*
 * Shows each evaluated word in a RecyclerView row, coloring the text by score band and showing the
 * score in a ScoreTextView. When a caller sets scoreViews, the score views of top-band rows are
 * collected into it. The typeface read from the first bound row is reused for every row unless the
 * result is raw. Binding also rewrites scores of 85 or more to -1, so a later rebind shows those
 * words in the top color with the score hidden.
 */
package jalrorix.booksdk;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.model.WordBean;
import com.jalrorix.commonlib.view.ScoreTextView;

import diyi.book.R;

import java.util.List;

public class EvaluationWordAdapter extends RecyclerView.Adapter {

  public List<WordBean> words;
  public EvalResult result;
  public Context context;
  public Typeface typeface;

  public EvaluationWordAdapter(List<WordBean> words, EvalResult result) {
    this.words = words;
    this.result = result;
  }

  /**
   * Null unless a caller assigns it; each bind of a top-band row appends its score view, so
   * repeated binds can add duplicates.
   */
  public List<ScoreTextView> scoreViews;

  @Override
  public int getItemCount() {
    return words == null ? 0 : words.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final WordViewHolder wordViewHolder = (WordViewHolder) holder;
    // Holders are never reused for other positions, so the score views collected into scoreViews
    // stay with their words.
    wordViewHolder.setIsRecyclable(false);
    WordBean wordBean = words.get(position);
    int color;
    int score = wordBean.getScore();
    // A score of -1 counts as top band. For example, 85 and -1 use the exl color, 70 uses fine and
    // 59 uses fail.
    if (score >= 80 || score == -1) {
      color = context.getResources().getColor(R.color.evaluation_score_exl);
      if (scoreViews != null) {
        scoreViews.add(wordViewHolder.scoreView);
      }
    } else if (score >= 60) {
      color = context.getResources().getColor(R.color.evaluation_score_fine);
    } else {
      color = context.getResources().getColor(R.color.evaluation_score_fail);
    }
    // Captured before any row's typeface is changed, then kept for all later rows.
    if(typeface==null) {
      typeface = wordViewHolder.wordView.getTypeface();
    }
    if(!result.isRaw) {
      wordViewHolder.wordView.setTypeface(typeface);
    }
    wordViewHolder.wordView.setText(wordBean.getWord());
    wordViewHolder.wordView.setTextColor(color);
    wordViewHolder.scoreView.setScore(score);
    wordViewHolder.scoreView.setVisibility(View.VISIBLE);
    if (score == -1) {
      wordViewHolder.scoreView.setVisibility(View.GONE);
    }
    // This changes the shared model. A word scored 90 shows 90 on first bind; after that it
    // rebinds as -1, with the top color and no score.
    if (score >= 85) {
      wordBean.setScore(-1);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Stored here because binding reads colors from it, and RecyclerView always creates a holder
    // before binding it.
    context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.follow_read_evaluation_layout_word, parent, false);
    return new WordViewHolder(view);
  }

  public final class WordViewHolder extends RecyclerView.ViewHolder {

    public TextView wordView;
    public ScoreTextView scoreView;

    public WordViewHolder(View view) {
      super(view);
      wordView = view.findViewById(R.id.tvWord);
      scoreView = view.findViewById(R.id.tvWordScore);
    }
  }
}
