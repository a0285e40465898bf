package com.bradara.mps.sdk.ui.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bradara.mps.sdk.model.MPSCountry;
import com.bradara.mps.sdk.ui.models.ListItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialogs and pick-list helpers of the MPS screens. A multiple selection travels as a map from
 * code to item; the profile stores it as one comma-separated string of codes, and the form shows
 * the names the same way.
 */
public final class DialogHelper {

    private static final String SEPARATOR = ",";
    private static final String NAMES_SEPARATOR = ", ";

    private DialogHelper() {
    }

    /**
     * A message with an OK button that closes it.
     */
    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A progress dialog with the given message that the user can't cancel, not shown yet; the
     * request's callback dismisses it.
     */
    public static ProgressDialog createProgressDialog(Context context, int messageResource) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(messageResource));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * The same dialog as createProgressDialog, already shown.
     */
    public static ProgressDialog showProgressDialog(Context context, int messageResource) {
        ProgressDialog progressDialog = createProgressDialog(context, messageResource);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * The items' names, joined for display; empty for no selection.
     */
    public static String getNames(Map<String, ListItem> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (ListItem item : items.values()) {
                names.add(item.getName());
            }
        }
        return TextUtils.join(NAMES_SEPARATOR, names);
    }

    /**
     * The items' codes, comma-separated, as the profile stores them; empty for no selection.
     */
    public static String getIds(Map<String, ListItem> items) {
        return items == null ? "" : TextUtils.join(SEPARATOR, items.keySet());
    }

    /**
     * The names of the items whose codes the comma-separated ids hold, joined for display; codes
     * the list doesn't know are left out.
     */
    public static String getNameById(Map<String, ListItem> items, String ids) {
        return getNames(selectClubsById(ids, items));
    }

    /**
     * The items of allItems whose codes the comma-separated ids hold, in the ids' order.
     */
    public static Map<String, ListItem> selectClubsById(String ids, Map<String, ListItem> allItems) {
        Map<String, ListItem> selected = new LinkedHashMap<>();
        if (TextUtils.isEmpty(ids) || allItems == null) {
            return selected;
        }
        for (String id : ids.split(SEPARATOR)) {
            ListItem item = allItems.get(id.trim());
            if (item != null) {
                selected.put(item.getCode(), item);
            }
        }
        return selected;
    }

    /**
     * The first item of a single-choice result, or null when nothing was picked.
     */
    public static ListItem getSelectedItem(Map<String, ListItem> selectedItems) {
        if (selectedItems == null || selectedItems.isEmpty()) {
            return null;
        }
        return selectedItems.values().iterator().next();
    }

    public static String getSelectedCode(Map<String, ListItem> selectedItems) {
        ListItem item = getSelectedItem(selectedItems);
        return item == null ? null : item.getCode();
    }

    /**
     * The countries as pick-list items keyed by code, in the list's order.
     */
    public static Map<String, ListItem> toItemsMap(List<MPSCountry> countries) {
        Map<String, ListItem> items = new LinkedHashMap<>();
        for (MPSCountry country : countries) {
            items.put(country.getCode(), country);
        }
        return items;
    }

    /**
     * Gives a list that stands inside the scrolling form the height of all its rows, so every
     * row shows without a scroll of its own.
     */
    public static void setupListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int position = 0; position < adapter.getCount(); position++) {
            View row = adapter.getView(position, null, listView);
            row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * The adapter's items at the list's checked rows, in row order.
     */
    public static ArrayList<Object> getCheckedItems(ListView listView) {
        ArrayList<Object> checked = new ArrayList<>();
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        if (positions == null) {
            return checked;
        }
        for (int i = 0; i < positions.size(); i++) {
            if (positions.valueAt(i)) {
                checked.add(listView.getItemAtPosition(positions.keyAt(i)));
            }
        }
        return checked;
    }
}
