/*
 * Shared constants: the URL the splash connection check uses and the background image path.
 */
package com.oblelio.PrecureGame;

public class GFX {

    public static final boolean LOAD_ADS_ID_FROM_CACHE = true;
    public static String AD_URL  = "https://drive.google.com/uc?export=download&id=FILE_ID_PLACEHOLDER";
    public static String BACKGROUND_APP = "assets/img/bg.png";

}
