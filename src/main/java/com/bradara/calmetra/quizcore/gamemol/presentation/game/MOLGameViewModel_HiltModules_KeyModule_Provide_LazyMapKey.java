/*
 * Keeps MOLGameViewModel's fully qualified name in lazyClassKeyName next to a @KeepFieldType field
 * of that type; the string must equal the class's real name, so a rename or package move needs it
 * updated.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MOLGameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @KeepFieldType
    static MOLGameViewModel keepFieldType;

    public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameViewModel";
}
