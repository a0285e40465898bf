/*
 * Loads one player's statistics from the API and lists them in a RecyclerView driven by
 * PlayerStatsAdapter, together with similar players' rankings. setData stores the player and
 * rankings and starts the request. The mapped result goes to an observer built with this view, and
 * onDataReceived swaps the progress indicator for the list or a placeholder. mDataSubscription
 * ties the request to the window: detaching cancels and clears it, and attaching again reloads
 * when a player is known and no subscription is held.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ResponseMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.model.PlayerRanking;
import com.bradara.euro2016.playerhub.model.PlayerStats;
import com.bradara.euro2016.playerhub.player.PlayerActivity;
import com.bradara.euro2016.playerhub.player.PlayerRankListener;
import com.bradara.euro2016.playerhub.player.PlayerStatsAdapter;

import java.util.ArrayList;

import rx.Subscription;
import rx.bn;

public class PlayerStatsView extends FrameLayout implements PlayerRankListener {

    private PlayerStatsAdapter mAdapter;

    /**
     * Package-private, so other code in the package can reach it. Null means no request is held,
     * which onAttachedToWindow checks before reloading.
     */
    Subscription mDataSubscription;

    private Player mPlayer;
    private ArrayList<PlayerRanking> mSimilarPlayers;

    private RecyclerView mRecyclerView;
    private TextView mPlaceholder;
    private View mProgressIndicator;

    public PlayerStatsView(Context context) {
        super(context);
        init(context, null);
    }

    public PlayerStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void onClickPlayerRank(Player player) {
        PlayerActivity.start(getContext(), player);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads after a detach and reattach, because onDetachedFromWindow nulls an active
        // subscription. A player must have been set through setData first.
        if (mPlayer != null && mDataSubscription == null) {
            retrievePlayersData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDataSubscription != null && !mDataSubscription.isUnsubscribed()) {
            mDataSubscription.unsubscribe();
            mDataSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * The adapter already exists here, because every constructor runs init. player must be
     * non-null, since retrievePlayersData reads its id. The request starts even if the view is not
     * attached yet.
     */
    public void setData(final Player player, final ArrayList<PlayerRanking> similarPlayers) {
        mPlayer = player;
        mSimilarPlayers = similarPlayers;

        mAdapter.setPlayer(mPlayer);

        retrievePlayersData();
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.player_stats_view, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mProgressIndicator = findViewById(R.id.player_stats_view_loader_indicator);
        mPlaceholder = (TextView) findViewById(R.id.player_stats_view_placeholder);
        mRecyclerView = (RecyclerView) findViewById(R.id.player_stats_view_recycler);

        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new PlayerStatsAdapter();
        mAdapter.setPlayerRankListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void retrievePlayersData() {
        InitConfig config = ConfigProvider.getConfig(getContext());

        // Hands any earlier subscription to ObservableTransformers.unsubscribe before the field is
        // overwritten, because setData and onAttachedToWindow can each start a request.
        ObservableTransformers.unsubscribe(mDataSubscription);

        // The cup and season ids come from the app's InitConfig and the player id from mPlayer.
        // The mapping to PlayerStats is applied after both scheduler transformers.
        mDataSubscription = ApiProvider.getApi(getContext()).getPlayerStats(config.getCupId(), config.getCupSeasonId(), mPlayer.getIdPlayer())
                .compose(ObservableTransformers.IO_SCHEDULERS)
                .compose(ObservableTransformers.MAIN_SCHEDULERS)
                .map(ResponseMappers.toPlayerStats)
                .subscribe(onPlayerStatsRetrieved());
    }


    private bn<PlayerStats> onPlayerStatsRetrieved() {
        return new PlayerStatsObserver(this);
    }

    final void onDataReceived(PlayerStats stats) {
        // The indicator fades out on either outcome. A null result fades the list out and shows
        // the placeholder instead.
        mProgressIndicator.animate().alpha(0);

        if (stats != null) {
            mPlaceholder.setVisibility(GONE);
            mRecyclerView.animate().alpha(1);

            mAdapter.setData(stats, mSimilarPlayers);
        } else {
            mRecyclerView.animate().alpha(0);
            mPlaceholder.setVisibility(VISIBLE);
        }
    }
}
