/*
 * Holds two shared property maps, each starting empty, exposed to Java as static accessors.
 */
package com.brirafen.lib_tga.preferences

object MagicTrackPreValue {
  @JvmStatic
  var bookAnalysisTrackVideo: Map<String, Any> = mutableMapOf()
  @JvmStatic
  var bookNodeTrackVideo : Map<String, Any> = mutableMapOf()

}
