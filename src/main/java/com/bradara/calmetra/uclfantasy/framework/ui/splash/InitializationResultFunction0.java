/*
 * Defers one of two initialization-result handlers into a no-argument function that holds the view
 * model and the result until it is invoked. The kind code picks the handler and the result subtype
 * that the stored result is cast to.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash;

import com.bradara.calmetra.uclfantasy.business.interactor.InitializeGameDataUseCase;

import kotlin.jvm.functions.Function0;

public final class InitializationResultFunction0 implements Function0 {
    public final SplashViewModel viewModel;
    public final InitializeGameDataUseCase.InitializationResult result;
    public final int kind;

    public InitializationResultFunction0(SplashViewModel splashViewModel, InitializeGameDataUseCase.InitializationResult initializationResult, int kind) {
        this.kind = kind;
        this.viewModel = splashViewModel;
        this.result = initializationResult;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an AnonymousUser result, and any other kind expects a UserWithOutTeam
        // result. A mismatched pairing throws ClassCastException when the function is invoked, not
        // when it is constructed.
        switch (this.kind) {
            case 0:
                InitializeGameDataUseCase.InitializationResult.AnonymousUser anonymousUser = (InitializeGameDataUseCase.InitializationResult.AnonymousUser) this.result;
                return SplashViewModel$initializeGameData$1.handleAnonymousUser(this.viewModel, anonymousUser);
            default:
                InitializeGameDataUseCase.InitializationResult.UserWithOutTeam userWithOutTeam = (InitializeGameDataUseCase.InitializationResult.UserWithOutTeam) this.result;
                return SplashViewModel$initializeGameData$1.handleUserWithoutTeam(this.viewModel, userWithOutTeam);
        }
    }
}
