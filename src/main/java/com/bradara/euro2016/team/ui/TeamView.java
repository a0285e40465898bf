/*
 * Shows a team's web name in a label next to a logo image view, both inflated from team_view.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Team;

/**
 * View to show a team logo and name
 * <p/>
 */
public class TeamView extends FrameLayout {

    protected ImageView mLogo;
    protected TextView mLabel;

    protected Team mTeam;

    public TeamView(Context context) {
        this(context, null);
    }

    public TeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * team must be non-null; on the first call mTeam is null and equals(null) is false by
     * contract, so the label is always set then, while a later equal team skips the update.
     */
    public void setModel(@NonNull Team team) {
        if (!team.equals(mTeam)) {
            mTeam = team;
            // Update view's model
            mLabel.setText(mTeam.getWebName());
        }
    }

    /**
     * Protected so subclasses can extend setup; mLogo is looked up here but this class never fills
     * it.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.team_view, this);

        mLogo  = (ImageView) findViewById(R.id.team_view_logo);
        mLabel = (TextView)  findViewById(R.id.team_view_label);
    }
}
