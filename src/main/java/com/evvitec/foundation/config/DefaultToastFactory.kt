/*
 * Creates every toast as a plain text toast from the application-wide context, centred on screen;
 * one lazily built shared instance serves as the default factory.
 */
package com.evvitec.foundation.config

import android.view.Gravity
import android.widget.Toast
import com.evvitec.foundation.Foundation

class DefaultToastFactory : (Int, CharSequence, Int) -> Toast {

    override fun invoke(icon: Int, message: CharSequence, duration: Int): Toast {
        val toast = Toast.makeText(Foundation.getContext(), message, duration)
        // Centre gravity with zero offsets replaces the platform's default toast position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        return toast
    }

    companion object {
        val instance: DefaultToastFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DefaultToastFactory()
        }
    }

}
