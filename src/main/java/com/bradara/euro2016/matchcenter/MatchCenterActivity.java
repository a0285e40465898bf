/*
 * Shows the match center for a single match: a header, a tabbed ViewPager whose pages come from
 * MatchPagerAdapter, a video player and a notification toggle. The static start helpers pack
 * either a match id or a parcelable Match into the intent. onCreate reads whichever is present,
 * starts MatchCenterService with it and builds the pager for that match id, and onDestroy stops
 * the service. As the pager's MatchCenterCallbacks and ContentItemListener, the activity turns
 * clicks on editorial items into page switches, video playback, or launches of the web view,
 * detail, gallery, golden boot or another app. The bell icon toggles push notifications for the
 * match through PushPreferences.
 */
package com.bradara.euro2016.matchcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.WebViewActivity;
import com.bradara.euro2016.utils.PackageUtils;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.editorialcontent.EditorialDetailActivity;
import com.bradara.euro2016.editorialcontent.adapter.ContentItemListener;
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
import com.bradara.euro2016.matchcenter.ui.HeaderMatchView;
import com.bradara.euro2016.mediaplayer.EuroVideoPlayer;
import com.bradara.euro2016.push.PushPreferences;

public class MatchCenterActivity extends BaseUpActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
                                                                                                                ContentItemListener, MatchCenterCallbacks {

    /**
     * Intent extra keys. A caller must supply EXTRA_MATCH_ID or EXTRA_MATCH, or onCreate throws.
     */
    private static final String EXTRA_MATCH_ID = "extra_match_id";
    private static final String EXTRA_MATCH = "extra_match";
    private static final String EXTRA_LINEUP = "extra_lineup";
    private static final String EXTRA_PICK_YOUR_TEAM = "extra_pick_your_team";
    private static final String EXTRA_URL_REDIRECTION = "extra_url_redirection";

    /**
     * Unlike the start methods, this only builds the intent and leaves how and when to launch it
     * to the caller.
     */
    public static Intent getStartIntent(Context context, int matchId, boolean showLineUp) {
        Intent intent = new Intent(context, MatchCenterActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_LINEUP, showLineUp);
        return intent;
    }

    public static void start(Context context, int matchId) {
        Intent intent = new Intent(context, MatchCenterActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        context.startActivity(intent);
    }

    /**
     * Both the flag and the URL are needed, because onCreate only jumps to pick-your-team when the
     * flag is true and the URL key is present.
     */
    public static void startPickYourTeam(Context context, int matchId, String urlRedirection) {
        Intent intent = new Intent(context, MatchCenterActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_PICK_YOUR_TEAM, true);
        intent.putExtra(EXTRA_URL_REDIRECTION, urlRedirection);
        context.startActivity(intent);
    }

    /**
     * Passing the whole Match lets onCreate fill the header at once; the id-only variants leave
     * the header unset here.
     */
    public static void start(Context context, Match match) {
        Intent intent = new Intent(context, MatchCenterActivity.class);
        intent.putExtra(EXTRA_MATCH, match);
        context.startActivity(intent);
    }

    public static void start(Context context, Match match, boolean showLineup) {
        Intent intent = new Intent(context, MatchCenterActivity.class);
        intent.putExtra(EXTRA_MATCH, match);
        intent.putExtra(EXTRA_LINEUP, showLineup);
        context.startActivity(intent);
    }

    ViewPager mPager;
    private MatchPagerAdapter mPagerAdapter;
    private EuroVideoPlayer mEuroVideoPlayer;
    /**
     * Match id shared by the pager adapter and the notification toggle, taken from the id extra or
     * from the parcelled Match.
     */
    private int mMatchId;
    private ImageView mNotif;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchcenter);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        int matchId = 0;
        // A missing bundle, or one with neither key, is rejected at once. When both keys are
        // present the id branch wins, so the header is not filled from the Match.
        if (extras == null || (!extras.containsKey(EXTRA_MATCH_ID) && !extras.containsKey(EXTRA_MATCH))) {
            throw new IllegalArgumentException("Missing action title res id : use start pattern");
        } else if (extras.containsKey(EXTRA_MATCH_ID)) {
            matchId = extras.getInt(EXTRA_MATCH_ID);
            // The service gets only the id here, but the full Match in the other branch.
            MatchCenterService.start(this, matchId);
        } else if (extras.containsKey(EXTRA_MATCH)) {
            Match match = extras.getParcelable(EXTRA_MATCH);
            HeaderMatchView header = ((HeaderMatchView) findViewById(R.id.activity_matchcenter_header_match));
            header.setMatch(match);
            MatchCenterService.start(this, match);
            matchId = match.getMatchId();
        }

        // Reached only after the checks above, so extras is non-null here; a missing key means
        // false.
        boolean showLineup = extras.getBoolean(EXTRA_LINEUP, false);

        mMatchId = matchId;

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_matchcenter_tool_bar);
        initActionBar(toolbar);

        mPager = (ViewPager) findViewById(R.id.activity_matchcenter_view_pager);
        mPagerAdapter = new MatchPagerAdapter(this, this, matchId);
        mPager.setAdapter(mPagerAdapter);
        mPager.addOnPageChangeListener(this);

        if (showLineup) {
            // Posting defers the scroll to the lineup until after onCreate returns, by which time
            // the pager has its adapter and tabs, instead of running it during setup.
            mPager.post(new LineupScrollRunnable(this));
        }

        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_matchcenter_tab_layout);
        tabLayout.setupWithViewPager(mPager);

        mEuroVideoPlayer = new EuroVideoPlayer(this);

        // Page index 4 is also the page onStartingElevenRequested selects before calling
        // showPickYourTeam, so both places must change together if the page order changes.
        if (extras.getBoolean(EXTRA_PICK_YOUR_TEAM) && extras.containsKey(EXTRA_URL_REDIRECTION)) {
            mPager.setCurrentItem(4);
            String urlRedirection = extras.getString(EXTRA_URL_REDIRECTION);
            mPagerAdapter.showPickYourTeam(urlRedirection);
        }

        mNotif = (ImageView) findViewById(R.id.activity_matchcenter_notification);
        mNotif.setOnClickListener(this);
        // The icon reflects the stored preference for this match as soon as the screen opens.
        setNotifIcon(PushPreferences.isNotifying(this, mMatchId));
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; only when its onBackPressed returns false does the
        // activity handle it and close as usual.
        if (!mEuroVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The activity registers itself as the page listener in onCreate but reacts to none of the
     * three callbacks.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onStartingElevenRequested(EditorialContentStartingEleven item, String urlRedirection) {
        mPager.setCurrentItem(4);
        mPagerAdapter.showPickYourTeam(urlRedirection);
    }

    @Override
    public void onHtmlViewClicked(EditorialContentHtml item, String urlRedirection) {
        // The fantasy and daily-seven HTML types go to the fantasy app and the match predictor
        // HTML type to the predictor app. All others open in the web view with urlRedirection
        // rather than the content URL.
        if (   item.getContentType() == BaseEditorialContent.CONTENT_TYPE_FANTASY_HTML
                || item.getContentType() == BaseEditorialContent.CONTENT_TYPE_DAILY_SEVEN_HTML
        ) {
            openGameApp(item.getTitle(), item.getContentUrl(), R.string.fanzone_fantasy_package_name);
        } else if (item.getContentType() == BaseEditorialContent.CONTENT_TYPE_MATCH_PREDICTOR_HTML) {
            openGameApp(item.getTitle(), item.getContentUrl(), R.string.fanzone_predictor_package_name);
        } else {
            WebViewActivity.start(this, item.getTitle(), urlRedirection);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onEditorialPaniniRequested(EditorialContentFanzone item) {
        WebViewActivity.start(this, item.getTitle(), item.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onGoldenBootItemViewClicked(EditorialContentGoldenBoot item) {
        GoldenBootActivity.start(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stop call takes only the context, so it carries nothing about which match this
        // instance was showing.
        MatchCenterService.stop(this);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // getSupportActionBar can return null, so the title is hidden only when a bar exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_matchcenter_notification:
                // The current state is read from PushPreferences rather than from the icon, so the
                // toggle follows the stored value: stored true leads to stopNotifying and the off
                // icon, stored false to startNotifying and the on icon.
                if (PushPreferences.isNotifying(this, mMatchId)) {
                    PushPreferences.stopNotifying(this, mMatchId);
                    setNotifIcon(false);
                } else {
                    PushPreferences.startNotifying(this, mMatchId);
                    setNotifIcon(true);
                }
                break;
        }
    }

    private void setNotifIcon(boolean notifActive) {
        // Skips the update while the image view has not yet been looked up.
        if (mNotif != null) {
            @DrawableRes int res = notifActive ? R.drawable.ic_notifications_on : R.drawable.ic_notifications_off;
            mNotif.setImageResource(res);
        }
    }

    @Override
    public void onPlayVideoFromHomeFeedRequested(EditorialContentVideo videoContent) {
        mEuroVideoPlayer.playVideo(this, videoContent);
    }

    @Override
    public void onEditorialContentDetailFromHomeFeedRequested(EditorialContentNews editorialContentNews) {
        EditorialDetailActivity.start(this, editorialContentNews);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onExternalLinksFromHomeFeedRequested(EditorialContentExternalLinks externalLinks) {
        // This handler and the fanzone link handlers below open the link in the web view with the
        // app name as title, not the item's title. Calling overridePendingTransition right after
        // starting the activity gives the fade in place of the default animation.
        WebViewActivity.start(this, R.string.app_name, externalLinks.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onLineUpBenchRequested(Match match) {
        // Page index 1 is the page this callback shows for the line-up and bench; the Match
        // argument is not used.
        mPager.setCurrentItem(1);
    }

    @Override
    public void onEditorialGalleryDetailFromHomeFeedRequested(EditorialContentGallery editorialContentGallery) {
        // Unlike the other launches, no fade transition is set here, so the default animation
        // applies.
        GalleryActivity.startActivity(this, editorialContentGallery);
    }

    @Override
    public void onEditorialGameActionFromHomeFeedRequested(EditorialContentFanzone item) {
        WebViewActivity.start(this, R.string.app_name, item.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialAllTimeElevenRequested(EditorialContentFanzone item) {
        WebViewActivity.start(this, R.string.app_name, item.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialBracketPredictorRequested(EditorialContentFanzone editorialFanzoneItem) {
        WebViewActivity.start(this, R.string.app_name, editorialFanzoneItem.getLink());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialMatchCenterRequested(Match match) {
        // Opens a new match center on top of this one for the given Match, with no intent flags,
        // so pressing back returns to the current match.
        start(this, match);
    }

    /**
     * When the app named by the string resource is installed, launches it through its launch
     * intent. Otherwise falls back to the web view with the given title and content URL.
     */
    private void openGameApp(String title, String url, @StringRes int packageName) {
        String fantasyPackage = getString(packageName);
        if (PackageUtils.isPackageInstalled(MatchCenterActivity.this, fantasyPackage)) {
            Intent startApp = getPackageManager().getLaunchIntentForPackage(fantasyPackage);
            startActivity(startApp);
        } else {
            WebViewActivity.start(MatchCenterActivity.this, title, url);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
