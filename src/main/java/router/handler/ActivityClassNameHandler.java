package router.handler;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriRequest;

public class ActivityClassNameHandler extends RouteHandler {

    @NonNull
    public final String className;

    /**
     * An empty name is passed to Debugger.fatal instead of being thrown here, and the field is still
     * assigned.
     */
    public ActivityClassNameHandler(@NonNull String className) {
        if (TextUtils.isEmpty(className)) {
            com.sankuai.waimai.router.core.Debugger.fatal(new NullPointerException("className不应该为空"));
        }
        this.className = className;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull UriRequest request) {
        // Targets the activity by class name only, so the class does not need to be referenced
        // here.
        return new Intent().setClassName(request.getContext(), className);
    }

    @Override
    public String toString() {
        return "ActivityHandler (" + className + ")";
    }

}
