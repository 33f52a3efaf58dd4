// Stand-in for the StartApp ad SDK, which no registry serves: keeps the app id it is given.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }
}
