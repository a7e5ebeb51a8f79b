/*
 * Base for playback view models, holding the LPSDKContext passed at construction for subclasses.
 */
package app.playback;

import com.baijiayun.playback.context.LPSDKContext;

public class BaseViewModel2 {
    public LPSDKContext sdkContext;

    public BaseViewModel2(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public final LPSDKContext getSdkContext() {
        return sdkContext;
    }
}
