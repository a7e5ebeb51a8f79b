/*
 * Inflates the product-detail view binding from a given layout inflater, wrapped as a function
 * object that can be passed around and reused.
 */
package com.syvora.online53.home.ui.goods

import android.view.LayoutInflater

import com.syvora.online53.databinding.AppActivityProductDetailBinding

internal class ProductDetailBindingInflater :
    (LayoutInflater) -> AppActivityProductDetailBinding {
    override fun invoke(p1: LayoutInflater) = AppActivityProductDetailBinding.inflate(p1)
}
