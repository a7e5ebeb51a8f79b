/*
 * Inflates ABookCatalogueBinding from a LayoutInflater as a reusable function object, usable
 * wherever an inflate function is expected.
 */
package com.evvitec.resource.book.catalogue

import android.view.LayoutInflater

import com.evvitec.resource.databinding.ABookCatalogueBinding

internal object BookCatalogueInflater : (LayoutInflater) -> ABookCatalogueBinding {
    override fun invoke(inflater: LayoutInflater): ABookCatalogueBinding = ABookCatalogueBinding.inflate(inflater)
}
