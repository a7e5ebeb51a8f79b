/*
 * Host callback that receives a method name and its parameter map, such as followReadResult.
 */
package jalrorix.sdk;

import java.util.Map;

/**
 * 动作回调：书本里的动作交给接入方处理。
 */
public interface ActionHandlerListener {
    void onRegisterActionHandler(String methodName, Map<String, Object> params);
}
