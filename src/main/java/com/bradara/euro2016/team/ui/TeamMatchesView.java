/*
 * Shows one team's matches on a calendar page with pull-to-refresh. When attached to a window it
 * asks the API for the team's matches and for its group standing, passing both through the same
 * scheduler transformers. It combines one result of each with a zip function built from this view
 * and gives the combined list to the subscriber from onCalendarRetrieved. The subscription is kept
 * so that detaching can cancel it, and setTeam must be called before attachment because both
 * requests read the team's ids.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.CalendarPageAdapter;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.calendar.ui.CalendarPageView;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Group;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.team.TeamMatchesAdapter;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.bn;

public class TeamMatchesView extends CalendarPageView {


    //region INSTANCE VARIABLES
    private Team mTeam;
    /**
     * The running fetch; it is cancelled in onDetachedFromWindow.
     */
    Subscription mMatchesSubscription;

    SwipeRefreshLayout mSwipeRefreshLayout;
    //endregion

    public TeamMatchesView(Context context) {
        super(context);
    }

    public TeamMatchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamMatchesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //region VIEW MANIPULATION
    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.matches_contents_view_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_euro);

        // The refresh listener is wired only after the layout has been found above, so it is never
        // set on a null view.
        setUpSwipeRefreshLayout();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.team_matches_view;
    }
    //endregion

    //region LIFECYCLE
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a fresh fetch, so coming back to the window reloads the matches.
        retrieveCalendar();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the fetch so its result is not delivered to a detached view.
        ObservableTransformers.unsubscribe(mMatchesSubscription);
    }
    //endregion

    private void setUpSwipeRefreshLayout() {
        // A refresh listener built around this view.
        mSwipeRefreshLayout.setOnRefreshListener(new ControllerListener(this));
    }

    //region STATE
    public void setTeam(@NonNull Team team) {
        mTeam = team;
    }
    //endregion

    //region PAGE BUILDING
    @Override
    protected CalendarPageAdapter createAdapter() {
        // The adapter gets the inherited mInternalShareListener, so share taps in rows go through
        // this page.
        return new TeamMatchesAdapter(getContext(), mInternalShareListener);
    }
    //endregion

    //region OPERATIONS
    final void retrieveCalendar() {
        InitConfig config = ConfigProvider.getConfig(getContext());
        // zipWith pairs the first matches emission with the first group emission, so the
        // subscriber gets nothing until both requests succeed, and an error in either one ends the
        // chain.
        mMatchesSubscription = ApiProvider.getApi(getContext())
                .getTeamMatches(config.getCupId(), config.getCupSeasonId(), mTeam.getId())
                .compose(ObservableTransformers.subscribeOnIo)
                .compose(ObservableTransformers.observeOnMain)
                .map(ArticleMappers.matchesMapper)
                .zipWith(buildGroupStanding(), new MaximizeAnimationListener(this))
                .subscribe(onCalendarRetrieved());
        // Set right after subscribing, before any result has arrived.
        setViewMode(0);
    }

    /**
     * Keeps only matches with tournament phase 2 or higher, in their original order; null is
     * returned as null, and an empty list gives a new empty list. Example: phases [1, 2, 3] keep
     * the last two.
     */
    final ArrayList<Match> filterMatches(ArrayList<Match> matches) {
        ArrayList<Match> result = matches;
        if (matches != null) {
            result = new ArrayList<>();
            for (Match match : matches) {
                if (match.getTournamentPhase() >= 2) {
                    result.add(match);
                }
            }
        }
        return result;
    }
    //endregion

    //region HELPERS
    @NonNull
    private bn<ArrayList<Match>> onCalendarRetrieved() {
        return new DismissAnimationListener(this);
    }

    private Observable<Group> buildGroupStanding() {
        // The standing of the team's group, mapped through groupMapper and zipped with the matches
        // in retrieveCalendar.
        return ApiProvider.getApi(getContext()).getGroupStanding(mTeam.getGroupId())
                .compose(ObservableTransformers.subscribeOnIo)
                .compose(ObservableTransformers.observeOnMain)
                .map(ArticleMappers.groupMapper);
    }
    //endregion
}
