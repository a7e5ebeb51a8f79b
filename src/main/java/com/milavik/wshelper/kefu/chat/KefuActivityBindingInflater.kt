/*
 * Wraps ActivityKefuBinding.inflate as a function object, so the binding can be built from only a
 * LayoutInflater.
 */
package com.milavik.wshelper.kefu.chat

import android.view.LayoutInflater
import com.milavik.wshelper.kefu.databinding.ActivityKefuBinding

private object KefuActivityBindingInflater : (LayoutInflater) -> ActivityKefuBinding {
  override fun invoke(p1: LayoutInflater): ActivityKefuBinding =
      ActivityKefuBinding.inflate(p1)
}
