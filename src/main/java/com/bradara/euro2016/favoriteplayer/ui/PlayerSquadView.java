/*
 * A card for one player showing name, country name, player picture and country flag, with a
 * background that changes colour with selection. setModel rebinds only when it is given a player
 * that is not equal to the current one. It cancels pending Picasso loads from the previous player
 * before starting new ones through ImageLoader, so late images cannot land on the new player. When
 * favourite display is on, setModel also keeps the selection state matched to SessionManager's
 * favourites, and setSelected starts a background colour transition each time it is called.
 */
package com.bradara.euro2016.favoriteplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.BackgroundTransitions;
import com.bradara.euro2016.util.ImageLoader;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.sso.SessionManager;

/**
 * View displaying a player with picture, name and country.
 */
public class PlayerSquadView extends FrameLayout {

    protected View mPlayerContainer;

    protected ImageView mPlayerImage;
    protected TextView mPlayerName;
    protected ImageView mCountryImage;
    protected TextView mPlayerCountryName;

    protected Player mPlayer;
    /**
     * Off by default, so selection follows favourites only after displayFavorite(true) has been
     * called.
     */
    private boolean mDisplayFavorite = false;

    /**
     * ImageLoader returns these targets, and they are kept so the matching requests can be
     * cancelled on the next rebind.
     */
    private Target mPlayerImageTarget;
    private Target mTeamFlagTarget;

    public PlayerSquadView(Context context) {
        this(context, null);
    }

    public PlayerSquadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSquadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public void setModel(@NonNull Player player) {
        // An equal player skips the rebinding, but the favourite check below still runs.
        if (!player.equals(mPlayer)) {
            mPlayer = player;

            // The text is given name, a space, then surname; for example "Ana" and "Lopez" give
            // "Ana Lopez".
            mPlayerName.setText(mPlayer.getName() + " " + mPlayer.getSurname());

            String countryName = mPlayer.getCountryName();
            mPlayerCountryName.setText(countryName);

            if (mPlayerImageTarget != null) {
                Picasso.with(getContext()).cancelRequest(mPlayerImageTarget);
            }
            mPlayerImageTarget = ImageLoader.load(getContext(), mPlayerImage,
                    R.drawable.placeholder_player, mPlayer.getSquare());

            if (mTeamFlagTarget != null) {
                Picasso.with(getContext()).cancelRequest(mTeamFlagTarget);
            }
            mTeamFlagTarget = ImageLoader.load(getContext(), mCountryImage,
                    R.drawable.placeholder_team_flag, mPlayer.getTeamThumbnailUrl());
        }

        // This check runs even when the player is unchanged, so calling setModel again picks up a
        // changed favourite status.
        if (mPlayer != null && mDisplayFavorite) {
            boolean alreadySelected = SessionManager.getInstance(getContext()).isFavorite(mPlayer);
            // setSelected is called only when the state differs, because each call starts a new
            // background transition.
            if (isSelected() != alreadySelected) {
                setSelected(alreadySelected);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // The transition starts from the selection colour when selected and from white otherwise;
        // in both cases it ends at the translucent light blue.
        int from = selected ? ContextCompat.getColor(getContext(), R.color.team_selection_background_selected) : Color.WHITE;
        int to = ContextCompat.getColor(getContext(), R.color.blue_light_translucent);
        BackgroundTransitions.transitionBackground(mPlayerContainer,
                BackgroundTransitions.transitionColors(from, to, to));
    }

    public void displayFavorite(boolean displayFavorite) {
        mDisplayFavorite = displayFavorite;
    }

    /**
     * Inflates the layout and caches its child views; the constructors call it, and setModel
     * writes to these views, so it must run first.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_squad_view, this);

        mPlayerImage = (ImageView) findViewById(R.id.player_image);
        mPlayerName = (TextView) findViewById(R.id.player_name);
        mCountryImage = (ImageView) findViewById(R.id.country_image);
        mPlayerCountryName = (TextView) findViewById(R.id.country_name);
        mPlayerContainer = findViewById(R.id.player_container);
    }

}
