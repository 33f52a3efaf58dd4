/*
 * Stores and reads strings in a private SharedPreferences file named after the app's package.
 */
package com.elvato.labunder.addent;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Unknown keys read as ""; setString's apply() writes in the background.
        return preferences(context).getString(key, "");
    }
}
