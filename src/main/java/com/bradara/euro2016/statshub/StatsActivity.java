/*
 * Shared base for the tabbed player and team stat screens. onCreate inflates a layout holding a
 * pager, tabs and a toolbar, then installs the toolbar through setSupportActionBar, which
 * subclasses extend to set their own title. It then asks the subclass for its pager adapter
 * through createAdapter and binds the tabs to the pager. Subclasses also receive RankingView
 * callbacks as the listener.
 */
package com.bradara.euro2016.statshub;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.statshub.ui.RankingView;
import com.bradara.euro2016.statshub.ui.RankingViewListener;

public abstract class StatsActivity extends BaseUpActivity implements RankingViewListener {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    protected PagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_players_stat);

        // Views
        mViewPager = (ViewPager) findViewById(R.id.activity_players_stats_view_pager);
        mTabLayout = (TabLayout) findViewById(R.id.activity_players_stats_tab_layout);

        // Action Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_players_stats_toolbar);
        // Subclass overrides of setSupportActionBar run here, so the up arrow and the title are
        // set before any adapter exists.
        setSupportActionBar(toolbar);

        // Stats adapter
        mAdapter = createAdapter();
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Must follow setAdapter so the tabs are built from the adapter's pages. Scrollable mode
        // lets the row of tabs be wider than the screen.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    protected abstract PagerAdapter createAdapter();

    @Override
    public void onShareButtonClick(RankingView rankingView) {
    }
}
