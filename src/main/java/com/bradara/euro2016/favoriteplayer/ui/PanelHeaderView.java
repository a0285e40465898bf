/*
 * A compact strip of up to four circular player thumbnails that also serves as a clickable header.
 * setPlayers fills the first three slots by list position and fades out any slot that has no
 * player. It then handles the fourth slot: with exactly four players it shows the fourth picture,
 * with more it switches a ViewSwitcher to a "+N" counter, and with fewer it hides the slot.
 * Pictures are loaded with Picasso, fitted and centre-cropped, and all four thumbnails share the
 * border width and colour that init reads from resources.
 */
package com.bradara.euro2016.favoriteplayer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class PanelHeaderView extends FrameLayout {

    /**
     * These are child indices in the ViewSwitcher: 0 shows the fourth picture and 1 shows the
     * count. They must match the order of the children in the layout.
     */
    private static final int MODE_SINGLE_PLAYER = 0;
    private static final int MODE_MULTIPLE_PLAYER = 1;

    private CircleImageView mFirstImageView;
    private CircleImageView mSecondImageView;
    private CircleImageView mThirdImageView;
    private CircleImageView mFourthImageView;
    private TextView mExtraPlayerCount;

    private ViewSwitcher mViewSwitcher;

    public PanelHeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public PanelHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PanelHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PanelHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.favorite_panel_header_view, this);

        // Makes the whole header accept clicks as a single view.
        setClickable(true);

        mViewSwitcher = (ViewSwitcher) findViewById(R.id.favorite_players_view_switcher);

        mFirstImageView = (CircleImageView) findViewById(R.id.favorite_players_bottom_first_player);
        mSecondImageView = (CircleImageView) findViewById(R.id.favorite_players_bottom_second_player);
        mThirdImageView = (CircleImageView) findViewById(R.id.favorite_players_bottom_third_player);

        mFourthImageView = (CircleImageView) findViewById(R.id.favorite_players_bottom_fourth_player);
        mExtraPlayerCount = (TextView) findViewById(R.id.favorite_players_bottom_extra_players_count);

        Resources resources = context.getResources();
        int borderWidth = resources.getDimensionPixelSize(R.dimen.circle_image_border);
        int borderColor = ContextCompat.getColor(context, R.color.circle_image_border);

        mFirstImageView.setBorderColor(borderColor);
        mFirstImageView.setBorderWidth(borderWidth);
        mSecondImageView.setBorderColor(borderColor);
        mSecondImageView.setBorderWidth(borderWidth);

        mThirdImageView.setBorderColor(borderColor);
        mThirdImageView.setBorderWidth(borderWidth);

        mFourthImageView.setBorderColor(borderColor);
        mFourthImageView.setBorderWidth(borderWidth);

    }


    public void setPlayers(List<Player> players) {
        updatePlayerImageView(mFirstImageView, 0, players);
        updatePlayerImageView(mSecondImageView, 1, players);
        updatePlayerImageView(mThirdImageView, 2, players);

        updateFourthPlayer(players);
    }


    private void updateFourthPlayer(List<Player> players) {
        // Four or more players means the fourth slot is used, either for a picture or for a count.
        if (players != null && players.size() >= 4) {
            mFourthImageView.animate().alpha(1);

            // Exactly four players gives the fourth player's picture; five or more gives a count
            // instead.
            if (players.size() == 4) {
                mViewSwitcher.setDisplayedChild(MODE_SINGLE_PLAYER);

                Player player = players.get(3);
                Picasso.with(getContext())
                        .load(player.getSquare())
                        .fit()
                        .centerCrop()
                        .into(mFourthImageView);

            } else {
                mViewSwitcher.setDisplayedChild(MODE_MULTIPLE_PLAYER);

                // The count covers everyone after the first three. For example, 6 players shows
                // three pictures and "+3", and 7 players shows "+4".
                int playerCountLeft = players.size() - 3;
                // Formatting with the default locale writes the digits as that locale writes them.
                mExtraPlayerCount.setText(String.format(
                        Locale.getDefault(), "+%d", playerCountLeft));
            }
        } else {
            // Switching back to picture mode means a later list of exactly four players shows the
            // image rather than an old count.
            mViewSwitcher.setDisplayedChild(MODE_SINGLE_PLAYER);
            mFourthImageView.animate().alpha(0);
        }
    }

    private void updatePlayerImageView(ImageView imageView, int position, List<Player> players) {

        // A null list or a position past the end fades the slot out. For example, with 2 players
        // the slot at index 2 goes to alpha 0; its old image is not cleared, only hidden.
        if (players == null || position >= players.size()) {
            imageView.animate().alpha(0);
            return;
        }

        // Alpha is animated rather than visibility, so hidden slots still take up their space in
        // the layout.
        imageView.animate().alpha(1);

        Player player = players.get(position);
        Picasso.with(getContext())
                .load(player.getSquare())
                .fit()
                .centerCrop()
                .into(imageView);
    }
}
