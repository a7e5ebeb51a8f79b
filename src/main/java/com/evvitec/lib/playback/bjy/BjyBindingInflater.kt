/*
 * Function object that inflates the ABjyPlaybackBinding view binding from whatever LayoutInflater
 * is passed to it.
 */
package com.evvitec.lib.playback.bjy

import android.view.LayoutInflater

import com.evvitec.lib.playback.databinding.ABjyPlaybackBinding

internal object BjyBindingInflater : (LayoutInflater) -> ABjyPlaybackBinding {
    override fun invoke(inflater: LayoutInflater): ABjyPlaybackBinding {
        return ABjyPlaybackBinding.inflate(inflater)
    }
}
