/*
 * Shows one football match as a card whose layout switches between pre-match, live and finished
 * states, and can render itself into a shareable image. setMatch stores the model, subscribes a
 * lazily created receiver to LiveMatchesService for live or recently scheduled matches, and then
 * calls refreshViews. refreshViews fills the team, venue and red-card views shared by all states,
 * then getViewModeByMatch picks a mode and setViewMode toggles visibility and fills that mode's
 * score, timer, goals and comment views. The receiver is unregistered on detach and registered
 * again on re-attach, with mReceiverUnregistered recording which of the two happened last. The
 * red-card badges are placed by hand in onLayout, and buildThumbnail composes a header, a card
 * snapshot and a footer into a cached bitmap that destroyThumbnail releases.
 */
package com.bradara.euro2016.calendar.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.DateFormats;
import com.bradara.euro2016.util.ShareContent;
import com.bradara.euro2016.util.ShareListener;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.calendar.GoalsAdapter;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.service.LiveMatchesService;
import com.bradara.euro2016.service.LiveMatchesService.MatchReceiver;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clicks on the card go to the OnMatchClickListener, while long clicks and the share icon go to
 * the ShareListener; the ShareContent methods supply the subject, text and thumbnail for that
 * share.
 */
public class MatchView extends FrameLayout implements View.OnClickListener,
        View.OnLongClickListener, ShareContent {

    /* Constants for score views' visibility */
    private static final int TOP_MODE_LIVE = 0;
    private static final int TOP_MODE_PRE_MATCH = 1;
    private static final int TOP_MODE_POST = 2;

    /* Constants for match views' visibility */
    private static final int MODE_PRE_MATCH = 0;
    /**
     * Values returned by getViewModeByMatch and switched on in setViewMode, where any other value
     * throws.
     */
    private static final int MODE_LIVE_MATCH = 1;
    private static final int MODE_LIVE_HALF_TIME = 2;
    private static final int MODE_LIVE_PENALTIES = 3;
    private static final int MODE_POST_MATCH = 4;
    private static final int MODE_POST_PENALTIES = 5;
    private static final int MODE_LIVE_EXTRA_TIME = 7;

    /**
     * Two hours in milliseconds: a status-1 match subscribes to live updates while its kickoff
     * time is later than now minus this, so a match that kicked off 90 minutes ago qualifies and
     * one from three hours ago does not.
     */
    private static final long AUTO_REFRESH_PRE_MATCH = 7200000;
    /**
     * Filled through String.format with the default locale, so scores 2 and 1 give "2 - 1" and
     * shootout goals 5 and 4 give "(5 - 4)".
     */
    private static final String FORMAT_DEFAULT_SCORE = "%d - %d";
    private static final String FORMAT_POST_PENALTIES_SUB_SCORE = "(%d - %d)";
    /**
     * Receives the stadium first and the city second in updateSharedViews; the group format ends
     * in a newline so the group name sits on its own line above the venue.
     */
    private static final String CITY_AND_STADIUM_FORMAT = "%s, %s";
    private static final String GROUP_NAME_FORMAT = "%s\n";

    /**
     * Last match passed to setMatch; refreshViews and the re-registration in onAttachedToWindow
     * read it, so setMatch must run before either needs it.
     */
    protected Match mModel;

    protected View mCardView;
    protected View mShareContainer;
    protected View mTeamsContainer;
    protected View mAwayTeamContainer;
    protected ImageView mHomeLogo;
    protected ImageView mAwayLogo;
    protected TextView mHomeTeamName;
    protected TextView mAwayTeamName;
    protected TextView mCityAndStadium;
    protected TextView mDateTextView;
    protected TextView mTimeTextView;
    protected View mSeparator;
    protected TextView mAggregateScore;
    protected TextView mBroadcasterList;
    /**
     * Their final position is set in onLayout after the superclass layout, so each badge overlaps
     * the corner of its team logo.
     */
    protected RedCardsView mHomeRedCardsView;
    protected RedCardsView mAwayRedCardsView;

    protected View mPreMatchContainer;

    protected View mLiveContainer;
    protected TextView mLiveScore;
    protected TextView mLastComment;
    protected TextView mExtraTimeLabel;
    protected TextView mHalfTimeOrPenaltiesLabel;
    protected MatchTimerView mMatchTimerView;
    protected PenaltiesShotsView mPenaltiesShotsView;

    protected View mPostMatchContainer;
    protected TextView mPostScore;
    protected TextView mPostSubScore;
    protected TextView mPostlabel;

    protected RecyclerView mGoalsRecyclerView;
    /**
     * Receives both teams' goal lists on every live and post mode update, shown in a two-column
     * grid.
     */
    private GoalsAdapter mGoalsAdapter;

    private SimpleDateFormat mTimeFormat;
    private DateFormat mDateFormat;
    /**
     * Single Date reused by updatePreMatchViews for each kickoff time instead of allocating one
     * per refresh.
     */
    private Date mDate;

    private OnMatchClickListener mListener;
    /**
     * Created once by getLiveMatchReceiver and kept, so the same instance is registered,
     * unregistered and registered again.
     */
    private MatchReceiver mLiveMatchReceiver;
    /**
     * True after a detach unregistered the receiver; onAttachedToWindow registers again only when
     * it is set, and setMatch resets it.
     */
    private boolean mReceiverUnregistered;

    private MatchBackgroundDrawable mBackgroundDrawable;

    private ShareListener mShareListener;
    /**
     * Cached share image; buildThumbnail draws it only while this is null, and destroyThumbnail
     * recycles and clears it.
     */
    private Bitmap mThumbnail;
    /**
     * One bold typeface span, set on the group name of each newly built venue text.
     */
    private CalligraphyTypefaceSpan mTypefaceSpanBold;

    /**
     * Every constructor delegates to initialize, so all child view fields are bound once
     * construction finishes.
     */
    public MatchView(Context context) {
        super(context);
        initialize(context, null);
    }

    public MatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MatchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }


    /**
     * Method to set the {@link Match} model data to this custom view.
     *
     * @param match The {@link Match} data to set.
     */
    public void setMatch(Match match) {
        mModel = match;
        // Reset because the registration below, or no registration at all, replaces whatever state
        // the previous match left.
        mReceiverUnregistered = false;
        // Subscribes when status is 3, which getViewModeByMatch treats as live, or when status is
        // 1 and kickoff is later than two hours ago; e.g. a status-1 match that kicked off an hour
        // ago qualifies, while other statuses get no registration here.
        if(match.getStatus() == 3 ||
                (match.getStatus() == 1 && match.getTime() > System.currentTimeMillis() - AUTO_REFRESH_PRE_MATCH)){
            LiveMatchesService.registerMatchReceiver(getContext(), match, getLiveMatchReceiver());
            LiveMatchesService.requestMatch(getContext(), match.getMatchId());
        }
        // Draws from the current model immediately; later updates reach the view through the
        // receiver.
        refreshViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again only after onDetachedFromWindow unregistered the receiver, so the first
        // attach after setMatch does not register a second time.
        if(mReceiverUnregistered && mLiveMatchReceiver != null){
            LiveMatchesService.registerMatchReceiver(getContext(), mModel, mLiveMatchReceiver);
            mReceiverUnregistered = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mLiveMatchReceiver != null){
            // The receiver is kept after this call. A later setMatch or re-attach registers it again.
            LiveMatchesService.unregisterMatchReceiver(getContext(), mLiveMatchReceiver);
            mReceiverUnregistered = true;
        }
    }

    /**
     * Creates the receiver on first use only, so repeated setMatch calls keep passing the same
     * instance to the service.
     */
    private MatchReceiver getLiveMatchReceiver(){
        if(mLiveMatchReceiver == null){
            mLiveMatchReceiver = new MatchViewLiveReceiver(this);
        }
        return mLiveMatchReceiver;
    }

    protected void refreshViews() {
        updateSharedViews(mModel);
        // Cleared before setViewMode so an earlier match's aggregate does not survive;
        // updateSeparatorView reads this text, and only the post-penalties mode writes it again.
        mAggregateScore.setText("");
        setViewMode(mModel);
    }

    @Override
    public boolean onLongClick(View v) {
        // return true when a Listener handles the long click
        if (mShareListener != null) {
            mShareListener.onShareRequested(this);
            return true;
        }
        // Returning false leaves the long press unconsumed, so the normal click can still fire on
        // release.
        return false;

    }

    @Override
    public void onClick(View v) {
        // The share icon and this view are the only views given this listener in initialize; any
        // other view reaching here throws.
        if (v.getId() == R.id.match_view_share_icon) {
            if (mShareListener != null) {
                mShareListener.onShareRequested(this);
            }
        } else if (v.getId() == getId()) {
            if (mListener != null) {
                mListener.onMatchClick(mModel);
            }
        } else {
            throw new IllegalStateException("Onclick event not handled on : " + v);
        }
    }

    /**
     * Sets a listener to manage a {@link OnMatchClickListener} on the current view.
     *
     * @param listener The listener to set
     */
    public void setListener(OnMatchClickListener listener) {
        mListener = listener;
        // Without a listener the pressed-state foreground is removed, so the card shows no touch
        // feedback for clicks that do nothing.
        if (mListener == null) {
            setForeground(null);
        } else {
            setForeground(getResources().getDrawable(R.drawable.selector_editorial_content));
        }
    }

    @Override
    public int getShareMimeType() {
        return 5;
    }

    @Override
    public String getShareExtraSubject() {
        // The subject joins the names with " vs ", while getShareExtraText joins them with " - ".
        return mModel.getHomeTeamName() + " vs " + mModel.getAwayTeamName();
    }

    @Override
    public Bitmap buildThumbnail() {
        // Built once and cached; later calls return the same bitmap until destroyThumbnail. From
        // top to bottom it holds a header, the card snapshot and a footer, and mCardView must
        // already be laid out because its width and height size the bitmap.
        if (mThumbnail == null) {

            Resources res = getResources();
            int padding = res.getDimensionPixelSize(R.dimen.default_padding_quarter);
            int footerHeight = res.getDimensionPixelSize(R.dimen.match_view_share_footer_height);
            Bitmap euroLogo = BitmapFactory.decodeResource(res, R.drawable.ic_euro_france_logo);
            Bitmap continentalLogo = BitmapFactory.decodeResource(res, R.drawable.ic_continental);
            Bitmap headerCloudDraw = BitmapFactory.decodeResource(res, R.drawable.ic_background_draw_header);

            // The header fits the taller logo plus padding above and below; logos 60 and 48 px
            // tall with padding 4 give 68.
            int headerHeight = Math.max(continentalLogo.getHeight(),
                    euroLogo.getHeight()) + padding * 2;

            // Width is the card's and height adds header and footer; a 1080x400 card with header
            // 68 and footer 120 gives 1080x588.
            mThumbnail = Bitmap.createBitmap(mCardView.getWidth(),
                    mCardView.getHeight()
                            + headerHeight
                            + footerHeight,
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(mThumbnail);
            int itemPadding = padding;
            final int backgroundColor = ContextCompat.getColor(getContext(),
                    R.color.calendar_match_view_sharing_background);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(backgroundColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(res.getDimension(R.dimen.default_text_size));
            paint.setTypeface(TypefaceUtils.load(getContext().getAssets(), "fonts/PFBeauSansPro-Regular.otf"));

            Rect srcRectPattern = new Rect(0, 0, headerCloudDraw.getWidth(), headerCloudDraw.getHeight());

            // Scales the cloud pattern to the card width through an integer percentage: card 1080
            // and pattern 720x200 give 150 percent and a height of 300, and the truncated
            // percentage can leave the height slightly short.
            Rect displayRectPattern = new Rect(0,
                    0,
                    mCardView.getWidth(),
                    (100 * mCardView.getWidth() / headerCloudDraw.getWidth()) * headerCloudDraw.getHeight() / 100);
            canvas.drawBitmap(headerCloudDraw, srcRectPattern, displayRectPattern, paint);
            canvas.drawBitmap(continentalLogo,
                    mCardView.getWidth() - itemPadding - continentalLogo.getWidth(),
                    (headerHeight - continentalLogo.getHeight()) / 2,
                    paint);
            canvas.drawBitmap(euroLogo,
                    itemPadding,
                    (headerHeight - euroLogo.getHeight()) / 2,
                    paint);

            String euroFrance = res.getString(R.string.activity_calendar_continental_view_label);
            // Reuses the pattern rect, already drawn, as the text-bounds output; each
            // getTextBounds call below overwrites it.
            Rect bounds = displayRectPattern;
            paint.getTextBounds(euroFrance, 0, euroFrance.length(), bounds);
            // With centered alignment the label ends one padding left of the continental logo;
            // subtracting exactCenterY centers the glyphs on the header's middle because text
            // bounds are measured from the baseline.
            canvas.drawText(euroFrance,
                    mCardView.getWidth()
                            - itemPadding * 2
                            - continentalLogo.getWidth()
                            - bounds.width() / 2,
                    headerHeight / 2 - bounds.exactCenterY(), paint);

            // Fills the card area and the upper half of the footer with the sharing background
            // color still set on the paint.
            canvas.drawRect(0, headerHeight, mThumbnail.getWidth(),mThumbnail.getHeight() - footerHeight / 2, paint);

            // The match background is painted over that fill and under the card snapshot.
            mBackgroundDrawable.draw(canvas);

            // Takes the share container's drawing cache as the snapshot, which needs the cache
            // enabled and built first.
            mShareContainer.setDrawingCacheEnabled(true);
            mShareContainer.buildDrawingCache();
            Bitmap bitmap = mShareContainer.getDrawingCache();
            // Centers the snapshot in the band between header and footer: its center lies half the
            // card height below the header.
            float centerMatchX = mThumbnail.getWidth() / 2.0f;
            float centerMatchY = (mThumbnail.getHeight() - headerHeight - footerHeight) / 2.0f;
            float startX = centerMatchX - bitmap.getWidth() / 2.0f;
            float startY = centerMatchY - bitmap.getHeight() / 2.0f + headerHeight;
            canvas.drawBitmap(bitmap, startX, startY, paint);

            String teamNameHome = mModel.getHomeTeamName();
            String teamNameAway = mModel.getAwayTeamName();
            // Joins the first three characters of each team name, or the whole name when shorter
            // than three, e.g. France and Romania give "#FraRom", drawn upper-cased as "#FRAROM".
            String hashTag = "#" + (teamNameHome !=null && teamNameHome.length() > 2 ?
                    teamNameHome.substring(0, 3)
                    : teamNameHome)
                    + (teamNameAway !=null && teamNameAway.length() > 2 ?
                    teamNameAway.substring(0, 3)
                    : teamNameAway);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.match_view_share_footer));
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.match_view_share_hashtag_size));
            paint.getTextBounds(hashTag, 0, hashTag.length(), bounds);
            // Centered horizontally, three quarters of the footer height above the bottom, so it
            // lies in the footer's upper half on the background fill.
            canvas.drawText(hashTag.toUpperCase(),
                    mCardView.getWidth() / 2,
                    mThumbnail.getHeight()
                            - 3 * footerHeight / 4
                            - bounds.exactCenterY(),
                    paint);

            // Fills the footer's lower half in the hashtag color as a band for the footer text.
            canvas.drawRect(0,
                    mCardView.getHeight() + headerHeight + footerHeight / 2,
                    mThumbnail.getWidth(),
                    mThumbnail.getHeight(),
                    paint);

            paint.setColor(ContextCompat.getColor(getContext(), R.color.match_view_share_footer_text));
            String footerText = getContext().getString(R.string.match_view_sharing_footer);
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.match_view_share_footer_text));
            paint.getTextBounds(footerText, 0, footerText.length(), bounds);
            // Centered a quarter of the footer height above the bottom, inside that band, in the
            // footer text color.
            canvas.drawText(footerText,
                    mCardView.getWidth() / 2,
                    mThumbnail.getHeight() - footerHeight / 4 - bounds.exactCenterY(),
                    paint);

        }
        return mThumbnail;
    }

    @Override
    public String getShareExtraText() {
        return mModel.getHomeTeamName() + " - " + mModel.getAwayTeamName();
    }

    @Override
    public void destroyThumbnail() {
        // Frees the cached bitmap's pixels; clearing the field makes the next buildThumbnail draw
        // again from the current card.
        mThumbnail.recycle();
        mThumbnail = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout positions every child first, then the two red-card badges are moved over the
        // logos' inner corners.
        super.onLayout(changed, left, top, right, bottom);

        // Badges overlap the logo by 19 percent of the red-card size; a 40 px size gives (int) 7.6
        // = 7 px.
        int overlap = (int) (0.19f * getResources().getDimensionPixelSize(R.dimen.cards_view_red_card_size));

        // Child positions are relative to their parents, so the container and logo offsets are
        // summed to get x in this view; the home badge starts the overlap left of the home logo's
        // right edge, with its bottom on the logo's bottom, using the measured size from the last
        // measure pass.
        int l = mShareContainer.getLeft() + mTeamsContainer.getLeft() + mHomeLogo.getRight() - overlap;
        int b = mTeamsContainer.getTop() + mHomeLogo.getBottom();
        mHomeRedCardsView.layout(l, b - mHomeRedCardsView.getMeasuredHeight(), l + mHomeRedCardsView.getMeasuredWidth(), b);

        // The away logo sits one level deeper, inside the away team container, so that offset is
        // added too; the badge's right edge lies the overlap past the logo's left edge, so it
        // extends leftward toward the home side.
        l = mShareContainer.getLeft() + mTeamsContainer.getLeft() + mAwayTeamContainer.getLeft() + mAwayLogo.getLeft() + overlap;
        b = mTeamsContainer.getTop() + mAwayLogo.getBottom();
        mAwayRedCardsView.layout(l - mAwayRedCardsView.getMeasuredWidth(), b - mAwayRedCardsView.getMeasuredHeight(), l, b);
    }

    /**
     * Method to inflate the custom view and set the main listeners on the
     * access on the custom view.
     */
    protected void initialize(Context context, AttributeSet attrs) {
        // attachToRoot true makes the inflated hierarchy children of this FrameLayout, which every
        // findViewById below depends on.
        LayoutInflater.from(context).inflate(R.layout.calendar_match_view, this, true);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCardView = findViewById(R.id.match_view_card_view);
        mSeparator = findViewById(R.id.separator);
        mShareContainer = findViewById(R.id.match_view_container);
        mTeamsContainer = findViewById(R.id.match_view_logo_and_title_container);
        mAwayTeamContainer = findViewById(R.id.match_view_away_team_container);
        mHomeLogo = (ImageView) findViewById(R.id.match_view_home_logo);
        mAwayLogo = (ImageView) findViewById(R.id.match_view_away_logo);
        mHomeTeamName = (TextView) findViewById(R.id.match_view_home_team_name);
        mAwayTeamName = (TextView) findViewById(R.id.match_view_away_team_name);
        mCityAndStadium = (TextView) findViewById(R.id.match_view_city_and_stadium);
        mDateTextView = (TextView) findViewById(R.id.match_view_date);
        mTimeTextView = (TextView) findViewById(R.id.match_view_time);
        mHomeRedCardsView = (RedCardsView) findViewById(R.id.match_view_home_red_cards);
        mAwayRedCardsView = (RedCardsView) findViewById(R.id.match_view_away_red_cards);
        mAggregateScore = (TextView) findViewById(R.id.bottom_label);


        mPreMatchContainer = findViewById(R.id.match_view_pre_match_container);
        mBroadcasterList = (TextView) findViewById(R.id.broadcaster_list);

        mLiveContainer = findViewById(R.id.match_view_live_container);
        mLastComment = (TextView) findViewById(R.id.last_comment);
        mLiveScore = (TextView) findViewById(R.id.match_view_score);
        mExtraTimeLabel = (TextView) findViewById(R.id.match_view_extra_time);
        mHalfTimeOrPenaltiesLabel = (TextView) findViewById(R.id.match_view_half_time);
        mMatchTimerView = (MatchTimerView) findViewById(R.id.match_timer_view);
        mPenaltiesShotsView = (PenaltiesShotsView) findViewById(R.id.penalties_shots_view);

        mPostMatchContainer = findViewById(R.id.match_view_post_container);
        mPostScore = (TextView) findViewById(R.id.match_view_post_score);
        mPostSubScore = (TextView) findViewById(R.id.match_view_post_sub_score);
        mPostlabel = (TextView) findViewById(R.id.match_view_post_label);

        mGoalsRecyclerView = (RecyclerView) findViewById(R.id.match_event_recycler_view);
        mGoalsAdapter = new GoalsAdapter();
        mGoalsRecyclerView.setAdapter(mGoalsAdapter);
        // Two columns, laid out vertically.
        mGoalsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        mGoalsRecyclerView.setOnTouchListener(new MatchViewTouchListener(this));

        mTimeFormat = DateFormats.getTimeFormat(context);
        mDateFormat = DateFormats.getDateFormat();

        mDate = new Date();

        // The bold font is loaded once here and reused for every venue text through
        // mTypefaceSpanBold.
        mTypefaceSpanBold = new CalligraphyTypefaceSpan(TypefaceUtils.load(getContext().getAssets(), "fonts/PFBeauSansPro-Bold.otf"));

        ImageView shareIcon = (ImageView) findViewById(R.id.match_view_share_icon);
        shareIcon.setOnClickListener(this);

        mBackgroundDrawable = new MatchBackgroundDrawable(getContext());
        mDate = new Date();

        setOnLongClickListener(this);
        setOnClickListener(this);
        // Layout preview tools get sample red-card counts, since no match is bound there.
        if (isInEditMode()) {
            mAwayRedCardsView.setRedCards(4);
            mHomeRedCardsView.setRedCards(2);
        }

        // setListener(null) right after removes this foreground again, so a new view has no
        // pressed feedback until a listener is set.
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
        setListener(null);
    }

    private void setTopScoreMode(int topScoreMode) {
        // Exactly one of the three top containers stays visible; any other value throws.
        switch (topScoreMode) {
            case TOP_MODE_LIVE:
                mLiveContainer.setVisibility(VISIBLE);
                mPreMatchContainer.setVisibility(GONE);
                mPostMatchContainer.setVisibility(GONE);
                break;
            case TOP_MODE_PRE_MATCH:
                mPreMatchContainer.setVisibility(VISIBLE);
                mLiveContainer.setVisibility(GONE);
                mPostMatchContainer.setVisibility(GONE);
                break;
            case TOP_MODE_POST:
                mPostMatchContainer.setVisibility(VISIBLE);
                mPreMatchContainer.setVisibility(GONE);
                mLiveContainer.setVisibility(GONE);
                break;
            default:
                throw new IllegalArgumentException("invalid mode");
        }
    }

    /**
     * Sets the match view items to the mode of the given match
     *
     * @param match match whose mode is set. the mode is one of
     *             <li>{@link #MODE_PRE_MATCH}
     *             <li>{@link #MODE_LIVE_HALF_TIME}
     *             <li>{@link #MODE_LIVE_MATCH}
     *             <li>{@link #MODE_LIVE_PENALTIES}
     *             <li>{@link #MODE_POST_MATCH}
     *             <li>{@link #MODE_POST_PENALTIES}
     *             <li>{@link #MODE_LIVE_EXTRA_TIME}
     */
    private void setViewMode(@NonNull Match match) {
        // Each case picks the top container, toggles the mode's own views and fills them; views a
        // case does not mention keep their previous visibility, so a new mode must set every view
        // it depends on.
        switch (getViewModeByMatch(match)) {
            case MODE_PRE_MATCH:
                setTopScoreMode(TOP_MODE_PRE_MATCH);
                // Pre-match hides the comment, the goals grid and the shootout view, and
                // updatePreMatchViews hides the rest.
                setViewsVisibility(GONE,mLastComment,mGoalsRecyclerView,mPenaltiesShotsView);
                updatePreMatchViews(match);
                break;
            case MODE_LIVE_MATCH:
                setTopScoreMode(TOP_MODE_LIVE);
                // Runs before the visibility calls, but the helpers it calls set the last-comment
                // and separator visibility themselves.
                updateLiveMatch(match);
                setViewsVisibility(VISIBLE,mMatchTimerView,mGoalsRecyclerView);
                setViewsVisibility(GONE
                        ,mExtraTimeLabel
                        ,mHalfTimeOrPenaltiesLabel
                        ,mAggregateScore);
                setViewsVisibility(GONE
                        ,mPenaltiesShotsView
                        ,mBroadcasterList);
                break;
            case MODE_LIVE_PENALTIES:
                setTopScoreMode(TOP_MODE_LIVE);
                setViewsVisibility(VISIBLE
                        ,mHalfTimeOrPenaltiesLabel
                        ,mGoalsRecyclerView
                        ,mSeparator);
                setViewsVisibility(VISIBLE,mPenaltiesShotsView);
                setViewsVisibility(GONE
                        ,mLastComment
                        ,mMatchTimerView
                        ,mExtraTimeLabel
                        ,mAggregateScore);
                setViewsVisibility(GONE
                        ,mBroadcasterList);
                // The same label serves half-time and penalties, so its text is set on each switch
                // to either mode.
                mHalfTimeOrPenaltiesLabel.setText(R.string.match_view_penalties);
                updateLivePenaltiesMatch(match);
                break;
            case MODE_LIVE_HALF_TIME:
                setTopScoreMode(TOP_MODE_LIVE);
                updateLiveHalfTimeMatch(match);
                setViewsVisibility(VISIBLE
                        ,mHalfTimeOrPenaltiesLabel
                        ,mGoalsRecyclerView);
                setViewsVisibility(GONE
                        ,mExtraTimeLabel
                        ,mAggregateScore
                        ,mBroadcasterList);
                setViewsVisibility(GONE
                        ,mSeparator
                        ,mLastComment
                        ,mMatchTimerView
                        ,mPenaltiesShotsView);
                mHalfTimeOrPenaltiesLabel.setText(R.string.match_view_half_time);
                break;
            case MODE_LIVE_EXTRA_TIME:
                setTopScoreMode(TOP_MODE_LIVE);
                updateLiveExtraTimeMatch(match);
                setViewsVisibility(VISIBLE
                        ,mExtraTimeLabel
                        ,mMatchTimerView
                        ,mGoalsRecyclerView);
                setViewsVisibility(GONE
                        ,mHalfTimeOrPenaltiesLabel
                        ,mAggregateScore
                        ,mBroadcasterList);
                setViewsVisibility(GONE,mPenaltiesShotsView);
                break;
            case MODE_POST_PENALTIES:
                setTopScoreMode(TOP_MODE_POST);
                setViewsVisibility(VISIBLE
                        ,mGoalsRecyclerView
                        ,mPostSubScore);
                // Shows the aggregate text that updatePostPenaltiesMatch writes below.
                setViewsVisibility(VISIBLE,mAggregateScore);
                setViewsVisibility(GONE
                        ,mMatchTimerView
                        ,mPenaltiesShotsView
                        ,mBroadcasterList);
                updatePostPenaltiesMatch(match);
                break;
            case MODE_POST_MATCH:
                setTopScoreMode(TOP_MODE_POST);
                setViewsVisibility(VISIBLE,mGoalsRecyclerView);
                setViewsVisibility(GONE
                        ,mMatchTimerView
                        ,mAggregateScore
                        ,mPenaltiesShotsView);
                // A match with no shootout hides the bracketed sub-score.
                setViewsVisibility(GONE
                        ,mBroadcasterList
                        ,mPostSubScore);
                updatePostMatch(match);
                break;
            default:
                throw new IllegalArgumentException("invalid mode");
        }
    }

    private void updatePostPenaltiesMatch(@NonNull Match match) {
        String aggregateLabel = getResources().getString(R.string.aggregate);

        // The aggregate adds shootout goals to the match score: 1 - 1 with a 5 - 4 shootout shows
        // 6 - 5 after the aggregate label.
        String aggregateScore = String.format(Locale.getDefault(),
                FORMAT_DEFAULT_SCORE, match.getHomeScore() + match.getHomeShotGoals(), match.getAwayScore() + match.getAwayShotGoals());
        mAggregateScore.setText(String.format(Locale.getDefault(),"%s %s",aggregateLabel, aggregateScore));

        String originalScore = String.format(Locale.getDefault(),
                FORMAT_DEFAULT_SCORE, match.getHomeScore(), match.getAwayScore());
        // The asterisk marks the shootout winner's side: a home win gives "*1 - 1", and an away
        // win or equal shootout goals give "1 - 1*".
        if (match.getHomeShotGoals() > match.getAwayShotGoals()) {
            originalScore = "*" + originalScore;
        } else {
            originalScore += "*";
        }
        mPostScore.setText(originalScore);

        mPostSubScore.setText(String.format(Locale.getDefault(),
                FORMAT_POST_PENALTIES_SUB_SCORE, match.getHomeShotGoals(), match.getAwayShotGoals()));
        mGoalsAdapter.setGoals(match.getHomeGoals(), match.getAwayGoals());
        updateLastCommentContent(match);

        updatePostLabel(match);
        // Runs after the aggregate text is set, so the separator is visible in this mode.
        updateSeparatorView();
    }

    private void updatePostMatch(@NonNull Match match) {
        mPostScore.setText(String.format(Locale.getDefault(),
                FORMAT_DEFAULT_SCORE, match.getHomeScore(), match.getAwayScore()));
        mGoalsAdapter.setGoals(match.getHomeGoals(), match.getAwayGoals());
        updateLastCommentContent(match);

        updatePostLabel(match);
        updateSeparatorView();
    }

    private void updatePostLabel(@NonNull Match match) {
        // Statuses 4, 7, 8 and 26 get their own label in the red color; every other status, such
        // as 0, shows the final-time label in the primary text color.
        switch (match.getStatus()) {
            case 4:
                mPostlabel.setText(R.string.suspended);
                mPostlabel.setTextColor(ContextCompat.getColor(getContext(), R.color.red_subs));
                break;
            case 7:
                mPostlabel.setText(R.string.postponed);
                mPostlabel.setTextColor(ContextCompat.getColor(getContext(), R.color.red_subs));
                break;
            case 8:
                mPostlabel.setText(R.string.canceled);
                mPostlabel.setTextColor(ContextCompat.getColor(getContext(), R.color.red_subs));
                break;
            case 26:
                mPostlabel.setText(R.string.abandoned);
                mPostlabel.setTextColor(ContextCompat.getColor(getContext(), R.color.red_subs));
                break;
            default:
                mPostlabel.setText(R.string.final_time);
                mPostlabel.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_primary_text));
                break;
        }
    }

    private void updateLiveMatch(@NonNull Match match) {
        mLiveScore.setText(String.format(Locale.getDefault(),
                FORMAT_DEFAULT_SCORE, match.getHomeScore(), match.getAwayScore()));
        updateLastCommentContent(match);
        updateSeparatorView();

        mGoalsAdapter.setGoals(match.getHomeGoals(), match.getAwayGoals());

        // Regular time passes the minute twice with a span of 90, while extra time passes the
        // minute, its offset past 90 and a span of 30.
        mMatchTimerView.setMinute(match.getMinute(),match.getMinute(),90);
        // Added time is set only when the clock stands at 45 or 90 and the match reports added
        // time.
        if((match.getMinute() == 45 || match.getMinute() == 90)
                && match.hasAdditionalTime()){
            mMatchTimerView.setAdditionalTime(match.getAdditionalTime());
        }


    }

    private void updateLiveExtraTimeMatch(@NonNull Match match) {
        mLiveScore.setText(String.format(Locale.getDefault(),
                FORMAT_DEFAULT_SCORE, match.getHomeScore(), match.getAwayScore()));
        updateLastCommentContent(match);

        mGoalsAdapter.setGoals(match.getHomeGoals(), match.getAwayGoals());

        // Minute 105 gives the arguments 105, 15 and 30.
        mMatchTimerView.setMinute(match.getMinute(),
                match.getMinute() - 90,
                30);
        // Added time applies only at minute 105 in phase 3 or minute 120 in phase 4.
        if(((match.getMatchPhase() == 3 && match.getMinute() == 105)
                || (match.getMatchPhase() == 4 && match.getMinute() == 120))
                && match.hasAdditionalTime()){
            mMatchTimerView.setAdditionalTime(match.getAdditionalTime());
        }

    }

    /**
     * Updates neither the last comment nor the separator; setViewMode hides the comment and shows
     * the separator for penalties.
     */
    private void updateLivePenaltiesMatch(@NonNull Match match) {
        mLiveScore.setText(String.format(Locale.getDefault(),
                FORMAT_DEFAULT_SCORE, match.getHomeScore(), match.getAwayScore()));

        mGoalsAdapter.setGoals(match.getHomeGoals(), match.getAwayGoals());
        // The shootout view receives the whole match and reads the shots from it.
        mPenaltiesShotsView.setMatch(match);
    }

    private void updateLiveHalfTimeMatch(@NonNull Match match) {
        mLiveScore.setText(String.format(Locale.getDefault(),
                FORMAT_DEFAULT_SCORE, match.getHomeScore(), match.getAwayScore()));

        mGoalsAdapter.setGoals(match.getHomeGoals(), match.getAwayGoals());
    }
    private void updateLastCommentContent(@NonNull Match match) {
        // An empty comment clears the text as well as hiding it, since updateSeparatorView decides
        // from the text.
        if (!StringUtils.isEmpty(match.getLastComment())) {
            // Only minutes from 1 to 10000 become a prefix; 0, negative and larger values show the
            // comment alone.
            if (match.getLastCommentMinute() <= 10000 && match.getLastCommentMinute() > 0) {
                String getLastCommentMinute = String.valueOf(match.getLastCommentMinute());
                SpannableStringBuilder lastCommentText = new SpannableStringBuilder();
                lastCommentText.append(String.format(Locale.getDefault(), "%s' %s",getLastCommentMinute,match.getLastComment()));
                // The style span covers only the digits: minute 67 and "Goal" give "67' Goal" with
                // characters 0 to 2 styled.
                lastCommentText.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(
                                getContext(),
                                R.style.MatchViewLastCommentMinute),
                        0,
                        getLastCommentMinute.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mLastComment.setText(lastCommentText);
            } else {
                mLastComment.setText(match.getLastComment());
            }
            mLastComment.setVisibility(VISIBLE);
        } else {
            mLastComment.setText("");
            mLastComment.setVisibility(GONE);
        }
    }

    private int getViewModeByMatch(@NonNull Match match){
        // Starts as pre-match; status 1 and any status not handled below keep it.
        int viewMode = MODE_PRE_MATCH;

        if(match.getStatus() != 1){
            if(match.getStatus() == 3){
                // Status 3 is split by phase: phase 1 with detailed phase "half-time" first, then
                // phases 1 and 2 live, 3 and 4 extra time, 5 penalties; a status-3 match in any
                // other phase falls through and ends as pre-match.
                if(match.getMatchPhase() == 1
                        && match.getMatchPhaseDetailed().equals("half-time")){
                    return MODE_LIVE_HALF_TIME;
                }
                if(match.getMatchPhase() == 1
                        || match.getMatchPhase() == 2){
                    return MODE_LIVE_MATCH;
                }
                if(match.getMatchPhase() == 3
                        || match.getMatchPhase() == 4){
                    return MODE_LIVE_EXTRA_TIME;
                }
                if(match.getMatchPhase() == 5){
                    return MODE_LIVE_PENALTIES;
                }
            }
            // Status 0 uses the post layouts, with phase 5 choosing the penalties variant.
            if(match.getStatus() == 0){
                if(match.getMatchPhase() == 5){
                    viewMode = MODE_POST_PENALTIES;
                }else{
                    viewMode = MODE_POST_MATCH;
                }
            }else if(match.getStatus() == 4
                    || match.getStatus() == 26
                    || match.getStatus() == 8
                    || match.getStatus() == 7){
                // These statuses use the plain post layout, and updatePostLabel gives each its own
                // label.
                viewMode = MODE_POST_MATCH;
            }
        }
        return viewMode;
    }

    /**
     * The separator is visible when either the aggregate or the last comment has text, so callers
     * must set both texts before calling this.
     */
    private void updateSeparatorView() {
        if (mAggregateScore.getText().toString().isEmpty() &&
                mLastComment.getText().toString().isEmpty()) {
            mSeparator.setVisibility(GONE);
        } else {
            mSeparator.setVisibility(VISIBLE);
        }
    }

    private void updateSharedViews(Match match) {
        mHomeTeamName.setText(match.getHomeTeamName());
        mAwayTeamName.setText(match.getAwayTeamName());

        // A null group name gives an empty prefix; otherwise it is upper-cased and ends in a
        // newline, e.g. "Group A" becomes "GROUP A" plus a line break.
        String groupName = match.getGroupName() == null ?
                "" : String.format(GROUP_NAME_FORMAT, match.getGroupName().toUpperCase());

        SpannableStringBuilder cityAndTeamName = new SpannableStringBuilder();
        cityAndTeamName.append(groupName)
                .append(String.format(CITY_AND_STADIUM_FORMAT, match.getStadium(), match.getCity()));

        // The bold span covers only the group prefix, including its newline.
        cityAndTeamName.setSpan(mTypefaceSpanBold,
                0,
                groupName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mCityAndStadium.setText(cityAndTeamName, android.widget.TextView.BufferType.SPANNABLE);
        // Each logo loads only when its URL is non-empty, using the resolved URL scaled to fit
        // inside the ImageView.
        if(!TextUtils.isEmpty(match.getHomeLogo().getUrl())) {
            Picasso.with(getContext())
                    .load(match.getHomeLogo().getResolvedUrl())
                    .fit()
                    .centerInside()
                    .into(mHomeLogo);
        }
        if(!TextUtils.isEmpty(match.getAwayLogo().getUrl())) {
            Picasso.with(getContext())
                    .load(match.getAwayLogo().getResolvedUrl())
                    .fit()
                    .centerInside()
                    .into(mAwayLogo);
        }
        // Each badge is shown only with at least one red card, and then gets the count.
        if(match.getHomeRedCards() > 0){
            mHomeRedCardsView.setVisibility(VISIBLE);
            mHomeRedCardsView.setRedCards(match.getHomeRedCards());
        } else {
            mHomeRedCardsView.setVisibility(GONE);
        }
        if(match.getAwayRedCards() > 0){
            mAwayRedCardsView.setVisibility(VISIBLE);
            mAwayRedCardsView.setRedCards(match.getAwayRedCards());
        } else {
            mAwayRedCardsView.setVisibility(GONE);
        }
    }
    private void updatePreMatchViews(@NonNull Match match) {
        // Reuses the single Date for the kickoff time, which feeds both formatters.
        mDate.setTime(match.getTime());
        mTimeTextView.setText(mTimeFormat.format(mDate));
        mDateTextView.setText(mDateFormat.format(mDate));

        // Pre-match hides the separator, the aggregate and the broadcaster list.
        mSeparator.setVisibility(GONE);
        mAggregateScore.setVisibility(GONE);
        mBroadcasterList.setVisibility(GONE);

    }

    /**
     * Set visibility of given views at once
     * @param view views to be set
     * @param visibility visibility value
     */
    private void setViewsVisibility(int visibility,View... view){
        // Applies one visibility to any number of views in argument order.
        for(View mView : view){
            mView.setVisibility(visibility);
        }
    }

    /**
     * Without a share listener the share icon does nothing and long clicks return false.
     */
    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }
}
