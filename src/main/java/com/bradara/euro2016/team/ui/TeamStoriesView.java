/*
 * Supplies team stories to the EditorialContentsView base class by building the observable it asks
 * for. setModel must be called before the base class requests contents, since the request reads
 * the team's id. The cup and season ids are read from the init config on every call, and the
 * response goes through the shared scheduler and error transformers before being mapped to
 * editorial contents.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.ui.EditorialContentsView;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Team;

import java.util.ArrayList;

import rx.Observable;

/**
 * View to display team stories
 * <p/>
 */
public class TeamStoriesView extends EditorialContentsView {
    private Team mTeam;

    public TeamStoriesView(Context context) {
        super(context);
    }

    public TeamStoriesView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public TeamStoriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setModel(final Team team) {
        mTeam = team;
    }

    /**
     * Called by the base class with paging values; from is not passed on, so the request carries
     * only size and maxRequestedItemCount besides the cup, season and team ids.
     */
    @NonNull
    @Override
    protected Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(int from, int size,
                                                                                         int maxRequestedItemCount) {
        InitConfig initConfig = ConfigProvider.getConfig(getContext());
        int cupId = initConfig.getCupId();
        int cupSeasonId = initConfig.getCupSeasonId();
        return
            ApiProvider.getApi(getContext()).getTeam(cupId, cupSeasonId, mTeam.getId(), size, maxRequestedItemCount)
                       .compose(ObservableTransformers.schedulersTransformer)
                       .compose(ObservableTransformers.errorTransformer)
                       .map(EditorialContentMapper.contentsMapper);
    }
}
