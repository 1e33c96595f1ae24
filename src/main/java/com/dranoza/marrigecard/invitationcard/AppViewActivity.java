/*
 * Activity that only shows the app__view layout and has no behaviour of its own.
 */
package com.dranoza.marrigecard.invitationcard;

import android.app.Activity;
import android.os.Bundle;

public class AppViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app__view);
    }
}
