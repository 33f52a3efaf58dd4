package com.elvato.labunder.jalads;

import android.app.Activity;
import android.content.Context;

import com.elvato.labunder.jalads.startapp.StartAppADS;

/**
 * What the screens call, handed on to StartApp, the app's ad network.
 */
public class Ads {
    public static void initializeAds(Context context) {
        StartAppADS.initialStartApp(context);
    }

    public static void Show_BannerAd(Activity activity) {
        StartAppADS.startAppBanner1(activity);
    }

    /**
     * Opens GoNextIntent.NextIntent whether an ad arrives or not.
     */
    public static void Show_statusInterstitialAd(Activity activity) {
        StartAppADS.startAppInterstitial(activity);
    }

    /**
     * StartApp's interstitial loads when it is shown, so readying it is initialising the SDK.
     */
    public static void loadInterstitialAds(Activity activity) {
        StartAppADS.initialStartApp(activity);
    }
}
