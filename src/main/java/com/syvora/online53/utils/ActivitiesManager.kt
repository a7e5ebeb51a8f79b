/*
 * Tracks activities through weak references so they can be finished together without keeping them
 * alive. Adding skips null and already tracked activities, removing also prunes collected
 * references, and finishAll finishes each live activity, then empties the list. The shared
 * instance is settable only within the module.
 */
package com.syvora.online53.utils

import android.app.Activity
import java.lang.ref.WeakReference

class ActivitiesManager {

	private val mActivity: MutableList<WeakReference<Activity>> = ArrayList(5)

	fun addActivity(activity: Activity?) {
		if (activity == null) return
		for (r in mActivity) {
			val a = r.get()
			if (a === activity) return
		}
		mActivity.add(WeakReference(activity))
	}

	fun finishAll() {
		for (r in mActivity) {
			val a = r.get()
			a?.finish()
		}
		mActivity.clear()
	}

	fun removeActivity(activity: Activity?) {
		if (activity == null) return
		val it = mActivity.iterator()
		while (true) {
			if (it.hasNext()) {
				val a = it.next().get()
				// Also drops references whose activity has already been collected
				if (a == null || a === activity) {
					it.remove()
				}
			} else {
				break
			}
		}
	}

	companion object {
		var instance:ActivitiesManager = ActivitiesManager()
            internal set
	}
}
