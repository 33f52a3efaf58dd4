// Stand-in for the StartApp ad SDK, which no registry serves: an ad arrives when the SDK was
// initialised with an app id, and showing it shows nothing but a log line.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        if (StartAppSDK.appId == null || StartAppSDK.appId.isEmpty()) {
            listener.onFailedToReceiveAd(this);
        } else {
            listener.onReceiveAd(this);
        }
    }

    public static void showAd(Context context) {
        Log.d("StartAppAd", "showAd called");
    }
}
