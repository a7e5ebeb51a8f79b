/*
 * Contract for starting an activity from a route request and a prepared intent; it may throw when
 * no activity matches or access is denied.
 */
package router.handler;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriRequest;

public interface ActivityLauncher {

    boolean launch(@NonNull UriRequest request, @NonNull Intent intent)
            throws ActivityNotFoundException, SecurityException;
}
