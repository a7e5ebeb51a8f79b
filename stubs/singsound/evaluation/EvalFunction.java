// Stand-in for the SingSound SDK's engine driver (vendor SDK, not served): it keeps one
// EvalEngine, its evaluation type and server mode, and the stopped/canceled flags of the run.
package evaluation;

import com.brirafen.tools.app.ActivityUtil;

public class EvalFunction {
    public EvalEngine engine;
    public boolean stopped;
    public boolean canceled;

    public void init(String evalType, String evalMode, String initParam, EvalEngine.EvalCallback callback) {
        if (engine != null) {
            engine.release();
        }
        engine = new EvalEngine(evalMode);
        engine.prepare(ActivityUtil.appContext());
        engine.start(ActivityUtil.appContext(), evalMode, evalType, true, initParam, callback);
        setEvalMode(evalMode);
    }

    public void setEvalType(String evalType) {
        if (engine != null) engine.setEvalType(evalType);
    }

    public void setEvalMode(String evalMode) {
        if (engine != null) engine.setServerType("online_xs".equals(evalMode) ? 0 : "mix_xs".equals(evalMode) ? 2 : 1);
    }

    /** Ends the current run: a recording in progress is scored. */
    public void reset() {
        if (engine != null && !stopped) {
            engine.stop();
        }
        stopped = true;
    }
}
