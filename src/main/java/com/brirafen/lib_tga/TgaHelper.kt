/*
 * Gathers event-tracking, super-property, user-identity and page-event entry points into one
 * object that Java can call as statics. As written, every method returns without any effect, and
 * no member reads or writes the two private maps, so calls need no set order. The three
 * value-returning members each hand back a new empty HashMap or JSONObject.
 */
package com.brirafen.lib_tga

import android.content.Context
import android.webkit.WebView

import com.brirafen.lib_tga.bean.TrackEntry

import org.json.JSONObject

@Suppress("unused")
object TgaHelper {
  private const val TGA = "TgaHelper"
  private var superProperties: HashMap<String, String>? = null
  private var readingBasePropertiesMap: HashMap<String, Any>? = null

  @JvmStatic
  fun init(context: Context, appId: String, serverUrl: String) {
  }

  @JvmStatic
  fun openAutoTrack() {
  }

  @JvmStatic
  fun setJsBridge(webView: WebView) {
  }


  @JvmStatic
  fun trackEvent(eventName: String, map: Map<*, *>) {
  }

  @JvmStatic
  fun trackEvent(eventName: String, vararg entries: TrackEntry) {
  }

  @JvmStatic
  fun addReadingBaseProperties(vararg trackEntries: TrackEntry) {
  }

  @JvmStatic
  val readingBaseMap: HashMap<String, Any>
    get() = HashMap()

  @JvmStatic
  private fun baseTrackEvent(eventName: String, trackMap: JSONObject) {
  }

  @JvmStatic
  fun clearReadingBaseMap() {
  }


  @JvmStatic
  fun setSuperProperties(map: Map<*, *>) {
  }

  @JvmStatic
  fun setSupperProperties(key: String, value: String) {
  }

  @JvmStatic
  fun unsetSuperProperties(key: String?) {
  }

  @JvmStatic
  fun clearSuperProperties() {
  }

  @JvmStatic
  fun generaMapFromObj(obj: Any): Map<String, String> {
    // The result is empty for any obj and is a new map on each call.
    return HashMap()
  }

  @JvmStatic
  fun login(id: String?) {
  }

  @JvmStatic
  fun logout() {
  }

  @JvmStatic
  fun identify(id: String?) {
  }

  @JvmStatic
  fun setUserProperty(map: Map<*, *>) {
  }

  @JvmStatic
  fun setUserAdd(map: Map<*, *>) {
  }

  @JvmStatic
  fun setOnceUserProperty(map: Map<*, *>) {
  }

  @JvmStatic
  fun enterPageEvent(pageName: String) {
  }

  @JvmStatic
  fun closePageEvent(pageName: String) {
  }

  @JvmStatic
  fun timeEvent(eventName: String?) {
  }

  @JvmStatic
  fun trackCommonClickEvent(pageName: String, buttonName: String) {
  }

  @JvmStatic
  fun trackCommonClickEventMap(map: Map<*, *>) {
  }

  @JvmStatic
  fun trackStatusNBAppEvent(map: Map<*, *>) {
  }

  @JvmStatic
  private fun convertJson(propertyItems: Map<*, *>?): JSONObject {
    // Returns a new empty JSONObject for any input, null included.
    return JSONObject()
  }

}
