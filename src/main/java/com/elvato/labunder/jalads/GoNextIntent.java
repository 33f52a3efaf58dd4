package com.elvato.labunder.jalads;

import android.content.Intent;

public class GoNextIntent {
    /**
     * The screen that the next interstitial opens, whether an ad arrives or not.
     */
    public static Intent NextIntent;
}
