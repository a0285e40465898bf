/*
 * Binds two captured values to a state transform, so a view model can pass a one-argument function
 * that builds a new state from the current one. Kind 0 combines card details and card config with
 * a GHCardContractor state. Any other kind combines game store data and the MainViewModel with the
 * main state.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel;
import com.bradara.calmetra.quizcore.core.business.interactor.GHCardDetails;
import com.bradara.calmetra.quizcore.core.business.interactor.GameStoreData;

import kotlin.jvm.functions.Function1;

public final class ViewModelStateLambda implements Function1 {
    public final int kind;
    /**
     * Holds GHCardDetails for kind 0 and GameStoreData for any other kind.
     */
    public final Object details;
    /**
     * Holds a GHCardConfigModel for kind 0 and the MainViewModel for any other kind. Unlike the
     * other classes here, the constructor takes kind first.
     */
    public final Object model;

    public ViewModelStateLambda(int kind, Object details, Object model) {
        this.kind = kind;
        this.details = details;
        this.model = model;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                return GHCardViewModel$fetchCardConfigDetails$1.cardDetailsState((GHCardDetails) this.details, (GHCardConfigModel) this.model, (GHCardContractor.State) state);
            default:
                return MainViewModel$initGame$1.gameDataState((GameStoreData) this.details, (MainViewModel) this.model, (MainViewModelContract.State) state);
        }
    }
}
