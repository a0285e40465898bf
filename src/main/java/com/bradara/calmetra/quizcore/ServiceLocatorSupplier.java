/*
 * Turns a fixed integer variant into a zero-argument Function0. The constructor only stores the
 * variant, and each invoke call dispatches through a switch to one of thirty static no-argument
 * functions and returns whatever that function returns. No result is cached here, so every invoke
 * repeats the target call.
 */
package com.bradara.calmetra.quizcore;

import com.bradara.calmetra.quizcore.core.business.utils.DataSerializerImpl;
import com.bradara.calmetra.quizcore.core.ui.CoreGameKt;
import com.bradara.calmetra.quizcore.core.ui.common.ScreenWithTopBarKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ComposableSingletons$QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.ComposableSingletons$QuizRemainderStripKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationChannelSettingsDialogKt;
import com.bradara.calmetra.uclfantasy.framework.datasource.InMemoryStoreImpl;
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimerFormatterImpl;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper;
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseBottomSheetDialogFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragmentKt;

import kotlin.jvm.functions.Function0;

public final class ServiceLocatorSupplier implements Function0 {
    /**
     * The variant is set once at construction and is the only state, so two instances with the
     * same variant always call the same target.
     */
    public final int variant;

    public ServiceLocatorSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 4 reach the LocalProviders default creators for track, sponsor, inset, config
        // and nav controller, the same value types that DeferredScreenContent variant 0 receives.
        switch (this.variant) {
            case 0:
                return LocalProvidersKt.access$createDefaultTrack$lambda$7();
            case 1:
                return LocalProvidersKt.access$createDefaultAppSponsor$lambda$10();
            case 2:
                return LocalProvidersKt.access$createDefaultGameInset$lambda$13();
            case 3:
                return LocalProvidersKt.access$createDefaultConfig$lambda$16();
            case 4:
                return LocalProvidersKt.access$createDefaultNavController$lambda$19();
            case 5:
                // Two different DataSerializerImpl classes are used. This one is imported from
                // quizcore, while case 16 names the uclfantasy class in full because the simple
                // names clash.
                return DataSerializerImpl.gson_delegate$lambda$0();
            case 6:
                return CoreGameKt.onQuizPlayedByUser$lambda$9();
            case 7:
                return ScreenWithTopBarKt.NoOpFirstAction$lambda$9();
            case 8:
                return ScreenWithTopBarKt.NoOpSecondAction$lambda$10();
            case 9:
                return ComposableSingletons$QuizScoreCardScreenKt.lambda$684335556$invoke$lambda$0();
            case 10:
                return ComposableSingletons$QuizScoreCardScreenKt.lambda$240578034$invoke$lambda$0();
            case 11:
                return ComposableSingletons$QuizScoreCardScreenKt.lambda$1335240520$invoke$lambda$0();
            case 12:
                return ComposableSingletons$QuizScoreCardScreenKt.lambda$1740430269$invoke$lambda$0();
            case 13:
                return ComposableSingletons$QuizRemainderStripKt.invoke$lambda$0();
            case 14:
                return ComposableSingletons$QuizRemainderStripKt.invoke$lambda$1();
            case 15:
                return NotificationChannelSettingsDialogKt.doNothing();
            case 16:
                return com.bradara.calmetra.uclfantasy.business.utils.DataSerializerImpl.gsonInstance_delegate$lambda$0();
            case 17:
                // Cases 17 to 22 call six distinct InMemoryStoreImpl initializers, and the variant
                // number alone decides which one runs, so this numbering must stay in step with
                // every place that constructs this class.
                return InMemoryStoreImpl.storeInitializer();
            case 18:
                return InMemoryStoreImpl.cacheInitializer();
            case 19:
                return InMemoryStoreImpl.mapInitializer();
            case 20:
                return InMemoryStoreImpl.listInitializer();
            case 21:
                return InMemoryStoreImpl.flowInitializer();
            case 22:
                return InMemoryStoreImpl.stateInitializer();
            case 23:
                return FantasyRelativeTimerFormatterImpl.todayTemplate_delegate$lambda$0();
            case 24:
                return FantasyRelativeTimerFormatterImpl.tomorrowTemplate_delegate$lambda$0();
            case 25:
                return MenuItemDataHelper.isvChannel_delegate$lambda$11();
            case 26:
                return BaseBottomSheetDialogFragment.lazyInitializer();
            case 27:
                return ComposableFragmentKt.access$defaultConfig$lambda$18();
            case 28:
                return ComposableFragmentKt.access$defaultFantasyInset$lambda$15();
            // Every value outside 0 to 28, negatives included, lands in this default branch, so an
            // unknown variant yields defaultInviteTheme without throwing.
            default:
                return ComposableFragmentKt.access$defaultInviteTheme$lambda$12();
        }
    }
}
