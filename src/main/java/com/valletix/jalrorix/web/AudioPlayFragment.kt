package com.valletix.jalrorix.web

import androidx.fragment.app.Fragment

/**
 * The audio a web page plays in the background; its title names the playing notification.
 */
class AudioPlayFragment : Fragment() {
    private var audioTitle: String? = null

    fun getAudioTitle(): String? = audioTitle
}
