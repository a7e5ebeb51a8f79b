/*
 * Sets up the window to draw behind a transparent status bar and keep the screen on, inflates a
 * data-binding layout and creates the ViewModel named by the subclass's first type argument.
 * onCreate then runs the subclass hooks initView, initData, initListener and initObserver in that
 * order. Last, it watches the ViewModel's loading LiveData to show or dismiss a modal loading
 * dialog, which is held in one field that showLoading and dismissLoading replace and clear.
 */
package com.jalrorix.commonlib.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.quavatec.os.app.baselib.base.NewBaseLoadingDialog
import com.quavatec.os.app.baselib.base.NewBaseViewModel
import com.jalrorix.util.Utils
import diyi.book.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this class directly and give their concrete ViewModel class as T, because
 * initViewModel reads T from this declaration by reflection.
 */
abstract class NewBaseActivity<T : NewBaseViewModel,  M: ViewDataBinding> : AbsFunctionActivity() {
    companion object {
        private val mActivityList: MutableList<AppCompatActivity> = ArrayList()
    }

    /**
     * 获取布局ｉｄ　
     */
    abstract fun getLayoutId(): Int

    lateinit var mViewModel: T

    lateinit var mViewBinding: M

     /**
     * 加载框
     */
    private var mLoadingDialog: NewBaseLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitSystemBar(this)
        // The layout is bound before the ViewModel and the hooks run, so initView can already use
        // mViewBinding.
        mViewBinding  = DataBindingUtil.setContentView(this, getLayoutId())
        mViewModel = initViewModel()
        initView()
        initData()
        initListener()
        initObserver()
        // Runs last because it reads mViewModel, which must be assigned first, or the lateinit
        // access throws.
        liveDataObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        "====onDestroy====${javaClass.simpleName}"
    }

    /**
     * 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleActions(event:String){

    }

    fun fitSystemBar(activity: Activity) {
        val window = activity.window
        this.window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val decorView = window.decorView

        //SYSTEM_UI_FLAG_LAYOUT_STABLE、SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 实现沉浸式布局
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Lets the window paint the status bar itself, and clearing the translucent flag keeps the
        // system tint from covering the transparent color set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
    }

    abstract fun initData()

    abstract fun initListener()

    open fun initObserver(){}

    abstract fun initView()

    /**
     * 创建ViewModel对象
     */
    private fun initViewModel(): T {
        // Throws if the direct superclass is not a parameterized type, for example when a generic
        // intermediate class sits between the subclass and this one.
        val superclass = javaClass.genericSuperclass as ParameterizedType
        val actualTypeArguments = superclass.actualTypeArguments
        return ViewModelProvider(this).get(actualTypeArguments[0] as Class<T>)
    }

    /**
     * 注册ViewModel中的LiveData的监听器
     */
    private fun liveDataObserve() {
        // Only true or false act on the dialog, and a null value leaves it as it is; the observer
        // is tied to this activity's lifecycle.
        mViewModel.loading.observe(this, Observer {
            if (it == true) {
                showLoading()
            }else if (it == false) {
                dismissLoading()
            }
        })
    }

    /**
     * 展示加载圈
     */
    fun showLoading() {
        // dismissLoading also clears the field, so the null check below always passes and every
        // call builds a new dialog.
        dismissLoading()
        if (mLoadingDialog == null) {
            mLoadingDialog = NewBaseLoadingDialog(this).apply {
                setContentView(R.layout.base_loading_dialog)
                setCanceledOnTouchOutside(false)
                // Neither back nor outside taps can close it; only dismissLoading or hideProgress
                // remove it.
                setCancelable(false)
                val imageView = findViewById<ImageView>(R.id.iv_loading)
                Glide.with(this@NewBaseActivity as Context).asGif().load(R.mipmap.loading_anim).into(imageView)
            }
        }
        mLoadingDialog?.show()
    }

    /**
     * 关闭加载圈
     */
    fun dismissLoading() {
        mLoadingDialog?.takeIf {
            it.isShowing
        }?.apply {
            dismiss()
        }
        // Cleared even when the dialog was not showing, so the next showLoading starts fresh.
        mLoadingDialog = null
    }

    fun toast(msg: String) = Utils.toast(msg)

    /** Closes the loading circle; callable from any thread. */
    override fun hideProgress() = runOnUiThread { super.hideProgress(); dismissLoading() }
}
