/*
 * Lists a match's lineup in the RecyclerView of the base list view and supplies its
 * lineup-specific parts. createAdapter builds a LineupAdapter wired to a listener wrapping this
 * view, and getReceiver builds a LineupReceiver for the base class. That receiver is registered
 * with MatchCenterService on attach, and Lineup data reaches the adapter through setData.
 */
package com.bradara.euro2016.matchcenter.lineup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bradara.euro2016.matchcenter.BaseMatchCenterListView;
import com.bradara.euro2016.matchcenter.MatchCenterService;
import com.bradara.euro2016.matchcenter.lineup.model.Lineup;

public class MatchCenterLineupView extends BaseMatchCenterListView<Lineup> {
    /**
     * Package-visible listener set through setListener; the code shown here only stores it.
     */
    LineupListener mListener;

    public MatchCenterLineupView(Context context) {
        super(context);
    }

    public MatchCenterLineupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchCenterLineupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the adapter without a check, so mAdapter must already be the LineupAdapter built by
     * createAdapter when this is called.
     */
    public void setMatchId(int matchId) {
        ((LineupAdapter)mAdapter).setMatchId(matchId);
    }

    public void setListener(LineupListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the receiver held by the base class through MatchCenterService each time the
        // view is attached to a window.
        MatchCenterService.registerLineupReceiver(getContext(), mReceiver);
    }

    @Override
    protected MatchCenterService.MatchSportReceiver getReceiver() {
        return new LineupReceiver(this);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        LineupAdapter adapter = new LineupAdapter(getContext());
        adapter.setListener(new LineupAdapterListener(this));
        return adapter;
    }

    @Override
    protected void setData(Lineup object) {
        // Data is ignored unless the adapter is a LineupAdapter.
        if (mAdapter instanceof LineupAdapter) {
            ((LineupAdapter)mAdapter).setLineup(object);
        }
    }
}
