/*
 * Lists words from an MPEvaluationInfo result, one row each, with the word tinted by score band
 * and its score in a ScoreTextView. Colours come from the Context captured when rows are created.
 * Binding may append score views to the caller's scoreViews list and mutate the beans' scores.
 */
package core.book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorix.commonlib.view.ScoreTextView;
import com.jalrorix.greendao.entity.MPEvaluationInfo;

import diyi.book.R;

import java.util.List;

public class DyMPEvaluationWordAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Left null unless the caller sets it. Rows scored 80 or above, or -1, add their score view on
     * every bind, so a rebound row is added again.
     */
    public List<ScoreTextView> scoreViews;
    public List<MPEvaluationInfo.DyWordBean> words;

    public DyMPEvaluationWordAdapter(List<MPEvaluationInfo.DyWordBean> words) {
        this.words = words;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be attached before its data is ready.
        return words == null ? 0 : words.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordViewHolder wordViewHolder = (WordViewHolder) holder;
        // The holder is never recycled for a different position, which keeps every collected score
        // view matched to its own word.
        wordViewHolder.setIsRecyclable(false);
        MPEvaluationInfo.DyWordBean bean = words.get(position);
        int score = bean.getScore();
        int color;
        // Colour choice: under 60 uses the fail colour, 60 to 79 the fine colour, and 80 or more,
        // or -1, the excellent colour. For example, 59 is fail and 60 is fine.
        if (score < 80 && score != -1) {
            if (score < 60) {
                color = context.getResources().getColor(R.color.evaluation_score_fail);
            } else {
                color = context.getResources().getColor(R.color.evaluation_score_fine);
            }
        } else {
            color = context.getResources().getColor(R.color.evaluation_score_exl);
            if (scoreViews != null) {
                scoreViews.add(wordViewHolder.scoreView);//把有惊叹号的得分格子存起来
            }
        }
        wordViewHolder.wordView.setText(bean.getWord());
        wordViewHolder.wordView.setTextColor(color);
        wordViewHolder.scoreView.setScore(score);
        wordViewHolder.scoreView.setVisibility(View.VISIBLE);
        // A -1 score removes the score box from layout instead of showing the number.
        if (score == -1) {
            wordViewHolder.scoreView.setVisibility(View.GONE);
        }

        //接近满分不显示感叹号
        if (score >= 85) {
            // The score is overwritten after display. A bean at 85 shows 85 on first bind; on any
            // later bind it is -1, so the box hides while the word keeps the excellent colour.
            bean.setScore(-1);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured because onBindViewHolder needs a Context to resolve colours and gets none of
        // its own.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.dy_follow_read_evaluation_layout_word, parent, false);
        return new WordViewHolder(v);
    }

    public final class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordView;
        public ScoreTextView scoreView;

        public WordViewHolder(View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.tvWord);
            scoreView = (ScoreTextView) itemView.findViewById(R.id.tvWordScore);
        }
    }
}
