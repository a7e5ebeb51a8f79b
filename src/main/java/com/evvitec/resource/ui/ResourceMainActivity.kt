/*
 * Shows the book resource screen as a routed activity: its binding is inflated through
 * ResourceBookActivityBinding::inflate, and initPage puts a single BookResourceFragment into the
 * container view. The view model is created lazily by viewModels() and reaches the base class
 * through mViewModel. Each lifecycle and key override wraps its superclass call with NBS
 * instrumentation calls.
 */
package com.evvitec.resource.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.commit
import router.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceBookActivityBinding
import com.evvitec.resource.ui.wsbook.BookResourceFragment
import com.evvitec.resource.ui.wsbook.ResourceViewModel

@Route(path = "/book53_home")
@NBSInstrumented
class ResourceMainActivity :
    BaseAppActivity<ResourceViewModel, ResourceBookActivityBinding>(ResourceBookActivityBinding::inflate){
    @JvmField
    var traceUnit: NBSTraceUnit? = null

    /**
     * Created on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val resourceViewModel: ResourceViewModel by viewModels()
    override fun initPage() {
        // When the activity is re-created, the fragment manager restores the existing fragment.
        // This check stops a second copy from being added over it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null)
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.fragment_container_view, BookResourceFragment.newInstance(true))
        }
    }

    /**
     * Gives the base class the same instance held by resourceViewModel.
     */
    override val mViewModel: ResourceViewModel
        get() = resourceViewModel

    // Lifecycle and key hooks report to the NBS monitoring agent.
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class setup falls inside the trace. The
        // end call after it closes the measurement.
        NBSTraceEngine.startTracing(ResourceMainActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ResourceMainActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ResourceMainActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ResourceMainActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The state monitor is notified before super.onStart. Only the end marker comes after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(ResourceMainActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ResourceMainActivity::class.java.name)
        super.onStop()
    }
}
