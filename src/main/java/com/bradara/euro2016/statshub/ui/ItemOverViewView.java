/*
 * Shows one ranked row of a stats overview: a rank number, a name, a stat value and a small image.
 * The row is filled from a team's stats through setTeam or from a player's stats through
 * setPlayer. Every constructor inflates the row layout into this view and caches its four child
 * views, so either setter can be called right after construction. The same image view holds either
 * a team logo or a player picture, loaded asynchronously with Picasso and scaled to fit inside the
 * view's bounds.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.statshub.model.PlayerStatValue;
import com.bradara.euro2016.statshub.model.TeamStats;

public class ItemOverViewView extends FrameLayout {

    /**
     * These child views are cached once by initialize and written directly by both setters, so the
     * layout must provide each id.
     */
    private TextView mRank;
    private ImageView mTeamLogo;
    private TextView mName;
    private TextView mStatPlayed;

    public ItemOverViewView(Context context) {
        super(context);
        initialize(context);
    }

    public ItemOverViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ItemOverViewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemOverViewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * items is the rank text as given; the overview views pass index + 1, so the first row shows
     * 1. With a null or empty thumbnail URL no load starts, any pending load is cancelled and the
     * image view is cleared.
     */
    public void setTeam(int items, TeamStats teamStats) {
        Team team = teamStats.getTeam();

        mRank.setText(String.valueOf(items));

        String officialName = team.getOfficialName();
        mName.setText(officialName);

        // The value goes through String.valueOf with no rounding or locale formatting.
        mStatPlayed.setText(String.valueOf(teamStats.getValue()));

        if (!TextUtils.isEmpty(team.getSmallThumbnailUrl())) {
            Picasso.with(getContext())
                    .load(team.getSmallThumbnailUrl())
                    .fit().centerInside()
                    .into(mTeamLogo);
        } else {
            // Cancelling stops a load started by an earlier call on this view from finishing later
            // and putting a stale image back after the view has been cleared.
            Picasso.with(getContext()).cancelRequest(mTeamLogo);
            mTeamLogo.setImageDrawable(null);
        }
    }


    /**
     * Follows the same steps as setTeam, but takes the name from getWebNameAlt and the image from
     * getSquare. items is shown as the rank text, for example 3 on the third row.
     */
    public void setPlayer(int items, PlayerStatValue playerStatValue) {
        Player player = playerStatValue.getPlayer();

        mRank.setText(String.valueOf(items));

        String playerName = player.getWebNameAlt();
        mName.setText(playerName);

        mStatPlayed.setText(String.valueOf(playerStatValue.getValue()));

        if (!TextUtils.isEmpty(player.getSquare())) {
            Picasso.with(getContext())
                    .load(player.getSquare())
                    .fit().centerInside()
                    .into(mTeamLogo);
        } else {
            Picasso.with(getContext()).cancelRequest(mTeamLogo);
            mTeamLogo.setImageDrawable(null);
        }
    }


    private void initialize(Context context) {
        // Passing this as root attaches the inflated children to this FrameLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.item_overview_view, this);
        mRank = (TextView) findViewById(R.id.item_overview_view_rank);
        mTeamLogo = (ImageView) findViewById(R.id.item_overview_view_logo);
        mName = (TextView) findViewById(R.id.item_overview_view_name);
        mStatPlayed = (TextView) findViewById(R.id.item_overview_view_stat_played);
    }

}
