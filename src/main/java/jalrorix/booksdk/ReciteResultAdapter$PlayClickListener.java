/*
 * Click handler for one row's play button: it toggles the clicked track's playing flag, clears the
 * flag on every other track in the adapter's list, updates this row's button icon and asks the
 * adapter to rebind all rows so their icons follow the new flags.
 */
package jalrorix.booksdk;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;

import java.util.Iterator;

import jalrorix.booksdk.bean.ReciteTrackInfo;

public final class ReciteResultAdapter$PlayClickListener implements View.OnClickListener {
    public final ReciteTrackInfo info;
    public final ReciteResultAdapter.ReciteResultViewHolder viewHolder;
    public final ReciteResultAdapter adapter;

    public ReciteResultAdapter$PlayClickListener(ReciteResultAdapter adapter, ReciteTrackInfo info, ReciteResultAdapter.ReciteResultViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.viewHolder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Nothing changes unless the adapter has a callback and the row has track info; the click
        // is still reported to the analytics helper afterwards.
        if (ReciteResultAdapter.getCallback(adapter) != null && info != null) {
            Iterator it = ReciteResultAdapter.getTrackInfos(adapter).iterator();
            while (it.hasNext()) {
                ReciteTrackInfo trackInfo = (ReciteTrackInfo) it.next();
                // Tracks are matched by track_id; toggling rather than setting true lets a second
                // click on the playing row stop it.
                if (trackInfo.trackInfoBean.track_id == info.trackInfoBean.track_id) {
                    ReciteTrackInfo reciteTrackInfo = info;
                    reciteTrackInfo.isPlaying = !reciteTrackInfo.isPlaying;
                } else {
                    trackInfo.isPlaying = false;
                }
            }
            this.viewHolder.recordButton.setImageResource(info.isPlaying ? R.drawable.recite_record_pause : R.drawable.recite_record_play);
            ReciteResultAdapter.getCallback(adapter);
            this.adapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
