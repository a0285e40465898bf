/*
 * A squad list row showing one player's shirt number, name, club and picture. Every constructor
 * runs init, which inflates the row's layout into this frame, finds the child views, sets
 * full-width, wrap-height layout params and a foreground, and sets a click listener built from
 * this view. setPlayer then fills the views, looking up a position label by resource name and
 * cancelling any earlier image load before starting a new one.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.ImageLoader;
import com.bradara.euro2016.model.Player;

public class TeamSquadPlayerView extends FrameLayout {

    //region INSTANCE VARIABLES
    private Resources mResources;
    /**
     * Package name passed to getIdentifier, so position strings are looked up in this app's
     * resources.
     */
    private String mPackageName;

    private TextView mBibNumber;
    private ImageView mPlayerLogo;
    private TextView mPlayerName;
    private TextView mTeamName;

    Player mPlayer;
    /**
     * Target of the last image load, kept so the next setPlayer call can cancel it.
     */
    private Target mImageTarget;
    SquadPlayerListener mListener;
    //endregion

    public TeamSquadPlayerView(Context context) {
        super(context);
        init(context);
    }

    public TeamSquadPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TeamSquadPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public TeamSquadPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int resId) {
        super(context, attrs, defStyleAttr, resId);
        init(context);
    }

    //region SETTERS
    public void setListener(SquadPlayerListener listener) {
        mListener = listener;
    }
    //endregion

    //region VIEW INITIALIZATION
    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.team_squad_player_view, this);
        mResources = getResources();
        mPackageName = getContext().getPackageName();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBibNumber = (TextView) findViewById(R.id.team_squad_player_view_bib_number);
        mPlayerLogo = (ImageView) findViewById(R.id.team_squad_player_view_logo);
        mPlayerName = (TextView) findViewById(R.id.team_squad_player_view_name);
        mTeamName = (TextView) findViewById(R.id.team_squad_player_view_team_name);

        setForeground(ContextCompat.getDrawable(context, R.drawable.selector_editorial_content));

        setOnClickListener(new SwipeGestureListener(this));
    }
    //endregion

    //region DATA DISPLAY
    public void setPlayer(Player player) {
        mPlayer = player;
        mBibNumber.setText(String.valueOf(player.getBibNum()));

        // Builds the resource name from the field position, so position 3 looks up
        // team_squad_field_pos_3; getIdentifier returns 0 when no such string exists, which takes
        // the else branch.
        int stringId = mResources.getIdentifier("team_squad_field_pos_" + player.getFieldPos(),
                "string", mPackageName);
        if (stringId > 0) {
            // %S upper-cases its argument, so label "Goalkeeper", name "Name" and surname
            // "Surname" give "GOALKEEPER Name SURNAME".
            String rawString = String.format("%S %s %S",
                    mResources.getString(stringId),
                    player.getName(),
                    player.getSurname());
            SpannableStringBuilder style = new SpannableStringBuilder(rawString);
            // Bolds from index 0 up to the first space, which is the position label; a label that
            // contains spaces gets only its first word in bold.
            style.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    rawString.indexOf(" "),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mPlayerName.setText(style);
        } else {
            // Without a position label, only the surname is upper-cased.
            mPlayerName.setText(String.format("%s %S",
                    player.getName(),
                    player.getSurname()));
        }

        mTeamName.setText(player.getClubWebName());

        if (mImageTarget != null) {
            // Cancels the previous load so that an image from an earlier player cannot land after
            // this player's.
            Picasso.with(getContext()).cancelRequest(mImageTarget);
        }

        if (!TextUtils.isEmpty(player.getSquare())) {
            // ImageLoader gets the placeholder and the square picture URL; the target it returns
            // is kept for cancelling.
            mImageTarget = ImageLoader.load(getContext(), mPlayerLogo, R.drawable.placeholder_player,
                    player.getSquare());
        } else {
            // With no picture URL, the placeholder drawable is shown, cropped to fill the view.
            Picasso.with(getContext()).load(R.drawable.placeholder_player).fit().centerCrop().into(mPlayerLogo);
        }
    }
    //endregion
}
