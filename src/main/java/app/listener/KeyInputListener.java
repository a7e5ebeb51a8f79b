/*
 * Callback with a clicked position, an input-complete signal and delect.
 */
package app.listener;

public interface KeyInputListener {
    public void onItemClick(int position);

    public void inputComplete();

    public void delect();
}
