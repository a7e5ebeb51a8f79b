package com.syvora.online53.ability.scanweb

import android.view.LayoutInflater

import com.syvora.online53.databinding.WebviewActivityBinding

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 加载WebviewActivity布局文件
 */
object WebviewActivityBindingInflater : FunctionReferenceImpl(
    1,
    WebviewActivityBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/syvora/online53/databinding/WebviewActivityBinding;",
    0
), Function1<LayoutInflater, WebviewActivityBinding> {

    /**
     * Each call inflates a new WebviewActivityBinding from the given inflater; the layout is not
     * attached to any parent.
     */
    override fun invoke(inflater: LayoutInflater): WebviewActivityBinding = WebviewActivityBinding.inflate(inflater)

}
