/*
 * Holds the arguments of one deferred action and runs that action when invoked as a no-argument
 * function. Each of the four constructors sets kind and spreads its nine arguments over the
 * untyped slots in its own arrangement, and invoke casts every slot back according to kind. Kind 0
 * shares to Instagram, kind 1 creates a bracket league, kind 2 opens league creation in the
 * predictor package, and kind 3 handles an expand click on a prediction row. The slots are final
 * and set once, so an instance always runs the same action with the same arguments.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.screens.leagues.LeaguesKt;
import com.bradara.calmetra.bracket.core.theme.Params;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesViewModel;
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel;
import com.bradara.calmetra.predictor.core.ui.PredictionRowWithStatsKt;
import com.bradara.calmetra.ui.shared.theme.core.Colors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeaguesDialogAction implements Function0 {
    /**
     * Only the constructors set it, to a value from 0 through 3. invoke sends every value other
     * than 0, 1 and 2 to the expand-click handler.
     */
    public final int kind;
    /**
     * The slots carry different types per kind. For example, the TrackingData sits in slotB for
     * kinds 0 and 1 but in slotE for kinds 2 and 3. Moving an argument in a constructor therefore
     * requires changing the matching cast in invoke.
     */
    public final Object slotB;
    public final Object slotE;
    public final Object slotF;
    public final Object slotG;
    public final Object slotH;
    public final Object slotI;
    public final Object slotC;
    public final Object slotD;
    public final Object slotJ;

    /**
     * Builds kind 3. The two Event values go to slotB and slotD and the two MutableState values to
     * slotH and slotC, and invoke hands them back in the order that handleExpandClick takes them.
     */
    public LeaguesDialogAction(com.bradara.calmetra.predictor.core.util.TrackingData trackingData, com.bradara.calmetra.predictor.core.util.Screen screen, com.bradara.calmetra.predictor.core.util.Event event, Integer num, MutableState mutableState, com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel friendsPredictionsViewModel, com.bradara.calmetra.predictor.core.api.API api, MutableState mutableState2, com.bradara.calmetra.predictor.core.util.Event event2) {
        this.kind = 3;
        this.slotE = trackingData;
        this.slotF = screen;
        this.slotB = event;
        this.slotG = num;
        this.slotH = mutableState;
        this.slotI = friendsPredictionsViewModel;
        this.slotJ = api;
        this.slotC = mutableState2;
        this.slotD = event2;
    }

    /**
     * Builds kind 2 from the predictor-package types. Unlike kind 1, the ToastDispatcher goes to
     * slotJ and the second Function1 to slotC.
     */
    public LeaguesDialogAction(com.bradara.calmetra.predictor.core.util.TrackingData trackingData, Function1 function1, MutableState mutableState, com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel leaguesViewModel, com.bradara.calmetra.predictor.core.api.API api, com.bradara.calmetra.predictor.core.db.DB db, com.bradara.calmetra.predictor.core.ui.ToastDispatcher toastDispatcher, String str, Function1 function12) {
        this.kind = 2;
        this.slotE = trackingData;
        this.slotF = function1;
        this.slotB = mutableState;
        this.slotG = leaguesViewModel;
        this.slotH = api;
        this.slotI = db;
        this.slotJ = toastDispatcher;
        this.slotD = str;
        this.slotC = function12;
    }

    /**
     * Builds kind 1 from the bracket-package types. The String lands in slotD, as it does in kinds
     * 0 and 2.
     */
    public LeaguesDialogAction(com.bradara.calmetra.bracket.core.util.TrackingData trackingData, Function1 function1, MutableState mutableState, LeaguesViewModel leaguesViewModel, API api, DB db, ToastDispatcher toastDispatcher, String str, Function1 function12) {
        this.kind = 1;
        this.slotB = trackingData;
        this.slotE = function1;
        this.slotF = mutableState;
        this.slotG = leaguesViewModel;
        this.slotH = api;
        this.slotI = db;
        this.slotC = toastDispatcher;
        this.slotD = str;
        this.slotJ = function12;
    }

    /**
     * Builds kind 0. The two Function0 callbacks go to slotE and slotF and are passed to
     * shareToInstagram as its first and seventh arguments.
     */
    public LeaguesDialogAction(Function0 function0, com.bradara.calmetra.bracket.core.util.TrackingData trackingData, ShareViewModel shareViewModel, ShareData shareData, Colors.InstagramColors instagramColors, Params params, Function0 function02, ToastDispatcher toastDispatcher, String str) {
        this.kind = 0;
        this.slotE = function0;
        this.slotB = trackingData;
        this.slotG = shareViewModel;
        this.slotH = shareData;
        this.slotI = instagramColors;
        this.slotJ = params;
        this.slotF = function02;
        this.slotC = toastDispatcher;
        this.slotD = str;
    }

    @Override
    public final Object invoke() {
        // Returns whatever the chosen target returns. A non-null slot whose type does not match
        // its cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ShareKt.shareToInstagram((Function0) this.slotE, (com.bradara.calmetra.bracket.core.util.TrackingData) this.slotB, (ShareViewModel) this.slotG, (ShareData) this.slotH, (Colors.InstagramColors) this.slotI, (Params) this.slotJ, (Function0) this.slotF, (ToastDispatcher) this.slotC, (String) this.slotD);
            case 1:
                return LeaguesKt.createLeague((com.bradara.calmetra.bracket.core.util.TrackingData) this.slotB, (Function1) this.slotE, (MutableState) this.slotF, (LeaguesViewModel) this.slotG, (API) this.slotH, (DB) this.slotI, (ToastDispatcher) this.slotC, (String) this.slotD, (Function1) this.slotJ);
            case 2:
                return com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt.openCreateLeague((com.bradara.calmetra.predictor.core.util.TrackingData) this.slotE, (Function1) this.slotF, (MutableState) this.slotB, (com.bradara.calmetra.predictor.core.viewmodel.LeaguesViewModel) this.slotG, (com.bradara.calmetra.predictor.core.api.API) this.slotH, (com.bradara.calmetra.predictor.core.db.DB) this.slotI, (com.bradara.calmetra.predictor.core.ui.ToastDispatcher) this.slotJ, (String) this.slotD, (Function1) this.slotC);
            default:
                return PredictionRowWithStatsKt.handleExpandClick((com.bradara.calmetra.predictor.core.util.TrackingData) this.slotE, (com.bradara.calmetra.predictor.core.util.Screen) this.slotF, (com.bradara.calmetra.predictor.core.util.Event) this.slotB, (Integer) this.slotG, (MutableState) this.slotH, (com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel) this.slotI, (com.bradara.calmetra.predictor.core.api.API) this.slotJ, (MutableState) this.slotC, (com.bradara.calmetra.predictor.core.util.Event) this.slotD);
        }
    }
}
