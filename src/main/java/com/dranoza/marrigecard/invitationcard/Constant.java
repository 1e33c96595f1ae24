/*
 * Holds static advertising identifiers and the address of the store page for rating the app as
 * plain strings. App_ID and Banner are not final, so they can be reassigned.
 */
package com.dranoza.marrigecard.invitationcard;

class Constant {

    public static String App_ID="YOUR_ADMOB_APP_ID";
    public static final String INTERTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String Banner = "YOUR_BANNER_AD_UNIT_ID";
    public static final String NATIVE_BIG = "YOUR_NATIVE_AD_UNIT_ID";

    public static final String RATING_APPS_LINK = "https://play.google.com/store/apps/details?id=com.dranoza.marrigecard.invitationcard";

}
