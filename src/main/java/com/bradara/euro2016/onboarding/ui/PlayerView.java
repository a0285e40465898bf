/*
 * An ItemView for a Player. initialize adds a colored border to the circular logo after the base
 * setup, and setModel shows the player's web name and loads the square image through Picasso with
 * a placeholder, scaled to fit and center-cropped. setDarkTheme switches the name color and the
 * delete icon for dark backgrounds.
 */
package com.bradara.euro2016.onboarding.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;

/**
 * Player Logo + Name + Delete button
 */
public class PlayerView extends ItemView<Player> {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The player must be non-null; fit() makes Picasso wait until the logo has been measured
     * before it loads the image at that size.
     */
    @Override
    public void setModel(final Player player) {
        super.setModel(player);
        mName.setText(player.getWebName());
        Picasso.with(getContext())
                .load(player.getSquare())
                .placeholder(R.drawable.placeholder_player)
                .fit()
                .centerCrop()
                .into(mLogo);
    }

    /**
     * Runs from the base constructor; super.initialize must come first, because it assigns mLogo.
     */
    @Override
    protected void initialize(final Context context, final AttributeSet attrs) {
        super.initialize(context, attrs);
        mLogo.setBorderColor(ContextCompat.getColor(context, R.color.circle_image_border));

        // getDimensionPixelSize rounds to whole pixels, which is the unit setBorderWidth takes.
        int width = context.getResources().getDimensionPixelSize(R.dimen.circle_image_border);
        mLogo.setBorderWidth(width);
    }

    public void setDarkTheme() {
        mName.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_primary_text));
        mDeleteButton.setImageResource(R.drawable.ic_on_boarding_delete_dark);
    }

}
