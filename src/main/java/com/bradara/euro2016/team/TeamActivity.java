/*
 * Shows one team's page: a header with the team logo and name, a ViewPager whose tabs come from
 * TeamPagerAdapter, and a tickets button in the toolbar. The Team and a favourite flag come from
 * the launching Intent; every other method reads them from mTeam and mIsFavoriteTeam. The pager's
 * pages report user actions through the TeamActivityListener and ShareListener callbacks. This
 * activity sends each one to another screen: a match center, a gallery, a player page, a web view,
 * or an installed companion game app. Page changes drive analytics, and the back key goes first to
 * the embedded video player.
 */
package com.bradara.euro2016.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.WebViewActivity;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.common.CustomFontActivity;
import com.bradara.euro2016.editorialcontent.EditorialDetailActivity;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.model.EditorialContentExternalLinks;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;
import com.bradara.euro2016.editorialcontent.model.EditorialContentGallery;
import com.bradara.euro2016.editorialcontent.model.EditorialContentGoldenBoot;
import com.bradara.euro2016.editorialcontent.model.EditorialContentHtml;
import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;
import com.bradara.euro2016.editorialcontent.model.EditorialContentStartingEleven;
import com.bradara.euro2016.editorialcontent.model.EditorialContentVideo;
import com.bradara.euro2016.gallery.GalleryActivity;
import com.bradara.euro2016.goldenboot.GoldenBootActivity;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.matchcenter.MatchCenterActivity;
import com.bradara.euro2016.mediaplayer.EuroVideoPlayer;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.playerhub.player.PlayerActivity;
import com.bradara.euro2016.share.ShareContent;
import com.bradara.euro2016.share.ShareHelper;
import com.bradara.euro2016.share.ShareListener;
import com.bradara.euro2016.team.ui.TicketsButton;
import com.bradara.euro2016.utils.AnalyticsTracker;
import com.bradara.euro2016.utils.PackageUtils;

public class TeamActivity extends CustomFontActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        ShareListener, TeamActivityListener {
    /**
     * Intent extra keys; the team is a Parcelable and the favourite flag a boolean.
     */
    private static final String BUNDLE_KEY_TEAM = "bundle_key_team";
    private static final String BUNDLE_KEY_FAVORITE = "bundle_key_favorite";

    private ViewPager mPager;
    private ImageView mImageTeam;
    private TextView mTeamName;
    TextView mTeamNameToolbar;
    TicketsButton mTicketsButton;

    private EuroVideoPlayer mEuroVideoPlayer;

    private Team mTeam;
    /**
     * Only used for analytics; it is false unless the three-argument start set it.
     */
    private boolean mIsFavoriteTeam;

    /**
     * Puts only the team in the Intent; onCreate then reads the favourite flag as false.
     */
    public static Intent getStartIntent(Context caller, Team team) {
        Intent intent = new Intent(caller, TeamActivity.class);
        intent.putExtra(BUNDLE_KEY_TEAM, team);
        return intent;
    }

    public static void start(Context caller, Team team) {
        caller.startActivity(getStartIntent(caller, team));
    }

    /**
     * Same as the two-argument start, plus the favourite flag sent with analytics events.
     */
    public static void start(Context caller, Team team, boolean favorite) {
        final Intent intent = getStartIntent(caller, team);
        intent.putExtra(BUNDLE_KEY_FAVORITE, favorite);
        caller.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);

        final Intent intent = getIntent();
        // The activity must be launched with a team extra, since setTeamData, the pager adapter
        // and analytics all read mTeam.
        mTeam = intent.getParcelableExtra(BUNDLE_KEY_TEAM);
        mIsFavoriteTeam = intent.getBooleanExtra(BUNDLE_KEY_FAVORITE, false);

        // Views are looked up before initializePager and setTeamData, which use them.
        mPager = (ViewPager) this.findViewById(R.id.pager);
        mImageTeam = (ImageView) findViewById(R.id.team_logo);
        mTeamName = (TextView) findViewById(R.id.team_name);
        mTeamNameToolbar = (TextView) findViewById(R.id.team_name_toolbar);

        initActionBar((Toolbar)findViewById(R.id.activity_team_toolbar));
        initializePager();
        setTeamData();
        mEuroVideoPlayer = new EuroVideoPlayer(this);
        // Added after the adapter is set, so the first page is not reported here; the next line
        // tracks the first view instead.
        mPager.addOnPageChangeListener(this);

        AnalyticsTracker.trackTeamScreen(this, mTeam, mIsFavoriteTeam);
    }

    private void setTeamData() {
        // fit() scales the logo to the ImageView's measured size, and centerInside() keeps its
        // aspect ratio without cropping.
        Picasso.with(this).load(mTeam.getMediumThumbnailUrl()).fit().centerInside().into(mImageTeam);
        mTeamName.setText(mTeam.getWebName());
        // The name is shown both in the header and in the toolbar's own TextView.
        mTeamNameToolbar.setText(mTeam.getWebName());
    }

    private void initializePager() {
        final TeamPagerAdapter adapter = new TeamPagerAdapter(this, mTeam, this);
        adapter.setListener(this);
        mPager.setAdapter(adapter);
        // Pages up to two positions either side of the current one are kept alive instead of being
        // destroyed and rebuilt while swiping.
        mPager.setOffscreenPageLimit(2);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.pager_tabs);
        // Builds the tabs from the pager's adapter and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(mPager);
    }

    private void initActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            // The toolbar title is hidden because mTeamNameToolbar shows the team name instead.
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_tickets, menu);
        final MenuItem ticketsMenuItem = menu.findItem(R.id.tickets);
        // A new TicketsButton is made each time the menu is built, and mTicketsButton points to
        // the latest one.
        mTicketsButton = new TicketsButton(this);
        // A TicketsPreDrawListener is attached to the button's view tree and runs before the
        // button is drawn.
        mTicketsButton.getViewTreeObserver().addOnPreDrawListener(new TicketsPreDrawListener(this));
        mTicketsButton.setOnClickListener(this);
        // The custom view replaces the menu item's default view, so taps reach onClick below
        // instead of onOptionsItemSelected.
        MenuItemCompat.setActionView(ticketsMenuItem, mTicketsButton);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back key first; the activity only closes when the player
        // returns false.
        if(!mEuroVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPlayVideoRequested(EditorialContentVideo video) {
        mEuroVideoPlayer.play(this, video);
    }

    @Override
    public void onExternalLinksRequested(EditorialContentExternalLinks externalLinks) {
        // The transition override right after starting the activity replaces the default animation
        // with a fade for that launch.
        WebViewActivity.start(this, R.string.app_name, externalLinks.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialContentDetailRequested(EditorialContentNews editorialContent) {
        EditorialDetailActivity.start(this, editorialContent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialGalleryDetailRequested(EditorialContentGallery editorialContent) {
        // No transition override here, so the gallery opens with the default animation.
        GalleryActivity.startActivity(this, editorialContent);
    }

    @Override
    public void onEditorialGameDetailRequested(EditorialContentFanzone editorialContent) {
        WebViewActivity.start(this, R.string.app_name, editorialContent.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialAllTimeElevenRequested(EditorialContentFanzone allTimeEleven) {
        WebViewActivity.start(this, R.string.app_name, allTimeEleven.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialBracketPredictorRequested(EditorialContentFanzone bracketPredictor) {
        // Opens the predictor app if it is installed, otherwise the fanzone item's URL in a web
        // view.
        openGameApp(bracketPredictor.getTitle(), bracketPredictor.getUrl(), R.string.fanzone_predictor_package_name);
    }

    @Override
    public void onMatchCenterFromCalendarRequested(Match match) {
        MatchCenterActivity.start(this, match);
    }

    /**
     * Line-up and bench requests open the same match center screen as calendar requests.
     */
    @Override
    public void onLineUpBenchRequested(Match match) {
        MatchCenterActivity.start(this, match);
    }

    @Override
    public void onStartingElevenRequested(EditorialContentStartingEleven startingEleven, String editorialSourceId) {
        // Only the match id and the editorial source id are passed on, not the whole
        // starting-eleven object.
        MatchCenterActivity.startPickYourTeam(this, startingEleven.getMatchId(), editorialSourceId);
    }

    @Override
    public void onHtmlViewClicked(EditorialContentHtml htmlContent, String url) {
        // The fantasy and daily-seven HTML types open the fantasy game, the match predictor HTML
        // type the bracket predictor
        if (htmlContent.getContentType() == BaseEditorialContent.CONTENT_TYPE_FANTASY_HTML ||
                htmlContent.getContentType() == BaseEditorialContent.CONTENT_TYPE_DAILY_SEVEN_HTML) {
            openGameApp(htmlContent.getTitle(), htmlContent.getContentUrl(), R.string.fanzone_fantasy_package_name);
        } else if (htmlContent.getContentType() == BaseEditorialContent.CONTENT_TYPE_MATCH_PREDICTOR_HTML) {
            openGameApp(htmlContent.getTitle(), htmlContent.getContentUrl(), R.string.fanzone_predictor_package_name);
        } else {
            // Other HTML types open the url argument, not getContentUrl, which is used only as the
            // game fallback above.
            WebViewActivity.start(this, htmlContent.getTitle(), url);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onEditorialPaniniRequested(EditorialContentFanzone panini) {
        WebViewActivity.start(this, panini.getTitle(), panini.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onGoldenBootItemViewClicked(EditorialContentGoldenBoot goldenBootItem) {
        GoldenBootActivity.start(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onPlayerClicked(Player clickedPlayer) {
        PlayerActivity.start(this, clickedPlayer);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Not used
    }

    @Override
    public void onPageSelected(int position) {
        // Only two positions are acted on: returning to the first tab tracks the team screen
        // again, and selecting the fourth tab, index 3, tracks the friends screen and starts its
        // focus animation.
        switch (position) {
            case 0:
                AnalyticsTracker.trackTeamScreen(this, mTeam, mIsFavoriteTeam);
                break;
            case 3:
                AnalyticsTracker.trackTeamFriendsScreen(this, mTeam, mIsFavoriteTeam);
                // The adapter is cast back to TeamPagerAdapter to reach the find-my-friends
                // fragment.
                TeamPagerAdapter adapter = (TeamPagerAdapter) mPager.getAdapter();
                adapter.getFindMyFriendsFragment().doFocusAnimation();
                break;
            default:
                //Not used
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Not used
    }

    @Override
    public void onClick(View v) {
        // Acts only when the tapped view's id is R.id.tickets; any other id does nothing.
        switch (v.getId()) {
            case R.id.tickets:
                // The ticketing URL is looked up by the "ticketing" key from the init config each
                // time the button is tapped.
                WebViewActivity.start(TeamActivity.this, R.string.menu_ticketing,
                        ConfigProvider.getInitConfig(this).getWebViewUrl("ticketing"));
                AnalyticsTracker.trackTicketsClicked(this, mTeam);
                break;
            default:
                //Not used
        }
    }

    @Override
    public void onShareRequested(ShareContent shareContent) {
        ShareHelper.share(this, shareContent);
    }

    /**
     * The package name comes from a string resource. If that app is installed, its launch Intent
     * is started. Otherwise the given URL opens in a web view with the given title. For example, a
     * match predictor HTML item opens the predictor app when it is installed, and its content URL
     * when it is not.
     */
    private void openGameApp(String title, String url, @StringRes int packageNameId) {
        String gamePackageName = getString(packageNameId);
        if (PackageUtils.isAppInstalled(this, gamePackageName)) {
            Intent intent = this.getPackageManager().getLaunchIntentForPackage(gamePackageName);
            startActivity(intent);
        } else {
            // Game app not installed: fall back to the web version
            WebViewActivity.start(this, title, url);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
