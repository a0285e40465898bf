/*
 * Turns the multi-choice dialog into a one-tap picker: a row click stores that item in the
 * inherited selection map and at once sends it to the target fragment, so no Done button or count
 * label is used.
 */
package com.bradara.mps.sdk.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.ui.adapters.ItemAdapter;
import com.bradara.mps.sdk.ui.adapters.SingleChoiceAdapter;
import com.bradara.mps.sdk.ui.models.ListItem;

import java.io.Serializable;
import java.util.Map;

public class MPSSingleChoiceDialogFragment extends MPSMultiChoiceDialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Separate from the parent's private adapter; onItemClick reads this one, which getAdapter
     * fills when setupCustomView runs.
     */
    private ItemAdapter adapter;

    public static MPSSingleChoiceDialogFragment newInstance(Map<String, ListItem> allItems,
                                                            int requestCode, int customTheme) {

        MPSSingleChoiceDialogFragment fragment = new MPSSingleChoiceDialogFragment();
        DialogArgsBuilder.Builder builder = new DialogArgsBuilder.Builder();
        builder.setCustomTheme(customTheme);
        builder.setCustomViewLayout(com.bradara.mps.sdk.LayoutIds.mps_sdk_fragment_list_selector);
        // No positive button and no selected list are set, so the base adds no button and the
        // parent starts with an empty selection.
        Bundle bundle = builder.build();

        bundle.putSerializable(ARG_ITEMS_LIST, (Serializable) allItems);
        bundle.putInt(ARG_REQ_CODE, requestCode);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void showSelectedItemsNumber() {
    }

    @Override
    protected int getListViewChoiceMode() {
        // Rows are not kept checked, since the tap itself ends the dialog.
        return ListView.CHOICE_MODE_NONE;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItem item = adapter.getItem(position);

        getSelectedItems().put(item.getCode(), item);

        sendResultToFragment();
    }

    @Override
    protected ItemAdapter getAdapter() {
        if (adapter == null) {
            adapter = new SingleChoiceAdapter(getActivity(), getAllItems());
        }

        return adapter;
    }
}
