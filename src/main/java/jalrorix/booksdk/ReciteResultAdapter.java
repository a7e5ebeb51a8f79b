/*
 * Adapter for a list of recited tracks, each row showing its position as "n/total", a star image
 * chosen from the score, a wrapping row of per-word scores and a play button. The word row is a
 * nested RecyclerView filled by an EvaluationWordAdapter built from the track's
 * underscore-separated word and score strings. Play state lives on each ReciteTrackInfo, and the
 * button's click listener flips it and triggers a full rebind through notifyDataSetChanged.
 */
package jalrorix.booksdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.model.WordBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.ScoreTextView;
import com.jalrorix.util.Utils;

import diyi.book.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrorix.booksdk.bean.ReciteTrackInfo;

import app.support.Logger2;

public class ReciteResultAdapter extends RecyclerView.Adapter {
    /**
     * Shared list of tracks; the click listener iterates it while toggling flags, and a
     * copy-on-write list's iterator runs over a snapshot.
     */
    public CopyOnWriteArrayList<ReciteTrackInfo> trackInfos;
    public Context context;
    public ReciteResultCallback callback;
    /**
     * One list reused for every bind: cleared, then handed to the newest word adapter.
     */
    public List<ScoreTextView> scoreViews = new ArrayList<>();
    public FlexboxLayoutManager layoutManager;

    public interface ReciteResultCallback {
    }

    public ReciteResultAdapter(CopyOnWriteArrayList<ReciteTrackInfo> trackInfos, ReciteResultCallback callback) {
        this.trackInfos = trackInfos;
        this.callback = callback;
    }

    /**
     * Static accessors used by ReciteResultAdapter$PlayClickListener.
     */
    public static CopyOnWriteArrayList getTrackInfos(ReciteResultAdapter adapter) {
        return adapter.trackInfos;
    }

    public static ReciteResultCallback getCallback(ReciteResultAdapter adapter) {
        return adapter.callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Captured here because onBindViewHolder uses it for the pad check, and RecyclerView
        // creates a holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.recite_result_item, parent, false);
        ReciteResultViewHolder holder = new ReciteResultViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return null == trackInfos ? 0 : trackInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ReciteResultViewHolder viewHolder = (ReciteResultViewHolder) holder;
        // Marks the holder as not to be recycled, so it is not reused for another position.
        viewHolder.setIsRecyclable(false);
        final ReciteTrackInfo trackInfo = trackInfos.get(i);
        viewHolder.indexText.setText(String.format("%d/%d", i + 1,getItemCount()));
        // 设置分星
        switch (Utils.getStarStatus(trackInfo.score)){
            case STAR0:
                viewHolder.scoreImage.setImageResource(Utils.isPad(context)?R.drawable.recite_star_zero1_pad:R.drawable.recite_star_zero1);
                break;
            case STAR05:
                viewHolder.scoreImage.setImageResource(Utils.isPad(context)?R.drawable.recite_star_half1_pad:R.drawable.recite_star_half1);
                break;
            case STAR10:
                viewHolder.scoreImage.setImageResource(Utils.isPad(context)?R.drawable.recite_star_one1_pad:R.drawable.recite_star_one1);
                break;
            case STAR15:
                viewHolder.scoreImage.setImageResource(Utils.isPad(context)?R.drawable.recite_star_onehalf1_pad:R.drawable.recite_star_onehalf1);
                break;
            case STAR20:
                viewHolder.scoreImage.setImageResource(Utils.isPad(context)?R.drawable.recite_star_two1_pad:R.drawable.recite_star_two1);
                break;
            case STAR25:
                viewHolder.scoreImage.setImageResource(Utils.isPad(context)?R.drawable.recite_star_twohalf_pad:R.drawable.recite_star_twohalf);
                break;
            case STAR30:
                viewHolder.scoreImage.setImageResource(Utils.isPad(context)?R.drawable.recite_star_three_pad:R.drawable.recite_star_three);
                break;
            default:
                break;
        }
        // 设置彩色文字
        final EvalResult mEvalResult = new EvalResult();
        mEvalResult.score = trackInfo.score;
        mEvalResult.integrity = trackInfo.integrity;
        mEvalResult.fluency = trackInfo.fluencyOverall;
        mEvalResult.pron = trackInfo.accuracy;
        final List<WordBean> mWordBeanList = new ArrayList<>();
        // scoreDetail and wordDetail are parallel lists split on underscores and paired by index;
        // e.g. "80_95" with "I_am" gives (I,80) and (am,95). A non-numeric score or a missing word
        // at that index is logged and that pair is skipped.
        String[] scoreDetail = trackInfo.scoreDetail.split("_");
        String[] wordDetail = trackInfo.wordDetail.split("_");
        for (int j = 0; j < scoreDetail.length; j++) {
            try {
                int num = Integer.parseInt(scoreDetail[j]);
                String word = wordDetail[j];
                mWordBeanList.add(new WordBean(word, num));
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.logError("ReciteResultAdapter", e, "转换integer时报错");
            }
        }
        EvaluationWordAdapter adapter = new EvaluationWordAdapter(mWordBeanList, mEvalResult);
        // A fresh FlexboxLayoutManager per bind lays the words out in rows that wrap, starting at
        // the left.
        layoutManager = new FlexboxLayoutManager(viewHolder.itemView.getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        scoreViews.clear();
        adapter.scoreViews = scoreViews;
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        viewHolder.recyclerView.setAdapter(adapter);
        if (null != viewHolder.recyclerView) {
            int[] size = Utils.getScreenSize(viewHolder.itemView.getContext());
            // Caps the word list at 290/375 of the screen width; on a 1080-pixel-wide screen that
            // is 1080 × 290 / 375 = 835.2, truncated to 835.
            viewHolder.recyclerView.setMaxWidth((int) (size[0] * 290.0F / 375.0F));
        }
        viewHolder.recordButton.setImageResource(trackInfo.isPlaying?R.drawable.recite_record_pause:R.drawable.recite_record_play);
        // A new listener per bind holds this row's track, so clicks act on the track at the bound
        // position.
        viewHolder.recordButton.setOnClickListener(new ReciteResultAdapter$PlayClickListener(this, trackInfo, viewHolder));
    }

    /**
     * Looks up the nested word list, play button, star image and index text once per created row.
     */
    public final class ReciteResultViewHolder extends RecyclerView.ViewHolder {
        public MaxHeightRecyclerView recyclerView;
        public ImageView recordButton; //播放按钮
        public ImageView scoreImage; // 分星图
        public TextView indexText; // 集合的index

        public ReciteResultViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recite_result_rv);
            recordButton = itemView.findViewById(R.id.ivRecord);
            scoreImage = itemView.findViewById(R.id.tvScore);
            indexText = itemView.findViewById(R.id.tvIndex);
        }
    }
}
