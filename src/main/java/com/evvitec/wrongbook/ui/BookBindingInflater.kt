/*
 * Stateless function that inflates a WrongBookAddBookBinding from the given LayoutInflater, with
 * no parent view.
 */
package com.evvitec.wrongbook.ui

import android.view.LayoutInflater

import com.evvitec.wrongbook.databinding.WrongBookAddBookBinding

private object BookBindingInflater : (LayoutInflater) -> WrongBookAddBookBinding {
    override fun invoke(layoutInflater: LayoutInflater) =
        WrongBookAddBookBinding.inflate(layoutInflater)
}
