/*
 * Click callback for the host city sheet, with two behaviours picked by caseIndex. Case 0 passes a
 * CoroutineScope to BuildersKt.c together with a new nested screen object built from a
 * ModalBottomSheetState. Any other case passes the city of an EcSettingsHostCityUiModelState to a
 * Function1. Both fields are typed Object and cast on invoke, so the constructor arguments must
 * match the case used.
 */
package com.bradara.feature.eventcompanion.settings.hostcity;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class EcSelectHostCityClickAction implements Function0 {
    public final int caseIndex;
    /**
     * A CoroutineScope for case 0 and a Function1 that takes the city otherwise;
     * sheetStateOrUiState must hold the matching ModalBottomSheetState or
     * EcSettingsHostCityUiModelState, or the cast throws ClassCastException.
     */
    public final Object scopeOrOnSelect;
    public final Object sheetStateOrUiState;

    public EcSelectHostCityClickAction(int caseIndex, final Object scopeOrOnSelect, final Object sheetStateOrUiState) {
        this.caseIndex = caseIndex;
        this.scopeOrOnSelect = scopeOrOnSelect;
        this.sheetStateOrUiState = sheetStateOrUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.scopeOrOnSelect;
                ModalBottomSheetState sheetState = (ModalBottomSheetState) this.sheetStateOrUiState;
                BuildersKt.c(scope, null, null,
                        new EcSettingsBottomSheetSelectHostCityScreenKt$EcSettingsBottomSheetSelectHostCityScreen$3$1$1$1$1$1(sheetState,
                        null), 3);
                return Unit.INSTANCE;
            }
            default: {
                ((Function1) this.scopeOrOnSelect).invoke(((EcSettingsHostCityUiModelState) this.sheetStateOrUiState).city);
                return Unit.INSTANCE;
            }
        }
    }
}
