/*
 * A relative layout that inflates the add-player layout into itself and treats a click anywhere on
 * it as a request to add a player, which it passes to the AddPlayerListener if one is set.
 */
package com.bradara.euro2016.onboarding.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bradara.euro2016.R;

/**
 * Add player custom view
 */
public class AddPlayerView extends RelativeLayout implements View.OnClickListener {

    private AddPlayerListener mListener;

    public AddPlayerView(Context context) {
        super(context);
        initialize(context, null);
    }

    public AddPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AddPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public AddPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(final Context context, final AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout's children directly to the
        // view.
        LayoutInflater.from(context).inflate(R.layout.on_boarding_add_player_view, this);
        setOnClickListener(this);
    }

    public void setListener(final AddPlayerListener listener) {
        mListener = listener;
    }

    /**
     * Clicks that happen before setListener is called are dropped.
     */
    @Override
    public void onClick(final View v) {
        if (mListener != null) {
            mListener.onAddPlayerRequested();
        }
    }

}
