/*
 * Compound view that loads a player's match log from the API and lists it in a vertical
 * RecyclerView. setData stores the player and a ranking list and starts a request. The result is
 * mapped to a PlayerMatchLog and delivered through MatchLogObserver to onDataReceived, which hides
 * the progress indicator and shows either the list or a placeholder. The subscription is cancelled
 * on detach and restarted on re-attach when a player has been set, and taps on ranked players in
 * the list open PlayerActivity.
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
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.model.PlayerRanking;
import com.bradara.euro2016.playerhub.player.FloatingPlayerListener;
import com.bradara.euro2016.playerhub.player.PlayerActivity;
import com.bradara.euro2016.playerhub.player.PreDrawListener;
import com.bradara.euro2016.playerhub.player.a.PlayerMatchLog;

import java.util.ArrayList;

import rx.Subscription;
import rx.bn;

public class PlayerMatchLogView extends FrameLayout implements FloatingPlayerListener{

    private RecyclerView mRecyclerView;
    private PreDrawListener mAdapter;
    private TextView mPlaceholder;
    private View mProgressIndicator;
    /**
     * Package-private. Null means no request is running or the request was cancelled on detach,
     * and onAttachedToWindow uses this to decide whether to reload.
     */
    Subscription mDataSubscription;
    private Player mPlayer;
    /**
     * Handed to the adapter together with the match log once it arrives.
     */
    private ArrayList<PlayerRanking> mSimilarPlayers;

    public PlayerMatchLogView(final Context context) {
        super(context);
        init(context, null);
    }

    public PlayerMatchLogView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerMatchLogView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerMatchLogView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                              final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    @Override
    public void onClickPlayerRank(Player player){
        PlayerActivity.start(getContext(), player);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads only when setData has supplied a player and no request is active, which is the
        // case after a detach cancelled the previous one.
        if (mPlayer != null && mDataSubscription == null) {
            retrievePlayersData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the field after unsubscribing is what lets the next attach start a fresh
        // request.
        if (mDataSubscription != null && !mDataSubscription.isUnsubscribed()) {
            mDataSubscription.unsubscribe();
            mDataSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Starts a new request on every call and cancels the previous one. The player must be
     * non-null because its id is read at once.
     */
    public void setData(final Player player, final ArrayList<PlayerRanking> ranking){
        mPlayer=player;
        mSimilarPlayers=ranking;
        retrievePlayersData();
    }

    private void init(final Context context, final AttributeSet attrs) {
        // Given a root and no third argument, inflate attaches the layout to this view.
        LayoutInflater.from(context).inflate(R.layout.player_match_log_view, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressIndicator = findViewById(R.id.player_match_log_view_loader_indicator);
        mPlaceholder = (TextView) findViewById(R.id.player_match_log_view_placeholder);
        mRecyclerView = (RecyclerView) findViewById(R.id.player_match_log_view_recycler);
        initRecyclerView();
    }

    private void initRecyclerView(){
        mAdapter = new PreDrawListener();
        // Registering this view as the listener routes clicks in the list to onClickPlayerRank.
        mAdapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void retrievePlayersData(){
        // Cancels any earlier request so that only the newest response reaches onDataReceived.
        ObservableTransformers.unsubscribe(mDataSubscription);
        mDataSubscription = ApiProvider.getInstance(getContext())
                .getPlayerMatchLog(mPlayer.getIdPlayer())
                .compose(ObservableTransformers.ioSchedulers)
                .compose(ObservableTransformers.mainThread)
                .map(ArticleMappers.toMatchLog)
                .subscribe(onPlayerMatchLogDataRetrieved())
        ;
    }

    private bn<PlayerMatchLog> onPlayerMatchLogDataRetrieved() {
        return new MatchLogObserver(this);
    }

    final void onDataReceived(PlayerMatchLog matchLog) {
        // The indicator fades out whichever way the data turns out.
        mProgressIndicator.animate().alpha(0);
        // A null log, or one with no matches, counts as empty and shows the placeholder instead of
        // the list.
        if (matchLog != null && matchLog.getMatches().size() > 0) {
            mPlaceholder.setVisibility(GONE);
            mRecyclerView.animate().alpha(1);
            mAdapter.setData(matchLog, mSimilarPlayers);
        } else {
            mRecyclerView.animate().alpha(0);
            mPlaceholder.setVisibility(VISIBLE);
        }
    }
}
