/*
 * Plays a fixed sound effect on onTrackEnter of the appear-animation callback; allAppear does
 * nothing.
 */
package diyi.book.componnet

import sound.SoundEffectPlayer
import core.book.view.DyFollowReadViewBg

class AppearSoundCallback : DyFollowReadViewBg.AppearAnimationCallback {
    override fun onTrackEnter() {
        SoundEffectPlayer.getInstance().play("跟读框出现.mp3")
    }

    override fun allAppear() {
    }
}
