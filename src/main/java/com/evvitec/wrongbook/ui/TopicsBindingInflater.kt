/*
 * Stateless function that inflates a WrongBookAddWrongBookBinding from the given LayoutInflater,
 * with no parent view.
 */
package com.evvitec.wrongbook.ui

import android.view.LayoutInflater

import com.evvitec.wrongbook.databinding.WrongBookAddWrongBookBinding

private object TopicsBindingInflater : (LayoutInflater) -> WrongBookAddWrongBookBinding {
    override fun invoke(layoutInflater: LayoutInflater) =
        WrongBookAddWrongBookBinding.inflate(layoutInflater)
}
