/*
 * Shows up to five penalty shots for one team as ball icons in an inflated row that must hold at
 * least five ImageView children. setShots maps each of the five child slots to a shot index,
 * mirrored when onRight is true. updateBall then gives each slot the icon for its shot code or a
 * placeholder, or hides it.
 */
package com.bradara.euro2016.calendar.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradara.euro2016.R;

import java.util.List;

public class PenaltiesShotsBallsView extends FrameLayout {

    private LinearLayout mContainer;

    public PenaltiesShotsBallsView(Context context) {
        super(context);
        init(context, null);
    }

    public PenaltiesShotsBallsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PenaltiesShotsBallsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PenaltiesShotsBallsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.penalties_shots_balls_view, this, true);
        mContainer = (LinearLayout) findViewById(R.id.penalties_shots_balls_view_container);
    }

    /**
     * Only the first five entries of shots are read. With onRight, slots fill from the rightmost
     * child inward: two shots put shot 0 in child 4 and shot 1 in child 3, and children 0 to 2
     * become placeholders or are hidden.
     */
    public void setShots(List<String> shots, boolean addPlaceholdersBalls, boolean onRight) {
        if (!onRight) {
            mContainer.setGravity(Gravity.START);
            for (int i = 0; i < 5; i++) {
                ImageView button = (ImageView) mContainer.getChildAt(i);
                updateBall(button, addPlaceholdersBalls, shots, i);
            }
        } else {
            mContainer.setGravity(Gravity.END);
            for (int i = 4; i >= 0; i--) {
                ImageView button = (ImageView) mContainer.getChildAt(i);
                updateBall(button, addPlaceholdersBalls, shots, 4 - i);
            }
        }
    }

    /**
     * i is the shot index, not the child index. Slots past the end of the list get a placeholder
     * when asked for, otherwise they become GONE so the row collapses.
     */
    private void updateBall(ImageView button, boolean addPlaceholdersBalls, List<String> shots, int i) {
        if (i < shots.size()) {
            button.setVisibility(VISIBLE);
            button.setImageResource(getBallImageResource(shots.get(i)));
        } else if (addPlaceholdersBalls) {
            button.setImageResource(R.drawable.ic_goal_placeholder);
        } else {
            button.setVisibility(GONE);
        }
    }

    @DrawableRes
    private int getBallImageResource(String shot) {
        // "G" maps to the success ball and "M" to the missed ball; any other code gets the
        // current-shot ball.
        switch (shot) {
            case "G":
                return R.drawable.ic_goal_success;

            case "M":
                return R.drawable.ic_goal_missed;

            default:
                return R.drawable.ic_goal_current;
        }
    }
}
