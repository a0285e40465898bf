/*
 * Screen that pairs a toolbar with a scrollable, centred TabLayout above a ViewPager whose pages
 * come from GoldenBootPagerAdapter. setupWithViewPager builds the tabs from the adapter's page
 * titles. The setSupportActionBar override applies the up arrow and a fixed title whenever a
 * toolbar is installed.
 */
package com.bradara.euro2016.goldenboot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.goldenboot.adapter.GoldenBootPagerAdapter;

public class GoldenBootActivity extends BaseUpActivity {

    //--------------------------------------------------------------------
    // Launcher
    //--------------------------------------------------------------------

    public static void start(Context packageContext) {
        // No extras are needed; all content comes from the pager adapter.
        packageContext.startActivity(new Intent(packageContext, GoldenBootActivity.class));
    }

    //--------------------------------------------------------------------
    // Lifecycle
    //--------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_boot);

        ViewPager viewPager = (ViewPager) findViewById(R.id.activity_golden_boot_view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_golden_boot_tab_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_golden_boot_toolbar);

        setSupportActionBar(toolbar);

        // The adapter gets the application context rather than this activity.
        viewPager.setAdapter(new GoldenBootPagerAdapter(getApplicationContext()));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Scrollable mode lets tabs overflow the screen width instead of being squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        // The action bar is configured only if one exists after installing the toolbar, which
        // covers a null toolbar.
        super.setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.activity_golden_boot);
        }
    }
}
