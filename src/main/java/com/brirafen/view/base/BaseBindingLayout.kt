/*
 * Base frame layout whose constructor inflates a view binding chosen by the generic VB type and
 * attaches it to this view. It then parses XML attributes through the subclass hooks, and finally
 * calls initData. Because these hooks run from this init block, they run before the subclass's own
 * property initializers, so they must not rely on subclass fields being set.
 */
package com.brirafen.view.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.brirafen.tools.extension.parseAttrs
import com.brirafen.tools.utils.ViewBindingUtil

abstract class BaseBindingLayout<VB : ViewBinding> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    /**
     * 定义一个虚拟方法，子类必须实现。用于初始化数据。
     */
    abstract fun initData()

    /**
     * 定义一个虚拟方法，子类可以重写。用于获取attrs配置信息。
     */
    open fun attrId(): IntArray? {
        return null
    }

    open fun obtainStyledAttributes(typedArray: TypedArray) {}
    val TAG: String = javaClass.simpleName

    /**
     * 定义一个ViewBinding对象
     */
    private var _binding: VB? = null
    /**
     * Non-null accessor for _binding, which is filled in init before initData runs, so initData
     * can use it.
     */
    val binding: VB
        get() = _binding!!

    /**
     * 1. 使用 ViewBindingUtil 加载 ViewBinding.
     * 2. 获取并解析自定义属性.
     * 3. 执行初始化数据的方法.
     */
    init {
        // 获取 LayoutInflater 对象
        val inflater = LayoutInflater.from(context)
        _binding = ViewBindingUtil.inflateWithGeneric(this, inflater, this, true)
        val attrIds = attrId()

        // 获取并解析自定义属性
        if (attrIds != null && attrs != null) {
            // Inside the lambda, this is the TypedArray supplied by parseAttrs, which is handed to
            // the subclass hook.
            attrs.parseAttrs(context, attrIds) { obtainStyledAttributes(this) }
        }

        // 执行初始化数据的方法
        initData()
    }
}
