/*
 * Shows a player's injury, suspension and training notes plus three fantasy figures (price,
 * points, selected-by) in an inflated layout. Every constructor runs init, which inflates the
 * children and caches them in fields; setPlayer then pushes one Player into them. Each status row
 * is shown only when its text is non-empty, while the fantasy figures fall back to a dash and
 * their block is hidden only when all three are empty. setPlayer can be called again for another
 * player, since each call sets every row's visibility again.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.model.Player;

public class PlayerStatusView extends FrameLayout {
    private TextView mInjury;
    private ImageView mInjuryLogo;
    private TextView mSuspension;
    private TextView mTraining;
    private TextView mPrice;
    private TextView mPoints;
    private TextView mSelectedBy;
    private View mSeparator;
    private View mInjuryContainer;
    private View mSuspensionContainer;
    private View mTrainingContainer;
    private View mFantasyContainer;

    public PlayerStatusView(Context context) {
        super(context);

        init(context);
    }

    public PlayerStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public PlayerStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // In the layout editor nothing is inflated and the fields stay null, so the preview shows
        // an empty frame.
        if (isInEditMode()) {
            return;
        }

        // Inflating with this as root places the layout's views under this FrameLayout, which is
        // why findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.player_status_view, this);

        mInjury = (TextView) findViewById(R.id.player_status_injury);
        mInjuryLogo = (ImageView) findViewById(R.id.player_status_injury_logo);
        mSuspension = (TextView) findViewById(R.id.player_status_suspension);
        mTraining = (TextView) findViewById(R.id.player_status_training);
        mPrice = (TextView) findViewById(R.id.player_status_price);
        mPoints = (TextView) findViewById(R.id.player_status_points);
        mSelectedBy = (TextView) findViewById(R.id.player_status_selected);

        mFantasyContainer = findViewById(R.id.player_status_fantasy_container);
        mTrainingContainer = findViewById(R.id.player_status_training_container);
        mSuspensionContainer = findViewById(R.id.player_status_suspension_container);
        mInjuryContainer = findViewById(R.id.player_status_injury_container);

        mSeparator = findViewById(R.id.player_status_divider);

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPlayer(Player player) {
        // A null player is ignored, and the views keep whatever the previous call put in them.
        if (player == null) {
            return;
        }
        boolean showSeparator = false;

        // Injured information.
        showSeparator = updateInjuryStatus(player);
        // The non-short-circuit | makes updateStatField run even when an earlier row is already
        // shown; with || a true result would skip the call and leave that row's container at its
        // old visibility.
        showSeparator = updateStatField(mSuspensionContainer, mSuspension, player.getSuspended()) | showSeparator;
        showSeparator = updateStatField(mTrainingContainer, mTraining, player.getTrainingPerformance()) | showSeparator;
        mSeparator.setVisibility(showSeparator ? View.VISIBLE : View.GONE);

        String price = player.getFormattedFantasyPrice();
        String points = player.getFormattedFantasyPoints();
        String selectedBy = player.getFormattedFantasySelectedBy();
        boolean statsShown = false;

        // Each empty figure shows a dash, and statsShown turns true once any figure has text.
        // Example: price "5.0" with empty points and selected-by gives "5.0", "-", "-" with the
        // block visible.
        if (StringUtils.isEmpty(price)) {
            mPrice.setText("-");
        } else {
            mPrice.setText(price);
            statsShown = true;
        }

        if (StringUtils.isEmpty(points)) {
            mPoints.setText("-");
        } else {
            mPoints.setText(points);
            statsShown = true;
        }

        if (StringUtils.isEmpty(selectedBy)) {
            mSelectedBy.setText("-");
        } else {
            mSelectedBy.setText(selectedBy);
            statsShown = true;
        }

        mSeparator.setVisibility(statsShown ? View.VISIBLE : View.GONE);

        if (!statsShown) {
            mFantasyContainer.setVisibility(View.GONE);
        } else {
            mFantasyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts value into field and reveals its container, or hides the container for null or empty
     * text; the return value tells setPlayer whether this row is visible.
     */
    private boolean updateStatField(View container, TextView field, String value) {
        if (!StringUtils.isEmpty(value)) {
            field.setText(value);
            container.setVisibility(View.VISIBLE);
            return true;
        }

        container.setVisibility(View.GONE);

        return false;
    }

    private boolean updateInjuryStatus(Player player) {
        // The injury row needs both a non-empty description and a status code other than "fit", so
        // a fit player with a description still has the row hidden.
        if (!StringUtils.isEmpty(player.getInjuredStatus()) && !player.getInjuredStatusCode().equals("fit")) {
            mInjury.setText(player.getInjuredStatus());
            mInjuryLogo.setImageResource(player.getInjuryIconRes());
            mInjuryContainer.setVisibility(VISIBLE);

            return true;
        }

        mInjuryContainer.setVisibility(GONE);

        return false;
    }
}
