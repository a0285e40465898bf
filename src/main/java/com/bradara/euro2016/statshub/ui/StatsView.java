/*
 * Abstract stats panel that holds a loader, a placeholder text and a RecyclerView, and cross-fades
 * between them so exactly one is targeted to be visible. The base constructors inflate nothing, so
 * each subclass constructor must call init before setViewMode or refresh is used.
 * setStatsKeysFilter stores the filter and calls refresh, which here only shows the loader;
 * subclasses extend refresh to fetch data. They use getApiParamsKeys to split the filter's API
 * keys by sort order.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.statshub.model.StatFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class StatsView extends FrameLayout {

    /**
     * These are the only values setViewMode accepts.
     */
    protected final static int LOADER = 0;
    protected final static int PLACEHOLDER = 1;
    protected final static int RECYCLERVIEW = 2;

    /**
     * Stays null until setStatsKeysFilter is called, and getApiParamsKeys iterates it, so a filter
     * must be set before any fetch.
     */
    protected StatFilter[] mStatsKeysFilter;

    protected RecyclerView mRecyclerView;
    protected TextView mPlaceHolder;
    protected View mLoader;

    public StatsView(Context context) {
        super(context);
    }

    public StatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public StatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    abstract public void setListener(RankingViewListener listener);

    /**
     * attachToRoot is true, so the inflated children become direct children of this FrameLayout
     * before they are looked up by id; the view then starts in loader mode.
     */
    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.players_and_teams_stats_view, this, true);

        mRecyclerView = (RecyclerView) findViewById(R.id.players_and_teams_stats_view_recycler);
        mPlaceHolder = (TextView) findViewById(R.id.players_and_teams_stats_view_place_holder);
        mLoader = findViewById(R.id.players_and_teams_stats_view_loader_indicator);

        setViewMode(LOADER);
    }

    protected void refresh() {
        setViewMode(LOADER);
    }

    public void setStatsKeysFilter(StatFilter[] keys) {
        // Arrays.equals compares element by element, and two nulls count as equal, so passing an
        // array with the same filters again triggers no refresh.
        if (!Arrays.equals(keys, mStatsKeysFilter)) {
            mStatsKeysFilter = keys;
            refresh();
        }
    }

    /**
     * The list keeps the filter's order and is empty when no filter matches; for example, false
     * returns the API params of every descending filter.
     */
    protected List<String> getApiParamsKeys(boolean isAscOrder) {
        List<String> list = new ArrayList<>();
        for (StatFilter filter : mStatsKeysFilter) {
            if (filter.isAsc() == isAscOrder) {
                list.add(filter.getApiParam());
            }
        }

        return list;
    }

    /**
     * Each mode fades one view in and the other two out; any other value throws.
     */
    protected void setViewMode(int which) {
        switch (which) {
            case PLACEHOLDER:
                hideView(mRecyclerView);
                hideView(mLoader);
                showView(mPlaceHolder);
                break;

            case LOADER:
                hideView(mRecyclerView);
                showView(mLoader);
                hideView(mPlaceHolder);
                break;

            case RECYCLERVIEW:
                showView(mRecyclerView);
                hideView(mLoader);
                hideView(mPlaceHolder);
                break;

            default:
                throw new IllegalArgumentException("Invalid viewMode");
        }
    }

    /**
     * Alpha is reset to 0 first so the view always fades in from nothing; the 300 ms delay lets
     * the views being hidden fade out before this one appears. Clearing the listener drops any
     * listener left on the shared animator.
     */
    private void showView(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setListener(null)
                .setStartDelay(300);
    }

    /**
     * Only alpha changes here; visibility is left as it was, so a hidden view stays VISIBLE at
     * zero alpha.
     */
    private void hideView(View view) {
        view.animate()
                .alpha(0f)
                .setListener(null)
                .setStartDelay(0);
    }
}
