package com.bradara.euro2016.matchcenter.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.animation.Easing;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.calendar.ui.MatchView;
import com.bradara.euro2016.matchcenter.MatchCenterService;
import com.bradara.euro2016.matchcenter.MatchCenterService.MatchSportReceiver;

/**
 * MatchView reused as the match centre header. Card elevation, background, decoration, share icon
 * and click handling are stripped, and its parts fade individually through update.
 */
public class HeaderMatchView extends MatchView {

    /**
     * The same receiver instance must be used for both register and unregister.
     */
    private MatchSportReceiver mReceiver = new HeaderMatchReceiver(this);

    /**
     * <p>Constructor for using view in java code</p>
     *
     * @param context The view context
     */
    public HeaderMatchView(final Context context) {
        super(context);
    }

    /**
     * <p>Constructor for using view in xml</p>
     *
     * @param context The view context
     * @param attrs The attributes of the XML tag that is inflating the view
     */
    public HeaderMatchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * <p>Constructor for using view in xml</p>
     *
     * @param context The view context
     * @param attrs The attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     *                      resource that supplies default values for the view.
     */
    public HeaderMatchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor for using view in xml
     *
     * @param context The view context
     * @param attrs The attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     *                      resource that supplies default values for the view.
     * @param defStyleRes A resource identifier of a style resource that supplies default values for
     *                     the view, used only if defStyle is 0 or the view does not have an explicit
     *                     style specified
     */
    public HeaderMatchView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                           final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setMatch(final Match model) {
        // Stores the model and refreshes directly instead of going through MatchView.setMatch.
        this.mModel = model;
        refreshViews();
    }

    @Override
    protected void initialize(final Context context, final AttributeSet attrs) {
        super.initialize(context, attrs);
        CardView cardView = (CardView) findViewById(R.id.match_view_card_view);
        // setElevation exists only from Lollipop, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView.setElevation(0);
        }
        // Full width, with height wrapping the content.
        cardView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        findViewById(R.id.match_view_background_decoration).setVisibility(GONE);
        findViewById(R.id.match_view_share_icon).setVisibility(GONE);
        cardView.setCardBackgroundColor(Color.TRANSPARENT);
        // No foreground and no click or long-click listeners, so the header gives no press
        // feedback and ignores taps.
        setForeground(null);
        setOnLongClickListener(null);
        setOnClickListener(null);
    }

    // ###################################   LIFECYCLE    ###################################

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When view attached to window, register the service receiver so we can react to
        // its broadcast events.
        MatchCenterService.registerMatchReceiver(getContext(), mReceiver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When view detached to window, unregister the service receiver so we don't waste
        // any ressources in background.
        MatchCenterService.unregisterMatchReceiver(getContext(), mReceiver);
    }

    //#############################    UPDATE    #################################

    /**
     * Update the Alpha of all view components
     *
     * @param phase the percentage between [0-1]
     */
    public void update(@FloatRange(from = 0.0f, to = 1.0f) float phase) {
        // Each group gets its own ease arguments. Views given the same arguments fade in step.
        mCityAndStadium.setAlpha(1f - Easing.ease(1f - phase, 0.1f, 0.1f));

        // One progress value shared by the logos, the score containers, the red cards and the team
        // names.
        float progress = 1f - Easing.ease(1f - phase, 0.15f, 0.3f);
        mHomeLogo.setAlpha(progress);
        mAwayLogo.setAlpha(progress);
        mLiveContainer.setAlpha(progress);
        mPreMatchContainer.setAlpha(progress);
        mPostMatchContainer.setAlpha(progress);
        mHomeRedCardsView.setAlpha(progress);
        mAwayRedCardsView.setAlpha(progress);
        mHomeTeamName.setAlpha(progress);
        mAwayTeamName.setAlpha(progress);

        mGoalsRecyclerView.setAlpha(1f - Easing.ease(1f - phase, 0.4f, 0.3f));
        mAggregateScore.setAlpha(1f - Easing.ease(1f - phase, 0.4f, 0.3f));

        mSeparator.setAlpha(1f - Easing.ease(1f - phase, 0.6f, 0.1f));

        mPenaltiesShotsView.setAlpha(1f - Easing.ease(1f - phase, 0.65f, 0.2f));
        mLastComment.setAlpha(1f - Easing.ease(1f - phase, 0.65f, 0.2f));
    }
}
