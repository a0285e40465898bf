/*
 * Shows the settings screen: the app version, the login state, and links to notifications, terms
 * and privacy content. Tapping the log-in/log-out text either starts login through LoginHelper or
 * logs out at once. Both paths then show a blocking progress dialog and run getPreferences. That
 * method fetches the user's preferences, the cup's teams and its players, and combines them with
 * FavoriteTeamsFunc and FavoritePlayersFunc. PreferencesSubscriber then receives the result along
 * with a request code, a result code and an intent. onDestroy unsubscribes that request and
 * dismisses the dialog if it is still showing.
 */
package com.bradara.euro2016.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.helper.LoginHelper;
import com.bradara.euro2016.helper.AnalyticsTracker;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.editorialcontent.EditorialDetailActivity;
import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.FavoritesMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.model.UserPreferences;
import com.bradara.euro2016.push.PushNotificationCenterActivity;
import com.bradara.euro2016.sso.SessionManager;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;

public class SettingsActivity extends BaseUpActivity implements View.OnClickListener {

    private static final String TAG = SettingsActivity.class.getSimpleName();

    private TextView mLogInLogOutText;

    private TextView mUserName;

    SessionManager mSession;

    private String mChannel;

    /**
     * Indeterminate dialog shown while preferences load; neither the back key nor an outside touch
     * can dismiss it.
     */
    ProgressDialog mProgressDialog;

    /**
     * Holds the latest preferences request so onDestroy can unsubscribe it; each getPreferences
     * call replaces it.
     */
    Subscription mPreferencesSubscription;

    private InitConfig mInitConfig;

    /**
     * Both codes are 254, so the logout path reaches PreferencesSubscriber with 254/254 and a null
     * intent, while the login path passes request code 0 and the real result.
     */
    private final int REQUEST_CODE_LOGOUT = 254;

    private final int RESULT_CODE_LOGOUT = 254;

    /**
     * Built in setUpArticle with a headline and an article id from InitConfig, then opened in
     * EditorialDetailActivity when tapped.
     */
    private EditorialContentNews mPolicyContent;

    private EditorialContentNews mTermsAndConditionsContent;

    public static void start(Context c) {
        c.startActivity(new Intent(c, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        mSession = SessionManager.getInstance(this);
        mInitConfig = ConfigProvider.getConfig(this);

        ImageView backgroundImage = (ImageView)findViewById(R.id.activity_settings_background);
        Picasso.with(this).load(R.drawable.settings_view_background).fit().centerCrop().into(backgroundImage);
        setUpToolBar();

        TextView appVersion = (TextView) findViewById(R.id.version_name);
        String versionName = getVersionName();

        // getVersionName returns null if the package lookup fails; the version text then stays as
        // the layout sets it.
        if(versionName != null) {
            appVersion.setText(getString(R.string.settings_app_version, versionName));
        }

        View notifications = findViewById(R.id.settings_notifications_text);
        notifications.setOnClickListener(this);

        View termAndCondition = findViewById(R.id.settings_terms_conditions_text);
        termAndCondition.setOnClickListener(this);

        View policy = findViewById(R.id.settings_privacy_text);
        policy.setOnClickListener(this);

        mLogInLogOutText = (TextView) findViewById(R.id.log_in_log_out_text);
        mLogInLogOutText.setOnClickListener(this);

        mUserName = (TextView) findViewById(R.id.settings_username_text);

        mChannel = getString(R.string.default_parse_channel);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(R.string.mps_login_preferences_loader_title);
        mProgressDialog.setMessage(getString(R.string.mps_login_preferences_loader_message));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        setUpArticle();
        setSessionUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the label and user name reflect a login finished in another
        // activity.
        setSessionUI();
        AnalyticsTracker.track(this, "settings");
    }

    @Override
    protected void onDestroy() {
        ObservableTransformers.unsubscribe(mPreferencesSubscription);
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void setSessionUI() {
        if(SessionManager.getInstance(this).isLoggedIn()){
            mLogInLogOutText.setText(R.string.settings_log_out_text);
            mUserName.setText(SessionManager.getInstance(this).getScreenName());
            mUserName.setVisibility(View.VISIBLE);
        }else{
            mLogInLogOutText.setText(R.string.settings_log_in_text);
            mUserName.setText(null);
            // INVISIBLE rather than GONE keeps the name's space in the layout, so nothing shifts
            // on login or logout.
            mUserName.setVisibility(View.INVISIBLE);
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar!=null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.menu_settings));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.log_in_log_out_text){
            if (mSession.isLoggedIn()){
                mSession.logOut(SettingsActivity.this);
                setSessionUI();
                // show progressDialog
                mProgressDialog.show();
                // getUserId is read after logOut has run, and the request uses the fixed 254 codes
                // with no intent.
                getPreferences(REQUEST_CODE_LOGOUT, RESULT_CODE_LOGOUT, null, mSession.getUserId());
            }else{
                LoginHelper.startLogin(SettingsActivity.this);
            }
        }else if(v.getId()==R.id.settings_terms_conditions_text){
            // Opens the article prepared in setUpArticle; the fade animations replace the default
            // transition.
            EditorialDetailActivity.start(this, mTermsAndConditionsContent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            AnalyticsTracker.track(this, "terms_conditions");
        }else if(v.getId()==R.id.settings_privacy_text){
            EditorialDetailActivity.start(this, mPolicyContent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            AnalyticsTracker.track(this, "policy");
        } else if (v.getId() == R.id.settings_notifications_text) {
            PushNotificationCenterActivity.start(this);
        }
    }

    private String getVersionName() {
        try {
            return getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "error getting version name");
            return null;
        }
    }

    private void setUpArticle() {
        InitConfig initConfig = ConfigProvider.getConfig(this);

        mPolicyContent = new EditorialContentNews();
        mPolicyContent.setHeadLine(getString(R.string.settings_privacy_text));
        mPolicyContent.setId(initConfig.getPolicyArticleId());

        mTermsAndConditionsContent = new EditorialContentNews();
        mTermsAndConditionsContent.setHeadLine(getString(R.string.settings_terms_conditions_text));
        mTermsAndConditionsContent.setId(initConfig.getTermsAndConditionsArticleId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 0 is handled as the login result for any result code, cancellation
        // included. It shows the dialog, lets LoginHelper process the intent, then reloads
        // preferences. Other request codes go to the base class.
        switch (requestCode) {
            // login request
            case 0:
                mProgressDialog.show();
                LoginHelper.handleLoginResult(this, intent);
                // The user id is read only after handleLoginResult has run.
                getPreferences(requestCode, resultCode, intent, mSession.getUserId());
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Preferences mapped by MAP_PREFERENCES are zipped with the team list through
     * FavoriteTeamsFunc, which yields UserPreferences. That result is zipped with all players
     * through FavoritePlayersFunc, which yields the player list passed on. zip waits for one item
     * from each source, so the subscriber gets a value only after all three requests have
     * answered. An error from any of them ends the chain with onError.
     */
    private void getPreferences(int requestCode, int resultCode, Intent intent, String userId) {
        mPreferencesSubscription = ApiProvider.getPreferencesApi(this).getPreferences(userId)
                .compose(ObservableTransformers.IO_SCHEDULERS)
                .compose(ObservableTransformers.MAIN_SCHEDULERS)
                .map(FavoritesMappers.MAP_PREFERENCES).
                        zipWith(buildGetTeam(), getFavoriteTeam()).
                        zipWith(buildAllPlayersObservable(), getFavoritePlayers()).
                        subscribe(onFavoriteRetrieved(requestCode, resultCode, intent));
    }

    private Observable<ArrayList<Team>> buildGetTeam() {
        // Teams for the configured cup, season and round, mapped to Team objects.
        return ApiProvider.getApi(this)
                .getTeams(mInitConfig.getCupId(), mInitConfig.getCupSeasonId(), mInitConfig.getRoundId())
                .compose(ObservableTransformers.IO_SCHEDULERS)
                .compose(ObservableTransformers.MAIN_SCHEDULERS)
                .map(ArticleMappers.mapTeams);
    }

    @NonNull
    private Func2<UserPreferences, ArrayList<Team>, UserPreferences> getFavoriteTeam() {
        return new FavoriteTeamsFunc(this);
    }

    @NonNull
    private Func2<UserPreferences, ArrayList<Player>, ArrayList<Player>> getFavoritePlayers() {
        return new FavoritePlayersFunc(this);
    }

    @NonNull
    private Observable<ArrayList<Player>> buildAllPlayersObservable() {
        // All players of the configured cup and season, with no round filter, unlike buildGetTeam.
        return ApiProvider.getApi(this)
                .getPlayers(mInitConfig.getCupId(), mInitConfig.getCupSeasonId())
                .compose(ObservableTransformers.IO_SCHEDULERS)
                .compose(ObservableTransformers.MAIN_SCHEDULERS)
                .map(ArticleMappers.mapPlayers);
    }

    private Subscriber<ArrayList<Player>> onFavoriteRetrieved(int requestCode,
                                                              int resultCode, Intent intent) {
        // The codes and intent are carried into PreferencesSubscriber, which receives the final
        // player list.
        return new PreferencesSubscriber(this, requestCode, resultCode, intent);
    }
}
