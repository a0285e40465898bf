/*
 * Packs the arguments of one share button's click handler into a Function0, so a Compose callback
 * can run it later with no arguments. Each constructor fills ten shared slots and fixes variant.
 * invoke switches on variant, casts the slots back to the types that handler needs, and returns
 * whatever that ShareKt function returns. Variants 0 and 1 call the bracket onShareCodeClick and
 * onShareClick, and variants 2 and 3 call the predictor versions, so the slot a constructor fills
 * must match the slot its case reads. A wrong pairing builds fine and throws ClassCastException
 * only when invoke runs.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.Clipboard;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.theme.Params;
import com.bradara.calmetra.bracket.core.util.Screen;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.LeaguesShareViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ShareActionLauncher implements Function0 {
    // Selects which share handler invoke calls; the slots below hold different types per variant.
    public final int variant;
    /**
     * Holds a Context for the share-sheet variants 1 and 3, and a CoroutineScope for the copy-code
     * variants 0 and 2.
     */
    public final Object host;
    /**
     * Passed to the handler in every variant; among the object slots it is the only one declared
     * with the type its cases read.
     */
    public final String generatedShareUrl;
    /**
     * Holds the copied-state MutableState in variants 0 and 2, Params in variant 1 and the
     * predictor view model in variant 3.
     */
    public final Object stateHolder;
    /**
     * Holds the Clipboard in variants 0 and 2, the share text in variant 1 and the predictor API
     * in variant 3.
     */
    public final Object clipboardHolder;
    /**
     * This slot and the next three match their names in variants 0, 1 and 2; variant 3 shifts them
     * as the comment in invoke lists.
     */
    public final Object trackingData;
    public final Object viewScreen;
    public final Object shareViewModel;
    public final Object calmeTraApi;
    /**
     * Forwarded unchanged to every handler, with no range check here.
     */
    public final int shareWithFriendsAbTestIndex;

    /**
     * Bracket share-sheet constructor. It fixes variant 1, whose case reads Params from
     * stateHolder and the text from clipboardHolder, so these assignments must change together
     * with that case.
     */
    public ShareActionLauncher(Context context, String shareUrl, Params params, String text, TrackingData trackingData,
            Screen screen, LeaguesShareViewModel viewModel, API api, int index) {
        variant = 1;
        this.host = context;
        this.generatedShareUrl = shareUrl;
        this.stateHolder = params;
        this.clipboardHolder = text;
        this.trackingData = trackingData;
        this.viewScreen = screen;
        this.shareViewModel = viewModel;
        this.calmeTraApi = api;
        this.shareWithFriendsAbTestIndex = index;
    }

    /**
     * Every call re-casts the slots and calls the handler again, so the handler runs once per
     * invoke.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            // Bracket copy-code action, reached only through the last constructor with variant 0.
            case 0:
                {
                    // host must be the CoroutineScope from the last constructor here, not a
                    // Context.
                    CoroutineScope scope = (CoroutineScope) this.host;
                    TrackingData trackingData = (TrackingData) this.trackingData;
                    Screen screen = (Screen) this.viewScreen;
                    LeaguesShareViewModel viewModel = (LeaguesShareViewModel) this.shareViewModel;
                    API api = (API) this.calmeTraApi;
                    MutableState copiedState = (MutableState) this.stateHolder;
                    Clipboard clipboard = (Clipboard) this.clipboardHolder;
                    String url = this.generatedShareUrl;
                    return ShareKt.onShareCodeClick(scope, trackingData, screen, viewModel, api,
                            this.shareWithFriendsAbTestIndex, copiedState, clipboard, url);
                }
            // Bracket share-sheet action, built only by the first constructor.
            case 1:
                {
                    Context context = (Context) this.host;
                    Params params = (Params) this.stateHolder;
                    String text = (String) this.clipboardHolder;
                    TrackingData trackingData = (TrackingData) this.trackingData;
                    Screen screen = (Screen) this.viewScreen;
                    LeaguesShareViewModel viewModel = (LeaguesShareViewModel) this.shareViewModel;
                    API api = (API) this.calmeTraApi;
                    int index = this.shareWithFriendsAbTestIndex;
                    return ShareKt.onShareClick(context, this.generatedShareUrl, params, text, trackingData, screen,
                            viewModel, api, index);
                }
            // Predictor copy-code action, built by the last constructor with variant 2; it differs
            // from case 0 only in the types it casts to.
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) this.host;
                    com.bradara.calmetra.predictor.core.util.TrackingData trackingData = (com.bradara.calmetra.predictor.core.util.TrackingData) this.trackingData;
                    com.bradara.calmetra.predictor.core.util.Screen screen = (com.bradara.calmetra.predictor.core.util.Screen) this.viewScreen;
                    com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel viewModel = (com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel) this.shareViewModel;
                    com.bradara.calmetra.predictor.core.api.API api = (com.bradara.calmetra.predictor.core.api.API) this.calmeTraApi;
                    MutableState copiedState = (MutableState) this.stateHolder;
                    Clipboard clipboard = (Clipboard) this.clipboardHolder;
                    String url = this.generatedShareUrl;
                    return com.bradara.calmetra.predictor.core.screens.leagues.ShareKt.onShareCodeClick(scope,
                            trackingData, screen, viewModel, api, this.shareWithFriendsAbTestIndex, copiedState,
                            clipboard, url);
                }
            // Variant 3 from the second constructor arrives here.
            default:
                {
                    Context context = (Context) this.host;
                    // The predictor share layout is shifted against the field names. trackingData
                    // holds Params, viewScreen holds text, shareViewModel holds TrackingData,
                    // calmeTraApi holds Screen, stateHolder holds the view model and
                    // clipboardHolder holds the API. This must stay in step with the second
                    // constructor.
                    com.bradara.calmetra.predictor.core.theme.Params params = (com.bradara.calmetra.predictor.core.theme.Params) this.trackingData;
                    String text = (String) this.viewScreen;
                    com.bradara.calmetra.predictor.core.util.TrackingData trackingData = (com.bradara.calmetra.predictor.core.util.TrackingData) this.shareViewModel;
                    com.bradara.calmetra.predictor.core.util.Screen screen = (com.bradara.calmetra.predictor.core.util.Screen) this.calmeTraApi;
                    com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel viewModel = (com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel) this.stateHolder;
                    com.bradara.calmetra.predictor.core.api.API api = (com.bradara.calmetra.predictor.core.api.API) this.clipboardHolder;
                    int index = this.shareWithFriendsAbTestIndex;
                    return com.bradara.calmetra.predictor.core.screens.leagues.ShareKt.onShareClick(context,
                            this.generatedShareUrl, params, text, trackingData, screen, viewModel, api, index);
                }
        }
    }

    /**
     * Predictor share-sheet constructor. It fixes variant 3 and stores its arguments in the
     * shifted slots that the default case of invoke reads back.
     */
    public ShareActionLauncher(Context context, String shareUrl, com.bradara.calmetra.predictor.core.theme.Params params,
            String text, com.bradara.calmetra.predictor.core.util.TrackingData trackingData,
            com.bradara.calmetra.predictor.core.util.Screen screen,
            com.bradara.calmetra.predictor.core.viewmodel.LeaguesShareViewModel viewModel,
            com.bradara.calmetra.predictor.core.api.API api, int index) {
        variant = 3;
        this.host = context;
        this.generatedShareUrl = shareUrl;
        this.trackingData = params;
        this.viewScreen = text;
        this.shareViewModel = trackingData;
        this.calmeTraApi = screen;
        this.stateHolder = viewModel;
        this.clipboardHolder = api;
        this.shareWithFriendsAbTestIndex = index;
    }

    /**
     * Copy-code constructor for both families. The caller passes variant 0 or 2, and the loose
     * parameter types (Object, Enum, ViewModel) accept either family until invoke casts them. For
     * example, predictor TrackingData passed with variant 0 throws ClassCastException only when
     * the click runs.
     */
    public ShareActionLauncher(CoroutineScope scope, Object trackingData, Enum screen, ViewModel model, Object api,
            int index, MutableState state, Clipboard clipboard, String shareUrl, int variant) {
        this.variant = variant;
        host = scope;
        this.trackingData = trackingData;
        viewScreen = screen;
        shareViewModel = model;
        calmeTraApi = api;
        shareWithFriendsAbTestIndex = index;
        stateHolder = state;
        clipboardHolder = clipboard;
        generatedShareUrl = shareUrl;
    }
}
