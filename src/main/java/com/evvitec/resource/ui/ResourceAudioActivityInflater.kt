package com.evvitec.resource.ui

import android.view.LayoutInflater
import com.evvitec.resource.databinding.ResourceActivityAudioBinding

/**
 * Inflates the view binding of the audio screen.
 */
private object ResourceAudioActivityInflater:
    (LayoutInflater) -> ResourceActivityAudioBinding {
    override fun invoke(p1: LayoutInflater): ResourceActivityAudioBinding {
        // Single-argument inflate uses no parent view, so the root is not attached here.
        return ResourceActivityAudioBinding.inflate(p1)
    }
}
