/*
 * Shows a three-column keypad grid and turns taps on its positions into KeyInputListener calls.
 * Closing, from the close key or from back, calls inputComplete first, then removes the component
 * from the controller and updates the layout margins.
 */
package diyi.book.componnet

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import app.listener.KeyInputListener
import diyi.book.R
import diyi.book.adapter.DyKeyBooardAdapter

class DyKeyBoardComponent(contexr: Context, var listener: KeyInputListener?) : DyBaseComponent(contexr), ItemClickListener {

    private lateinit var mRecycleView: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.dy_keyboard_layout
    }

    override fun initView(view: View) {

        mRecycleView = view.findViewById(R.id.mRecycleView)

        mRecycleView.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = DyKeyBooardAdapter(this@DyKeyBoardComponent)
        }
    }

    /**
     * Maps positions 0 to 8 to digits 1 to 9, 9 to delete, 10 to digit 0 and 11 to close. For
     * example, position 4 sends 5. Any other position is ignored.
     */
    override fun onItemClick(position: Int) {
        if (position in 0..8) {
            listener?.onItemClick(position + 1)
        } else if (position == 9) {
            listener?.delect()
        } else if (position == 10) {
            listener?.onItemClick(0)
        } else if (position == 11) {
            dismissConponent()
        }
    }

    override fun onBackPressed(): Boolean {
        // Back closes the keypad through the same path as the close key, and returns false.
        dismissConponent()
        return false
    }

    override fun release() {
        super.release()
        // The listener is cleared on release, so a later dismiss or item click sends nothing.
        listener = null
    }

    fun dismissConponent() {
        listener?.inputComplete()
        mController.removeComponent(this)
        mController.updateLayoutMargin()
    }

}
