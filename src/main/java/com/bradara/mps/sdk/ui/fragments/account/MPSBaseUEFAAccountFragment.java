/*
 * Base for forms with three input fields on a shared layout. Each subclass supplies a FieldHolder
 * for each slot index 0 to 2, validation, and the save action. The save button is wired to a
 * SaveChangesClickListener that holds this fragment, and subclasses read entered values by slot
 * index through getEditTextValue.
 */
package com.bradara.mps.sdk.ui.fragments.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.fragments.MPSBaseFragment;

public abstract class MPSBaseUEFAAccountFragment extends MPSBaseFragment {

    /**
     * Parallel arrays of fixed size three, where index i in both refers to the same slot; the
     * subclasses' index constants point into them.
     */
    private ViewGroup[] viewGroups = new ViewGroup[3];
    private FieldHolder[] editTextHolders = new FieldHolder[3];

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_edit_account_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewGroups[0] = (ViewGroup) view.findViewById(ViewIds.et_first_input_text);
        viewGroups[1] = (ViewGroup) view.findViewById(ViewIds.et_second_input_text);
        viewGroups[2] = (ViewGroup) view.findViewById(ViewIds.et_third_input_text);

        Button changesButton = (Button) view.findViewById(ViewIds.save_changes_button);
        changesButton.setOnClickListener(new SaveChangesClickListener(this));

        for(int i = 0; i < viewGroups.length; i++){
            // getEditTextHolder must return a non-null holder for each index 0 to 2, or init
            // throws a NullPointerException. setId gives each holder its slot index.
            editTextHolders[i] = getEditTextHolder(viewGroups[i], i);
            editTextHolders[i].init();
            editTextHolders[i].setId(i);
        }
    }

    /**
     * Works only after onViewCreated has filled the holders; an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    protected String getEditTextValue(int index){
        return editTextHolders[index].getValue();
    }

    protected abstract void saveChanges();

    /**
     * Subclasses show a validation error dialog for the first failing check and return false.
     */
    protected abstract boolean areAllFieldsAreValid();

    protected abstract FieldHolder getEditTextHolder(ViewGroup viewGroup, int index);
}
