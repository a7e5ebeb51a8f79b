/*
 * Supplies the empty, error and guide views that an IStateLayoutManager caller asks for inside a
 * container. Default texts and icons are stored by the setters, or copied in by Builder.build, and
 * are applied to one lazily inflated empty layout and one lazily inflated error layout. If a
 * custom ViewBinding is set for a state, its root is returned unchanged and the defaults are
 * skipped. getEmptyView and getErrorView save the container before any lazy binding is read, so
 * those bindings must not be touched before one of these calls.
 */
package com.evvitec.foundation.widget.state

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evvitec.foundation.databinding.BaseStatusEmptyBinding
import com.evvitec.foundation.databinding.BaseStatusErrorBinding

/**
 * 状态控制器
 *
 */
class DefaultLayoutManager : IStateLayoutManager {

    /**
     * Holds the container from the latest getEmptyView or getErrorView call, and the lazy bindings
     * inflate against it.
     */
    private var _parent: ViewGroup? = null
    private var loadingContent: String? = null
    private var emptyIcon: Int? = null
    private var errorIcon: Int? = null
    private var emptyContent: String? = null
    private var errorContent: String? = null

    private var pageEmptyBinding: ViewBinding? = null
    private var pageErrorBinding: ViewBinding? = null
    private var pageGuideBinding: ViewBinding? = null

    /**
     * Inflated once, on first access, against the container saved at that moment, with
     * attachToParent false so the caller adds the view itself. Later calls reuse and change this
     * same view. NONE mode adds no locking, so use it from one thread only.
     */
    private val emptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        BaseStatusEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    private val errorBinding by lazy(LazyThreadSafetyMode.NONE) {
        BaseStatusErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Throws if it is read before any get*View call has stored a container.
     */
    private val parent: ViewGroup
        get() = _parent ?: throw IllegalArgumentException("初始化失败！")

    fun setLoading(loadingContent: String? = null) {
        this.loadingContent = loadingContent
    }

    /**
     * 设置默认空状态
     * @param [emptyContent] 提示内容（设置了[setEmptyViewBinding]时不生效）
     * @param [emptyIcon] 默认空状态表情包（设置了[setEmptyViewBinding]时不生效）
     */
    fun setEmpty(emptyContent: String? = null, emptyIcon: Int? = null) {
        this.emptyIcon = emptyIcon
        this.emptyContent = emptyContent
    }

    fun setEmptyViewBinding(binding: ViewBinding?) {
        this.pageEmptyBinding = binding
    }

    /**
     * 设置默认异常状态
     * @param [errorContent] 提示内容（设置了[setErrorViewBinding]时不生效）
     * @param [errorIcon] 默认异常状态图标（设置了[setErrorViewBinding]时不生效）
     */
    fun setError(errorContent: String? = null, errorIcon: Int? = null) {
        this.errorIcon = errorIcon
        this.errorContent = errorContent
    }

    fun setErrorViewBinding(binding: ViewBinding?) {
        this.pageErrorBinding = binding
    }

    fun setGuideBinding(binding: ViewBinding?) {
        this.pageGuideBinding = binding
    }

    override fun getEmptyView(
        parent: ViewGroup,
        content: String?,
        icon: Int?,
        backgroundColor: Int?
    ): View {
        // A custom binding takes over completely: the arguments and stored defaults are ignored,
        // and _parent is left unchanged.
        if (pageEmptyBinding != null) return pageEmptyBinding!!.root
        this._parent = parent
        // Precedence is call argument first, then stored default. If both are null, the view keeps
        // the icon from an earlier call or the layout's own. Example: icon null and emptyIcon set
        // means emptyIcon is shown.
        icon?.let {
            emptyBinding.acivIcon.setImageResource(it)
        } ?: let {
            if (emptyIcon != null) {
                emptyBinding.acivIcon.setImageResource(emptyIcon!!)
            }
        }
        // Same precedence for the tip text: argument, then emptyContent, otherwise the previous
        // text stays.
        content?.let {
            emptyBinding.actvTips.text = it
        } ?: let {
            if (emptyContent != null) {
                emptyBinding.actvTips.text = emptyContent!!
            }
        }
        // Applied only when non-null. Because the view is reused, a color set by an earlier call
        // stays in place.
        backgroundColor?.let {
            emptyBinding.root.setBackgroundColor(it)
        }
        return emptyBinding.root
    }

    override fun getErrorView(
        parent: ViewGroup,
        content: String?,
        icon: Int?,
        backgroundColor: Int?
    ): View {
        // Works like getEmptyView, but uses the separate error binding and the error defaults.
        if (pageErrorBinding != null) return pageErrorBinding!!.root
        this._parent = parent
        icon?.let {
            errorBinding.acivIcon.setImageResource(it)
        } ?: let {
            if (errorIcon != null) {
                errorBinding.acivIcon.setImageResource(errorIcon!!)
            }
        }
        content?.let {
            errorBinding.actvTips.text = it
        } ?: let {
            if (errorContent != null) {
                errorBinding.actvTips.text = errorContent!!
            }
        }
        backgroundColor?.let {
            errorBinding.root.setBackgroundColor(it)
        }
        return errorBinding.root
    }

    /**
     * There is no default guide layout, so this returns null unless setGuideBinding received a
     * binding.
     */
    override fun getGuideView(parent: ViewGroup): View? {
        return pageGuideBinding?.root
    }

    /**
     * Collects the same settings and copies them into a fresh manager in build. Its binding
     * setters accept only non-null bindings.
     */
    class Builder {
        private var loadingContent: String? = null
        private var emptyIcon: Int? = null
        private var errorIcon: Int? = null
        private var emptyContent: String? = null
        private var errorContent: String? = null

        private var pageEmptyBinding: ViewBinding? = null
        private var pageErrorBinding: ViewBinding? = null
        private var pageGuideBinding: ViewBinding? = null

        fun setLoading(loadingContent: String? = null): Builder {
            this.loadingContent = loadingContent
            return this
        }

        /**
         * 设置默认空状态
         * @param [emptyContent] 提示内容（设置了[setEmptyViewBinding]时不生效）
         * @param [emptyIcon] 默认空状态表情包（设置了[setEmptyViewBinding]时不生效）
         */
        fun setEmpty(emptyContent: String? = null, emptyIcon: Int? = null): Builder {
            this.emptyIcon = emptyIcon
            this.emptyContent = emptyContent
            return this
        }

        fun setEmptyViewBinding(binding: ViewBinding): Builder {
            this.pageEmptyBinding = binding
            return this
        }

        /**
         * 设置默认异常状态
         * @param [errorContent] 提示内容（设置了[setErrorViewBinding]时不生效）
         * @param [errorIcon] 默认异常状态图标（设置了[setErrorViewBinding]时不生效）
         */
        fun setError(errorContent: String? = null, errorIcon: Int? = null): Builder {
            this.errorIcon = errorIcon
            this.errorContent = errorContent
            return this
        }

        fun setErrorViewBinding(binding: ViewBinding): Builder {
            this.pageErrorBinding = binding
            return this
        }

        fun setGuideBinding(binding: ViewBinding): Builder {
            this.pageGuideBinding = binding
            return this
        }

        fun build(): DefaultLayoutManager {
            // Null builder fields are passed through unchanged, which leaves the manager's
            // defaults unset. The builder's own fields: inside apply the bare names are the
            // new manager's, still unset.
            val b = this
            // Each setter writes its own field, so the order of these calls does not change the
            // result.
            val layoutManager = DefaultLayoutManager().apply {
                setLoading(b.loadingContent)
                setEmpty(b.emptyContent, b.emptyIcon)
                setError(b.errorContent, b.errorIcon)
                setErrorViewBinding(b.pageErrorBinding)
                setEmptyViewBinding(b.pageEmptyBinding)
                setGuideBinding(b.pageGuideBinding)
            }
            return layoutManager
        }
    }

}
