/*
 * Exposes ARenewBinding's inflate as a plain function from LayoutInflater to the binding.
 */
package com.milavik.wshelper.user.member

import android.view.LayoutInflater
import com.milavik.wshelper.user.databinding.ARenewBinding

internal val renewInflater: (LayoutInflater) -> ARenewBinding = ARenewBinding::inflate
