/*
 * Sets the settings layout and adds SettingFragment to content_fl only on a fresh start. After a
 * recreation the fragment manager restores its fragments itself, so adding again would stack a
 * second copy.
 */
package com.pellatra.goodfriendapplication.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pellatra.goodfriendapplication.R;

/**
 * Hosts the settings: SettingFragment first, then About, the service terms (DielFragment) and
 * Feedback replace each other in content_fl, each on the back stack.
 */
public class SettingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_fl, new SettingFragment()).commit();
        }
    }
}
