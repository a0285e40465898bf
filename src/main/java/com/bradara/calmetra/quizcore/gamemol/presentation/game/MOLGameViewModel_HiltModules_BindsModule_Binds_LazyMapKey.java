/*
 * Records MOLGameViewModel's fully qualified class name in lazyClassKeyName, with a field of that
 * type kept beside it by @KeepFieldType; renaming or moving the class without updating the string
 * breaks the match.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MOLGameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    @KeepFieldType
    static MOLGameViewModel keepFieldType;

    public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameViewModel";
}
