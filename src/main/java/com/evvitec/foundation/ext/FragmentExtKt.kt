/*
 * Shows one fragment from a list or array and hides all the others in a single transaction. The
 * transaction uses the activity's support manager or a fragment's child manager. The four
 * overloads differ only in host and collection type.
 */
package com.evvitec.foundation.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.showHide(position: Int, list: List<Fragment>) {
    val transaction = supportFragmentManager.beginTransaction()
    // A position outside the indices hides every fragment; for example, position 3 with three
    // fragments hides them all.
    list.forEachIndexed { index, fragment ->
        if (index == position) {
            transaction.show(fragment)
        } else {
            transaction.hide(fragment)
        }
    }
    // The commit is scheduled rather than applied at once, and it throws if called after the host
    // has saved its state.
    transaction.commit()
}

fun Fragment.showHide(position: Int, list: List<Fragment>) {
    val transaction = this.childFragmentManager.beginTransaction()
    list.forEachIndexed { index, fragment ->
        if (index == position) {
            transaction.show(fragment)
        } else {
            transaction.hide(fragment)
        }
    }
    transaction.commit()
}

fun FragmentActivity.showHide(position: Int, list: Array<Fragment>) {
    val transaction = supportFragmentManager.beginTransaction()
    list.forEachIndexed { index, fragment ->
        if (index == position) {
            transaction.show(fragment)
        } else {
            transaction.hide(fragment)
        }
    }
    transaction.commit()
}

fun Fragment.showHide(position: Int, list: Array<Fragment>) {
    val transaction = this.childFragmentManager.beginTransaction()
    list.forEachIndexed { index, fragment ->
        if (index == position) {
            transaction.show(fragment)
        } else {
            transaction.hide(fragment)
        }
    }
    transaction.commit()
}
