package com.dranoza.marrigecard.invitationcard;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The card chooser: AppTabActivityOne and AppTabActivityTwo embedded as tabs. A pick in either sets
 * this screen's result, and the tab's finish ends it.
 */
public class AppTabActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("one").setIndicator("Cards")
                .setContent(new Intent(this, AppTabActivityOne.class)));
        tabHost.addTab(tabHost.newTabSpec("two").setIndicator("Birthday")
                .setContent(new Intent(this, AppTabActivityTwo.class)));
    }
}
