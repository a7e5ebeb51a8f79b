/*
 * Relays evaluation engine events to a replaceable listener: initCallback returns one fixed
 * EvalEngine.EvalCallback, and each of its eight events is forwarded to whichever
 * EvaluationUpdateMonitorCallback is set at that moment, or dropped when none is. Because the
 * listener is read per event, it can be swapped or cleared with setUpdateMonitorCallback without
 * handing the engine a new callback.
 */
package com.brirafen.core_evaluation.chivox;

import evaluation.EvalEngine;

public class EvaluationUpdateMonitor {
  /**
   * A concrete class with empty methods rather than an interface, so a listener overrides only the
   * events it cares about and ignores the rest.
   */
  public static class EvaluationUpdateMonitorCallback {
    public void onCanceled() {
    }

    public void onEvalErr(int code, String message) {
    }

    public void onEvalTimeout() {
    }

    public void onInitResult(boolean success, int code, String message) {
    }

    public void onRecordStop() {
    }

    public void onResult(Object result) {
    }

    public void onResultEngine(Object result) {
    }

    public void onVolume(int volume) {
    }
  }

  /**
   * Created once per monitor, so every initCallback call returns this same instance.
   */
  private final EvalEngine.EvalCallback evaluationCallback = new EvalEngine.EvalCallback() {
      @Override
      public void onCanceled() {
        // Reads the field at each event, so a listener set after registration still gets later
        // events, and a null listener drops them silently.
        if (EvaluationUpdateMonitor.this.updateMonitorCallback != null)
          EvaluationUpdateMonitor.this.updateMonitorCallback.onCanceled();
      }

      @Override
      public void onEvalErr(int code, String message) {
        if (EvaluationUpdateMonitor.this.updateMonitorCallback != null)
          EvaluationUpdateMonitor.this.updateMonitorCallback.onEvalErr(code, message);
      }

      @Override
      public void onEvalTimeout() {
        if (EvaluationUpdateMonitor.this.updateMonitorCallback != null)
          EvaluationUpdateMonitor.this.updateMonitorCallback.onEvalTimeout();
      }

      @Override
      public void onInitResult(boolean success, int code, String message) {
        if (EvaluationUpdateMonitor.this.updateMonitorCallback != null)
          EvaluationUpdateMonitor.this.updateMonitorCallback.onInitResult(success, code, message);
      }

      @Override
      public void onRecordStop() {
        if (EvaluationUpdateMonitor.this.updateMonitorCallback != null)
          EvaluationUpdateMonitor.this.updateMonitorCallback.onRecordStop();
      }

      @Override
      public void onResult(Object result) {
        if (EvaluationUpdateMonitor.this.updateMonitorCallback != null)
          EvaluationUpdateMonitor.this.updateMonitorCallback.onResult(result);
      }

      @Override
      public void onResultEngine(Object result) {
        if (EvaluationUpdateMonitor.this.updateMonitorCallback != null)
          EvaluationUpdateMonitor.this.updateMonitorCallback.onResultEngine(result);
      }

      @Override
      public void onVolume(int volume) {
        if (EvaluationUpdateMonitor.this.updateMonitorCallback != null)
          EvaluationUpdateMonitor.this.updateMonitorCallback.onVolume(volume);
      }
    };

  /**
   * Null until setUpdateMonitorCallback is called; setting null again stops forwarding.
   */
  private EvaluationUpdateMonitorCallback updateMonitorCallback;

  /**
   * Events reach the listener only through the object returned here, so it has to be the one
   * registered with the engine.
   */
  public EvalEngine.EvalCallback initCallback() {
    return this.evaluationCallback;
  }

  public void setUpdateMonitorCallback(EvaluationUpdateMonitorCallback updateMonitorCallback) {
    this.updateMonitorCallback = updateMonitorCallback;
  }
}
