/*
 * Stories screen that shows tabbed editorial content in a ViewPager linked to a TabLayout, with a
 * toolbar title passed as a string resource through start. It is the pager adapter's tab and
 * editorial-item listener and routes each request to another activity, a web view, an installed
 * companion app or the inline video player. Back presses go to the video player first. Each
 * selected tab index is reported to analytics as its own screen. Starting it without the title
 * extra makes onCreate throw.
 */
package com.bradara.euro2016.stories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.bradara.euro2016.R;
import com.bradara.euro2016.WebViewActivity;
import com.bradara.euro2016.utils.AnalyticsTracker;
import com.bradara.euro2016.utils.PackageUtils;
import com.bradara.euro2016.share.ShareContent;
import com.bradara.euro2016.share.ShareHelper;
import com.bradara.euro2016.share.ShareListener;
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
import com.bradara.euro2016.editorialcontent.ui.EditorialContentItemListener;
import com.bradara.euro2016.gallery.GalleryActivity;
import com.bradara.euro2016.goldenboot.GoldenBootActivity;
import com.bradara.euro2016.matchcenter.MatchCenterActivity;
import com.bradara.euro2016.mediaplayer.EuroVideoPlayer;
import com.bradara.euro2016.videohub.VideoHubActivity;

public class StoriesActivity extends CustomFontActivity implements ViewPager.OnPageChangeListener, ShareListener, EditorialContentItemListener, StoriesTabListener {

    private final static String TAG = StoriesActivity.class.getSimpleName();

    /**
     * Intent extra key whose value is a string resource id, not text.
     */
    private static final String BUNDLE_TITLE_ACTION_BAR = "bundle_key_action_bar";

    private EuroVideoPlayer mEuroVideoPlayer;

    /**
     * actionBarTitle must be a string resource id; onCreate reads it back with getInt and passes
     * it to Toolbar.setTitle(int).
     */
    public static void start(Context context, int actionBarTitle) {
        Intent intent = new Intent(context, StoriesActivity.class);
        intent.putExtra(BUNDLE_TITLE_ACTION_BAR, actionBarTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editorial_home);

        // onCreate runs again whenever the activity is recreated, so this screen view is tracked
        // each time.
        AnalyticsTracker.trackScreen(this, "stories");

        Bundle bundle = getIntent().getExtras();
        // Checking containsKey matters because getInt would otherwise silently return 0, which is
        // not a usable title resource.
        if (bundle == null || !bundle.containsKey(BUNDLE_TITLE_ACTION_BAR)) {
            throw new IllegalArgumentException("Missing action title res id : use start pattern");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_editorial_home_tool_bar);
        toolbar.setTitle(bundle.getInt(BUNDLE_TITLE_ACTION_BAR));
        // The toolbar must be installed as the action bar before getSupportActionBar is called on
        // the next line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.activity_editorial_home_view_pager);
        StoriesPagerAdapter storiesPagerAdapter = new StoriesPagerAdapter(this, this);
        viewPager.setAdapter(storiesPagerAdapter);
        viewPager.addOnPageChangeListener(this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_editorial_home_tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        storiesPagerAdapter.setTabListener(this);
        storiesPagerAdapter.setEditorialListener(this);

        // The player is created at the end of onCreate; onBackPressed and onPlayVideoRequested use
        // it without a null check.
        mEuroVideoPlayer = new EuroVideoPlayer(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // android.R.id.home is the up arrow enabled in onCreate; it simply finishes this activity
        // rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);

        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        // A true result means the player consumed the press, so the activity is not closed.
        if (!mEuroVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPlayVideoRequested(EditorialContentVideo video) {
        mEuroVideoPlayer.play(this, video);
    }

    @Override
    public void onExternalLinksRequested(EditorialContentExternalLinks externalLinks) {
        WebViewActivity.start(this, R.string.app_name, externalLinks.getUrl());
        // overridePendingTransition applies to the activity just started, so it must follow the
        // start call; the handlers without it use the default animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialContentDetailRequested(EditorialContentNews editorialContentNews) {
        EditorialDetailActivity.start(this, editorialContentNews);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialGalleryDetailRequested(EditorialContentGallery gallery) {
        GalleryActivity.startActivity(this, gallery);
    }

    @Override
    public void onEditorialGameDetailRequested(EditorialContentFanzone game) {
        WebViewActivity.start(this, R.string.app_name, game.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialAllTimeElevenRequested(EditorialContentFanzone allTimeEleven) {
        WebViewActivity.start(this, R.string.app_name, allTimeEleven.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialBracketPredictorRequested(EditorialContentFanzone editorialContentFanzone) {
        // Opens the predictor app when it is installed, and otherwise falls back to the item's URL
        // in a web view titled with the item's title.
        openGameApp(
                editorialContentFanzone.getTitle(),
                editorialContentFanzone.getUrl(),
                R.string.fanzone_predictor_package_name);
    }

    @Override
    public void onMatchCenterFromCalendarRequested(Match match) {
        MatchCenterActivity.start(this, match);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onLineUpBenchRequested(Match match) {
        MatchCenterActivity.start(this, match);
    }

    @Override
    public void onStartingElevenRequested(EditorialContentStartingEleven startingEleven, String countryCode) {
        MatchCenterActivity.startPickYourTeam(this, startingEleven.getMatchId(), countryCode);
    }

    @Override
    public void onHtmlViewClicked(EditorialContentHtml htmlContent, String url) {

        // The fantasy and daily-seven HTML types open the fantasy app, the match predictor HTML
        // type the predictor app
        if (htmlContent.getContentType() == BaseEditorialContent.CONTENT_TYPE_FANTASY_HTML || htmlContent.getContentType() == BaseEditorialContent.CONTENT_TYPE_DAILY_SEVEN_HTML) {
            openGameApp(
                    htmlContent.getTitle(),
                    htmlContent.getContentUrl(),
                    R.string.fanzone_fantasy_package_name);
        } else if (htmlContent.getContentType() == BaseEditorialContent.CONTENT_TYPE_MATCH_PREDICTOR_HTML) {
            openGameApp(
                    htmlContent.getTitle(),
                    htmlContent.getContentUrl(),
                    R.string.fanzone_predictor_package_name);
        } else {
            // Other HTML types open the clicked url rather than the content's own URL, under the
            // stories title and without the fade transition.
            WebViewActivity.start(this, R.string.menu_stories, url);
        }

    }

    @Override
    public void onEditorialPaniniRequested(EditorialContentFanzone editorialContentFanzone) {
        WebViewActivity.start(this, R.string.app_name, editorialContentFanzone.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onGoldenBootItemViewClicked(EditorialContentGoldenBoot editorialContentGoldenBoot) {
        GoldenBootActivity.start(StoriesActivity.this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Indices 0 to 2 are taken to be the news, videos and galleries tabs; any other page is
        // logged as an error and not tracked.
        switch (position) {
            case 0:
                AnalyticsTracker.trackScreen(this, "stories:news");
                break;

            case 1:
                AnalyticsTracker.trackScreen(this, "stories:videos");
                break;

            case 2:
                AnalyticsTracker.trackScreen(this, "stories:galleries");
                break;

            default:
                Log.e(TAG, "can't track stories tab at index : " + position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSeeMoreVideoOfCategoryClick(long videoCategoryId) {
        VideoHubActivity.start(this, videoCategoryId);
    }

    @Override
    public void onShareRequested(ShareContent shareContent) {
        ShareHelper.share(this, shareContent);
    }

    /**
     * The package name comes from a string resource. If that package is installed, its launch
     * intent is started; otherwise the URL opens in a web view under the given title, with a fade
     * transition.
     */
    private void openGameApp(String title, String url, @StringRes int packageName) {
        String fullPackageName = getString(packageName);
        if (PackageUtils.isPackageInstalled(this, fullPackageName)) {
            Intent intent = this.getPackageManager().getLaunchIntentForPackage(fullPackageName);
            startActivity(intent);
        } else {
            WebViewActivity.start(this, title, url);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }


    }
}
