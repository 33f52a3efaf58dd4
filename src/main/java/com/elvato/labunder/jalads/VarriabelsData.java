package com.elvato.labunder.jalads;

/**
 * The app's settings, filled by the splash screen from the JSON at JsonLink.serverURL, each from
 * the key of the same name.
 */
public class VarriabelsData {
    public static String startApp_ID = "";
    public static String gameUrl_ = "";
    public static boolean show_cpa = false;
    public static String cpa_image = "";
    public static String cpa_button_text = "";
    public static String cpa_url = "";
}
