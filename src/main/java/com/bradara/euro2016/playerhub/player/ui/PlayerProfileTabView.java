/*
 * Tab view that shows a player's profile in a vertical RecyclerView backed by PlayerRemoteImpl.
 * The constructors inflate the shared layout and wire up the adapter, except in the layout editor,
 * where init returns early and leaves the fields null. setData hands the player and ranking to the
 * adapter and fades the progress bar out, with ControllerListener attached to the fade. Clicks on
 * ranked players reported to this view open PlayerActivity.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.model.PlayerRanking;
import com.bradara.euro2016.playerhub.player.PlayerActivity;
import com.bradara.euro2016.playerhub.player.PlayerRemoteImpl;
import com.bradara.euro2016.playerhub.player.ThumbnailHideListener;

import java.util.ArrayList;

public class PlayerProfileTabView extends FrameLayout implements ThumbnailHideListener {
    protected RecyclerView mRecyclerView;
    protected View mErrorView;
    protected View mProgressBar;
    protected PlayerRemoteImpl mAdapter;

    public PlayerProfileTabView(Context context) {
        super(context);
        init(context);
    }

    public PlayerProfileTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerProfileTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onClickPlayerRank(Player player){
        PlayerActivity.start(getContext(), player);
    }

    public void setData(final Player player, final ArrayList<PlayerRanking> ranking){
        // In edit mode init returns before the adapter is created, so this method must not be
        // called there.
        mAdapter.setData(player, ranking);
        mProgressBar.animate().alpha(0).setListener(new ControllerListener(this));
    }

    private void init(final Context context) {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.matchcenter_recycler, this);

        mErrorView = findViewById(R.id.matchcenter_error_message);
        mProgressBar = findViewById(R.id.matchcenter_progress);

        mRecyclerView = (RecyclerView) findViewById(R.id.matchcenter_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // so it can skip re-measuring.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PlayerRemoteImpl();
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }
}
