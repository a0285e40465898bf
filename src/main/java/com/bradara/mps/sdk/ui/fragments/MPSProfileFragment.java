/*
 * Loads, shows and saves the user's profile: four text fields, four picker fields (nationality,
 * national team, European club, followed clubs) and the gender, birth date and country holders
 * provided by MPSBaseProfileFragment. Picker selections come back through onActivityResult as a
 * map of ListItem values, which writes both the displayed names and the IDs into the profile at
 * once. When the base class configures countries, the override starts loadTeams(true).
 * renderProfileData keeps the given profile object and fills every holder using the countries map
 * and the team and club maps, so those maps should be filled first. attemptUpdateProfile copies
 * the holders back into that same object and saves it through ApiClient.saveProfile.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.model.MPSCountry;
import com.bradara.mps.sdk.model.MPSGender;
import com.bradara.mps.sdk.model.MPSTeamQuery;
import com.bradara.mps.sdk.model.MPSUserProfile;
import com.bradara.mps.sdk.ui.callbacks.AccountUpdateCallback;
import com.bradara.mps.sdk.ui.models.ListItem;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.holders.CountriesSpinnerHolder;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.TextFieldHolder;

import java.util.List;
import java.util.Map;

public class MPSProfileFragment extends MPSBaseProfileFragment {

    /**
     * onActivityResult compares the returned request code with these four values to decide which
     * picker field the selection fills; any other code is ignored.
     */
    public static final int REQUEST_CODE_NATIONALITY = 12;
    public static final int REQUEST_CODE_TEAM = 13;
    public static final int REQUEST_CODE_CLUB = 14;
    public static final int REQUEST_CODE_CLUBS_FOLLOWED = 15;

    private ViewGroup firstNameGroup;
    private ViewGroup lastNameGroup;
    private ViewGroup screenNameGroup;
    private ViewGroup homeTownGroup;
    private ViewGroup nationalityGroup;
    private ViewGroup teamGroup;
    private ViewGroup clubGroup;
    private ViewGroup clubsFollowedGroup;

    private FieldHolder firstNameHolder;
    private FieldHolder lastNameHolder;
    private FieldHolder screenNameHolder;
    private FieldHolder homeTownHolder;
    private CountriesSpinnerHolder nationalityHolder;
    private CountriesSpinnerHolder teamHolder;
    private CountriesSpinnerHolder clubHolder;
    private CountriesSpinnerHolder clubsFollowedHolder;

    private MPSUserProfile mpsUserProfile;

    /**
     * Package-visible lookup maps keyed by ID; allClubsMap and nationalTeamsMap are read by
     * renderProfileData but never assigned in this class, while followedClubsMap is set here both
     * when rendering and when a followed-clubs selection returns.
     */
    Map<String, ListItem> allClubsMap;
    Map<String, ListItem> nationalTeamsMap;
    Map<String, ListItem> followedClubsMap;

    public static MPSProfileFragment newInstance() {
        return new MPSProfileFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstNameGroup = (ViewGroup) view.findViewById(ViewIds.et_first_name);
        lastNameGroup = (ViewGroup) view.findViewById(ViewIds.et_last_name);
        screenNameGroup = (ViewGroup) view.findViewById(ViewIds.et_screen_name);
        homeTownGroup = (ViewGroup) view.findViewById(ViewIds.et_home_town);
        nationalityGroup = (ViewGroup) view.findViewById(ViewIds.spinner_nationality);
        teamGroup = (ViewGroup) view.findViewById(ViewIds.spinner_team);
        clubGroup = (ViewGroup) view.findViewById(ViewIds.spinner_club);
        clubsFollowedGroup = (ViewGroup) view.findViewById(ViewIds.spinner_clubs_followed);

        Button saveChangesButton = (Button) view.findViewById(ViewIds.save_changes_button);
        saveChangesButton.setOnClickListener(new ProfileSaveListener(this));

        configureFirstNameHolder();
        configureLastNameHolder();
        configureScreenNameHolder();
        configureHomeTownHolder();
        configureNationalityHolder();
        configureTeamHolder();
        configureClubHolder();
        configureClubsFollowedHolder();
    }

    private void configureTeamHolder() {
        teamHolder = new CountriesSpinnerHolder(teamGroup, StringIds.mps_sdk_label_supported_team, new TeamSelectListener(this));
        teamHolder.bind();
    }

    private void configureClubHolder() {
        clubHolder = new CountriesSpinnerHolder(clubGroup, StringIds.mps_sdk_label_supported_club, new ClubSelectListener(this));
        clubHolder.bind();
    }

    private void configureClubsFollowedHolder() {
        clubsFollowedHolder = new CountriesSpinnerHolder(clubsFollowedGroup, StringIds.mps_sdk_label_followed_clubs, new FollowedClubsSelectListener(this));
        clubsFollowedHolder.bind();
    }

    private void configureFirstNameHolder() {
        firstNameHolder = new TextFieldHolder(firstNameGroup, StringIds.mps_sdk_label_first_name, StringIds.mps_sdk_hint_required);
        firstNameHolder.bind();
    }

    private void configureLastNameHolder() {
        lastNameHolder = new TextFieldHolder(lastNameGroup, StringIds.mps_sdk_label_last_name, StringIds.mps_sdk_hint_required);
        lastNameHolder.bind();
    }

    private void configureScreenNameHolder() {
        screenNameHolder = new TextFieldHolder(screenNameGroup, StringIds.mps_sdk_label_screen_name, StringIds.mps_sdk_hint_required);
        screenNameHolder.bind();
    }

    private void configureHomeTownHolder() {
        homeTownHolder = new TextFieldHolder(homeTownGroup, StringIds.mps_sdk_label_home_town, StringIds.mps_sdk_hint_required);
        homeTownHolder.bind();
    }

    private void configureNationalityHolder() {
        nationalityHolder = new CountriesSpinnerHolder(nationalityGroup, StringIds.mps_sdk_label_nationality, new NationalitySelectListener(this));
        nationalityHolder.bind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the result intent to carry a bundle extra named "bundle" holding a serializable
        // map under "selected_items"; the cast to Map<String, ListItem> is unchecked.
        Map<String, ListItem> selectedItems = (Map<String, ListItem>) data.getBundleExtra("bundle").getSerializable("selected_items");
        // A null map leaves every field as it was, and an unknown request code matches no case and
        // changes nothing.
        if (selectedItems != null) {
            switch (requestCode) {
                case REQUEST_CODE_NATIONALITY:
                    // Each case writes the IDs into mpsUserProfile and the names into the holder
                    // from the same map, so mpsUserProfile must already have been set by
                    // renderProfileData.
                    nationalityHolder.setValue(DialogHelper.getNames(selectedItems));
                    mpsUserProfile.setNationality(DialogHelper.getIds(selectedItems));
                    break;
                case REQUEST_CODE_TEAM:
                    mpsUserProfile.setNationalTeam(DialogHelper.getIds(selectedItems));
                    teamHolder.setValue(DialogHelper.getNames(selectedItems));
                    break;
                case REQUEST_CODE_CLUB:
                    mpsUserProfile.setEuropeanClub(DialogHelper.getIds(selectedItems));
                    clubHolder.setValue(DialogHelper.getNames(selectedItems));
                    break;
                case REQUEST_CODE_CLUBS_FOLLOWED:
                    mpsUserProfile.setFollowedClubs(DialogHelper.getIds(selectedItems));
                    clubsFollowedHolder.setValue(DialogHelper.getNames(selectedItems));
                    // Keeps the chosen map so followedClubsMap matches the IDs just stored in the
                    // profile.
                    followedClubsMap = selectedItems;
                    break;
            }
        }
    }

    final void loadProfile() {
        ApiClient.loadProfile(new LoadProfileCallback(this));
    }

    /**
     * Builds an MPSTeamQuery carrying only the national-team flag and passes the same flag to
     * LoadTeamsCallback along with this fragment.
     */
    final void loadTeams(boolean isNationalTeam) {
        ApiClient.loadTeams(getTeamQuery(isNationalTeam), new LoadTeamsCallback(this, isNationalTeam));
    }

    @Override
    protected void configureCountriesHolder(List<MPSCountry> countries) {
        // Base setup runs first, then national teams are requested, so the team request starts
        // only after the countries holder has been configured.
        super.configureCountriesHolder(countries);
        loadTeams(true);
    }

    private MPSTeamQuery getTeamQuery(boolean isNationalTeam) {
        MPSTeamQuery query = new MPSTeamQuery();
        query.setNationalTeam(isNationalTeam);
        return query;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_user_profile;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_my_uefa_account;
    }

    /**
     * Stores a reference to the given profile rather than a copy; later picker results and
     * attemptUpdateProfile modify this same object before it is saved.
     */
    final void renderProfileData(MPSUserProfile userProfile) {
        mpsUserProfile = userProfile;
        nationalityHolder.setValue(DialogHelper.getNameById(getCountriesMap(), mpsUserProfile.getNationality()));
        firstNameHolder.setValue(mpsUserProfile.getFirstName());
        lastNameHolder.setValue(mpsUserProfile.getLastName());
        screenNameHolder.setValue(mpsUserProfile.getScreenName());
        homeTownHolder.setValue(mpsUserProfile.getHomeTown());
        // Gender is applied only when present; its toInt value is used as the selection index, and
        // attemptUpdateProfile maps the index back with MPSGender.fromInt, so the two must agree
        // on order.
        if (mpsUserProfile.getGender() != null) {
            getGendersHolder().setSelection(mpsUserProfile.getGender().toInt());
        }
        String nationalTeam = DialogHelper.getNameById(nationalTeamsMap, mpsUserProfile.getNationalTeam());
        teamHolder.setValue(nationalTeam);

        String europeanClup = DialogHelper.getNameById(allClubsMap, mpsUserProfile.getEuropeanClub());
        clubHolder.setValue(europeanClup);

        // Followed clubs are resolved against allClubsMap only when the profile has them;
        // otherwise the field and followedClubsMap keep their previous state.
        if (mpsUserProfile.getFollowedClubs() != null) {
            followedClubsMap = DialogHelper.selectClubsById(mpsUserProfile.getFollowedClubs(), allClubsMap);
            clubsFollowedHolder.setValue(DialogHelper.getNames(followedClubsMap));
        }

        getDateHolder().setDate(mpsUserProfile.getBirthDate());
        getCountriesHolder().setValue(DialogHelper.getNameById(getCountriesMap(), mpsUserProfile.getCountry()));
    }

    /**
     * Needs mpsUserProfile from renderProfileData. Nationality, national team, club and followed
     * clubs are not read here because onActivityResult already wrote them into the profile when
     * each picker returned.
     */
    final void attemptUpdateProfile() {
        mpsUserProfile.setFirstName(firstNameHolder.getValue());
        mpsUserProfile.setLastName(lastNameHolder.getValue());
        mpsUserProfile.setScreenName(screenNameHolder.getValue());
        mpsUserProfile.setGender(MPSGender.fromInt(getGendersHolder().getSelectedIndex()));
        mpsUserProfile.setHomeTown(homeTownHolder.getValue());
        mpsUserProfile.setBirthDate(getDateHolder().getDate());
        mpsUserProfile.setCountry(getCountryCode());

        ProgressDialog progressDialog = DialogHelper.showProgressDialog(getActivity(), StringIds.mps_sdk_dialog_message_save_data);
        // The progress dialog is handed to AccountUpdateCallback together with this fragment.
        AccountUpdateCallback callback = new AccountUpdateCallback(this, progressDialog);
        ApiClient.saveProfile(mpsUserProfile, callback);
    }
}
