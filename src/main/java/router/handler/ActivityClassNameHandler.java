package router.handler;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.i_2;

public class ActivityClassNameHandler extends RouteHandler {

    @NonNull
    public final String className;

    /**
     * An empty name is passed to c_2.e instead of being thrown here, and the field is still
     * assigned.
     */
    public ActivityClassNameHandler(@NonNull String className) {
        if (TextUtils.isEmpty(className)) {
            com.sankuai.waimai.router.core.c_2.e(new NullPointerException("className不应该为空"));
        }
        this.className = className;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull i_2 request) {
        // Targets the activity by class name only, so the class does not need to be referenced
        // here.
        return new Intent().setClassName(request.b(), className);
    }

    @Override
    public String toString() {
        return "ActivityHandler (" + className + ")";
    }

}
