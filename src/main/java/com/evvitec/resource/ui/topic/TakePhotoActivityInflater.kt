/*
 * Exposes the generated binding's inflate method as a single-argument function that builds the
 * photo screen's view binding from a LayoutInflater.
 */
package com.evvitec.resource.ui.topic

import android.view.LayoutInflater
import com.evvitec.resource.databinding.ATakePhotoBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass arguments describe ATakePhotoBinding.inflate by arity, owner class, name and JVM
 * signature.
 */
internal object TakePhotoActivityInflater : FunctionReferenceImpl(1, ATakePhotoBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/evvitec/resource/databinding/ATakePhotoBinding;", 0), Function1<LayoutInflater, ATakePhotoBinding> {
    override fun invoke(inflater: LayoutInflater): ATakePhotoBinding {
        return ATakePhotoBinding.inflate(inflater)
    }
}
