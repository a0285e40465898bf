/*
 * Shows a searchable list of items in a dialog where the user may check up to a fixed number of
 * them, then returns the picks to the fragment that opened it. newInstance packs the items, any
 * preselected items and a request code into the arguments. The base class's onCreate hands those
 * arguments to parseAdditionalData before onCreateDialog calls setupCustomView, so both maps exist
 * by the time the list and the count label are built. Row taps update the selectedItems map, and
 * the positive button sends that map to the target fragment through its onActivityResult.
 */
package com.bradara.mps.sdk.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.ui.adapters.ItemAdapter;
import com.bradara.mps.sdk.ui.fragments.MPSBaseProfileFragment;
import com.bradara.mps.sdk.ui.models.ListItem;
import com.bradara.mps.sdk.ui.utils.DialogHelper;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dialog controller for simple {@link ListView} with multiple choice.
 */
public class MPSMultiChoiceDialogFragment extends MPSBaseAlertDialogFragment
        implements AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    /**
     * Most items that may be checked at once; with 5 already selected, checking a sixth row is
     * undone in selectItems and a message is shown instead.
     */
    private static final int MAX_TEAMS_LIMIT = 5;

    protected static final String ARG_ITEMS_LIST = "items_list";
    protected static final String ARG_SELECTED_ITEMS_LIST = "selected_items_list";
    protected static final String ARG_REQ_CODE = "request_code";

    /**
     * Every item the list shows, exactly as the caller passed it; read back from the arguments.
     */
    private Map<String, ListItem> allItems;

    /**
     * Current picks keyed by item code, so selecting the same code twice keeps one entry; not null
     * once parseAdditionalData has run.
     */
    private Map<String, ListItem> selectedItems;

    private int requestCode;

    private ItemAdapter adapter;

    private ListView teamsListView;
    private TextView clubsSelected;

    /**
     * Creates new instance of this class.
     * @param allItems      list of all items.
     * @param selectedItems list of selected items.
     * @param requestCode   request code to be sent to target fragment.
     * @param customTheme   theme of the dialog.
     */
    public static MPSMultiChoiceDialogFragment newInstance(Map<String, ListItem> allItems,
                                                           Map<String, ListItem> selectedItems,
                                                           int requestCode,
                                                           int customTheme) {

        MPSMultiChoiceDialogFragment fragment = new MPSMultiChoiceDialogFragment();
        // The base dialog reads these builder values in its onCreate, which gives this dialog its
        // theme, the list layout handed to setupCustomView and a Done positive button.
        DialogArgsBuilder.Builder builder = new DialogArgsBuilder.Builder();
        builder.setCustomTheme(customTheme);
        builder.setCustomViewLayout(LayoutIds.mps_sdk_fragment_list_followed_clubs);
        builder.setPositiveButton(StringIds.mps_sdk_btn_done);
        Bundle bundle = builder.build();

        // The maps are cast to Serializable, so callers must pass map types that implement it,
        // such as LinkedHashMap.
        bundle.putSerializable(ARG_ITEMS_LIST, (Serializable) allItems);
        bundle.putSerializable(ARG_SELECTED_ITEMS_LIST, (Serializable) selectedItems);
        bundle.putInt(ARG_REQ_CODE, requestCode);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void parseAdditionalData(Bundle arguments) {
        Bundle args = getArguments();
        if (args != null) {
            // Reads the fragment's own arguments, the bundle the base class also passes in; the
            // unchecked casts rely on newInstance having stored maps of ListItem.
            allItems = (Map<String, ListItem>) args.getSerializable(ARG_ITEMS_LIST);
            selectedItems = (Map<String, ListItem>) args.getSerializable(ARG_SELECTED_ITEMS_LIST);
            requestCode = args.getInt(ARG_REQ_CODE);
        }

        // The single-choice subclass stores no selected list, so its selection starts as an empty
        // map that keeps insertion order.
        if (selectedItems == null) {
            selectedItems = new LinkedHashMap<>();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectItems(view, position);
    }

    /**
     * @param view      row view containing the checkable text.
     * @param position  position of clicked item.
     */
    private void selectItems(View view, int position) {
        ListItem item = adapter.getItem(position);

        // In multiple choice mode the ListView toggles the row before calling onItemClick, so this
        // is the new state the user asked for.
        boolean checked = teamsListView.isItemChecked(position);

        if (checked) {
            // The limit is checked before inserting: with 4 selected the fifth is added, with 5
            // the tap is reverted.
            if (selectedItems.size() >= MAX_TEAMS_LIMIT) {
                teamsListView.setItemChecked(position, false);
                checked = false;
                String message = getString(StringIds.mps_sdk_dialog_message_teams_limited);
                DialogHelper.showMessage(getActivity(), message);
            } else {
                selectedItems.put(item.getCode(), item);
            }
        } else {
            selectedItems.remove(item.getCode());
        }

        // Copies the final state onto the row's checkable text, so a rejected check also shows as
        // unchecked.
        View checkedTextView = view.findViewById(ViewIds.row_text);
        ((Checkable) checkedTextView).setChecked(checked);
        showSelectedItemsNumber();
    }

    /**
     * Built once and reused; it is given the same selectedItems map this fragment edits. The
     * single-choice subclass overrides this to supply its own adapter.
     */
    protected ItemAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ItemAdapter(getActivity(), allItems, selectedItems);
        }
        return adapter;
    }

    @Override
    protected void onPositiveClicked() {
        sendResultToFragment();
    }

    /**
     * Puts the selected map under ARG_SELECTED_ITEMS inside a bundle stored under ARG_BUNDLE, the
     * two keys MPSBaseProfileFragment.onActivityResult unpacks; a target fragment must be set
     * before the dialog is shown.
     */
    protected void sendResultToFragment() {
        Intent resultIntent = new Intent();

        Bundle bundle = new Bundle();

        bundle.putSerializable(MPSBaseProfileFragment.ARG_SELECTED_ITEMS, (Serializable) selectedItems);

        resultIntent.putExtra(MPSBaseProfileFragment.ARG_BUNDLE, bundle);

        getTargetFragment().onActivityResult(
                requestCode,
                Activity.RESULT_OK,
                resultIntent
        );

        // Dismissed only after the target has handled the result.
        dismiss();
    }

    @Override
    protected void setupCustomView(View view) {
        // Runs during onCreateDialog, after parseAdditionalData, so allItems and selectedItems are
        // ready for the adapter and the count label.
        clubsSelected = (TextView) view.findViewById(ViewIds.tv_clubs_selected);

        teamsListView = (ListView) view.findViewById(ViewIds.list_selector);

        teamsListView.setChoiceMode(getListViewChoiceMode());

        SearchView list_searchView = (SearchView) view.findViewById(ViewIds.list_searchView);
        list_searchView.setIconifiedByDefault(false);

        list_searchView.setOnQueryTextListener(this);

        // This filtering is what onQueryTextChange drives through setFilterText.
        teamsListView.setTextFilterEnabled(true);

        teamsListView.setOnItemClickListener(this);
        teamsListView.setAdapter(getAdapter());
        showSelectedItemsNumber();
    }

    /**
     * The single-choice subclass overrides this with an empty body.
     */
    protected void showSelectedItemsNumber() {
        int size = selectedItems.size();
        clubsSelected.setText(getString(StringIds.mps_sdk_label_clubs_selected, size));
    }

    protected int getListViewChoiceMode() {
        return ListView.CHOICE_MODE_MULTIPLE;
    }

    // implemented methods of: OnQueryTextListener

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // follows each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // An empty query clears the filter so the full list returns; returning true marks the
        // change as handled.
        if (TextUtils.isEmpty(newText)) {
            teamsListView.clearTextFilter();
        } else {
            teamsListView.setFilterText(newText);
        }
        return true;
    }

    // getters

    public Map<String, ListItem> getSelectedItems() {
        return selectedItems;
    }

    public Map<String, ListItem> getAllItems() {
        return allItems;
    }

}
