/*
 * An ItemTouchHelper callback that turns on long-press dragging in all four directions with
 * swiping off. It passes each move, each drag start and each drag end to the ItemDragListener it
 * is given, which must be non-null.
 */
package diyi.book.clockIN;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragTouchHelperCallback extends ItemTouchHelper.Callback {
    public ItemDragListener listener;

    public ItemDragTouchHelperCallback(ItemDragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //拖拽的方向
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so items can be dragged but never swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        listener.onItemMove(source, target);
        // Returning true tells ItemTouchHelper the move happened even though only the listener
        // acts on it, so the listener has to reorder its own data.
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // ItemTouchHelper also calls this with ACTION_STATE_IDLE and a null holder when a drag
        // ends, so that case is filtered out and only real starts reach the listener.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            listener.onDragStarted(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // RecyclerView rejects adapter notifications during layout, so the finish callback is
        // skipped while layout is being computed and the listener never hears of that drag ending.
        if (!recyclerView.isComputingLayout()) {
            listener.onDragFinished(viewHolder);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }
}
