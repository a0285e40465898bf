/*
 * Binds five category switches and one master switch to stored push preferences, and each toggle
 * writes its preference at once. The master switch also registers or unregisters the device with
 * the push library and enables or greys out the category switches. Any toggle marks the screen as
 * changed, and when a changed screen is destroyed the settings are synced for a logged-in user.
 * The category switches must be looked up before the master switch, because the master switch's
 * initial state sets whether they are enabled.
 */
package com.bradara.euro2016.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.pushwoosh.PushManager;
import com.bradara.euro2016.R;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.sso.SessionManager;

/**
 * This activity implements the screen that allows the user to configure the preferences for push
 * notifications.
 */
public class PushNotificationCenterActivity extends BaseUpActivity implements CompoundButton.OnCheckedChangeListener{

    /**
     * All five are looked up in onCreate before setCategorySwitchesEnabled first runs, since that
     * method touches each of them.
     */
    private SwitchCompat mGoals, mKickoff, mLineups, mRedcards, mSubs;
    /**
     * Set by any toggle, including those fired by the initial setChecked calls; read only in
     * onDestroy.
     */
    private boolean mHasChanged;

    public static void start(Context context){
        context.startActivity(new Intent(context, PushNotificationCenterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);
        setUpToolBar();

        mGoals = (SwitchCompat) findViewById(R.id.settings_push_team_goals_switch);
        // The listener is attached before setChecked, so a stored true flips the switch and calls
        // onCheckedChanged, which writes back the same value and marks the screen changed.
        mGoals.setOnCheckedChangeListener(this);
        mGoals.setChecked(PushPreferences.isGoalsEnabled(this));

        mKickoff = (SwitchCompat) findViewById(R.id.settings_push_team_kickoff_switch);
        mKickoff.setOnCheckedChangeListener(this);
        mKickoff.setChecked(PushPreferences.isKickoffEnabled(this));

        mLineups = (SwitchCompat) findViewById(R.id.settings_push_team_lineups_switch);
        mLineups.setOnCheckedChangeListener(this);
        mLineups.setChecked(PushPreferences.isLineupsEnabled(this));

        mRedcards = (SwitchCompat) findViewById(R.id.settings_push_team_red_cards_switch);
        mRedcards.setOnCheckedChangeListener(this);
        mRedcards.setChecked(PushPreferences.isRedCardsEnabled(this));

        mSubs = (SwitchCompat) findViewById(R.id.settings_push_team_subs_switch);
        mSubs.setOnCheckedChangeListener(this);
        mSubs.setChecked(PushPreferences.isSubsEnabled(this));


        SwitchCompat notificationSwitch = (SwitchCompat) findViewById(R.id.settings_push_switch);
        notificationSwitch.setOnCheckedChangeListener(this);
        // When push is stored as enabled, this check also runs the master branch of
        // onCheckedChanged, which calls registerForPushNotifications.
        notificationSwitch.setChecked(hasSubscribed());
        setCategorySwitchesEnabled(notificationSwitch.isChecked());

        // The favourites container is made visible only for logged-in users; otherwise it stays as
        // the layout defines it.
        if(SessionManager.getInstance(this).isLoggedIn()){
            findViewById(R.id.settings_notifications_fav_container).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The up arrow finishes the screen with a fade instead of the default transition.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }

    private void setUpToolBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //noinspection ConstantConditions
            getSupportActionBar().setTitle(getString(R.string.settings_notifications));

        }
    }

    private boolean hasSubscribed(){
       return PushPreferences.isPushEnabled(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case writes only its own preference. An id that matches no case still reaches the
        // changed flag below.
        switch (buttonView.getId()){
            case R.id.settings_push_switch:
                PushManager pushManager = PushManager.getInstance(this);

                if(isChecked) {
                    pushManager.registerForPushNotifications();
                }
                else {
                    pushManager.unregisterForPushNotifications();
                }

                // The master flag is saved and the categories are greyed out to match, but their
                // own stored values stay unchanged.
                PushPreferences.setPushEnabled(this, isChecked);

                setCategorySwitchesEnabled(isChecked);

                break;
            case R.id.settings_push_team_goals_switch:
                PushPreferences.setGoalsEnabled(this, isChecked);
                break;
            case R.id.settings_push_team_kickoff_switch:
                PushPreferences.setKickoffEnabled(this, isChecked);
                break;
            case R.id.settings_push_team_lineups_switch:
                PushPreferences.setLineupsEnabled(this, isChecked);
                break;
            case R.id.settings_push_team_red_cards_switch:
                PushPreferences.setRedCardsEnabled(this, isChecked);
                break;
            case R.id.settings_push_team_subs_switch:
                PushPreferences.setSubsEnabled(this, isChecked);
                break;
        }
        mHasChanged = true;
    }

    private void setCategorySwitchesEnabled(boolean enabled) {
        mGoals.setEnabled(enabled);
        mKickoff.setEnabled(enabled);
        mLineups.setEnabled(enabled);
        mRedcards.setEnabled(enabled);
        mSubs.setEnabled(enabled);
    }

    @Override
    protected void onDestroy() {
        // Syncing waits until destroy, so several toggles lead to a single call, and it runs only
        // when a logged-in user id is available.
        if(mHasChanged && SessionManager.getInstance(this).isLoggedIn()){
            PushPreferences.syncSettings(this, SessionManager.getInstance(this).getUserId(), true);
        }
        super.onDestroy();
    }
}
