/*
 * Lists editorial stories about one player, leaving display and paging to EditorialContentsView
 * and supplying only the request. setModel must be called before the base class asks for data,
 * because the request reads the player's id.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.ui.EditorialContentsView;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;

import java.util.ArrayList;

import rx.Observable;

/**
 * This view does the actual request to the editorial contents list endpoint, uses code from its base class {@link EditorialContentsView}
 * to display the data properly.
 */
public class PlayerStoriesView extends EditorialContentsView {
    private Player mPlayer;

    public PlayerStoriesView(Context context) {
        super(context);
    }

    public void setModel(Player player) {
        mPlayer = player;
    }

    @NonNull
    @Override
    protected Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(int countryId, int page, int limit) {
        return ApiProvider.getInstance(getContext())
                .getPlayer(mPlayer.getIdPlayer(), page, limit)
                .compose(ObservableTransformers.subscribeOnIo)
                .compose(ObservableTransformers.observeOnMain)
                .map(EditorialContentMapper.mapEditorialContents);
    }
}
