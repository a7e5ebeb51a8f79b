/*
 * Finds, by reflection, a class given as a type argument of one of an owner object's generic
 * superclasses, and hands it to a lambda that creates the instance. withGenericBindingClass climbs
 * the superclass chain, trying each type argument in turn, and the inflateWithGeneric overloads
 * use it to call a binding class's static inflate method. withGenericViewModelClass climbs the
 * same chain but takes only the second of exactly two type arguments. An exception thrown inside
 * the created object reaches the caller as its own cause, not as a reflection wrapper.
 */
package com.brirafen.tools.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ViewBindingUtil {

    /**
     * 通过泛型找到ViewBinding
     *
     * [VB] ViewBinding 的子类
     * [genericOwner] 泛型拥有者
     * [function] 转换函数
     *
     */
    private fun <VB : ViewBinding> withGenericBindingClass(
        genericOwner: Any,
        function: (Class<VB>) -> VB
    ): VB {
        // The two variables advance together, so at each step genericSuperClass is the generic
        // form of superClass. For example, with an owner declared as MainActivity :
        // BaseActivity<ActivityMainBinding>, the first pass sees
        // BaseActivity<ActivityMainBinding>.
        var genericSuperClass: Type? = genericOwner.javaClass.genericSuperclass
        var superClass: Class<*>? = genericOwner.javaClass.superclass
        while (superClass != null) {
            if (genericSuperClass is ParameterizedType) {
                // An argument with no matching static inflate method fails at getMethod with
                // NoSuchMethodException and is skipped. An argument that is a type variable rather
                // than a Class fails the cast and is skipped too.
                genericSuperClass.actualTypeArguments.forEach type@{ type ->
                    try {
                        return function.invoke(type as Class<VB>)
                    } catch (e: NoSuchMethodException) {
                        return@type
                    } catch (e: ClassCastException) {
                        return@type
                    } catch (e: InvocationTargetException) {
                        // Unwraps nested InvocationTargetExceptions down to the exception that
                        // inflate itself threw. If the cause is null, an IllegalArgumentException
                        // is thrown instead.
                        var target: Throwable? = e
                        while (target is InvocationTargetException) {
                            target = target.cause
                        }
                        throw target
                            ?: IllegalArgumentException("ViewBinding generic was found, but creation failed.")
                    }
                }
            }
            // Moves up one level, and the loop ends after the chain passes Object.
            genericSuperClass = superClass.genericSuperclass
            superClass = superClass.superclass
        }
        // Reached only when no level of the chain yields an argument the lambda can build.
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }

    /**
     * 通过泛型找出来 ViewModel
     */
    fun <VB : ViewModel> withGenericViewModelClass(genericOwner: Any, block: (Class<VB>) -> VB): VB {
        var genericSuperClass: Type? = genericOwner.javaClass.genericSuperclass
        var superClass: Class<*>? = genericOwner.javaClass.superclass

        while (superClass != null) {
            if (genericSuperClass is ParameterizedType) {
                try {
                    // Only a superclass with exactly two type arguments is used, and the second
                    // one is taken as the ViewModel class, as in Base<ActivityMainBinding,
                    // MainViewModel>. A level with any other count is passed over as the loop
                    // climbs.
                    if (genericSuperClass.actualTypeArguments.size == 2) {
                        val genericArgument: Type = genericSuperClass.actualTypeArguments[1]
                        // A failure here from a missing method or a failed cast is swallowed, and
                        // the search goes on to the next superclass.
                        return block(genericArgument as Class<VB>)
                    }
                } catch (e: NoSuchMethodException) {
                } catch (e: ClassCastException) {
                } catch (e: InvocationTargetException) {
                    var target: Throwable? = e
                    while (target is InvocationTargetException) {
                        target = target.cause
                    }
                    throw target ?: IllegalArgumentException("ViewBinding generic was found, but creation failed.")
                }
            }
            genericSuperClass = superClass.genericSuperclass
            superClass = superClass.superclass
        }
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }

    /**
     * VB的调用
     *
     * [VB] ViewBinding 的子类
     * [genericOwner] 泛型拥有者
     * [parent] [ViewGroup]
     * [layoutInflater] 被[parent.context]的[LayoutInflater.from]所取代
     *
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any,
        parent: ViewGroup
    ) =
        inflateWithGeneric<VB>(genericOwner, LayoutInflater.from(parent.context), parent, false)


    /**
     * VB的调用
     *
     * [VB] ViewBinding 的子类
     * [genericOwner] 泛型拥有者
     * [layoutInflater] [LayoutInflater]
     *
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any,
        layoutInflater: LayoutInflater
    ) =
        withGenericBindingClass<VB>(genericOwner) { clazz ->
            clazz
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
        }

    /**
     * VB的调用
     *
     * [VB] ViewBinding 的子类
     * [genericOwner] 泛型拥有者
     *
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) =
        withGenericBindingClass<VB>(genericOwner) { clazz ->
            clazz
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                .invoke(null, layoutInflater, parent, attachToParent) as VB
        }

}
