/*
 * Callback contract with two no-argument notifications, onEdit and onFinish.
 */
package app.listener;

public interface EditActionListener {
    public void onFinish();
    public void onEdit();
}
