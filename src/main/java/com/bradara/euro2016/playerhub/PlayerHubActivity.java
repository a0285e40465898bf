/*
 * Shows the player hub as scrollable, centred tabs over a ViewPager whose pages come from
 * PlayerHubPagerAdapter, and listens to page changes. The toolbar search view is built in
 * onCreateOptionsMenu and hidden in onPrepareOptionsMenu. It is faded in only when the page at
 * index 2 is selected and faded out on any other page. Query events go to a SearchQueryListener
 * built with this activity, and mSearchViewListener holds one listener that a caller can register
 * and clear. Player clicks open PlayerActivity with a fade transition, and share requests go to
 * ShareHelper.
 */
package com.bradara.euro2016.playerhub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.ShareContent;
import com.bradara.euro2016.util.ShareHelper;
import com.bradara.euro2016.util.ShareListener;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.player.PlayerActivity;
import com.bradara.euro2016.playerhub.ui.PlayerClickListener;

public class PlayerHubActivity extends BaseUpActivity implements ViewPager.OnPageChangeListener, ShareListener, PlayerClickListener {

    private PlayerHubPagerAdapter mAdapter;
    SearchView mSearchView;
    /**
     * Holds at most one listener, and each register call replaces the previous one.
     */
    SearchView.OnQueryTextListener mSearchViewListener;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlayerHubActivity.class);
        context.startActivity(intent);
    }

    public void registerSearchViewListener(SearchView.OnQueryTextListener searchViewListener) {
        mSearchViewListener = searchViewListener;
    }

    public void unRegisterSearchViewListener(SearchView.OnQueryTextListener searchViewListener) {
        // This is a reference comparison, so an unregister call with a listener that has already
        // been replaced leaves the newer listener in place.
        if (mSearchViewListener == searchViewListener) {
            mSearchViewListener = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_hub);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.activity_player_hub_toolbar);
        initActionBar(mToolbar);

        getSupportActionBar().setTitle(R.string.menu_players_hub);

        ViewPager viewPager = (ViewPager) findViewById(R.id.activity_player_hub_view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_player_hub_tab_layout);

        mAdapter = new PlayerHubPagerAdapter(this, this);

        viewPager.setAdapter(mAdapter);

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager takes the tab titles and count from the adapter, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // the search view is only shown on the third page
        if (position == 2) {
            // mSearchView stays null until onCreateOptionsMenu has run, so a page selected before
            // the menu exists changes nothing.
            if (mSearchView != null) {
                mSearchView.animate().alpha(1)
                        .setListener(new SearchShowListener(this));
            }
        } else {
            if (mSearchView != null) {
                mSearchView.animate().alpha(0)
                        .setListener(new SearchHideListener(this));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPlayerClicked(Player player) {

        PlayerActivity.start(this, player);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.activity_player_hub_menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search_edit_text);

        mSearchView = (SearchView) searchItem.getActionView();
        // Query events go to a new SearchQueryListener, not straight to mSearchViewListener.
        mSearchView.setOnQueryTextListener(new SearchQueryListener(this));

        int textColor = Color.WHITE;
        // This reaches the support library's inner text field through its search_src_text id so
        // the typed text can be drawn in white.
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(textColor);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // This runs each time the menu is prepared and relies on onCreateOptionsMenu having set
        // mSearchView. It resets the view to transparent and gone whatever page is showing, so if
        // the menu is re-prepared on page 2, the view stays hidden until a page is selected again.
        mSearchView.setAlpha(0.0f);
        mSearchView.setVisibility(View.GONE);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onShareRequested(ShareContent shareContent) {

        ShareHelper.share(this, shareContent);
    }
}
