/*
 * Contract for showing a float view over an AppCompatActivity. The default getTopContainer returns
 * the activity's android.R.id.content FrameLayout as the host container.
 */
package com.evvitec.wshelper.router.task.floatview

import android.app.Activity
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

interface FloatViewManager {
    fun attach(ac: AppCompatActivity)

    fun detach(ac: AppCompatActivity)

    fun listen(listener: FloatViewListener): FloatViewManager

    fun getTopContainer(ac: Activity): FrameLayout {
        return ac.window.decorView.findViewById(android.R.id.content)
    }
}
