/*
 * Runs a two-step onboarding screen in a ViewSwitcher: child 0 shows the login view and child 1
 * the push view, with a shared next button whose label and arrow change per step. onCreate picks
 * the starting step from the profile extra and the session. Login results come back through
 * onActivityResult, which shows a blocking progress dialog and starts a chain that fetches the
 * user's preferences, the competition's teams and its players, and zips them together. The push
 * view reports completion through onDoneButtonClicked, which opens the home screen and closes this
 * activity. onDestroy unsubscribes the chain and dismisses the dialog.
 */
package com.bradara.euro2016.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bradara.euro2016.R;
import com.bradara.euro2016.helper.FavoriteTeamHelper;
import com.bradara.euro2016.helper.LoginHelper;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.home.HomeActivity;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.CompetitionMappers;
import com.bradara.euro2016.io.PreferencesMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.model.UserPreferences;
import com.bradara.euro2016.onboarding.ui.LoginView;
import com.bradara.euro2016.onboarding.ui.PushListener;
import com.bradara.euro2016.onboarding.ui.PushView;
import com.bradara.euro2016.sso.SessionManager;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.bn;
import rx.functions.Func2;

public class OnBoardingActivity extends BaseUpActivity implements PushListener {

    /**
     * The step constants double as ViewSwitcher child indexes, so they must follow the child order
     * in the layout.
     */
    private static final int MODE_STEP_ONE = 0;
    private static final int MODE_STEP_TWO = 1;

    private static final String TAG = OnBoardingActivity.class.getSimpleName();

    // =======
    // Extras
    // =======

    private static final String EXTRA_IS_PROFILE = "extra_is_profile";

    // ==================
    // Request/Result code
    // ==================

    private final int REQUEST_CODE_LOGOUT = 254;
    private final int RESULT_CODE_LOGOUT = 254;

    LoginView mLoginView;

    /**
     * Kept so onDestroy can unsubscribe the preferences chain if the activity goes away before the
     * chain finishes.
     */
    Subscription mPreferencesSubscription;

    ProgressDialog mProgressDialog;

    ViewSwitcher mViewSwitcher;

    SessionManager mSession;

    // =======
    // Private
    // =======

    private InitConfig mInitConfig;
    private PushView mPushView;
    private TextView mNextButton;
    private ImageView mNextButtonImage;

    // ===========
    // Constructor
    // ===========

    public OnBoardingActivity() {
    }

    // ====================
    // Launching an Intent
    // ====================

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnBoardingActivity.class));
    }

    /**
     * Opens the same screen in profile mode. onCreate reads this extra to hide the title, next
     * button and logo, show a toolbar and always start at step one.
     */
    public static void startProfile(Context context) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra(EXTRA_IS_PROFILE, true);
        context.startActivity(intent);
    }

    // ==============
    // Activity Life
    // ==============

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        // Stays on normal onboarding when the intent carries no extras.
        boolean displayAsProfile = false;
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            displayAsProfile = extra.getBoolean(EXTRA_IS_PROFILE);
        }

        mLoginView = (LoginView) findViewById(R.id.on_boarding_login_view);
        mPushView = (PushView) findViewById(R.id.on_boarding_push_view);
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.activity_on_boarding_view_switcher);
        mNextButton = (TextView) findViewById(R.id.on_boarding_next_button);
        View nextButton = findViewById(R.id.on_boarding_next_button_layout);
        nextButton.setOnClickListener(new NextButtonClickListener(this));
        mNextButtonImage = (ImageView) findViewById(R.id.on_boarding_next_button_drawable);
        // Tints the arrow drawable with the onboarding colour by multiplying its pixels.
        mNextButtonImage.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.on_boarding_next), PorterDuff.Mode.MULTIPLY);
        View taLogo = findViewById(R.id.on_boarding_ta_logo);
        mPushView.setListener(this);

        mSession = SessionManager.getInstance(this);

        mInitConfig = ConfigProvider.getInitConfig(this);

        if (displayAsProfile) {
            mLoginView.hideTitle();
            nextButton.setVisibility(View.GONE);
            taLogo.setVisibility(View.GONE);
            initProfileToolbar();
        }

        // Profile mode always starts on the login step. Otherwise a user who is already logged in
        // skips straight to step two.
        if (displayAsProfile || !mSession.isLoggedIn()) {
            displayStep(MODE_STEP_ONE);
        } else {
            displayStep(MODE_STEP_TWO);
        }

        // The dialog is indeterminate and cannot be cancelled by back or an outside touch, so it
        // blocks the screen while the preferences chain runs.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(R.string.mps_login_preferences_loader_title);
        mProgressDialog.setMessage(getString((R.string.mps_login_preferences_loader_message)));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, which Android delivers after onActivityResult
        // when coming back from another activity.
        mLoginView.refresh();
    }

    /**
     * Moves the screen to the push step; displayStep ignores the call if that step is already
     * showing.
     */
    public void onGoToPushRequested() {
        displayStep(MODE_STEP_TWO);
    }

    // ===================
    // Keyboard listeners
    // ===================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On step two, back returns to step one and consumes the key. On step one the default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewSwitcher.getDisplayedChild() == 1) {
            displayStep(0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // ==============
    // Button click
    // ==============

    @Override
    public void onDoneButtonClicked() {
        startHomeActivity();
    }

    /**
     * Method used to switch between view.
     */
    private void displayStep(int step) {
        // Skipping the switch when the step is already showing avoids replaying the slide and
        // rescaling the arrow. Because a ViewSwitcher starts on child 0, the step-one call in
        // onCreate changes nothing.
        if (mViewSwitcher.getDisplayedChild() != step) {
            if (step == MODE_STEP_TWO) {
                // Animations are set before setDisplayedChild so the switch uses them. Moving
                // forward slides in from the right, and going back slides in from the left.
                mViewSwitcher.setInAnimation(this, R.anim.slide_in_right);
                mViewSwitcher.setOutAnimation(this, R.anim.slide_out_left);
                mNextButton.setText(R.string.tutorial_done);
                // Shrinks the arrow to nothing while the button reads done; going back scales it
                // to full size again.
                mNextButtonImage.animate().scaleX(0).scaleY(0);
            } else {
                mViewSwitcher.setInAnimation(this, android.R.anim.slide_in_left);
                mViewSwitcher.setOutAnimation(this, android.R.anim.slide_out_right);
                mNextButton.setText(R.string.tutorial_next);
                mNextButtonImage.animate().scaleX(1).scaleY(1);
            }
            mViewSwitcher.setDisplayedChild(step);
        }
    }

    private void startHomeActivity() {
        HomeActivity.start(this);
        // finish removes onboarding from the back stack, so back from home does not return here.
        // The transition override replaces the default animation for this switch.
        FavoriteTeamHelper.onOnBoardingFinished(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    // ===============
    // OnActivityResult
    // ==============

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is handled as the login result. The result code and intent are not
        // checked here but passed on to the subscriber at the end of the chain.
        if (requestCode == 0) {
            mProgressDialog.show();
            LoginHelper.handleLoginResult(this, data);
            // The user id is read from the session only after the login result has been handled.
            getPreferences(requestCode, resultCode, data, mSession.getUserId());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // =================
    // RX-Java Handling
    // =================

    /**
     * Initializes the profile toolbar
     */
    private void initProfileToolbar() {
        // Only profile mode calls this. The action bar title is set after initActionBar receives
        // the toolbar, and the toolbar is then made visible.
        Toolbar toolbar = (Toolbar) findViewById(R.id.on_boarding_toolbar);
        initActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.menu_profile);
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Gets the user preferences
     */
    private void getPreferences(int requestCode, int resultCode, Intent data, String userIdentifier) {
        // Each request goes through shared transformers for schedulers and error listeners. The
        // first zipWith pairs the mapped preferences with the team list and yields
        // UserPreferences. The second pairs that with the player list and yields the player list
        // the subscriber receives. The subscriber gets no value until all three requests have each
        // delivered one.
        mPreferencesSubscription = ApiProvider.getPreferencesApi(this).getPreferences(userIdentifier)
                .compose(ObservableTransformers.SCHEDULERS)
                .compose(ObservableTransformers.ERROR_LISTENERS)
                .map(PreferencesMappers.TO_PREFERENCES)
                .zipWith(buildGetTeam(), getFavoriteTeam())
                .zipWith(buildAllPlayersObservable(), getFavoritePlayers())
                .subscribe(onFavoriteRetrieved(requestCode, resultCode, data));
    }

    /**
     * Builds an Observable to retrieve all teams of the competition
     */
    private Observable<ArrayList<Team>> buildGetTeam() {
        // Teams are scoped to the cup, season and round from the init config, while the players
        // request below uses only cup and season.
        return ApiProvider.getCompetitionApi(this).getTeams(mInitConfig.getCupId(), mInitConfig.getCupSeasonId(), mInitConfig.getRoundId())
                .compose(ObservableTransformers.SCHEDULERS)
                .compose(ObservableTransformers.ERROR_LISTENERS)
                .map(CompetitionMappers.TO_TEAMS);
    }

    @NonNull
    private Func2<UserPreferences, ArrayList<Team>, UserPreferences> getFavoriteTeam() {
        return new AudioStreamCreator(this);
    }

    @NonNull
    private Func2<UserPreferences, ArrayList<Player>, ArrayList<Player>> getFavoritePlayers() {
        return new ControllerListener(this);
    }

    /**
     * Builds an Observable to retrieve all the Players of the competition
     */
    @NonNull
    private Observable<ArrayList<Player>> buildAllPlayersObservable() {
        return ApiProvider.getCompetitionApi(this).getPlayers(mInitConfig.getCupId(), mInitConfig.getCupSeasonId())
                .compose(ObservableTransformers.SCHEDULERS)
                .compose(ObservableTransformers.ERROR_LISTENERS)
                .map(CompetitionMappers.TO_PLAYERS);
    }

    /**
     * The subscriber is built with the request code, result code and intent, so the values from
     * onActivityResult reach the end of the chain.
     */
    private bn<ArrayList<Player>> onFavoriteRetrieved(final int requestCode, final int resultCode, final Intent data) {
        return new MaximizeAnimationListener(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops results from arriving after the activity is gone. Dismissing a
        // showing dialog avoids leaking its window when the activity is destroyed.
        ObservableTransformers.unsubscribe(mPreferencesSubscription);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

}
