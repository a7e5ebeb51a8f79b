/*
 * Shows a timer screen set up from intent extras and, on closing, returns the view model's default
 * time and the control id to the caller. The view model's event LiveData decides how it closes.
 * Event 0 plays an exit animation, 1 returns the result at once, and 2 closes without setting a
 * result. The exit animation fades every child except the clock image and time text, shakes those
 * two and clears the background. When window coordinates were passed in, it then shrinks the clock
 * and moves it to the centre of that window, using the clock position measured after the first
 * layout.
 */
package diyi.book

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.brirafen.common.base.BaseBindingActivity
import com.brirafen.tools.utils.Android8Utils
import com.google.gson.Gson
import diyi.book.bean.JishiReqBean
import diyi.book.databinding.ActivityTimerComponentBinding
import diyi.book.vm.TimerComponentVm
import animator.AnimatorEndListener

class TimerComponentActivity: BaseBindingActivity<ActivityTimerComponentBinding,TimerComponentVm>() {

    private var mShowStyle:String?=null//展示样式
    /**
     * -1 means the extra was absent; setFiniAnimatation treats -1 in x or y as no target window
     * and skips the move step.
     */
    private var xposition=-1//多控设备窗口x坐标
    private var yposition=-1//多控设备窗口y坐标
    private var wSize=-1//多控设备窗口宽
    private var hSize=-1//多控设备窗口高
    /**
     * These four stay -1 until the first layout pass measures the clock; scalePositionAnnima reads
     * them to compute the move offset.
     */
    private var wSizeClock=-1//时钟宽度
    private var hSizeClock=-1//时钟高度
    private var xpositionClock=-1//时钟x坐标
    private var ypositionClock=-1//时钟y坐标
    private var controllId=-1//控制ID
    companion object{
        //结束返回码
        const val RESULT_CODE=9752
        //mShowStyle 键值
        const val SHOW_STYLE="style"
        //返回返回值
        const val INTENT_RESULT_DATA=  "intent_result_data"
        //默认数据
        const val INTENT_TIME_COUNT="intent_time_cout"
        //时间参数
        const val DEFAULT_GSON="default_gson"
        const val X_POSITION="xposition"//多控模式传入的X坐标参数
        const val Y_POSITION="yposition"//多控模式传入的Y坐标参数
        const val W_POSITION="w_size"//多控模式传入的宽度参数
        const val H_POSITION="h_size"//多控模式传入的高度参数
        const val CONTROL_ID="contro_id"
    }

    /**
     * 结束返回
     */
    private fun finishView() {
        // setResult must come before finish for the caller to get the data; controllId is -1 when
        // no control id was passed in.
        var intent=Intent()
        intent.putExtra(INTENT_RESULT_DATA, viewModel.defaultTime)
        intent.putExtra(CONTROL_ID,controllId)
        setResult(RESULT_CODE,intent)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
    /**
     * 获取透明动画
     */
    private fun getAllAlphaAnima():MutableList<ObjectAnimator>{
        val animators = mutableListOf<ObjectAnimator>()
        // A null binding gives a count of 0, so only the three fixed animators below are returned.
        val count = binding?.clockCons?.childCount?:0
        if(count>0){
            for (x in 0 until count){
                val childAt = binding?.clockCons?.getChildAt(x)
                // The clock and time text are left out of the fade because they are shaken here
                // and later scaled and moved.
                if(childAt!=binding?.imgClock&&childAt!=binding?.timetv){
                    animators.add(ObjectAnimator.ofFloat(childAt,"alpha",1f,0f).apply {
                        duration=500
                    })
                }
            }
        }
        // These keyframes swing ±20 degrees twice and then return to 0. At 700 ms this is the
        // longest animator, so it sets when the whole set ends.
        animators.add(ObjectAnimator.ofFloat(binding.imgClock,View.ROTATION,0f,20f,-20f,20f,-20f,0f).apply {
            duration=700
        })
        animators.add(ObjectAnimator.ofFloat(binding.timetv,View.ROTATION,0f,20f,-20f,20f,-20f,0f).apply {
            duration=700
        })
        // Fades the background from semi-transparent black to fully transparent.
        animators.add(ObjectAnimator.ofArgb(binding?.clockCons, "backgroundColor", Color.argb(99,0,0,0), Color.argb(0,0,0,0)).apply {
            duration=300
        })

        return animators
    }

    /**
     * 缩小移动到对应的位置
     */
    private fun scalePositionAnnima(){
        val scaleX1 = ObjectAnimator.ofFloat(binding.imgClock,View.SCALE_X,1f,0f)
        val scaleY1 = ObjectAnimator.ofFloat(binding.imgClock,View.SCALE_Y,1f,0f)
        val scaleX2 = ObjectAnimator.ofFloat(binding.timetv,View.SCALE_X,1f,0f)
        val scaleY2 = ObjectAnimator.ofFloat(binding.timetv,View.SCALE_Y,1f,0f)

        // Offsets run from centre to centre. For example, a clock at x=100 with width 200 has its
        // centre at 200, and a window at x=600 with width 100 has its centre at 650, so both views
        // move 450 px right.
        val clockX=xpositionClock+wSizeClock/2
        val controlX=xposition+wSize/2
        val clockY=ypositionClock+hSizeClock/2
        val controlY=yposition+hSize/2
        val transX = ObjectAnimator.ofFloat(binding.imgClock,View.TRANSLATION_X,0f,(controlX-clockX).toFloat())
        val transY = ObjectAnimator.ofFloat(binding.imgClock,View.TRANSLATION_Y,0f,(controlY-clockY).toFloat())
        val transX2 = ObjectAnimator.ofFloat(binding.timetv,View.TRANSLATION_X,0f,(controlX-clockX).toFloat())
        val transY2 = ObjectAnimator.ofFloat(binding.timetv,View.TRANSLATION_Y,0f,(controlY-clockY).toFloat())
        // No duration is set, so the animator default applies; the result is returned only after
        // both views have shrunk to 0.
        AnimatorSet().apply {
            playTogether(scaleX1,scaleY1,scaleX2,scaleY2,transX,transY,transX2,transY2)
            addListener(object : AnimatorEndListener(){
                override fun onAnimationEnd(p0: Animator?) {
                    super.onAnimationEnd(p0)
                    finishView()
                }
            })
        }.start()

    }

    /**
     * 设置结束之前的动画
     */
    private fun setFiniAnimatation() {
        AnimatorSet().run {
            // The cast is needed because playTogether expects a Collection<Animator>.
            playTogether(getAllAlphaAnima() as Collection<Animator>)
            addListener(object :AnimatorEndListener(){
                override fun onAnimationEnd(p0: Animator?) {
                    super.onAnimationEnd(p0)
                    if(xposition==-1||yposition==-1){
                        finishView()
                    }else{
                        scalePositionAnnima()
                    }
                }
            })
            start()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        /**
         * 适配安卓26，8.0屏幕旋转问题
         */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {//只有8.0才这样适配
            // The orientation fix runs only on API 26 with a translucent or floating theme.
            if (Android8Utils.isTranslucentOrFloating(this)) {//判断是否存在透明属性主题
                Android8Utils.fixOrientation(this)
            }
        }

        binding?.apply {
            // Binding the view model with a lifecycle owner lets the layout's LiveData expressions
            // update.
            data=viewModel
            lifecycleOwner=this@TimerComponentActivity
        }


        // This calls the no-argument overload below, which reads the intent extras.
        initData()
    }

    override fun initListener() {
        viewModel?.eventLiveData?.observe(this) {
            // Values that are not an Int, or any value other than 0, 1 or 2, are ignored.
            when (it.data as? Int) {
                0 -> {
                    setFiniAnimatation()
                }
                1 -> {
                    finishView()
                }
                2 -> {
                    // This path finishes without calling setResult, so the caller gets no result
                    // data.
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
        }

        viewModel?.pauseClickCountLiveData?.observe(this) {
            // Once the pause count reaches 3, the icon switches to the unclickable image; a null
            // count throws here.
            binding?.imgPause?.setImageResource(if (it.data!! >= 3) R.mipmap.timer_pause_unclick else R.mipmap.timer_pause)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so that it does not keep running after the screen is gone.
        viewModel?.stopTimer()
    }

    fun initData() {
        val timerCount = intent.getIntExtra(INTENT_TIME_COUNT, 0)
        xposition=intent.getIntExtra(X_POSITION,-1)
        yposition=intent.getIntExtra(Y_POSITION,-1)
        wSize=intent.getIntExtra(W_POSITION,-1)
        hSize=intent.getIntExtra(H_POSITION,-1)
        controllId=intent.getIntExtra(CONTROL_ID,-1)
        val intentDefaultGson = intent.getStringExtra(DEFAULT_GSON)
        mShowStyle= intent.getStringExtra(SHOW_STYLE)
        // Gson returns null for a null string, so a missing DEFAULT_GSON extra leaves jishiReqBean
        // null.
        viewModel?.jishiReqBean =
            Gson().fromJson(
                intentDefaultGson,
                JishiReqBean::class.java
            )
        viewModel?.setDefaultData(timerCount)
        mShowStyle?.let {
            viewModel?.setShowStyle(it)
        }

        // Posting waits until layout is done so the location and size are real. The -1 guard makes
        // sure the clock is measured only once.
        binding?.imgClock?.post {
            //记录时钟在窗口中的位置和大小
            if(xpositionClock==-1){
                val array = IntArray(2)
                binding?.imgClock?.getLocationInWindow(array)
                xpositionClock=array[0]
                ypositionClock=array[1]
                wSizeClock=binding?.imgClock?.width?:0
                hSizeClock=binding?.imgClock?.height?:0
            }


        }

    }
}
