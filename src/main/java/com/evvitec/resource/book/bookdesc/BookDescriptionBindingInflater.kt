/*
 * Exposes ABookDescriptionBinding::inflate as a function object that delegates each call to the
 * generated inflater.
 */
package com.evvitec.resource.book.bookdesc

import android.view.LayoutInflater
import com.evvitec.resource.databinding.ABookDescriptionBinding

internal object BookDescriptionBindingInflater :
    (LayoutInflater) -> ABookDescriptionBinding by ABookDescriptionBinding::inflate
