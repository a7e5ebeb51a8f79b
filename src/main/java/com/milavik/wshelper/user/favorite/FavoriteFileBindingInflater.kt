/*
 * Inflates the favorite-file layout binding by passing the inflater, the optional parent and the
 * attach flag straight to the generated inflate method.
 */
package com.milavik.wshelper.user.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import com.milavik.wshelper.user.databinding.FFavoriteFileBinding

private object FavoriteFileBindingInflater : (LayoutInflater, ViewGroup?,Boolean)->FFavoriteFileBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FFavoriteFileBinding = FFavoriteFileBinding.inflate(inflater, parent, attachToParent)
}
