/*
 * A zero-argument callback that passes its captured values to a leave-or-delete prompt for a
 * league. It calls this package's showLeaveOrDeleteDialog when classId is 0 and the predictor
 * package's showLeaveOrDeleteConfirmation otherwise. Storing values as Object, or as the
 * supertypes ViewModel and RoomDatabase, lets one class hold either package's tracking data,
 * dispatchers, view model, API and database. invoke() casts them back to the chosen package's
 * types. Argument order is the same in both branches, so only the casts differ.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;

import kotlin.jvm.functions.Function0;

public final class LeagueSettingsActionDelegate implements Function0 {
    // Selects which of the shared lambda bodies invoke() runs
    public final int classId;
    public final Object trackingData;
    public final boolean flag;
    public final Object bottomSheetDispatcher;
    public final ViewModel viewModel;
    public final Object api;
    /**
     * Declared as RoomDatabase so either package's DB fits; each branch casts it down to its own
     * DB type.
     */
    public final RoomDatabase database;
    public final int number;
    public final Function0 action;
    public final Object toastDispatcher;
    public final String text;

    /**
     * The trailing int i2 sets classId; the other parameters are stored in the field of the same
     * position.
     */
    public LeagueSettingsActionDelegate(Object obj, boolean z, Object obj2, ViewModel viewModel, Object obj3, RoomDatabase roomDatabase, int i, Function0 function0, Object obj4, String str, int i2) {
        this.classId = i2;
        this.trackingData = obj;
        this.flag = z;
        this.bottomSheetDispatcher = obj2;
        this.viewModel = viewModel;
        this.api = obj3;
        this.database = roomDatabase;
        this.number = i;
        this.action = function0;
        this.toastDispatcher = obj4;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // If the captured objects were built for the predictor package, these casts fail
                // at call time, not at construction.
                return LeagueSettingsKt.showLeaveOrDeleteDialog((TrackingData) this.trackingData, this.flag, (BottomSheetDispatcher) this.bottomSheetDispatcher, (LeaguesSettingsViewModel) this.viewModel, (API) this.api, (DB) this.database, this.number, this.action, (ToastDispatcher) this.toastDispatcher, this.text);
            default:
                // Reached for any classId other than 0.
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.showLeaveOrDeleteConfirmation((com.bradara.calmetra.predictor.core.util.TrackingData) this.trackingData, this.flag, (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher) this.bottomSheetDispatcher, (com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel) this.viewModel, (com.bradara.calmetra.predictor.core.api.API) this.api, (com.bradara.calmetra.predictor.core.db.DB) this.database, this.number, this.action, (com.bradara.calmetra.predictor.core.ui.ToastDispatcher) this.toastDispatcher, this.text);
        }
    }
}
