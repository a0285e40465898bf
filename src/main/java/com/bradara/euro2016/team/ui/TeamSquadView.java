/*
 * Shows a team's squad as a vertical list fetched over the API, cross-fading between three states:
 * a loader, a text placeholder and the list. setTeam ends any earlier subscription, records the
 * team as pending and subscribes a TeamSquadSubscriber built around this view to the squad
 * observable, which passes through the shared scheduler and error transformers and is mapped to a
 * list of players. Attach and detach tie the request to the window: detaching cancels a live
 * request but keeps the pending team so reattaching fetches again, while a detach with no live
 * request drops the pending team. Player taps come back from the adapter and are passed on to the
 * SquadListener.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.team.SquadAdapter;

import java.util.List;

import rx.Subscription;
import rx.bd;

/**
 * The view to show team squad
 * <p/>
 */
public class TeamSquadView extends FrameLayout implements SquadPlayerListener {

    /**
     * View modes accepted by setViewMode; any other value throws IllegalArgumentException.
     */
    protected static final int LOADER = 0;
    protected static final int PLACEHOLDER = 1;
    protected static final int RECYCLER = 2;

    /**
     * Current squad request, replaced on each setTeam and checked on attach and detach to decide
     * whether to fetch again.
     */
    Subscription mSubscription;
    SquadAdapter mAdapter;
    private Team mTeam;
    private InitConfig mInitConfig;
    private RecyclerView mRecyclerView;
    private View mLoader;
    private TextView mPlaceHolder;
    private SquadListener mListener;
    /**
     * Team whose squad was last requested, kept so onAttachedToWindow can restart a cancelled
     * request and cleared by a detach while no request is live.
     */
    private Team mPendingTeam;

    public TeamSquadView(Context context) {
        super(context);
        init(context);
    }

    public TeamSquadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TeamSquadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by the SquadAdapter, which is given this view as its listener; taps are dropped while
     * no SquadListener is set.
     */
    @Override
    public void onClickTeamPlayer(Player player) {
        if (mListener != null) {
            mListener.onPlayerClicked(player);
        }
    }

    /**
     * Inflates the layout into this frame and looks up the three state views before any mode
     * switch touches them; the view starts in LOADER mode.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.team_squad_view, this);
        mInitConfig = ConfigProvider.getConfig(getContext());
        mLoader = findViewById(R.id.team_squad_loader_indicator);
        mPlaceHolder = (TextView) findViewById(R.id.team_squad_placeholder);
        mRecyclerView = (RecyclerView) findViewById(R.id.team_squad_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new SquadAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        setBackgroundResource(R.color.white);
        setViewMode(LOADER);
    }

    public void setModel(Team team) {
        mTeam = team;
    }

    public void setTeam(Team team) {
        // Ends the previous subscription before starting a new one, and records the team as
        // pending so a detach and reattach can repeat this call.
        ObservableTransformers.unsubscribe(mSubscription);
        mPendingTeam = team;
        // The request is keyed by the cup and cup season from the init config plus the team id,
        // and its mapped player list goes to a new TeamSquadSubscriber.
        mSubscription =
                ApiProvider.getApi(getContext()).getTeamSquad(mInitConfig.getCupId(), mInitConfig.getCupSeasonId(), team.getId())
                        .compose(ObservableTransformers.schedulersTransformer)
                        .compose(ObservableTransformers.errorTransformer)
                        .map(ArticleMappers.playerListMapper)
                        .subscribe(onTeamSquadRetrieved());
    }

    /**
     * A new subscriber holding this view is created for each request.
     */
    private bd<? super List<Player>> onTeamSquadRetrieved() {
        return new TeamSquadSubscriber(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fetches again only when a team is pending and no request is live, for example after a
        // detach cancelled a request midway; a running request is left alone.
        if (mPendingTeam != null && (mSubscription == null || mSubscription.isUnsubscribed())) {
            setTeam(mPendingTeam);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A live request is cancelled but its team stays pending so the next attach restarts it;
        // otherwise the pending team is cleared and reattaching does not fetch.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        } else {
            mPendingTeam = null;
        }
        super.onDetachedFromWindow();
    }

    public void setListener(SquadListener listener) {
        mListener = listener;
    }

    /**
     * One of the three state views is faded in and the other two are faded out.
     */
    protected void setViewMode(int viewMode) {
        switch (viewMode) {
            case LOADER:
                hideView(mRecyclerView);
                showView(mLoader);
                hideView(mPlaceHolder);
                break;
            case PLACEHOLDER:
                hideView(mRecyclerView);
                hideView(mLoader);
                showView(mPlaceHolder);
                break;
            case RECYCLER:
                showView(mRecyclerView);
                hideView(mLoader);
                hideView(mPlaceHolder);
                break;
            default:
                throw new IllegalArgumentException("Invalid viewMode");
        }
    }

    private void showView(View view) {
        // Starts transparent but visible, then fades in after a 300 ms delay so the outgoing
        // view's undelayed fade-out runs first; the listener is cleared because animate() hands
        // back the same animator each time.
        view.setAlpha(0);
        view.setVisibility(VISIBLE);
        view.animate().alpha(1).setListener(null).setStartDelay(300);
    }

    private void hideView(View view) {
        // Only fades alpha to 0 with no delay; visibility stays VISIBLE, so hidden views keep
        // their place in the layout.
        view.animate().alpha(0).setListener(null).setStartDelay(0);
    }
}
