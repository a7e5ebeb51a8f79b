/*
 * Inflates the WebviewActivity layout binding from a given LayoutInflater, so it fits wherever a
 * function from LayoutInflater to binding is expected.
 */
package com.syvora.online53.ability.scanweb

import android.view.LayoutInflater

import com.syvora.online53.databinding.WebviewActivityBinding

/**
 * 加载WebviewActivity布局文件
 */
object WebviewActivityBindingInflater : (LayoutInflater) -> WebviewActivityBinding {

    override fun invoke(inflater: LayoutInflater): WebviewActivityBinding = WebviewActivityBinding.inflate(inflater)

}
