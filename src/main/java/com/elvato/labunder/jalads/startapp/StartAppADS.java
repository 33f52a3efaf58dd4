/*
 * Adds StartApp ads to screens: it initializes the SDK, shows an interstitial that also moves the
 * app to the next screen, and attaches banners to containers in the layout. The interstitial path
 * initializes the SDK, loads an ad, and starts GoNextIntent.NextIntent in both listener callbacks.
 * After a successful load it then shows the ad; after a failed load it initializes the SDK again.
 * The banner methods need the activity's current layout to contain the matching container id,
 * otherwise findViewById returns null and addView throws.
 */
package com.elvato.labunder.jalads.startapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.elvato.labunder.R;
import com.elvato.labunder.jalads.GoNextIntent;
import com.elvato.labunder.jalads.VarriabelsData;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppADS {
    public static void initialStartApp(Context context)
    {
        StartAppSDK.init(context, VarriabelsData.startApp_ID,false);
    }
    public static void startAppInterstitial(final Activity activity) {
            StartAppSDK.init(activity, VarriabelsData.startApp_ID,false);
            StartAppAd startAppAd = new StartAppAd(activity);
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    // Navigation runs before showAd, and the failure callback navigates too, so
                    // the user always moves on whether or not an ad loads.
                    safedk_Activity_startActivity(activity, GoNextIntent.NextIntent);
                    Log.d("TAG_INTER", "onReceiveAd");
                    StartAppAd.showAd(activity);
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    safedk_Activity_startActivity(activity, GoNextIntent.NextIntent);
                    StartAppSDK.init(activity, VarriabelsData.startApp_ID, false);

                }

                // A null intent is skipped, so an unset GoNextIntent.NextIntent does nothing
                // instead of being passed to startActivity.
                public void safedk_Activity_startActivity(Activity activity, Intent intent) {
                    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                    if (intent == null) {
                        return;
                    }
                    activity.startActivity(intent);
                }
            });


    }
    public static void startAppBanner1(Activity activity)
    {
        LinearLayout ad = activity.findViewById(R.id.banner1);
        Banner startAppBanner = new Banner(activity);
        // WRAP_CONTENT in both dimensions lets the banner keep its own size inside the container.
        LinearLayout.LayoutParams bannerParameters =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        ad.addView(startAppBanner, bannerParameters);


    }
    public static void startAppBanner2(Activity activity)
    {
        LinearLayout ad = activity.findViewById(R.id.banner2);
        Banner startAppBanner = new Banner(activity);
        LinearLayout.LayoutParams bannerParameters =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        ad.addView(startAppBanner, bannerParameters);
    }
    public static void startAppBanner_mrec(Activity activity)
    {
        LinearLayout ad = activity.findViewById(R.id.mrec_banner);
        ad.addView(new Mrec(activity));
        // The container is made visible so the Mrec shows even if the layout declares it hidden or
        // gone.
        ad.setVisibility(View.VISIBLE);

    }
}
