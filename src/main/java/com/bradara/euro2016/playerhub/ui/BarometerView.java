/*
 * Shows the player hub ranking in a vertical RecyclerView, with a loader and an empty-state
 * placeholder. init builds the adapter before the first request so the response has somewhere to
 * go, and creates the session receiver that each attach registers and each detach unregisters.
 * mDataSubscription carries the reload rule: detach cancels a still-running request and clears the
 * field, and only a cleared field makes the next attach request again.
 */
package com.bradara.euro2016.playerhub.ui;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.ShareListener;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.PlayerHubAdapter;
import com.bradara.euro2016.playerhub.model.PlayerHub;
import com.bradara.euro2016.playerhub.player.PlayerActivity;
import com.bradara.euro2016.sso.SessionReceiver;

import rx.Subscription;
import rx.bn;

/**
 * Player hub ranking list. Data is requested when the view is built, and again on reattach if the
 * request was cut short by a detach. Clicking a player opens PlayerActivity.
 */
public class BarometerView extends LinearLayout implements PlayerRankingClickListener {

    PlayerHubAdapter        mAdapter;
    PlayerHub               mPlayerHub;
    /**
     * Stays set after a request ends and is cleared only when a detach cancels one still running,
     * which is what onAttachedToWindow checks.
     */
    Subscription mDataSubscription;
    private RecyclerView    mRecyclerView;
    private TextView        mPlaceholder;
    private View            mProgressIndicator;
    private SessionReceiver mSessionReceiver;

    public BarometerView(Context context) {
        super(context);

        // Skipping init in the layout editor leaves every field null, so previews run no inflation
        // or network call.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public BarometerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            init(context);
        }
    }

    public BarometerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            init(context);
        }
    }

    @Override
    public void onClickPlayerRankingView(Player player) {
        PlayerActivity.start(getContext(), player);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered on every attach and unregistered on every detach, so the receiver listens
        // only while the view is in a window.
        SessionReceiver.registerReceiver(getContext(), mSessionReceiver);

        // The first attach finds the subscription already set by init and does not request a
        // second time.
        if (mDataSubscription == null && !isInEditMode()) {
            retrievePlayersData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSessionReceiver);

        // Only a request still in flight is cancelled and cleared, which marks the view for a
        // reload on its next attach.
        if (mDataSubscription != null && !mDataSubscription.isUnsubscribed()) {
            mDataSubscription.unsubscribe();
            mDataSubscription = null;
        }

        // Runs on every detach. A reattached view keeps this same adapter and only reloads data
        // if the request was still running at detach.
        mAdapter.onDestroy();

        super.onDetachedFromWindow();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_hub_barometer_view, this);
        setOrientation(VERTICAL);

        mProgressIndicator = findViewById(R.id.barometer_view_loader_indicator);
        mPlaceholder = (TextView) findViewById(R.id.barometer_view_placeholder);
        mRecyclerView = (RecyclerView) findViewById(R.id.barometer_view_recycler);

        initializeListView();

        // Started from the constructor, before attach, so loading can begin while the view is
        // still being added to a window.
        retrievePlayersData();

        mSessionReceiver = new BarometerSessionReceiver(this);
    }

    private void retrievePlayersData() {
        ApiProvider api = ApiProvider.getInstance(getContext());

        mDataSubscription = api.getPlayerHub()
                .compose(ObservableTransformers.subscribeOnIo)
                .compose(ObservableTransformers.observeOnMain)
                .map(ArticleMappers.mapPlayerHub)
                .subscribe(onPlayersDataRetrieved());
    }

    /**
     * Each request gets a new PlayerHubSubscriber holding this view.
     */
    private bn<PlayerHub> onPlayersDataRetrieved() {
        return new PlayerHubSubscriber(this);
    }

    /**
     * Fades the loader out in every case; a hub goes to the adapter with the list faded in and the
     * placeholder hidden, while null fades the list out and shows the placeholder, leaving the
     * adapter's earlier data as it was.
     */
    final void onDataReceived(PlayerHub playerHub) {
        mPlayerHub = playerHub;

        mProgressIndicator.animate().alpha(0f);

        if (playerHub != null) {
            // We have data, so lets show it on recycler view and hide
            // the place holder
            mPlaceholder.setVisibility(View.GONE);
            mRecyclerView.animate().alpha(1f);

            mAdapter.setPlayerHub(playerHub);
        } else {
            mRecyclerView.animate().alpha(0f);
            mPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    private void initializeListView() {
        mAdapter = new PlayerHubAdapter(getContext(), this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * @param listener Assign listener to share button.
     */
    public void setShareListener(ShareListener listener) {
        // Forwards straight to the adapter created in init.
        mAdapter.setShareListener(listener);
    }
}
