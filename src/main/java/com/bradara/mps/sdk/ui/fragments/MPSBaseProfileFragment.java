/*
 * Holds form logic shared by profile screens. Once the view exists it looks up the date, gender
 * and country-of-residence groups, binds a holder to date and gender, and starts loading countries
 * through ApiClient. configureCountriesHolder builds the country holder and an items map from a
 * country list. showPickDialog opens a single- or multi-choice dialog aimed at this fragment, and
 * onActivityResult takes the picked map back, updating the country holder and countryCode for
 * REQUEST_CODE_COUNTRY. Subclasses read entered values through the getters.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.ArrayIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.model.MPSCountry;
import com.bradara.mps.sdk.ui.dialogs.MPSMultiChoiceDialogFragment;
import com.bradara.mps.sdk.ui.dialogs.MPSSingleChoiceDialogFragment;
import com.bradara.mps.sdk.ui.holders.CountriesSpinnerHolder;
import com.bradara.mps.sdk.ui.holders.DateFieldHolder;
import com.bradara.mps.sdk.ui.holders.GenderSpinnerHolder;
import com.bradara.mps.sdk.ui.holders.SpinnerHolder;
import com.bradara.mps.sdk.ui.models.ListItem;
import com.bradara.mps.sdk.ui.utils.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base fragment contains implementations of
 * {@link CountriesSpinnerHolder}, {@link SpinnerHolder} holders.
 * Generic interface of {@link #showPickDialog} method.
 */
public abstract class MPSBaseProfileFragment extends MPSBaseFragment {

    private LinearLayout rootLayout;
    private TextView empty;
    private ProgressBar progressBar;

    private ViewGroup dateGroup;
    private ViewGroup gendersGroup;
    private ViewGroup countriesGroup;

    private DateFieldHolder dateHolder;
    private CountriesSpinnerHolder countriesHolder;
    private SpinnerHolder gendersHolder;

    /**
     * Four-digit year, two-digit month and two-digit day, separated by slashes; the formatter is
     * built in onViewCreated with the device locale.
     */
    private static final String DATE_FORMAT = "yyyy/MM/dd";
    private SimpleDateFormat dateFormat;

    private static final String TAG_COUNTRIES_DIALOG = "tag_countries";

    public static final String ARG_BUNDLE = "bundle";

    /**
     * Request code for the country picker; onActivityResult acts only on this one.
     */
    public static final int REQUEST_CODE_COUNTRY = 0x000B;

    /**
     * Key for the picked map inside the ARG_BUNDLE bundle; the choice dialogs write both keys in
     * sendResultToFragment.
     */
    public static final String ARG_SELECTED_ITEMS = "selected_items";

    /**
     * Package-private; set by configureCountriesHolder and null before that.
     */
    Map<String, ListItem> countriesMap;

    /**
     * Distinct ids handed to each holder through setId.
     */
    private static final int DATE_ID = 15;
    private static final int COUNTRIES_ID = 25;
    private static final int GENDERS_ID = 20;

    private String countryCode;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dateGroup = (ViewGroup) view.findViewById(ViewIds.et_date);
        gendersGroup = (ViewGroup) view.findViewById(ViewIds.spinner_gender);
        countriesGroup = (ViewGroup) view.findViewById(ViewIds.spinner_country_residence);

        dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());

        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);
        rootLayout = (LinearLayout) view.findViewById(ViewIds.root_layout);
        empty = (TextView) view.findViewById(android.R.id.empty);

        // The country holder is not built here but later in configureCountriesHolder; date and
        // gender are set up from local data right away.
        loadCountries();
        configureDate();
        configureGenders();
    }

    private void configureDate() {
        dateHolder = new DateFieldHolder(dateGroup);
        dateHolder.bind();
        dateHolder.setId(DATE_ID);
    }

    private void configureGenders() {
        String[] allGenders = getResources().getStringArray(ArrayIds.mps_sdk_array_gender);
        // Fixed-size list backed by the resource array.
        List<String> gendersList = Arrays.asList(allGenders);
        gendersHolder = new GenderSpinnerHolder(gendersGroup, gendersList,
                StringIds.mps_sdk_label_gender);
        gendersHolder.bind();
        gendersHolder.setId(GENDERS_ID);
    }

    private void loadCountries() {
        ApiClient.getCountries(new CountriesLoadCallback(this));
    }

    protected void hideProgressBar() {
        // Skips the view change when the fragment is not visible.
        if (isVisible()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    protected void showEmptyText() {
        // Replaces the form with the empty text: progress bar and root layout hidden, empty view
        // shown.
        if (isVisible()) {
            progressBar.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.GONE);
        }
    }

    protected LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null and hold a bundle under ARG_BUNDLE with the picked map under
        // ARG_SELECTED_ITEMS, the layout the choice dialogs send.
        Bundle results = data.getBundleExtra(MPSBaseProfileFragment.ARG_BUNDLE);
        Map<String, ListItem> selectedItems = (Map<String, ListItem>) results
                .getSerializable(MPSBaseProfileFragment.ARG_SELECTED_ITEMS);

        if (requestCode == REQUEST_CODE_COUNTRY) {
            // DialogHelper derives both the shown item and the stored code from the same picked
            // map.
            countriesHolder.setSelectedItem(DialogHelper.getSelectedItem(selectedItems));
            countryCode = DialogHelper.getSelectedCode(selectedItems);
        }
    }

    // holder

    protected void configureCountriesHolder(List<MPSCountry> countries) {
        // Kept for getCountriesMap.
        countriesMap = DialogHelper.toItemsMap(countries);
        countriesHolder = new CountriesSpinnerHolder(countriesGroup,
                StringIds.mps_sdk_label_residence,
                new CountrySelectListener(this)
        );
        countriesHolder.bind();
        countriesHolder.setId(COUNTRIES_ID);
    }

    // dialogs

    private void showPickDialog(Map<String, ListItem> items, Map<String, ListItem> selectedItems,
                                boolean isMultiChoice, int requestCode, int customTheme) {
        // Typed as the multi-choice class because the single-choice dialog extends it.
        MPSMultiChoiceDialogFragment dialogFragment;

        if (isMultiChoice) {
            dialogFragment = MPSMultiChoiceDialogFragment.newInstance(
                    items, selectedItems, requestCode, customTheme);
        } else {
            dialogFragment = MPSSingleChoiceDialogFragment.newInstance(
                    items, requestCode, customTheme);
        }

        // The dialog's sendResultToFragment calls back into this fragment's onActivityResult using
        // this target and request code.
        dialogFragment.setTargetFragment(this, requestCode);
        // Both variants share one tag.
        dialogFragment.show(getFragmentManager(), TAG_COUNTRIES_DIALOG);

    }

    /**
     * Multiple choice.
     */
    protected void showPickDialog(Map<String, ListItem> items, Map<String, ListItem> selectedItems,
                                  int requestCode, int customTheme) {
        showPickDialog(items, selectedItems, true, requestCode, customTheme);
    }

    // single choice
    protected void showPickDialog(Map<String, ListItem> items, int requestCode, int customTheme) {
        // selectedItems is null here and never reaches the single-choice factory, which takes no
        // selection.
        showPickDialog(items, null, false, requestCode, customTheme);
    }

    // getters

    public CountriesSpinnerHolder getCountriesHolder() {
        return countriesHolder;
    }

    public SpinnerHolder getGendersHolder() {
        return gendersHolder;
    }

    public DateFieldHolder getDateHolder() {
        return dateHolder;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Map<String, ListItem> getCountriesMap() {
        return countriesMap;
    }

}
