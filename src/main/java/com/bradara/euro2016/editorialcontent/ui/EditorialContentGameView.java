/*
 * A game card for the fan zone that shows an EditorialContentFanzone with a coloured header,
 * texts, a background image and, when one is known, a team's name and logo. setModel fills the
 * views, and the one-argument form takes the team from FavoriteTeamHelper. While attached the view
 * listens to shared preference changes and refreshes the team part when the favorite-team key
 * changes. A tap forwards the current model to the GameListener, and onMeasure caps the comment's
 * width at 60 % of the card.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.FavoriteTeamHelper;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;
import com.bradara.euro2016.model.Team;

public class EditorialContentGameView extends FrameLayout
    implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    private ImageView mBackground;
    private TextView mComment;
    private TextView mActionButton;
    private TextView mSubtitle;
    private TextView mTeamName;
    private TextView mTitle;
    private ImageView mTeamImageView;
    private View mHeaderBackground;
    /**
     * Null until setModel runs; onClick does nothing while it is null.
     */
    private EditorialContentFanzone mGame;
    /**
     * Null when no team is set, which hides the team name and logo.
     */
    private Team mTeam;
    private GameListener mListener;

    public EditorialContentGameView(Context context) {
        super(context);
        initialize(context, null);
    }

    public EditorialContentGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public EditorialContentGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Needs the four-argument FrameLayout constructor, which exists only from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) public EditorialContentGameView(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // Needs both a listener and a model, so taps before setModel or setListener are dropped.
        if (mListener != null && mGame != null) {
            mListener.onGameSelected(mGame);
        }
    }

    public void setListener(GameListener listener) {
        mListener = listener;
    }

    /**
     * model must be non-null since its fields are read right away; team may be null.
     */
    public void setModel(EditorialContentFanzone model, Team team) {
        mGame = model;
        mTeam = team;
        // getColor is used as a colour int, not a resource id.
        mHeaderBackground.setBackgroundColor(model.getColor());
        mSubtitle.setText(model.getSubtitle());
        mComment.setText(model.getComment());
        mActionButton.setText(model.getActionButton());
        // Clearing the old drawable keeps the image from a previously bound model from showing
        // while the new one loads.
        mBackground.setImageDrawable(null);
        mTitle.setText(model.getTitle());
        updateTeamNameAndLogo();

        // A null or empty thumbnail URL falls back to the bundled card background.
        if (!TextUtils.isEmpty(model.getThumbnailUrl())) {
            Picasso.with(getContext())
                    .load(model.getThumbnailUrl())
                    .fit()
                    .centerCrop()
                    .into(mBackground);
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.ic_background_btwh_card)
                    .fit()
                    .centerCrop()
                    .into(mBackground);
        }
    }

    public void setModel(EditorialContentFanzone model) {
        // Reads the favorite team at bind time; later changes arrive through
        // onSharedPreferenceChanged while attached.
        setModel(model, FavoriteTeamHelper.getFavoriteTeam(getContext()));
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only this key triggers an update; all other preference changes are ignored.
        if (key.equals("key_prefs_session_favorite_team_stringyfied")) {
            mTeam = FavoriteTeamHelper.getFavoriteTeam(getContext());
            updateTeamNameAndLogo();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read before super.onMeasure so the comment's cap follows the width offered by the
        // parent.
        float width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures the comment again after the normal pass with an AT_MOST limit of 60 % of the
        // width: for 1000 px offered, the comment may be at most 600 px wide.
        mComment.measure(MeasureSpec.makeMeasureSpec((int) (width * .6), MeasureSpec.AT_MOST), heightMeasureSpec);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so preference changes reach the view only
        // while it is attached.
        FavoriteTeamHelper.registerPreferenceListener(getContext(), this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FavoriteTeamHelper.unregisterPreferenceListener(getContext(), this);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.editorial_content_game_view, this);
        mHeaderBackground = findViewById(R.id.editorial_content_game_view_header_container);
        mActionButton = (TextView) findViewById(R.id.editorial_content_game_view_action_button);
        mSubtitle = (TextView) findViewById(R.id.editorial_content_game_view_subtitle);
        mComment = (TextView) findViewById(R.id.editorial_content_game_view_comment);
        mTeamName = (TextView) findViewById(R.id.editorial_content_game_view_header_team_name);
        mTitle = (TextView) findViewById(R.id.editorial_content_game_view_header_title);
        mBackground = (ImageView) findViewById(R.id.editorial_content_game_view_background);
        mTeamImageView = (ImageView) findViewById(R.id.editorial_content_game_view_header_team_image_view);
        // The whole card is the click target and routes to onClick.
        setOnClickListener(this);

        Resources resources = context.getResources();
        // Sets the selector drawable as the FrameLayout foreground, drawn above the children.
        setForeground(resources.getDrawable(R.drawable.selector_editorial_content));
        int bottomMargin = resources.getDimensionPixelSize(R.dimen.content_margin_bottom);
        // Fill the parent's width, wrap the height and keep content_margin_bottom pixels below the
        // card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = bottomMargin;
        setLayoutParams(layoutParams);
    }

    private void updateTeamNameAndLogo() {
        // GONE rather than INVISIBLE, so a missing team takes up no room in the header.
        if (mTeam == null) {
            mTeamImageView.setVisibility(GONE);
            mTeamName.setVisibility(GONE);
        } else {
            // Loads the team's small thumbnail scaled inside the logo view without cropping.
            Picasso.with(getContext())
                    .load(mTeam.getSmallThumbnailUrl())
                    .fit()
                    .centerInside()
                    .into(mTeamImageView);
            mTeamName.setText(mTeam.getOfficialName());
            mTeamImageView.setVisibility(VISIBLE);
            mTeamName.setVisibility(VISIBLE);
        }
    }
}
