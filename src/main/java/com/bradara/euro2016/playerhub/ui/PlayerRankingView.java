/*
 * Binds one player card: name, rank badge with trend arrow, description, card background, team
 * flag and a follow toggle backed by SessionManager. Two setPlayerRanking overloads fill it. The
 * Player one hides the rank badge and description, while the PlayerRanking one shows them when the
 * data has them. Each bind first cancels the Picasso requests from the previous bind, so a
 * recycled view does not receive an image meant for an earlier player. onMeasure fixes the height
 * from the width, and clicks go either to the follow toggle or to the registered listener.
 */
package com.bradara.euro2016.playerhub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.ImageLoader;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.model.PlayerRanking;
import com.bradara.euro2016.sso.SessionManager;

public class PlayerRankingView extends FrameLayout implements View.OnClickListener {

    /**
     * onMeasure divides the width by this to get the height, so a 1080 px wide card is 607 px
     * tall.
     */
    private static final float RATIO = 1.778f;

    /**
     * Package-private, like mImageLittle and mBackgroundTarget, so other classes in this package
     * can reach it.
     */
    ImageView mBackground;
    private TextView mRankLabel;
    private View mRankLabelContainer;
    private TextView mName;
    private TextView mDesc;
    private ImageView mFlag;
    private CheckedTextView mFollowBt;
    ImageView mImageLittle;

    private PlayerRankingClickListener mListener;
    /**
     * Current background load, kept so the next bind can cancel it; Picasso holds Target objects
     * only weakly, so this field also keeps the request alive until it completes.
     */
    Target mBackgroundTarget;
    private Player mPlayer;
    private Resources mResources;
    /**
     * Target returned by ImageLoader.load for the flag, held so the next bind can cancel it the
     * same way.
     */
    private Target mTeamFlagTarget;

    /**
     * Loaded once in initialize. updateTextViewsColor puts the white arrows on the light blue
     * badge and the blue arrows on the white badge.
     */
    private Drawable mArrowUpWhite, mArrowDownWhite, mArrowUpBlue, mArrowDownBlue;
    private int mBlueLightColor, mGreyDarkColor;
    private Drawable mFollow, mFollowed;

    public PlayerRankingView(Context context) {
        super(context);
        initialize(context);
    }

    public PlayerRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PlayerRankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerRankingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    @Override
    public void onClick(View view) {
        // The follow button and this view itself both use this listener, so the id tells the two
        // apart.
        switch (view.getId()) {
            case R.id.player_ranking_follow_bt:
                onFollowBtClicked();
                break;
            default:
                // Another view is forwarded only when it is this view itself and a listener is
                // set; mPlayer is whatever the last bind stored, and it is null if no bind has
                // happened yet.
                if (view.getId() == getId() && mListener != null) {
                    mListener.onClickPlayerRankingView(mPlayer);
                }
        }
    }

    /**
     * Plain-player bind, which hides the rank badge and description. A PlayerRanking argument
     * reaches the other overload only when its static type is PlayerRanking.
     */
    public void setPlayerRanking(Player player) {
        mPlayer = player;

        mName.setText(mPlayer.getWebName());

        mRankLabelContainer.setVisibility(View.INVISIBLE);
        mDesc.setVisibility(View.GONE);
        // Clear both images before loading so the previous player's picture is not shown while the
        // new one loads.
        mBackground.setImageDrawable(null);
        mBackground.setVisibility(View.INVISIBLE);
        mImageLittle.setImageDrawable(null);
        // Cancel the earlier background request so a late result for another player cannot land on
        // this view.
        if(mBackgroundTarget != null) {
            Picasso.with(getContext()).cancelRequest(mBackgroundTarget);
        }
        // With a card URL, a target given this view and the player receives the image; without
        // one, the small image shows the placeholder and the background stays hidden.
        if(!TextUtils.isEmpty(player.getCardMedium())) {
            mBackgroundTarget = new PlayerBackgroundTarget(this, player);
            Picasso.with(getContext()).load(player.getCardMedium()).into(mBackgroundTarget);
        } else {
            mImageLittle.setImageResource(R.drawable.placeholder_player);
            mBackground.setVisibility(View.INVISIBLE);
        }

        if (mTeamFlagTarget != null) {
            Picasso.with(getContext()).cancelRequest(mTeamFlagTarget);
        }
        // ImageLoader shows the flag placeholder until the image arrives and returns the Target to
        // cancel on the next bind.
        mTeamFlagTarget = ImageLoader.load(getContext(), mFlag, R.drawable.placeholder_team_flag, player.getTeamThumbnailUrl());

        // The follow state comes from the session when one exists; otherwise the button keeps its
        // previous checked state, and setFollowState styles whatever state it has.
        SessionManager sessionManager = SessionManager.getInstance(getContext());
        if (sessionManager != null) {
            mFollowBt.setChecked(sessionManager.isFollowed(mPlayer));
        }
        setFollowState();
    }

    /**
     * Ranked bind; assigning to mPlayer requires PlayerRanking to be a Player, so follow and click
     * handling use it too. A rank below 1 hides the badge. Otherwise the badge shows the ordinal
     * with an arrow chosen by the slope's sign: up above the text when positive, down below it
     * when negative, none at zero.
     */
    public void setPlayerRanking(PlayerRanking player) {
        mPlayer = player;

        mName.setText(mPlayer.getWebName());

        if (player.getBarometerRank() < 1) {
            mRankLabelContainer.setVisibility(View.INVISIBLE);
        } else {
            mRankLabelContainer.setVisibility(View.VISIBLE);
            mRankLabel.setText(getPositionSuffix(player.getBarometerRank()));
            if (player.getBarometerSlope() > 0) {
                mRankLabel.setCompoundDrawablesWithIntrinsicBounds(null, mArrowUpWhite, null, null);
            } else if (player.getBarometerSlope() < 0) {
                mRankLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mArrowDownWhite);
            } else {
                mRankLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        // The description is shown only for a non-empty verbalization and is otherwise removed
        // from the layout.
        if (StringUtils.isEmpty(player.getVerbalization())) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(player.getVerbalization());
        }

        mBackground.setImageDrawable(null);
        mBackground.setVisibility(View.INVISIBLE);
        mImageLittle.setImageDrawable(null);
        if (mBackgroundTarget != null) {
            Picasso.with(getContext()).cancelRequest(mBackgroundTarget);
        }
        // Without a card image the light blue badge scheme is applied at once; with one,
        // RankingBackgroundTarget gets this view and the player, and no scheme is applied here.
        if (TextUtils.isEmpty(player.getCardMedium())) {
            mImageLittle.setImageResource(R.drawable.placeholder_player);
            mBackground.setVisibility(View.INVISIBLE);
            updateTextViewsColor(player, false);
        } else {
            mBackgroundTarget = new RankingBackgroundTarget(this, player);
            Picasso.with(getContext()).load(player.getCardMedium()).into(mBackgroundTarget);
        }

        if (mTeamFlagTarget != null) {
            Picasso.with(getContext()).cancelRequest(mTeamFlagTarget);
        }
        mTeamFlagTarget = ImageLoader.load(getContext(), mFlag, R.drawable.placeholder_team_flag, player.getTeamThumbnailUrl());

        SessionManager sessionManager = SessionManager.getInstance(getContext());
        if (sessionManager != null) {
            mFollowBt.setChecked(sessionManager.isFollowed(mPlayer));
        }
        setFollowState();
    }

    public void setListener(PlayerRankingClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = View.MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (width / RATIO), View.MeasureSpec.EXACTLY));

    }

    /**
     * true gives a white badge, light blue rank text, blue arrows and a white name; false gives a
     * light blue badge, white text and arrows and a dark grey name. A zero slope leaves the
     * badge's compound drawables as set earlier.
     */
    final void updateTextViewsColor(PlayerRanking player, boolean blueForeGround) {
        if (blueForeGround) {
            mRankLabelContainer.setBackgroundResource(R.drawable.oval_white);
            mRankLabel.setTextColor(mBlueLightColor);
            if (player.getBarometerSlope() > 0) {
                mRankLabel.setCompoundDrawablesWithIntrinsicBounds(null, mArrowUpBlue, null, null);
            } else if (player.getBarometerSlope() < 0) {
                mRankLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mArrowDownBlue);
            }
            mName.setTextColor(0xFFFFFFFF);
        } else {
            mRankLabelContainer.setBackgroundResource(R.drawable.oval_blue_light);
            mRankLabel.setTextColor(0xFFFFFFFF);
            if (player.getBarometerSlope() > 0) {
                mRankLabel.setCompoundDrawablesWithIntrinsicBounds(null, mArrowUpWhite, null, null);
            } else if (player.getBarometerSlope() < 0) {
                mRankLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mArrowDownWhite);
            }

            mName.setTextColor(mGreyDarkColor);
        }
    }

    /**
     * Inflates into this view, so every findViewById below needs that id in player_ranking_view.
     * Drawables and colors are resolved once here instead of on each bind.
     */
    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_ranking_view, this);

        mArrowDownWhite = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_white);
        mArrowUpWhite = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_white);
        mArrowDownBlue = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_blue);
        mArrowUpBlue = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_blue);
        mFollow = ContextCompat.getDrawable(context, R.drawable.ic_follow);
        mFollowed = ContextCompat.getDrawable(context, R.drawable.ic_followed);

        mFollowBt = (CheckedTextView) findViewById(R.id.player_ranking_follow_bt);
        mBackground = (ImageView) findViewById(R.id.player_ranking_background);
        mRankLabel = (TextView) findViewById(R.id.player_ranking_rank_label);
        mRankLabelContainer = findViewById(R.id.player_ranking_rank_label_container);
        mName = (TextView) findViewById(R.id.player_ranking_name);
        mDesc = (TextView) findViewById(R.id.player_ranking_desc);
        mFlag = (ImageView) findViewById(R.id.player_ranking_rank_flag);
        mImageLittle = (ImageView) findViewById(R.id.player_ranking_image_little);

        mFollowBt.setOnClickListener(this);

        // Fills the parent width; onMeasure sets the height regardless of these params.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
        // The selector foreground draws the pressed state over the whole card, matching the click
        // listener on this view.
        setForeground(ContextCompat.getDrawable(context, R.drawable.selector_editorial_content));

        mResources = getResources();

        mBlueLightColor = ContextCompat.getColor(getContext(), R.color.player_hub_barometer_blue);
        mGreyDarkColor = ContextCompat.getColor(getContext(), R.color.dark_primary_text);
    }

    /**
     * The UI flips first and then the change is stored; without a SessionManager the button still
     * flips but no follow or unfollow is recorded.
     */
    private void onFollowBtClicked() {
        mFollowBt.setChecked(!mFollowBt.isChecked());
        setFollowState();
        SessionManager sessionManager = SessionManager.getInstance(getContext());
        if (sessionManager != null) {
            if (mFollowBt.isChecked()) {
                sessionManager.follow(getContext(), mPlayer);
            } else {
                sessionManager.unfollow(getContext(), mPlayer);
            }
        }
    }

    /**
     * Checked means followed: white text, the unfollow label and the followed icon at the end.
     * Unchecked gives yellow text, the follow label and the follow icon.
     */
    private void setFollowState() {
        int followedTextColor = mFollowBt.isChecked() ? ContextCompat.getColor(getContext(), R.color.white)
                : ContextCompat.getColor(getContext(), R.color.yellow);
        mFollowBt.setTextColor(followedTextColor);
        mFollowBt.setText(mFollowBt.isChecked() ? R.string.player_ranking_unfollow : R.string.player_ranking_follow);
        mFollowBt.setCompoundDrawablesWithIntrinsicBounds(null, null, mFollowBt.isChecked() ? mFollowed : mFollow, null);
    }

    /**
     * Called only with ranks of 1 or more; each string resource is a format given x, so the result
     * contains the number as well as the suffix.
     */
    private String getPositionSuffix(int x) {
        // Numbers ending in 11 to 13 take the "th" form. Otherwise the last digit decides: 1 gives
        // "st", 22 gives "nd", 23 gives "rd", 12, 112 and 4 give "th".
        if (x % 100 >= 11 && x % 100 <= 13) {
            return mResources.getString(R.string.th, x);
        }
        switch (x % 10) {
            case 1:
                return mResources.getString(R.string.st, x);
            case 2:
                return mResources.getString(R.string.nd, x);
            case 3:
                return mResources.getString(R.string.rd, x);
            default:
                return mResources.getString(R.string.th, x);
        }
    }

}
