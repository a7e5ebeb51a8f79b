/*
 * Function object that inflates the APolyvPlaybackBinding view binding from whatever
 * LayoutInflater is passed to it.
 */
package com.evvitec.lib.playback.ployv

import android.view.LayoutInflater

import com.evvitec.lib.playback.databinding.APolyvPlaybackBinding

internal object PolyvBindingInflater : (LayoutInflater) -> APolyvPlaybackBinding {
    override fun invoke(inflater: LayoutInflater): APolyvPlaybackBinding {
        return APolyvPlaybackBinding.inflate(inflater)
    }
}
