/*
 * A zero-argument callback that classId sends to one of three handlers. A value of 0 saves a
 * league name through this package's settings functions, and 1 does the same through the predictor
 * package's version. Any other value runs the share-click handler in the predictor dialogs. The
 * fields are typed loosely, so the same slots can hold a focus manager, API, DB and states for the
 * save paths, or a callback, text, colors and a toast dispatcher for the share path. invoke()
 * casts each slot to the type its branch expects, so a wrong combination of values and classId
 * throws a ClassCastException when the callback runs, not when it is built.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesSettingsViewModel;
import com.bradara.calmetra.predictor.core.screens.dialogs.ShareKt;
import com.bradara.calmetra.predictor.core.ui.ToastDispatcher;
import com.bradara.calmetra.predictor.core.viewmodel.ShareViewModel;
import com.bradara.calmetra.ui.shared.theme.core.Colors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InstagramShareClick implements Function0 {
    // Selects which of the shared lambda bodies invoke() runs
    public final int classId;
    public final Object focusManagerOrCallback;
    public final ViewModel viewModel;
    public final Object apiOrText;
    public final Object dbOrColors;
    /**
     * The only primitive value, passed in fifth position by every branch.
     */
    public final int number;
    public final Object stateOrAction;
    public final Object mutableStateOrToasts;
    public final Object mutableStateOrText;

    /**
     * Arguments map to fields in declaration order, and the trailing int i2 becomes classId.
     */
    public InstagramShareClick(Object obj, ViewModel viewModel, Object obj2, Object obj3, int i, Object obj4, Object obj5, Object obj6, int i2) {
        this.classId = i2;
        this.focusManagerOrCallback = obj;
        this.viewModel = viewModel;
        this.apiOrText = obj2;
        this.dbOrColors = obj3;
        this.number = i;
        this.stateOrAction = obj4;
        this.mutableStateOrToasts = obj5;
        this.mutableStateOrText = obj6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return LeagueSettingsKt.saveLeagueName((FocusManager) this.focusManagerOrCallback, (LeaguesSettingsViewModel) this.viewModel, (API) this.apiOrText, (DB) this.dbOrColors, this.number, (State) this.stateOrAction, (MutableState) this.mutableStateOrToasts, (MutableState) this.mutableStateOrText);
            case 1:
                // Same call shape as case 0, but the fully qualified casts target the predictor
                // package's view model, API and DB instead of the imported ones.
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.saveLeagueName((FocusManager) this.focusManagerOrCallback, (com.bradara.calmetra.predictor.core.viewmodel.LeaguesSettingsViewModel) this.viewModel, (com.bradara.calmetra.predictor.core.api.API) this.apiOrText, (com.bradara.calmetra.predictor.core.db.DB) this.dbOrColors, this.number, (State) this.stateOrAction, (MutableState) this.mutableStateOrToasts, (MutableState) this.mutableStateOrText);
            default:
                // Here the first slot must be a two-argument function, and the slots that case 0
                // treats as API and DB carry a String and a color set.
                return ShareKt.onInstagramClick((Function2) this.focusManagerOrCallback, (ShareViewModel) this.viewModel, (String) this.apiOrText, (Colors.InstagramColors) this.dbOrColors, this.number, (Function0) this.stateOrAction, (ToastDispatcher) this.mutableStateOrToasts, (String) this.mutableStateOrText);
        }
    }
}
