/*
 * Editorial-contents screen for one player: it extends EditorialContentsView and supplies the
 * adapter and the data source. The player's content page and the team's matches are fetched as two
 * requests, and EditorialMatchZipper combines their results into one content list. setModel and
 * createAdapter may run in either order, because each one passes the player to the adapter if the
 * other has already run.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bradara.euro2016.b.ShareListener;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.editorialcontent.a.ContentAdapter;
import com.bradara.euro2016.editorialcontent.a.ContentItemListener;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.ui.EditorialContentsView;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.player.PlayerEventListener;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func2;

public class PlayerOverviewView extends EditorialContentsView {

    private Player mPlayer;
    private PlayerEventListener mRecyclerAdapter;

    public PlayerOverviewView(final Context context) {
        super(context);
    }

    public void setModel(Player player){
        mPlayer = player;
        // The adapter exists only after createAdapter has run, which is why it is checked for null
        // here.
        if(mRecyclerAdapter!=null) mRecyclerAdapter.setPlayer(mPlayer);
    }

    @Override
    protected ContentAdapter createAdapter(final ContentItemListener contentItemListener,
                                           final ShareListener shareListener) {
        mRecyclerAdapter = new PlayerEventListener(getContext(), contentItemListener, shareListener);
        if(mPlayer!=null) mRecyclerAdapter.setPlayer(mPlayer);
        return   mRecyclerAdapter;
    }

    @NonNull
    @Override
    protected Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(int locale, int page,
                                                                                                  int maxResults) {
        // zipWith emits only when both the contents and the matches have produced a value, and it
        // pairs them in order.
        return ApiProvider.getInstance(getContext())
                .getPlayer(mPlayer.getIdPlayer(), page, maxResults)
                .compose(ObservableTransformers.ioSchedulers)
                .compose(ObservableTransformers.mainThread)
                .map(EditorialContentMapper.toEditorialContents)
                .zipWith(buildMatchObservable(), getEditorialContents())
                ;
    }

    /**
     * Matches are looked up for the player's team within the configured cup and season.
     */
    private Observable<ArrayList<Match>> buildMatchObservable(){
        InitConfig conf = ConfigProvider.get(getContext());
        return ApiProvider.getInstance(getContext())
                .getTeamMatches(conf.getCupId(), conf.getCupSeasonId(),mPlayer.getIdTeam())
                .compose(ObservableTransformers.ioSchedulers)
                .compose(ObservableTransformers.mainThread)
                .map(ArticleMappers.matchesMapper);
    }

    /**
     * Zipper that combines editorial contents with the team's matches.
     */
    public Func2<ArrayList<BaseEditorialContent>,
                ArrayList<Match>,
                ArrayList<BaseEditorialContent>> getEditorialContents() {
        // Each call creates a new zipper.
        return new EditorialMatchZipper(this);
    }
}
