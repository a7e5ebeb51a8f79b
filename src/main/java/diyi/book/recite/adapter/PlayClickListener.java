/*
 * Handles a tap on a recitation result's play button. It toggles the tapped track's playing flag,
 * clears the flag on every other track, updates this button's icon, notifies the adapter's
 * listener and rebinds the whole list. When the listener or the track is null, only the analytics
 * click tracking runs.
 */
package diyi.book.recite.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.bean.DyReciteTrackInfo;

import java.util.Iterator;

public final class PlayClickListener implements View.OnClickListener {
    public final DyReciteResultAdapter adapter;
    public final DyReciteTrackInfo info;
    public final DyReciteResultAdapter.ReciteResultViewHolder viewHolder;

    public PlayClickListener(DyReciteResultAdapter dyReciteResultAdapter, DyReciteTrackInfo dyReciteTrackInfo, DyReciteResultAdapter.ReciteResultViewHolder reciteResultViewHolder) {
        this.adapter = dyReciteResultAdapter;
        this.info = dyReciteTrackInfo;
        this.viewHolder = reciteResultViewHolder;
    }

    @Override 
    @SensorsDataInstrumented
    public final void onClick(View view) {
        if (DyReciteResultAdapter.getPlayListener(adapter) != null && info != null) {
            Iterator it = DyReciteResultAdapter.getTracks(adapter).iterator();
            while (it.hasNext()) {
                DyReciteTrackInfo dyReciteTrackInfo = (DyReciteTrackInfo) it.next();
                // Tracks are matched by track_id, and each matching entry toggles info once, so
                // two entries with the same id leave the flag unchanged.
                if (dyReciteTrackInfo.trackInfoBean.track_id == info.trackInfoBean.track_id) {
                    info.isPlaying = !info.isPlaying;
                } else {
                    dyReciteTrackInfo.isPlaying = false;
                }
            }
            viewHolder.playButton.setImageResource(info.isPlaying ? R.drawable.recite_record_pause : R.drawable.recite_record_play);
            DyReciteResultAdapter.getPlayListener(adapter).onTrackPlay(info);
            // Rebinding every row redraws the other rows' icons from their cleared flags.
            adapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
