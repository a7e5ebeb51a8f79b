/*
 * Stateless singleton function that inflates the search-book activity layout binding from a
 * LayoutInflater, for use wherever a binding factory lambda is expected.
 */
package com.evvitec.resource.book.searchbook

import android.view.LayoutInflater

import com.evvitec.resource.databinding.ResourceActivitySearchBookBinding

private object SearchBookBindingInflater :
    (LayoutInflater) -> ResourceActivitySearchBookBinding {
    override fun invoke(inflater: LayoutInflater): ResourceActivitySearchBookBinding {
        return ResourceActivitySearchBookBinding.inflate(inflater)
    }
}
