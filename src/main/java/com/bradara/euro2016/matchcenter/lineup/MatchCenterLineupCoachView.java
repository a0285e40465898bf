/*
 * Fills one lineup row that shows the home and away coach side by side, each with a label, a name
 * and a round photo. The layout is inflated and its child views are looked up once during
 * construction. setCoaches then fills the two halves independently from Player objects and gives
 * each photo border its team colour, and a null coach hides that side's texts.
 */
package com.bradara.euro2016.matchcenter.lineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchCenterLineupCoachView extends RelativeLayout {
    private TextView mHomeName;
    private TextView mHomeLabel;
    private TextView mAwayName;
    private TextView mAwayLabel;
    private CircleImageView mHomeImage;
    private CircleImageView mAwayImage;

    public MatchCenterLineupCoachView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterLineupCoachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterLineupCoachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation and lookups are skipped in the layout editor, so every view field stays null there
     * and setCoaches can only work in the running app.
     */
    private void init(final Context context) {
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.matchcenter_lineups_list_coachview, this, true);
            mHomeName = (TextView) findViewById(R.id.matchcenter_lineup_list_coach_home_name);
            mHomeLabel = (TextView) findViewById(R.id.matchcenter_lineup_list_coach_home_label);
            mAwayName = (TextView) findViewById(R.id.matchcenter_lineup_list_coach_away_name);
            mAwayLabel = (TextView) findViewById(R.id.matchcenter_lineup_list_coach_away_label);
            mHomeImage = (CircleImageView) findViewById(R.id.matchcenter_lineup_list_coach_home_image);
            mAwayImage = (CircleImageView) findViewById(R.id.matchcenter_lineup_list_coach_away_image);
        }
    }

    /**
     * homeColor and awayColor are colour ints used as photo borders; getKindName fills the label
     * and getWebName fills the name.
     */
    public void setCoaches(Player home, Player away, int homeColor, int awayColor) {
        if (home != null) {
            mHomeName.setVisibility(View.VISIBLE);
            mHomeLabel.setVisibility(View.VISIBLE);
            mHomeLabel.setText(home.getKindName());
            mHomeName.setText(home.getWebName());
            mHomeImage.setBorderColor(homeColor);
            // fit() waits until the image view is measured and then resizes to it, and centerCrop
            // fills the circle by cropping the overflow instead of stretching the picture.
            Picasso.with(getContext()).load(home.getSquare()).centerCrop().fit().into(mHomeImage);
        } else {
            // Only the name and label are set to GONE, which removes them from layout; the image
            // view's visibility and content are not touched in this branch.
            mHomeName.setVisibility(View.GONE);
            mHomeLabel.setVisibility(View.GONE);
        }
        if (away != null) {
            mAwayName.setVisibility(View.VISIBLE);
            mAwayLabel.setVisibility(View.VISIBLE);
            mAwayLabel.setText(away.getKindName());
            mAwayName.setText(away.getWebName());
            mAwayImage.setBorderColor(awayColor);
            Picasso.with(getContext()).load(away.getSquare()).centerCrop().fit().into(mAwayImage);
        } else {
            mAwayName.setVisibility(View.GONE);
            mAwayLabel.setVisibility(View.GONE);
        }
    }

}
