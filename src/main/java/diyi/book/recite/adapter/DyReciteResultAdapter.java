/*
 * Binds a list of recitation tracks to result rows in a RecyclerView. Rows for evaluated tracks
 * show accuracy, completeness and fluency percentages, a star image for the score, a flexbox list
 * of per-word scores and a play button. Rows for tracks not yet evaluated show only the track's
 * evaluation text. Each play button gets a PlayClickListener, which reaches back through getTracks
 * and getPlayListener to change the playing flags and rebind the list.
 */
package diyi.book.recite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.core_evaluation.bean.EvalResult;
import com.brirafen.core_evaluation.chivox.EvaluationUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.greendao.entity.ReciteInfo;
import com.jalrorix.util.Utils;

import core.book.adapter.DyReciteWordAdapter;

import diyi.book.R;
import diyi.book.bean.DyReciteTrackInfo;
import diyi.book.bean.PagesDTO;
import diyi.book.views.DyComponentClickReadActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.support.Logger2;

public class DyReciteResultAdapter extends RecyclerView.Adapter {

    /**
     * Shared with PlayClickListener, which rewrites the isPlaying flags of these same objects in
     * place.
     */
    public CopyOnWriteArrayList<DyReciteTrackInfo> tracks;
    public OnTrackPlayListener playListener;
    /**
     * Replaced on each bind of an evaluated row, so it refers to the word list of the row bound
     * last.
     */
    public FlexboxLayoutManager layoutManager;
    /**
     * Set from the parent in onCreateViewHolder. onBindViewHolder uses it for the pad check and
     * the activity cast, so binding relies on a holder having been created first.
     */
    public Context context;
    public DyReciteResultAdapter(CopyOnWriteArrayList<DyReciteTrackInfo> tracks,OnTrackPlayListener playListener) {
        this.tracks = tracks;
        this.playListener = playListener;
    }

    /**
     * Static accessors through which PlayClickListener reaches the track list and the listener.
     */
    public static CopyOnWriteArrayList getTracks(DyReciteResultAdapter adapter) {
        return adapter.tracks;
    }

    public static OnTrackPlayListener getPlayListener(DyReciteResultAdapter adapter) {
        return adapter.playListener;
    }

    @Override
    public int getItemCount() {
        return tracks == null ? 0 : tracks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReciteResultViewHolder viewHolder = (ReciteResultViewHolder)holder;
        // Every bound holder is marked non-recyclable, whether or not its track has been
        // evaluated.
        viewHolder.setIsRecyclable(false);
        if (tracks.get(position).evaluationEd) {
            viewHolder.setIsRecyclable(false);
            DyReciteTrackInfo item = tracks.get(position);
            // A metric and its label are shown only when the value, cut to an int, is above zero.
            // An accuracy of 0.6 becomes 0, so both views are hidden.
            if ((int)item.accuracy > 0){
                viewHolder.accurateValue.setText((int)item.accuracy + "%");
                viewHolder.accurateValue.setVisibility(View.VISIBLE);
                viewHolder.accurateLabel.setVisibility(View.VISIBLE);
            }else {
                viewHolder.accurateValue.setVisibility(View.GONE);
                viewHolder.accurateLabel.setVisibility(View.GONE);
            }

            if ((int)item.integrity > 0){
                viewHolder.completeValue.setText((int)item.integrity + "%");
                viewHolder.completeValue.setVisibility(View.VISIBLE);
                viewHolder.completeLabel.setVisibility(View.VISIBLE);
            }else {
                viewHolder.completeValue.setVisibility(View.GONE);
                viewHolder.completeLabel.setVisibility(View.GONE);
            }

            if((int) item.fluencyOverall > 0){
                viewHolder.fluencyValue.setText((int)item.fluencyOverall + "%");
                viewHolder.fluencyValue.setVisibility(View.VISIBLE);
                viewHolder.fluencyLabel.setVisibility(View.VISIBLE);
            }else {
                viewHolder.fluencyValue.setVisibility(View.GONE);
                viewHolder.fluencyLabel.setVisibility(View.GONE);

            }

            // Maps the score to one of seven star images, using the pad variant when Utils.isPad
            // is true. Any other status leaves the image as it was.
            Utils.STAR_STATUS status = Utils.getStarStatus(item.score);
            switch (status){
                case STAR0:
                    viewHolder.scoreStar.setImageResource(Utils.isPad(context) ? R.drawable.recite_star_zero1_pad : R.drawable.recite_star_zero1);
                    break;
                case STAR05:
                    viewHolder.scoreStar.setImageResource(Utils.isPad(context) ? R.drawable.recite_star_half1_pad : R.drawable.recite_star_half1);
                    break;
                case STAR10:
                    viewHolder.scoreStar.setImageResource(Utils.isPad(context) ? R.drawable.recite_star_one1_pad : R.drawable.recite_star_one1);
                    break;
                case STAR15:
                    viewHolder.scoreStar.setImageResource(Utils.isPad(context) ? R.drawable.recite_star_onehalf1_pad : R.drawable.recite_star_onehalf1);
                    break;
                case STAR20:
                    viewHolder.scoreStar.setImageResource(Utils.isPad(context) ? R.drawable.recite_star_two1_pad : R.drawable.recite_star_two1);
                    break;
                case STAR25:
                    viewHolder.scoreStar.setImageResource(Utils.isPad(context) ? R.drawable.recite_star_twohalf_pad : R.drawable.recite_star_twohalf);
                    break;
                case STAR30:
                    viewHolder.scoreStar.setImageResource(Utils.isPad(context) ? R.drawable.recite_star_three_pad : R.drawable.recite_star_three);
                    break;
                default:
                    break;

            }

            EvalResult evalResult = new EvalResult();
            evalResult.score = item.score;
            evalResult.integrity = item.integrity;
            evalResult.fluency = item.fluencyOverall;
            evalResult.pron = item.accuracy;
            // The cast requires the list to sit in DyComponentClickReadActivity; any other context
            // throws ClassCastException here.
            DyComponentClickReadActivity activity = (DyComponentClickReadActivity) context;
            if (null !=  activity.mController && !activity.mController.isEnglishLesson()) {
                evalResult.isRaw = EvaluationUtil.isRaw(item.trackInfoBean.track_evaluation);
            }
            List<ReciteInfo.DyWordBean> wordBeans = new ArrayList<>();
            // scoreDetail and wordDetail are underscore-separated lists paired by index, and both
            // must be non-null. An entry whose score fails to parse, or that has no word at its
            // index, is logged and skipped. For example, scores "80_x_95" with words "a_b_c" give
            // (a, 80) and (c, 95).
            String[] scoreDetail = item.scoreDetail.split("_");
            String[] wordDetail = item.wordDetail.split("_");
            for (int i = 0; i < scoreDetail.length; i++) {
                try {
                    int score = Integer.parseInt(scoreDetail[i]);
                    String word = wordDetail[i];
                    wordBeans.add(new ReciteInfo.DyWordBean(word,score));

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.error("ReciteResultAdapter", e, "转换integer时报错");
                }
            }
            // The flag is false when the controller is null.
            boolean isEnglish = null != activity.mController && activity.mController.isEnglishLesson();
            DyReciteWordAdapter wordAdapter = new DyReciteWordAdapter(wordBeans,isEnglish);
            // A wrapping row flexbox lets the word items flow onto several lines from the start
            // edge.
            layoutManager = new FlexboxLayoutManager(viewHolder.itemView.getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            viewHolder.wordList.setLayoutManager(layoutManager);
            viewHolder.wordList.setAdapter(wordAdapter);

            if (viewHolder.wordList != null) {
                // Caps the word list at 290/375 of the screen width; on a screen 1080 pixels wide
                // that is 835 pixels.
                int width = Utils.getScreenSize(viewHolder.itemView.getContext())[0];
                viewHolder.wordList.setMaxWidth((int)(width * 290f / 375));
            }

            viewHolder.playButton.setImageResource(item.isPlaying ? R.drawable.recite_record_pause : R.drawable.recite_record_play);
            // A new listener is attached on each bind, holding this row's track and holder.
            viewHolder.playButton.setOnClickListener(new PlayClickListener(this,item,viewHolder));

            viewHolder.emptyLayout.setVisibility(View.GONE);
            viewHolder.resultLayout.setVisibility(View.VISIBLE);
        } else {
            // Rows not yet evaluated keep the previous empty text when the track or its evaluation
            // text is null.
            PagesDTO.TrackInfoBean trackInfoBean = tracks.get(position).trackInfoBean;
            if (null != trackInfoBean && null != trackInfoBean.track_evaluation) {
                viewHolder.emptyText.setText(trackInfoBean.track_evaluation);
            }
            viewHolder.emptyLayout.setVisibility(View.VISIBLE);
            viewHolder.resultLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         context =  parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.dy_recite_result_item,parent,false);
        return new ReciteResultViewHolder(view);
    }

    /**
     * Holds the views of one dy_recite_result_item row, looked up once when the holder is created.
     */
    public final class ReciteResultViewHolder extends RecyclerView.ViewHolder{
        public MaxHeightRecyclerView wordList;
        public ImageView playButton;
        public ImageView scoreStar;
        public View resultLayout;
        public View emptyLayout;
        public TextView emptyText;

        public TextView fluencyValue;
        public TextView completeValue;
        public TextView accurateValue;
        public TextView fluencyLabel;
        public TextView completeLabel;
        public TextView accurateLabel;

        public ReciteResultViewHolder(View itemView) {
            super(itemView);
            wordList = itemView.findViewById(R.id.recite_result_rv);
            playButton = itemView.findViewById(R.id.ivRecord);
            scoreStar = itemView.findViewById(R.id.tvScore);
            resultLayout = itemView.findViewById(R.id.clResult);
            emptyLayout =  itemView.findViewById(R.id.clEmpty);
            emptyText =  itemView.findViewById(R.id.tv_empty_content);
            fluencyValue = itemView.findViewById(R.id.tvFluency);
            completeValue = itemView.findViewById(R.id.tvComplete);
            accurateValue = itemView.findViewById(R.id.tvAccurate);
            fluencyLabel = itemView.findViewById(R.id.tvFluencyText);
            completeLabel = itemView.findViewById(R.id.tvCompleteText);
            accurateLabel = itemView.findViewById(R.id.tvAccurateText);
        }
    }
    /**
     * Called by PlayClickListener with the tapped track after its isPlaying flag has been toggled.
     */
    public interface OnTrackPlayListener{
        void onTrackPlay(DyReciteTrackInfo trackInfo);
    }
}
