package com.bradara.euro2016.matchcenter.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.animation.Easing;
import com.bradara.euro2016.util.DateFormats;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.MatchCenterService;
import com.bradara.euro2016.matchcenter.MatchCenterService.MatchSportReceiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Match header showing the two logos and, through a ViewFlipper, either the kick-off date and
 * time, the live score or the final score. It listens to match service broadcasts while attached.
 */
public class HeaderAnimatedView extends LinearLayout {

    /**
     * Child indices inside the ViewFlipper. They must follow the order of its children in
     * match_center_header_animated_view.
     */
    private static final int VIEW_FLIPPER_PRE_MATCH = 0;
    private static final int VIEW_FLIPPER_LIVE = 1;
    private static final int VIEW_FLIPPER_PLAYED = 2;

    /**
     * Home score first, then away: 2 and 1 give "2 - 1".
     */
    private static final String FORMAT_DEFAULT_SCORE = "%d - %d";

    private ViewFlipper mViewFlipper;

    private ImageView mAwayLogo;

    private ImageView mHomeLogo;

    private TextView mPlayedScore;

    private TextView mLiveScore;

    private TextView mDateTextView;

    private TextView mTimeTextView;

    private SimpleDateFormat mTimeFormat;

    private DateFormat mDateFormat;

    /**
     * The same receiver instance is passed to both register and unregister, so it must not be
     * replaced while the view is attached.
     */
    private MatchSportReceiver mReceiver = new HeaderAnimatedReceiver(this);

    /**
     * <p>Constructor for using view in java code</p>
     *
     * @param context The view context
     */
    public HeaderAnimatedView(final Context context) {
        super(context);
        init(context, null);
    }

    /**
     * <p>Constructor for using view in xml</p>
     *
     * @param context The view context
     * @param attrs The attributes of the XML tag that is inflating the view
     */
    public HeaderAnimatedView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * <p>Constructor for using view in xml</p>
     *
     * @param context The view context
     * @param attrs The attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     *                      resource that supplies default values for the view.
     */
    public HeaderAnimatedView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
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
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderAnimatedView(final Context context, final AttributeSet attrs, final int
            defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    //##############################    INIT VIEW    ################################

    /**
     * Initialize views
     *
     * @param context The view Context
     * @param attrs The attributes of the XML tag that is inflating the view
     */
    private void init(final Context context, final AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.match_center_header_animated_view, this,
                true);

        mViewFlipper = (ViewFlipper) findViewById(R.id.header_animated_view_view_flipper);
        mAwayLogo = (ImageView) findViewById(R.id.header_animated_view_away_logo);
        mHomeLogo = (ImageView) findViewById(R.id.header_animated_view_home_logo);
        mPlayedScore = (TextView) findViewById(R.id.header_animated_view_post_score);
        mLiveScore = (TextView) findViewById(R.id.match_view_score);
        mDateTextView = (TextView) findViewById(R.id.header_animated_view_date);
        mTimeTextView = (TextView) findViewById(R.id.header_animated_view_time);

        mTimeFormat = DateFormats.getTimeFormat(context);
        mDateFormat = DateFormats.getDateFormat();

        setGravity(Gravity.CENTER);
    }

    /**
     * <p>Perform data binding between {@link Match} and views.</p>
     *
     * @param model The model object to bind.
     */
    final void setMatch(final Match model) {

        // Load and display images
        if (!TextUtils.isEmpty(model.getHomeLogo().getImageKey())) {
            // The model and both logos must be non-null. A logo is loaded only when its image key
            // is non-empty; otherwise the ImageView keeps what it showed before. fit() waits until
            // the ImageView has been laid out.
            Picasso.with(getContext())
                    .load(model.getHomeLogo().getUrl())
                    .fit()
                    .centerInside()
                    .into(mHomeLogo);
        }

        if (!TextUtils.isEmpty(model.getAwayLogo().getImageKey())) {
            Picasso.with(getContext())
                    .load(model.getAwayLogo().getUrl())
                    .fit()
                    .centerInside()
                    .into(mAwayLogo);
        }

        updateMatchScore(model);
    }

    /**
     * <p>Display the match date and time or its score, depending on the match status.</p>
     */
    private void updateMatchScore(Match model) {
        // Status codes 1, 4, 7 and 8 show the start date and time, and 3 shows the live score.
        // Every other code, including unknown ones, falls back to the final score.
        switch (model.getStatus()) {
            case 1:
            case 4:
            case 7:
            case 8:
                // Show date and time
                mViewFlipper.setDisplayedChild(VIEW_FLIPPER_PRE_MATCH);
                // getTime() is read as epoch milliseconds, the unit Date expects.
                Date startDate = new Date(model.getTime());
                mTimeTextView.setText(mTimeFormat.format(startDate));
                mDateTextView.setText(mDateFormat.format(startDate));
                break;
            case 3:
                // Show live score
                mViewFlipper.setDisplayedChild(VIEW_FLIPPER_LIVE);
                // Formatted with the device locale, so the digits follow it.
                mLiveScore.setText(String.format(Locale.getDefault(), FORMAT_DEFAULT_SCORE,
                        model.getHomeScore(), model.getAwayScore()));
                break;
            default:
                // Show score
                mViewFlipper.setDisplayedChild(VIEW_FLIPPER_PLAYED);
                mPlayedScore.setText(String.format(Locale.getDefault(), FORMAT_DEFAULT_SCORE,
                        model.getHomeScore(), model.getAwayScore()));
                break;
        }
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

    //#######################################    UPDATE    ######################################

    /**
     * Update view component Alpha and TranslationX
     *
     * @param phase the percentage between [0-1]
     */
    public void update(@FloatRange(from = 0.0f, to = 1.0f) float phase) {
        // The ease input runs backwards: 1 - phase is 1 at phase 0 and 0 at phase 1.
        setAlpha(Easing.ease(1f - phase, 0.7f, 0.1f));

        // Each logo is shifted by its own width times progress. The away logo moves towards
        // positive x and the home logo towards negative x.
        final float progress = 1f - Easing.ease(1f - phase, 0.7f, 0.25f);
        mAwayLogo.setTranslationX(mAwayLogo.getWidth() * progress);
        mHomeLogo.setTranslationX(-mHomeLogo.getWidth() * progress);
    }
}
