/*
 * Route handler for a fixed activity class: each request becomes an explicit intent aimed at that
 * class, built with the request's context.
 */
package router.handler;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriRequest;

/**
 * 路由处理者的核心实现类
 * 通过具体的activity.class来实现
 */
public class ActivityClassHandler extends RouteHandler {

    @NonNull
    public final Class<? extends Activity> activityClass;

    public ActivityClassHandler(@NonNull Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull UriRequest request) {
        // Explicit intent built from request.getContext() and the class object.
        return new Intent(request.getContext(), activityClass);
    }

    @Override
    public String toString() {
        // Only the simple class name is printed, so same-named classes in different packages look
        // alike here.
        return "ActivityHandler (" + activityClass.getSimpleName() + ")";
    }


}
