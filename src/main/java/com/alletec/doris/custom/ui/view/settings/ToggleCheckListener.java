/*
 * Dispatches a checked change by kind, casting the stored object to the type that kind expects. A
 * wrong pairing throws ClassCastException.
 */
package com.alletec.doris.custom.ui.view.settings;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object object;

    public ToggleCheckListener(Object object, int kind) {
        this.kind = kind;
        this.object = object;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            // Same handling as the nerd stats switch lambda in SceneEnterAction: it reports and
            // then stores the value, only when a listener is set.
            case 0:
                SettingsDialog dialog = (SettingsDialog) object;
                if (dialog.listener != null) {
                    dialog.listener.onNerdStatsChanged(isChecked);
                    dialog.togglesViewModel.nerdStatsEnabled = isChecked;
                }
                return;
            case 1:
                // Calls chip.j.a and then chip.i, skipping each one that is null.
                Chip chip = (Chip) object;
                if (chip.j != null) {
                    chip.j.a(chip, isChecked);
                }
                if (chip.i != null) {
                    chip.i.onCheckedChanged(buttonView, isChecked);
                    return;
                }
                return;
            default:
                // Any other kind hands the change to PriceBottomSheetDialog's static handler.
                PriceBottomSheetDialog.onAffordableCheckedChanged((PriceBottomSheetDialog) object, buttonView, isChecked);
                break;
        }
    }
}
