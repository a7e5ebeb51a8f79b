package com.evvitec.foundation.arch.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evvitec.foundation.databinding.AFragmentContainerBinding

/**
 * Description : 在默认容器中初始化一个 Fragment 实例
 *
 * @param context     当前上下文
 * @param fragment    目标 Fragment 的 class
 * @param bundle      传递给 Fragment 的参数
 */
fun <T: Fragment> launchFragmentInContainer(context: Context, fragment: Class<T>, bundle: Bundle? = null) {
    val intent = Intent(context, ContainerActivity::class.java)
    // Class is Serializable; the receiving activity must read the same keys.
    intent.putExtra("fragment_class", fragment)
    bundle?.also { intent.putExtra("args_bundle", it) }
    // A non-Activity context, such as the application, has no task to join, so starting without
    // NEW_TASK would fail.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

/**
 * Shows the Fragment named by launchFragmentInContainer, with its arguments, as the whole screen.
 */
class ContainerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            val clazz = intent.getSerializableExtra("fragment_class") as Class<out Fragment>
            supportFragmentManager.beginTransaction()
                .replace(binding.flContainer.id, clazz, intent.getBundleExtra("args_bundle"))
                .commit()
        }
    }
}
