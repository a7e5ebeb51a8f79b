/*
 * Singleton function object that inflates the wrong-book filter screen's view binding. It can be
 * passed wherever a (LayoutInflater) -> binding function is expected.
 */
package com.syvora.online53.wrong

import android.view.LayoutInflater
import com.syvora.online53.databinding.WrongBookFilterActivityBinding

internal object WrongBookFilterBindingInflater : (LayoutInflater) -> WrongBookFilterActivityBinding {
    override fun invoke(layoutInflater: LayoutInflater): WrongBookFilterActivityBinding {
        return WrongBookFilterActivityBinding.inflate(layoutInflater)
    }
}
