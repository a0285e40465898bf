/*
 * Stats tab of the match center, built on BaseMatchCenterListView with Match as its data type. It
 * supplies a StatsSportReceiver as the receiver and a StatsAdapter for the list. When attached, it
 * also registers the inherited mReceiver for MatchCenterService's match, form guide, head-to-head
 * and team stats broadcasts. setData ignores the Match it is given.
 */
package com.bradara.euro2016.matchcenter.stats;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.BaseMatchCenterListView;
import com.bradara.euro2016.matchcenter.MatchCenterService;

/**
 * View that displays the match center stats.
 */
public class MatchCenterStatsView extends BaseMatchCenterListView<Match> {

    /**
     * Constructor.
     *
     * @param context Context
     */
    public MatchCenterStatsView(final Context context) {
        super(context);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public MatchCenterStatsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle Default Style
     */
    public MatchCenterStatsView(final Context context, @Nullable final AttributeSet attrs,
                                final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        // The base class's attach logic runs before the extra receiver registrations below.
        super.onAttachedToWindow();

        // Register other broadcasts
        MatchCenterService.registerMatchReceiver(getContext(), mReceiver);
        MatchCenterService.registerFormGuideReceiver(getContext(), mReceiver);
        MatchCenterService.registerHeadToHeadReceiver(getContext(), mReceiver);
        MatchCenterService.registerTeamStatsReceiver(getContext(), mReceiver);
    }

    @Override
    protected MatchCenterService.MatchSportReceiver getReceiver() {
        // Returns a new receiver on each call, holding a reference to this view.
        return new StatsSportReceiver(this);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Adapter built with this view's context.
        return new StatsAdapter(getContext());
    }

    /**
     * Does nothing with the Match passed in.
     */
    @Override
    protected void setData(final Match data) {

    }

}
