/*
 * Implements AlviRoBackViewModel.Factory, whose create method takes a String and returns an
 * AlviRoBackViewModel for the back screen.
 */
package com.bradara.ucl.ui.alviro;

import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated implementation of AlviRoBackViewModel.Factory.
 */
@DaggerGenerated
public final class AlviRoBackViewModel_Factory_Impl implements AlviRoBackViewModel.Factory {
    @Override // com.bradara.ucl.ui.alviro.AlviRoBackViewModel.Factory
    public final AlviRoBackViewModel create(String str) {
        throw null;
    }
}
