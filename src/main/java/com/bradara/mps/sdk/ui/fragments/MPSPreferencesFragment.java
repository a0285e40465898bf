/*
 * Loads, shows and saves the user's account preferences: newsletter and partner subscriptions as
 * multi-choice lists, a team name text field and a preferred-language picker. onViewCreated binds
 * the views, attaches PreferencesSaveListener to the save button, starts ApiClient.loadPreferences
 * with a LoadPreferencesCallback for this fragment and builds the team name holder. The
 * package-visible final methods loadLanguages, configureLanguageHolder and renderUserPreferences
 * are not called within this class. renderUserPreferences needs userPreferences set and both
 * holders built before it runs. attemptUpdateUserPreferences reads the on-screen state back into
 * userPreferences and sends it with ApiClient.savePreferences.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.model.MPSLanguage;
import com.bradara.mps.sdk.model.MPSMarketing;
import com.bradara.mps.sdk.model.MPSNewsletter;
import com.bradara.mps.sdk.model.MPSUserPreferences;
import com.bradara.mps.sdk.ui.adapters.MarketingAdapter;
import com.bradara.mps.sdk.ui.adapters.NewsletterAdapter;
import com.bradara.mps.sdk.ui.callbacks.AccountUpdateCallback;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.LanguageHolder;
import com.bradara.mps.sdk.ui.holders.TextFieldHolder;

import java.util.ArrayList;
import java.util.List;

public class MPSPreferencesFragment extends MPSBaseFragment {

    /**
     * Read by renderUserPreferences and written by attemptUpdateUserPreferences; no method in this
     * class assigns a loaded value to it, so it stays null until code elsewhere sets it or a save
     * creates a new instance.
     */
    MPSUserPreferences userPreferences;

    TextView empty;
    ProgressBar progressBar;
    LinearLayout rootLayout;

    private ListView listViewNewsletter;
    private ListView listViewPartner;

    private FieldHolder teamNameHolder;
    private LanguageHolder languageHolder;

    private ViewGroup teamNameGroup;
    private ViewGroup languageGroup;

    public static MPSPreferencesFragment newInstance() {
        return new MPSPreferencesFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_preferences;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_my_uefa_account;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        teamNameGroup = (ViewGroup) view.findViewById(ViewIds.et_team_name);
        languageGroup = (ViewGroup) view.findViewById(ViewIds.spinner_language);
        listViewNewsletter = (ListView) view.findViewById(ViewIds.list_newsletters);
        listViewPartner = (ListView) view.findViewById(ViewIds.list_partners);
        // Multiple choice mode lets several rows be checked at once, which
        // DialogHelper.getCheckedItems later reads back when saving.
        listViewPartner.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewNewsletter.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);
        rootLayout = (LinearLayout) view.findViewById(ViewIds.root_layout);
        empty = (TextView) view.findViewById(android.R.id.empty);
        Button saveChangesButton = (Button) view.findViewById(ViewIds.save_changes_button);
        saveChangesButton.setOnClickListener(new PreferencesSaveListener(this));
        // The load is started before the team name holder exists, but renderUserPreferences calls
        // teamNameHolder.setValue, so the holder must be built before rendering happens.
        loadPreferences();
        configureTeamNameHolder();
    }

    /**
     * Until this runs, languageHolder is null, and both renderUserPreferences and
     * attemptUpdateUserPreferences dereference it and would throw NullPointerException.
     */
    final void configureLanguageHolder(List<MPSLanguage> languages) {
        languageHolder = new LanguageHolder(languageGroup, languages, StringIds.mps_sdk_label_language);
        languageHolder.bind();
    }

    private void configureTeamNameHolder() {
        teamNameHolder = new TextFieldHolder(teamNameGroup, StringIds.mps_sdk_label_your_team, StringIds.mps_sdk_hint_team_name);
        teamNameHolder.bind();
    }

    final void loadLanguages() {
        ApiClient.loadLanguages(new LoadLanguagesCallback(this));
    }

    private void loadPreferences() {
        ApiClient.loadPreferences(new LoadPreferencesCallback(this));
    }

    /**
     * Each call creates new adapters from the current userPreferences lists, replacing any
     * adapters already set on the two list views.
     */
    final void renderUserPreferences() {
        NewsletterAdapter newsletterAdapter = new NewsletterAdapter(getActivity(), userPreferences.getNewsletterList());
        listViewNewsletter.setAdapter(newsletterAdapter);

        MarketingAdapter marketingAdapter = new MarketingAdapter(getActivity(), userPreferences.getMarketingInfoList());
        listViewPartner.setAdapter(marketingAdapter);

        teamNameHolder.setValue(userPreferences.getTeamName());
        languageHolder.setSelection(userPreferences.getPreferredLanguage());

        DialogHelper.setupListView(listViewNewsletter);
        DialogHelper.setupListView(listViewPartner);
    }

    final void attemptUpdateUserPreferences() {
        // A save can run before any preferences were assigned; a fresh object is created so the
        // fields below have somewhere to go.
        if (userPreferences == null) {
            userPreferences = new MPSUserPreferences();
        }

        // The lists are raw, and the extract methods iterate them as MPSNewsletter and
        // MPSMarketing, so a checked item of any other type would fail with ClassCastException
        // inside those loops.
        ArrayList selectedNewsletterItems = DialogHelper.getCheckedItems(listViewNewsletter);
        ArrayList selectedMarketingItems = DialogHelper.getCheckedItems(listViewPartner);

        userPreferences.setTeamName(teamNameHolder.getValue());

        // The full item lists are cleared so the saved object carries only the selected ID lists
        // set next.
        userPreferences.setNewsletterList(null);
        userPreferences.setMarketingInfoList(null);

        userPreferences.setNewslettersIdsList(extractSelectedNewsletter(selectedNewsletterItems));
        userPreferences.setMarketingInfoIdsList(extractSelectedMarketing(selectedMarketingItems));

        // getSelectedLanguage() is dereferenced directly, so the language holder must have a
        // selection at save time.
        userPreferences.setPreferredLanguage(languageHolder.getSelectedLanguage().getLanguageCode());

        ProgressDialog progressDialog = DialogHelper.showProgressDialog(getActivity(), StringIds.mps_sdk_dialog_message_save_data);
        // The progress dialog is handed to AccountUpdateCallback together with this fragment.
        AccountUpdateCallback callback = new AccountUpdateCallback(this, progressDialog);
        ApiClient.savePreferences(userPreferences, callback);
    }

    /**
     * Maps each checked newsletter to its consumer ID, keeping the list order; for example two
     * checked newsletters give a two-element list of their consumer IDs, and no checked items give
     * an empty list rather than null.
     */
    private List<String> extractSelectedNewsletter(List<MPSNewsletter> checkedItems) {
        List<String> selectedItemsIds = new ArrayList<String>();
        for (MPSNewsletter item : checkedItems) {
            selectedItemsIds.add(item.getConsumerId());
        }
        return selectedItemsIds;
    }

    /**
     * Same mapping as extractSelectedNewsletter but takes each item's sponsor ID; an empty
     * selection yields an empty list.
     */
    private List<String> extractSelectedMarketing(List<MPSMarketing> checkedItems) {
        List<String> selectedItemsIds = new ArrayList<String>();
        for (MPSMarketing item : checkedItems) {
            selectedItemsIds.add(item.getSponsorId());
        }
        return selectedItemsIds;
    }
}
