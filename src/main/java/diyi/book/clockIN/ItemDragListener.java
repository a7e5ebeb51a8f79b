/*
 * Callbacks a drag helper uses to report an item moving over another, a drag starting and a drag
 * ending.
 */
package diyi.book.clockIN;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragListener {

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onDragStarted(RecyclerView.ViewHolder holder);

    void onDragFinished(RecyclerView.ViewHolder holder);
}
