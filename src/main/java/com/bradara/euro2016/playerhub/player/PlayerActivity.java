/*
 * Shows one player's page: a header with name, images, team logo and follow button, and a tab
 * pager filled once the data arrives. onCreate reads the Player from the intent. A player with
 * both name and surname empty counts as the notification case, and its header is built later in
 * setData. loadData requests the player from ApiProvider, checks and schedules the response, maps
 * it with PlayerResponseMapper and hands it to PlayerDataSubscriber. onDestroy releases that
 * subscription. Editorial callbacks open detail, gallery, match centre, golden boot, web views or
 * an installed game app. The follow button toggles its look and the follow state held by
 * SessionManager and FavoritePlayerService.
 */
package com.bradara.euro2016.playerhub.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.euro2016.R;
import com.bradara.euro2016.WebViewActivity;
import com.bradara.euro2016.apps.AppUtils;
import com.bradara.euro2016.util.ImageLoader;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.common.BaseUpActivity;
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
import com.bradara.euro2016.editorialcontent.ui.EditorialContentListener;
import com.bradara.euro2016.favoriteplayer.service.FavoritePlayerService;
import com.bradara.euro2016.gallery.GalleryActivity;
import com.bradara.euro2016.goldenboot.GoldenBootActivity;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.matchcenter.MatchCenterActivity;
import com.bradara.euro2016.mediaplayer.EuroVideoPlayer;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.model.PlayerRanking;
import com.bradara.euro2016.sso.SessionManager;

import java.util.ArrayList;

import rx.Subscription;

public class PlayerActivity extends BaseUpActivity implements View.OnClickListener, EditorialContentListener {

    /**
     * Both start methods put the Player under this key, and onCreate reads it back.
     */
    private static final String EXTRA_PLAYER = "extra_player";

    /**
     * The page size passed to getPlayer, always with offset 0.
     */
    private static final int ITEM_PER_PAGE = 30;

    TabLayout mTabLayout;

    Player mPlayer;
    /**
     * Starts empty in onCreate and is passed to the pager adapter together with mPlayer in
     * setData.
     */
    ArrayList<PlayerRanking> mSimilarPlayers;

    private View mProgressBar;
    private PlayerPagerAdapter mPagerAdapter;
    private Drawable mFollow;
    private Drawable mFollowed;
    private CheckedTextView mFollowButton;
    Subscription mSubscription;
    private EuroVideoPlayer mEuroVideoPlayer;
    /**
     * True while both name and surname are empty. setData clears it before calling initHeader, so
     * in that case the header is built only once the data has loaded.
     */
    private boolean mIsNotification;

    /**
     * Builds the same intent as start but leaves launching it to the caller.
     */
    public static Intent getStartIntent(Context context, Player player) {

        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_PLAYER, player);
        return intent;
    }

    public static void start(Context context, Player player) {

        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_PLAYER, player);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);

        // The intent must carry a Player under EXTRA_PLAYER. Without any extras, getExtras returns
        // null and this line throws.
        mPlayer = (Player) getIntent().getExtras().getParcelable(EXTRA_PLAYER);
        mSimilarPlayers = new ArrayList<>();
        // Only both fields empty counts as a notification. One empty field still builds the header
        // right away.
        mIsNotification = StringUtils.isEmpty(mPlayer.getName()) && StringUtils.isEmpty(mPlayer.getSurname());
        if (!mIsNotification) {
            initHeader();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_player_toolbar);
        initActionBar(toolbar);

        initViewPagerAndTabLayout();

        mEuroVideoPlayer = new EuroVideoPlayer(this);
        mProgressBar = findViewById(R.id.activity_player_progressbar);
        // Runs last because setData uses the pager adapter and the progress bar set above.
        loadData();
    }

    private void initHeader() {
        TextView name = (TextView) findViewById(R.id.activity_player_name);
        TextView nameToolBar = (TextView) findViewById(R.id.activity_player_name_toolbar);
        ImageView imageBig = (ImageView) findViewById(R.id.activity_player_image_big);
        ImageView imageLittle = (ImageView) findViewById(R.id.activity_player_image_little);
        ImageView teamLogo = (ImageView) findViewById(R.id.activity_player_team_logo);
        mFollowButton = (CheckedTextView) findViewById(R.id.activity_player_follow);
        mFollowButton.setOnClickListener(this);
        // Both icons are loaded once here, and setFollowState switches between them.
        mFollow = ContextCompat.getDrawable(this, R.drawable.ic_follow);
        mFollowed = ContextCompat.getDrawable(this, R.drawable.ic_followed);

        SessionManager sessionManager = SessionManager.getInstance(this);
        // With no SessionManager, the button keeps whatever checked state the layout gives it.
        if (sessionManager != null) {
            mFollowButton.setChecked(sessionManager.isFollowing(mPlayer));
        }

        setFollowState();


        // The surname must not be null. For name "a" and surname "b" the text is "a\nB". The bold
        // span then runs from the newline at index 1 to the length 3, so it covers the newline and
        // the surname.
        String nameText = mPlayer.getName() + "\n" + mPlayer.getSurname().toUpperCase();
        SpannableString nameSpan = new SpannableString(nameText);
        nameSpan.setSpan(new StyleSpan(Typeface.BOLD), nameText.indexOf("\n"), nameText.length(), 0);

        name.setText(nameSpan);
        nameToolBar.setText(mPlayer.getWebName());

        if (!mIsNotification) {
            // The card image is preferred, then the square image. With neither, only the small
            // view gets the placeholder.
            if (!StringUtils.isEmpty(mPlayer.getCardMedium())) {
                loadPlayerMediumImage(imageBig, imageLittle);
            } else if (!StringUtils.isEmpty(mPlayer.getSquare())) {
                loadPlayerSquareImage(imageBig, imageLittle);
            } else {
                Picasso.with(this).load(R.drawable.placeholder_player).fit().centerCrop().into(imageLittle);
            }
        }

        ImageLoader.load(this, teamLogo, R.drawable.placeholder_team_flag, mPlayer.getTeamThumbnailUrl());
    }

    private void initViewPagerAndTabLayout() {

        ViewPager pager = (ViewPager) findViewById(R.id.activity_player_pager);
        mPagerAdapter = new PlayerPagerAdapter(this, this);
        pager.setAdapter(mPagerAdapter);

        mTabLayout = (TabLayout) findViewById(R.id.activity_player_tab_layout);
        mTabLayout.setupWithViewPager(pager);

        // The tabs start fully transparent.
        mTabLayout.setAlpha(0);
    }

    private void loadData() {

        // The subscription is kept so onDestroy can release it. The response check is composed
        // before the schedulers, and the mapper runs on the result of both.
        mSubscription = ApiProvider.getInstance(this)
                .getPlayer(mPlayer.getIdPlayer(), ITEM_PER_PAGE, 0)
                .compose(ObservableTransformers.CHECK_RESPONSE)
                .compose(ObservableTransformers.APPLY_SCHEDULERS)
                .map(new PlayerResponseMapper(this))
                .subscribe(new PlayerDataSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        // Releases the load before teardown so that the subscriber stops delivering to this
        // activity once it is being destroyed.
        ObservableTransformers.unsubscribe(mSubscription);
        super.onDestroy();
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);

        // The title is hidden; the header shows the player's web name in its own toolbar text
        // view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // The video player handles back first. The activity handles back only when onBackPressed
        // returns false.
        if (!mEuroVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPlayVideoRequested(EditorialContentVideo related) {
        mEuroVideoPlayer.play(this, related);
    }

    @Override
    public void onExternalLinksRequested(EditorialContentExternalLinks related) {
        WebViewActivity.start(this, R.string.app_name, related.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialContentDetailRequested(EditorialContentNews result) {
        EditorialDetailActivity.start(this, result);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialGalleryDetailRequested(EditorialContentGallery gallery) {
        GalleryActivity.startActivity(this, gallery);
    }

    @Override
    public void onEditorialGameDetailRequested(EditorialContentFanzone fanzone) {
        WebViewActivity.start(this, R.string.app_name, fanzone.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialAllTimeElevenRequested(EditorialContentFanzone fanzone) {
        WebViewActivity.start(this, R.string.app_name, fanzone.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialBracketPredictorRequested(EditorialContentFanzone fanzone) {
        WebViewActivity.start(this, R.string.app_name, fanzone.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onEditorialMatchCenterRequested(Match match) {
        MatchCenterActivity.start(this, match);
    }

    @Override
    public void onLineUpBenchRequested(Match match) {
        MatchCenterActivity.start(this, match);
    }

    @Override
    public void onStartingElevenRequested(EditorialContentStartingEleven related, String webUrl) {
        MatchCenterActivity.startPickYourTeam(this, related.getMatchId(), webUrl);
    }

    @Override
    public void onHtmlViewClicked(EditorialContentHtml related, String webUrl) {
        // The fantasy and daily-seven HTML types open the fantasy app, and the match predictor HTML
        // type opens the predictor app. Any other type opens webUrl in a web view.
        if (related.getContentType() == BaseEditorialContent.CONTENT_TYPE_FANTASY_HTML || related.getContentType() == BaseEditorialContent.CONTENT_TYPE_DAILY_SEVEN_HTML) {
            openGameApp(related, R.string.fanzone_fantasy_package_name);
        } else if (related.getContentType() == BaseEditorialContent.CONTENT_TYPE_MATCH_PREDICTOR_HTML) {
            openGameApp(related, R.string.fanzone_predictor_package_name);
        } else {
            // This web view gets the stories title, while the other web views here use the app
            // name or the fanzone title.
            WebViewActivity.start(this, R.string.menu_stories, webUrl);
        }
    }

    @Override
    public void onEditorialPaniniRequested(EditorialContentFanzone fanzone) {
        WebViewActivity.start(this, fanzone.getTitle(), fanzone.getUrl());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onGoldenBootItemViewClicked(EditorialContentGoldenBoot goldenBoot) {
        GoldenBootActivity.start(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_player_follow:
                onFollowBtClicked();
                break;
        }
    }

    /**
     * When the header was deferred, it is built here first. The player and similar players then go
     * to the pager, and the progress bar fades to alpha 0 with an AnimationEndListener attached.
     */
    final void setData() {

        if (mIsNotification) {
            mIsNotification = false;
            initHeader();
        }
        mPagerAdapter.setData(mPlayer, mSimilarPlayers);

        mProgressBar.animate().alpha(0).setListener(new AnimationEndListener(this));
    }


    private void loadPlayerMediumImage(ImageView imageBig, ImageView imageLittle) {
        Target target = new PlayerImageTarget(this, imageBig, imageLittle);
        Picasso.with(this).load(mPlayer.getCardMedium()).into(target);
    }

    final void loadPlayerSquareImage(ImageView imageBig, ImageView imageLittle) {
        Target target = new PlayerSquareImageTarget(this, imageBig, imageLittle);
        Picasso.with(this).load(mPlayer.getSquare()).into(target);
    }

    private void onFollowBtClicked() {
        // The button flips before SessionManager is looked up. The label and icon change even when
        // there is no session manager and nothing is stored.
        mFollowButton.setChecked(!mFollowButton.isChecked());
        setFollowState();
        SessionManager sessionManager = SessionManager.getInstance(this);
        if (sessionManager != null) {
            // Reads the state after the flip, so a button that is now checked means follow and one
            // that is now unchecked means unfollow.
            if (mFollowButton.isChecked()) {
                sessionManager.follow(this, mPlayer);
                FavoritePlayerService.startFollow(this, mPlayer);
            } else {
                sessionManager.unfollow(this, mPlayer);
                FavoritePlayerService.startUnfollow(this, mPlayer);
            }
        }
    }

    private void setFollowState() {

        // Checked gives white text, the unfollow label and the followed icon. Unchecked gives
        // yellow text, the follow label and the follow icon.
        int color = mFollowButton.isChecked() ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, R.color.yellow);
        mFollowButton.setTextColor(color);
        mFollowButton.setText(mFollowButton.isChecked() ? R.string.player_ranking_unfollow : R.string.player_ranking_follow);
        mFollowButton.setCompoundDrawablesWithIntrinsicBounds(null, null, mFollowButton.isChecked() ? mFollowed : mFollow, null);
    }

    private void openGameApp(EditorialContentHtml related, @StringRes int gamePackageNameRes) {
        // The package name comes from a string resource, so fantasy and predictor each pass their
        // own resource id.
        String packageName = getString(gamePackageNameRes);
        // open the game app when installed, otherwise fall back to its web page
        if (AppUtils.isAppInstalled(this, packageName)) {
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        } else {
            // The fallback opens the content's own title and content URL, not the webUrl that
            // onHtmlViewClicked received.
            WebViewActivity.start(this, related.getTitle(), related.getContentUrl());
        }
    }
}
