/*
 * Callback for a list of mark-note items, passing the item's position and bean when it is clicked,
 * edited or deleted.
 */
package diyi.book.callback;

import diyi.book.bean.MarkNoteBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MarkNoteListener{
    public void onItemClick(int position, @NotNull final MarkNoteBean markNoteBean);

    /**
     * Edit also carries the new text, which may be null.
     */
    public void edit(int position, @NotNull final MarkNoteBean markNoteBean, @Nullable final String text);

    public void del(int position, @NotNull final MarkNoteBean markNoteBean);
}
