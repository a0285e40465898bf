/*
 * Hosts the home feed: a drawer menu, a toolbar that slides away on scroll, a swipe-to-refresh
 * list backed by HomeAdapter, and sponsor data. onCreate wires the views, drawer and list, then
 * starts two requests: sponsors are delivered to SponsorsSubscriber, and refresh fetches the
 * user's preferences into PreferencesSubscriber. Drawer entries are dispatched by key in
 * onMenuItemSelected. Feed items call back through the ContentItemListener methods, which open
 * detail screens, web views, an external game app or the in-page video player. The adapter follows
 * the activity's resume, pause and destroy, and the live-matches service is started in onCreate
 * and stopped in onDestroy.
 */
package com.bradara.euro2016.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.bradara.euro2016.R;
import com.bradara.euro2016.WebViewActivity;
import com.bradara.euro2016.util.AnalyticsTracker;
import com.bradara.euro2016.util.FavoriteTeamHelper;
import com.bradara.euro2016.util.PackageUtils;
import com.bradara.euro2016.share.ShareContent;
import com.bradara.euro2016.share.ShareHelper;
import com.bradara.euro2016.share.ShareListener;
import com.bradara.euro2016.calendar.CalendarActivity;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.common.PushwooshActivity;
import com.bradara.euro2016.editorialcontent.adapter.ContentItemListener;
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
import com.bradara.euro2016.fanzone.FanzoneActivity;
import com.bradara.euro2016.gallery.GalleryActivity;
import com.bradara.euro2016.goldenboot.GoldenBootActivity;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.FavoritesMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.matchcenter.MatchCenterActivity;
import com.bradara.euro2016.mediaplayer.EuroVideoPlayer;
import com.bradara.euro2016.menu.MenuListener;
import com.bradara.euro2016.menu.MenuView;
import com.bradara.euro2016.model.Sponsor;
import com.bradara.euro2016.model.UserPreferences;
import com.bradara.euro2016.onboarding.OnBoardingActivity;
import com.bradara.euro2016.playerhub.PlayerHubActivity;
import com.bradara.euro2016.service.LiveMatchesService;
import com.bradara.euro2016.settings.SettingsActivity;
import com.bradara.euro2016.sso.SessionManager;
import com.bradara.euro2016.standing.StandingsActivity;
import com.bradara.euro2016.statshub.StatsHubActivity;
import com.bradara.euro2016.stories.StoriesActivity;
import com.bradara.euro2016.team.SelectTeamActivity;
import com.bradara.euro2016.team.TeamActivity;

import java.util.ArrayList;
import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;

public class HomeActivity extends PushwooshActivity implements ShareListener, ContentItemListener, MenuListener {

    static final String TAG = HomeActivity.class.getSimpleName();

    Subscription mSubscription;

    Subscription mGetSponsorsSubscription;

    /**
     * Hidden at the start of every refresh.
     */
    View mErrorPlaceholder;

    HomeAdapter mAdapter;

    RecyclerView mRecyclerView;

    View mLoaderIndicator;

    SwipeRefreshLayout mSwipeRefreshLayout;

    Toolbar mToolbar;

    int mToolbarHeight;

    /**
     * True while the toolbar and its shadow are translated out of view; immersiveRequested only
     * animates when the requested state differs from this.
     */
    boolean mIsImmersive;

    /**
     * Reset to zero when the list is set up, before the scroll listener is attached.
     */
    int mScrolledY;

    Subscription mPreferencesSubscription;

    private View mToolBarShadow;

    private MenuView mMenuView;

    private ActionBarDrawerToggle mActionBarDrawersToggle;

    private DrawerLayout mDrawersLayout;

    private View mAudioIcon;

    /**
     * Plays feed videos inside this screen; it also gets a say in back presses and is told about
     * drawer movement.
     */
    private EuroVideoPlayer mEuroVideoPlayer;

    private FavoriteTeamButtonView mFavoriteTeamButtonView;

    /**
     * getStartIntent exposes the same explicit intent on its own, without starting it.
     */
    public static void start(Context context) {
        context.startActivity(getStartIntent(context));
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mToolbar = (Toolbar) findViewById(R.id.activity_home_action_bar);
        mToolBarShadow = findViewById(R.id.activity_home_action_bar_shadow);
        mMenuView = (MenuView) findViewById(R.id.activity_home_menu_list_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_home_swipe_refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_home_recycler_view);
        mLoaderIndicator = findViewById(R.id.activity_home_loader_indicator);
        mAudioIcon = findViewById(R.id.toolbar_activity_home_action_bar_audio_icon);
        mFavoriteTeamButtonView = (FavoriteTeamButtonView) findViewById(R.id.favorite_team);
        mErrorPlaceholder = findViewById(R.id.activity_home_placeholder);

        // Item change animations run for five seconds instead of the animator's default duration.
        mRecyclerView.getItemAnimator().setChangeDuration(5000L);

        // The toolbar becomes the support action bar before the drawer toggle is built, and the
        // adapter is created in setUpRecyclerView before refresh starts loading data.
        setUpToolBar();
        mMenuView.setListener(this);
        // Menu entries come from the init configuration rather than from a layout resource.
        mMenuView.addMenuEntries(ConfigProvider.get(this).getMenuItems());
        setUpDrawerLayout();
        setUpRecyclerView();

        final InitConfig initConfig = ConfigProvider.get(this);
        // Sponsors are requested once per activity creation for the configured cup id; the
        // response is mapped to sponsor data and delivered to SponsorsSubscriber, which is given
        // this activity.
        mGetSponsorsSubscription = ApiProvider.getMainApi(this).getSponsors(initConfig.getCupId())
                .compose(ObservableTransformers.SCHEDULERS)
                .compose(ObservableTransformers.ERROR_HANDLER)
                .map(ArticleMappers.MAP_SPONSORS)
                .subscribe(new SponsorsSubscriber(this));

        refresh();

        mEuroVideoPlayer = new EuroVideoPlayer(this);

        // Started with the application context and stopped the same way in onDestroy, so the start
        // and stop calls pair with this activity's creation and destruction.
        LiveMatchesService.start(getApplicationContext());
    }

    /**
     * Package-private so other classes in this package can call it. It clears the error
     * placeholder, then requests preferences for the session's user id and delivers the mapped
     * UserPreferences to PreferencesSubscriber. Each call replaces mPreferencesSubscription with
     * the new request's handle.
     */
    final void refresh() {
        mErrorPlaceholder.setVisibility(View.GONE);

        SessionManager sessionManager = SessionManager.get(this);
        mPreferencesSubscription = ApiProvider.getUserApi(this).getPreferences(sessionManager.getUserId())
                .compose(ObservableTransformers.SCHEDULERS)
                .compose(ObservableTransformers.ERROR_HANDLER)
                .map(FavoritesMappers.MAP_PREFERENCES)
                .subscribe(onPreferencesRetrieved());
    }

    private Subscriber<? super UserPreferences> onPreferencesRetrieved() {
        return new PreferencesSubscriber(this);
    }

    @Override protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(this, "home");
        // The adapter is resumed and paused in step with the activity.
        mAdapter.resume();

        // The favorite-team button re-reads the session on every resume, so a login or logout made
        // on another screen shows here.
        if(mFavoriteTeamButtonView != null) {
            mFavoriteTeamButtonView.setData();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        mAdapter.pause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // All three subscription handles are released before the adapter is destroyed and the
        // service stopped.
        ObservableTransformers.unsubscribe(mSubscription);
        ObservableTransformers.unsubscribe(mGetSponsorsSubscription);
        ObservableTransformers.unsubscribe(mPreferencesSubscription);
        mAdapter.destroy();

        LiveMatchesService.stop(getApplicationContext());
    }

    @Override public void onBackPressed() {
        // Back closes an open drawer first, the start side before the end side. Only with both
        // drawers closed does the video player get the event, and the activity handles back itself
        // only if the player returns false.
        if (mDrawersLayout.isDrawerOpen(Gravity.START)) {
            mDrawersLayout.closeDrawer(Gravity.START);
        } else if (mDrawersLayout.isDrawerOpen(Gravity.END)) {
            mDrawersLayout.closeDrawer(Gravity.END);
        } else {
            if (!mEuroVideoPlayer.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle is told about configuration changes so its indicator stays in step.
        mActionBarDrawersToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home button to open or close the drawer; anything else
        // goes to the default handling.
        if (mActionBarDrawersToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes a drawer entry by its string key. An unknown key falls through to a short toast
     * naming it, e.g. key news shows Open news.
     */
    @Override public void onMenuItemSelected(com.bradara.euro2016.model.MenuItem menuItem) {
        String key = menuItem.getKey();
        switch (key) {
            case "matches":
                CalendarActivity.start(this);
                break;
            case "teams":
                SelectTeamActivity.start(this);
                break;
            case "players_hub":
                PlayerHubActivity.start(this);
                break;
            case "settings":
                SettingsActivity.start(this);
                break;
            case "groups":
                StandingsActivity.start(this);
                break;
            case "stories":
                StoriesActivity.start(this, menuItem.getLabelResId());
                break;
            case "stats_hub":
                StatsHubActivity.start(this);
                break;
            // These three entries log an analytics screen view before opening their targets.
            case "hosts_venues":
                AnalyticsTracker.trackScreen(this, "hosts_venues");
                openHostVenues(menuItem.getLabelResId());
                break;
            case "fanzone":
                AnalyticsTracker.trackScreen(this, "fanzone");
                FanzoneActivity.start(this);
                break;
            case "ticketing":
                AnalyticsTracker.trackScreen(this, "ticketing");
                WebViewActivity.start(this, menuItem.getLabelResId(), ConfigProvider.get(this).getWebViewUrl("ticketing"));
                break;
            case "profile":
                OnBoardingActivity.startProfile(this);
                break;
            // Same choice as FavoriteTeamButtonView's click: team page for a logged-in user,
            // profile onboarding otherwise.
            case "favorite_team":
                SessionManager sessionManager = SessionManager.get(this);
                if(sessionManager.isLoggedIn()) {
                    TeamActivity.start(this, sessionManager.getFavoriteTeamId(), true);
                } else {
                    OnBoardingActivity.startProfile(this);
                }
                break;
            default:
                Toast.makeText(this, "Open "+menuItem.getKey(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override public void onPlayVideoFromHomeFeedRequested(EditorialContentVideo editorialContentVideo) {
        // Videos play in place through the shared player rather than in a new activity.
        mEuroVideoPlayer.playVideo(this, editorialContentVideo);
    }

    @Override public void onEditorialContentDetailFromHomeFeedRequested(EditorialContentNews editorialContentNews) {
        // Most feed callbacks open their target with a fade-in/fade-out transition in place of the
        // default activity animation.
        EditorialDetailActivity.start(this, editorialContentNews);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override public void onExternalLinksFromHomeFeedRequested(EditorialContentExternalLinks editorialContentExternalLinks) {
        WebViewActivity.start(this, R.string.app_name, editorialContentExternalLinks.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override public void onEditorialGalleryDetailFromHomeFeedRequested(EditorialContentGallery editorialContentGallery) {
        GalleryActivity.startActivity(this, editorialContentGallery);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialGameActionFromHomeFeedRequested(EditorialContentFanzone editorialContentFanzone) {
        WebViewActivity.start(this, R.string.app_name, editorialContentFanzone.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialAllTimeElevenRequested(EditorialContentFanzone editorialContentFanzone) {
        WebViewActivity.start(this, R.string.app_name, editorialContentFanzone.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialBracketPredictorRequested(EditorialContentFanzone fanzone) {
        // Opens the predictor app when it is installed, otherwise the item's link in a web view.
        openGameApp(fanzone.getTitle(), fanzone.getLink(), R.string.fanzone_predictor_package_name);
    }

    @Override public void onEditorialMatchCenterRequested(Match match) {
        MatchCenterActivity.start(this, match);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override public void onShareRequested(ShareContent shareContent) {
        ShareHelper.share(this, shareContent);
    }

    @Override public void onLineUpBenchRequested(Match match) {
        // Unlike the other match-center entry, this one keeps the default transition.
        MatchCenterActivity.start(this, match);
    }

    @Override public void onStartingElevenRequested(EditorialContentStartingEleven editorialContentStartingEleven, String fixCountry) {
        MatchCenterActivity.startPickYourTeam(this, editorialContentStartingEleven.getMatchId(), fixCountry);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override public void onHtmlViewClicked(EditorialContentHtml editorialHtml, String fixCountry) {
        // Fantasy and daily-seven content share the fantasy app package, and match-predictor
        // content uses the predictor package, both through openGameApp; any other content type
        // opens a web view with a fade.
        if(editorialHtml.getContentType() == BaseEditorialContent.CONTENT_TYPE_FANTASY_HTML
                || editorialHtml.getContentType() == BaseEditorialContent.CONTENT_TYPE_DAILY_SEVEN_HTML
                ) {
            openGameApp(editorialHtml.getTitle(), editorialHtml.getContentUrl(), R.string.fanzone_fantasy_package_name);
        } else if(editorialHtml.getContentType() == BaseEditorialContent.CONTENT_TYPE_MATCH_PREDICTOR_HTML) {
            openGameApp(editorialHtml.getTitle(), editorialHtml.getContentUrl(), R.string.fanzone_predictor_package_name);
        } else {
            WebViewActivity.start(this, editorialHtml.getTitle(), fixCountry);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override public void onEditorialPaniniRequested(EditorialContentFanzone editorialContentFanzone) {
        WebViewActivity.start(this, editorialContentFanzone.getTitle(), editorialContentFanzone.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override public void onGoldenBootItemViewClicked(EditorialContentGoldenBoot editorialContentGoldenBoot) {
        GoldenBootActivity.start(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Package-private hooks that forward drawer events to the video player; opening the drawer
     * also logs the menu as a screen view.
     */
    final void onDrawerOpened() {
        mEuroVideoPlayer.onDrawerOpened();
        AnalyticsTracker.trackScreen(this, "menu");
    }

    final void onDrawerClosed() {
        mEuroVideoPlayer.onDrawerClosed();
    }

    final void onDrawerSlide(View drawerView, float slideOffset) {
        // Only the drawer view is forwarded; slideOffset is not used.
        mEuroVideoPlayer.onDrawerSlide(drawerView);
    }

    private void setUpToolBar() {
      /* Toolbar stuff */
        setSupportActionBar(mToolbar);
        // The home-as-up affordance gives the drawer toggle a button to draw its indicator on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The pre-draw listener receives this activity and is called before each draw pass of the
        // toolbar's view tree while it stays registered.
        mToolbar.getViewTreeObserver().addOnPreDrawListener(new ToolbarPreDrawListener(this));
    }

    private void setUpDrawerLayout() {

        mDrawersLayout = (DrawerLayout) findViewById(R.id.activity_home_drawer_layout);
        // Each drawer gets a shadow on its inner edge: the start drawer uses the right-side image,
        // the end drawer the left-side one.
        mDrawersLayout.setDrawerShadow(R.drawable.shadow_right, GravityCompat.START);
        mDrawersLayout.setDrawerShadow(R.drawable.shadow_left, GravityCompat.END);
        // No toolbar is passed, so the toggle works through the activity's support action bar set
        // up in setUpToolBar.
        mActionBarDrawersToggle = new DrawerToggle(this, this, mDrawersLayout, null, R.string.drawer_open, R.string.drawer_close);
        mDrawersLayout.setDrawerListener(mActionBarDrawersToggle);
        // syncState aligns the indicator with the drawer's current state once the listener is in
        // place.
        mActionBarDrawersToggle.syncState();

        // FavoriteTeamHelper decides whether the start drawer is already open when the screen
        // appears.
        if (FavoriteTeamHelper.shouldOpenDrawer(this)) {
            mDrawersLayout.openDrawer(Gravity.START);
        }

    }

    /**
     * Builds the subscriber that receives HomeData for the feed; it is given this activity.
     */
    @NonNull final Subscriber<HomeData> onHomePageFeedRetrieved() {
        return new HomeFeedSubscriber(this);
    }

    private void setUpRecyclerView() {
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The adapter is handed this activity for all three constructor arguments.
        mAdapter = new HomeAdapter(this, this, this);
        mRecyclerView.setAdapter(mAdapter);

        // Scroll state starts at zero and the toolbar counts as shown, matching its untranslated
        // position, before the scroll listener can report anything.
        mScrolledY = 0;
        mIsImmersive = false;
        mRecyclerView.addOnScrollListener(new HomeScrollListener(this));

        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.blue_euro));
        // Pull-to-refresh goes through RefreshListener, which is given this activity.
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Hides or shows the toolbar and its shadow by translating them, and does nothing when the
     * request matches the current state, so repeated requests do not restart the animations.
     * Example: with a 168 px toolbar, hiding moves both views to translationY -168, and showing
     * moves them back to 0.
     */
    final void immersiveRequested(boolean state) {
        if (mIsImmersive && !state) {
            mIsImmersive = false;
            mToolbar.animate().translationY(0);
            mToolBarShadow.animate().translationY(0);
        } else if (!mIsImmersive && state) {
            mIsImmersive = true;
            mToolbar.animate().translationY(-mToolbar.getHeight());
            mToolBarShadow.animate().translationY(-mToolbar.getHeight());
        }
    }

    final void setSponsors(ArrayList<Sponsor> sponsors) {
        // Sponsor data arrives asynchronously, and mAdapter is null until setUpRecyclerView runs.
        if (mAdapter != null) {
            mAdapter.setSponsors(sponsors);
        }
    }

    /**
     * If the config names a package for hosts and venues, a dialog is shown. For an English or
     * French device language its listener gets the package name; for any other language it gets
     * the title and web URL. With no package name, the URL opens directly in a web view. Example:
     * language de with a package configured shows the dialog backed by WebViewDialogListener.
     */
    private void openHostVenues(int textId) {
        final String local = Locale.getDefault().getLanguage();
        InitConfig initConfig = ConfigProvider.get(this);
        String url = initConfig.getWebViewUrl("hosts_venues");
        String packageName = initConfig.getWebViewPackageName("hosts_venues");

        if (!TextUtils.isEmpty(packageName)) {

            if (local.equals(Locale.ENGLISH.getLanguage()) ||
                    local.equals(Locale.FRENCH.getLanguage())) {
                PackageUtils.showDialog(this, R.string.menu_hosts_venues, new UrlDialogListener(this, packageName));
            } else {
                PackageUtils.showDialog(this, R.string.menu_hosts_venues, new WebViewDialogListener(this, textId, url));
            }

        } else {
            WebViewActivity.start(this, textId, url);
        }
    }

    /**
     * The package name comes from a string resource. If that app is installed, its launch intent
     * is started; otherwise the title and URL open in a web view. Both paths use the fade
     * transition.
     */
    private void openGameApp(String title, String url, @StringRes int packageNameResId) {
        String packageName = getString(packageNameResId);
        if (PackageUtils.isPackageInstalled(this, packageName)) {
            Intent predictionIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(predictionIntent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            WebViewActivity.start(this, title, url);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

}
