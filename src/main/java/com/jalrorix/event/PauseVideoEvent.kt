/*
 * Immutable data class holding one video URL string, compared by value.
 */
package com.jalrorix.event

data class PauseVideoEvent(val video_url : String) {
}
