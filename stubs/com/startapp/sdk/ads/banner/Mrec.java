// Stand-in for the StartApp ad SDK, which no registry serves: a plain view where its ad would be.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Mrec extends View {
    public Mrec(Context context) {
        super(context);
    }
}
