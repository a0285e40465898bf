/*
 * Shows the favorite team's logo as a tappable image when the session is logged in, and a plus
 * icon otherwise. setData reads SessionManager to pick the image. It runs at construction, on each
 * change of the favorite-team preference key while the view is attached, and whenever another
 * class calls it again. A tap reads the session afresh: a logged-in user goes to their team page,
 * anyone else to the profile onboarding flow.
 */
package com.bradara.euro2016.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.FavoriteTeamHelper;
import com.bradara.euro2016.onboarding.OnBoardingActivity;
import com.bradara.euro2016.sso.SessionManager;
import com.bradara.euro2016.team.TeamActivity;

class FavoriteTeamButtonView extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    public FavoriteTeamButtonView(Context context) {
        this(context, null);
    }

    public FavoriteTeamButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once per instance.
     */
    public FavoriteTeamButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.CENTER_CROP);
        setOnClickListener(this);
        setData();
    }

    /**
     * The plus icon is the placeholder while the logo URL downloads. When logged out, the plus
     * icon itself is loaded through Picasso with fit, so both branches size the image the same
     * way.
     */
    public void setData() {
        SessionManager sessionManager = SessionManager.get(getContext());
        if (sessionManager.isLoggedIn()) {
            Picasso.with(getContext())
                    .load(sessionManager.getFavoriteTeamLogoUrl())
                    .fit()
                    .placeholder(R.drawable.ic_plus_button)
                    .into(this);
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.ic_plus_button)
                    .fit()
                    .into(this);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration here is paired with the unregister call in onDetachedFromWindow.
        FavoriteTeamHelper.register(getContext(), this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        FavoriteTeamHelper.unregister(getContext(), this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Any other preference key is ignored; only the stored favorite-team entry triggers a
        // reload.
        if(s.equals("key_prefs_session_favorite_team_stringyfied")) {
            setData();
        }
    }

    @Override
    public void onClick(View view) {
        SessionManager sessionManager = SessionManager.get(getContext());

        if(sessionManager.isLoggedIn()) {
            TeamActivity.start(getContext(), sessionManager.getFavoriteTeamId(), true);
        } else {
            OnBoardingActivity.startProfile(getContext());
        }

    }
}
