/*
 * Shows a paged video list for one category, whose id arrives as an intent extra. onCreate rejects
 * intents without that id, wires this activity into the adapter as its content, share and
 * more-content listener, then calls refresh, which shows the loader and requests the first page.
 * Each later page is requested through onMoreContentRequested with the same retrieveVideos path,
 * offset by the adapter's current count. Results go to ContentRetrievedSubscriber, and the
 * adapter's pause, resume and destroy follow the activity lifecycle. Back presses and video taps
 * go to the EuroVideoPlayer first.
 */
package com.bradara.euro2016.videohub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.bradara.euro2016.R;
import com.bradara.euro2016.share.ShareContent;
import com.bradara.euro2016.share.ShareHelper;
import com.bradara.euro2016.share.ShareListener;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.model.EditorialContentVideo;
import com.bradara.euro2016.editorialcontent.ui.EditorialContentListener2;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.mediaplayer.EuroVideoPlayer;
import com.bradara.euro2016.playerhub.ui.CoordinatorStickyList;
import com.bradara.euro2016.videohub.adapter.MoreContentListener;
import com.bradara.euro2016.videohub.adapter.VideoHubAdapter;

import java.util.ArrayList;

import rx.Subscription;
import rx.bd;
import rx.c_2;

public class VideoHubActivity extends BaseUpActivity implements ShareListener, EditorialContentListener2, MoreContentListener {

    private static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
    /**
     * Page size sent with every video request.
     */
    private static final int ITEM_PER_PAGE = 20;

    /**
     * Package-private rather than private, so other classes in this package can reach it.
     */
    VideoHubAdapter mAdapter;
    private long mCategoryId;
    private int mCupId;
    private EuroVideoPlayer mEuroVideoPlayer;
    private View mLoader;
    private View mPlaceHolder;
    private CoordinatorStickyList mRecycler;
    Subscription mSubscription;

    /**
     * Use this to open the screen; onCreate throws if the category id extra is absent.
     */
    public static void start(Context context, long categoryId) {
        Intent intent = new Intent(context, VideoHubActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    public void onMoreContentRequested() {
        retrieveVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any missing piece (intent, extras or key) throws rather than loading with an undefined
        // category.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey(EXTRA_CATEGORY_ID)) {
            throw new IllegalArgumentException("invalid params");
        }

        mCategoryId = getIntent().getExtras().getLong(EXTRA_CATEGORY_ID);

        setContentView(R.layout.activity_video_hub);

        mLoader = findViewById(R.id.activity_video_hub_indicator);
        mPlaceHolder = findViewById(R.id.activity_video_hub_placeholder);

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_video_hub_toolbar);
        initActionBar(toolbar);

        mRecycler = (CoordinatorStickyList) findViewById(R.id.activity_video_hub_recycler);

        mAdapter = new VideoHubAdapter(this);
        mAdapter.setEditorialContentListener(this);
        mAdapter.setShareListener(this);
        mAdapter.setMoreContentListener(this);

        mRecycler.setAdapter(mAdapter);
        mEuroVideoPlayer = new EuroVideoPlayer(this);

        // Must be read before refresh, because the request built in getEditorialContentsObservable
        // uses mCupId and mAdapter.
        mCupId = ConfigProvider.from(this).getCupId();

        refresh();
    }

    @Override
    protected void onPause() {
        // The adapter is paused before the superclass pause and resumed after the superclass
        // resume.
        mAdapter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before the adapter is destroyed stops a pending request from delivering
        // results into it afterwards.
        ObservableTransformers.unsubscribe(mSubscription);
        mAdapter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity only handles it when the player
        // returns false.
        if (!mEuroVideoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onEditorialContentDetailRequested(BaseEditorialContent content) {
        // The cast assumes this list only holds video content; any other subtype throws
        // ClassCastException.
        mEuroVideoPlayer.play(this, (EditorialContentVideo) content);
    }

    @Override
    public void onShareRequested(ShareContent shareContent) {
        ShareHelper.share(this, shareContent);
    }

    /**
     * Shows only the loader while the first page loads.
     */
    private void refresh() {
        mLoader.animate().alpha(1);
        mPlaceHolder.animate().alpha(0);
        mRecycler.animate().alpha(0);
        retrieveVideos();
    }

    /**
     * Exactly one of loader, placeholder and list is faded to full opacity at a time.
     */
    final void displayPlaceHolder() {
        mLoader.animate().alpha(0);
        mPlaceHolder.animate().alpha(1);
        mRecycler.animate().alpha(0);
    }

    final void displayRecycler() {
        mLoader.animate().alpha(0);
        mPlaceHolder.animate().alpha(0);
        mRecycler.animate().alpha(1);
    }

    private void retrieveVideos() {
        // Each call replaces the stored Subscription, so onDestroy can only unsubscribe the most
        // recent request.
        mSubscription = getEditorialContentsObservable(getApplicationContext(), mCupId)
                .subscribe(onContentRetrieved());
    }

    private bd<? super ArrayList<BaseEditorialContent>> onContentRetrieved() {
        return new ContentRetrievedSubscriber(this);
    }

    private c_2<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(Context context, int cupId) {
        // The offset is the adapter count minus one, floored at zero: an empty adapter gives 0 and
        // a count of 21 gives 20. The IO and main scheduler transformers are composed in that
        // order before the mapping step.
        return ApiProvider.from(context)
                .getVideosEditorialContent(cupId, mCategoryId, ITEM_PER_PAGE, Math.max(0, mAdapter.getCount() - 1))
                .compose(ObservableTransformers.ioSchedulers)
                .compose(ObservableTransformers.mainSchedulers)
                .map(EditorialContentMapper.mapContents);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.editorial_home_adapter_page_videos_title);
        }
    }
}
