/*
 * Tracks live activities through lifecycle callbacks and keeps one activity-result launcher per
 * FragmentActivity. onActivityCreated pushes a soft reference onto a shared stack and, for a
 * FragmentActivity, registers a StartActivityForResult launcher under the activity's identity-hash
 * string. onActivityDestroyed hides the keyboard, drops the stack entry, unregisters that launcher
 * and removes its key. The top of the stack backs currentActivity. initApplication must run before
 * any application accessor, because application is lateinit and throws when read unset.
 */
package com.brirafen.tools.app

import android.app.Activity
import android.content.Context
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import com.brirafen.tools.utils.KeyboardUtil
import com.brirafen.tools.utils.LOG

import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.Stack

open class ActivityUtil : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  private val TAG = "ActivityUtil"


  companion object {
    /**
     * The newest activity is on top. An entry whose referent the collector cleared is never
     * matched by removeActivity, and if it is on top, getCurrentActivity returns null.
     */
    private val activityList = Stack<SoftReference<Activity>>()

    @JvmStatic
    lateinit var application: Application

    fun requireApplication(): Application = application

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun appContext(): Context = application.applicationContext

    /** The activity on top of the stack, or null. */
    @JvmStatic
    fun getCurrentActivity(): Activity? = currentActivity()?.get()

    /** The app's version name ("" when unknown). */
    @JvmStatic
    fun getAppVersion(): String = try {
      application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
      ""
    }

    /**
     * 获取当前Activity
     */
    fun currentActivity(): SoftReference<Activity>? {
      // Stack.peek throws EmptyStackException on an empty stack, hence the check first.
      if (activityList.isEmpty()) return null
      return activityList.peek()
    }

    /**
     * Keys are the decimal string of System.identityHashCode(activity), the same key the
     * FragmentActivity extension getter computes, so both sides must keep that format.
     */
    internal val resultLauncherMap: MutableMap<String, WeakReference<ActivityResultContract<Intent, ActivityResult>>> =
      mutableMapOf()



  }


  fun initApplication(application: Application): ActivityUtil {
    ActivityUtil.application = application
    return this
  }

  //================================================================================
  //回调相关部分
  //================================================================================

  class ActivityResultContract<I, O>(
    activityResultCaller: ActivityResultCaller,
    activityResultContract: androidx.activity.result.contract.ActivityResultContract<I, O>
  ) {
    /**
     * Only the callback from the latest launch is kept, so a result goes to whichever callback was
     * set last.
     */
    private var activityResultCallback: ActivityResultCallback<O>? = null
    /**
     * AndroidX requires registration before the caller reaches STARTED, which is why instances are
     * built in onActivityCreated.
     */
    private val launcher: ActivityResultLauncher<I> = activityResultCaller.registerForActivityResult(activityResultContract) {
      activityResultCallback?.run {
        onActivityResult(it)
      }
    }

    fun launch(input: I, activityResultCallback: ActivityResultCallback<O>?) {
      // Set before launching so the result lambda finds the callback when it fires.
      this.activityResultCallback = activityResultCallback
      launcher.launch(input)
    }

    fun unregister() {

      launcher.unregister()
      // Cleared so a result arriving after unregistering reaches no callback and the old callback
      // is not held.
      activityResultCallback = null
    }

    fun finalize() {
    }

  }


  /**
   * 把activity添加到对列中去
   * @param activity
   */
  private fun addActivity(activity: Activity) {
    activityList.push(SoftReference(activity))
  }

  /**
   * 去掉对应的activity
   * @param activity
   */
  private fun removeActivity(activity: Activity) {
    KeyboardUtil.hideSoftKeyBoard(activity)
    // Matches by referent identity. The break is needed because removing during this for-each
    // would make the iterator throw ConcurrentModificationException on its next step.
    for (tmpActivity in activityList) {
      if (tmpActivity.get() == activity) {
        activityList.remove(tmpActivity)
        break
      }
    }
  }


  //================================================================================
  // app activity 生命周期 分发
  //================================================================================


  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    LOG.d(TAG, "onActivityCreated:$activity,bundle:$savedInstanceState")
    addActivity(activity)
    if (activity is FragmentActivity) {
      val activityResult =
        ActivityResultContract(activity, ActivityResultContracts.StartActivityForResult())
      resultLauncherMap[System.identityHashCode(activity).toString()] =
        WeakReference(activityResult)
    }
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
    LOG.d(TAG, "onActivityResumed:$activity")
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
    LOG.d(TAG, "onActivityDestroyed:$activity")
    removeActivity(activity)
    if (activity is FragmentActivity) {
      val hashCode = System.identityHashCode(activity).toString()
      val weakReference = resultLauncherMap[hashCode]
      weakReference?.get()?.run {
        unregister()
      }
      // The key is removed even when the weak reference was already cleared, so the map keeps no
      // entry for a destroyed activity.
      resultLauncherMap.remove(hashCode)
    }
  }
}
