/*
 * Variant of PlayersStatsView whose player-stats query is limited to one team. It overrides the
 * parent's observable hook to call getPlayerStatsByTeam with the configured competition and season
 * and the id given to setTeamId.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bradara.euro2016.init.AppConfig;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiClient;
import com.bradara.euro2016.statshub.ui.PlayersStatsView;

import java.util.List;

import retrofit.client.Response;
import rx.Observable;

public class TopPlayersStatsView extends PlayersStatsView {

    /**
     * 0 until setTeamId is called; the hook reads it when it runs, so it must be set before any
     * load meant for that team.
     */
    private long mTeamId;

    public TopPlayersStatsView(Context context) {
        super(context);
    }

    public TopPlayersStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopPlayersStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TopPlayersStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected Observable<Response> getPlayerStatsObservable(List<String> apiParamKeys, String order) {
        InitConfig config = AppConfig.getConfig(getContext());

        return ApiClient.getInstance(getContext())
                .getPlayerStatsByTeam(config.getCompetitionId(), config.getSeasonId(), mTeamId, apiParamKeys, order);
    }

    public void setTeamId(long teamId) {
        mTeamId = teamId;
    }
}
