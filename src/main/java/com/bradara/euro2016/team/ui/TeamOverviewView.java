/*
 * Lists editorial content for one team in an EditorialContentsView. The base class asks
 * getEditorialContentsObservable for each page. This view requests the team's content with the
 * given overlap and limit, runs two map steps (the second turns the response into editorial
 * items), and zips the result with the team's group standing. setModel must be called before the
 * first page request, since both requests read the team's ids.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bradara.euro2016.util.ShareListener;
import com.bradara.euro2016.editorialcontent.adapter.ContentAdapter;
import com.bradara.euro2016.editorialcontent.adapter.ContentItemListener;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.ui.EditorialContentsView;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Group;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.team.TeamOverviewAdapter;

import java.util.ArrayList;

import rx.Observable;

public class TeamOverviewView extends EditorialContentsView {


    //region INSTANCE VARIABLES
    private Team mTeam;
    /**
     * Holds the adapter this view made in createAdapter.
     */
    TeamOverviewAdapter mRecyclerAdapter;
    //endregion

    public TeamOverviewView(Context context) {
        super(context);
    }

    //region SETTERS
    public void setModel(Team team) {
        mTeam = team;
    }
    //endregion

    //region CONTENTS RETRIEVAL
    @Override
    protected ContentAdapter createAdapter(ContentItemListener itemListener, ShareListener shareListener) {
        // Built with the base class's item and share listeners, so row clicks and shares reach the
        // base view.
        mRecyclerAdapter = new TeamOverviewAdapter(getContext(), itemListener, shareListener);
        return mRecyclerAdapter;
    }

    @Override
    @NonNull
    protected Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(int pageIndex, int overlap, int limit) {
        InitConfig config = ConfigProvider.getConfig(getContext());
        // overlap and limit go straight to the API; each page pairs one content response with one
        // group response, and the page fails if either request fails.
        return ApiProvider.getApi(getContext())
                .getTeam(config.getCupId(), config.getCupSeasonId(), mTeam.getId(), overlap, limit)
                .compose(ObservableTransformers.subscribeOnIo)
                .compose(ObservableTransformers.observeOnMain)
                .map(new PreDrawListener(this))
                .map(EditorialContentMapper.contentsMapper)
                .zipWith(buildGroupStanding(), new PlayerEventListener(this));

    }
    //endregion

    //region HELPERS
    private Observable<Group> buildGroupStanding() {
        // A new standing request is built for every page, since each call to
        // getEditorialContentsObservable calls this method again.
        return ApiProvider.getApi(getContext())
                .getGroupStanding(mTeam.getGroupId())
                .compose(ObservableTransformers.subscribeOnIo)
                .compose(ObservableTransformers.observeOnMain)
                .map(ArticleMappers.groupMapper);
    }
    //endregion
}
