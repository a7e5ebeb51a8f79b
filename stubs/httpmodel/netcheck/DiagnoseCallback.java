// Stand-in for the HttpModel network-diagnosis library's result listener (imported under the
// name netcheck.DiagnoseCallback).
package netcheck;

import org.json.JSONObject;

import fairy.easy.httpmodel.resource.HttpType;

public interface DiagnoseCallback {
    void onSuccess(HttpType type, JSONObject result);

    void onFail(String reason);

    void onFinish(JSONObject result);
}
