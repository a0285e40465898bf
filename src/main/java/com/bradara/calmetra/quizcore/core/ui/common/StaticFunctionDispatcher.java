/*
 * Sends one argument to one of thirty static functions, chosen by kind, so a single Function1
 * class can stand for many stateless callbacks: web view setup, card drawing, result and score
 * card screen handlers, view model state transforms and database access. Apart from kind, no state
 * is kept.
 */
package com.bradara.calmetra.quizcore.core.ui.common;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.quizcore.core.navigation.GameScreens;
import com.bradara.calmetra.quizcore.core.ui.calmetra.DefaultCardKt;
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorViewKt;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenContractor;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenKt;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenViewModel;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ComposableSingletons$QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ScoredCardContract;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ScoredCardViewModel;
import com.bradara.calmetra.quizcore.overview.ShareNotificationContract;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.uclfantasy.business.CardEndpointManagerImpl;
import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices;
import com.bradara.calmetra.uclfantasy.framework.datasource.GameplayDataSourceImpl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao_Impl;

import kotlin.jvm.functions.Function1;

public final class StaticFunctionDispatcher implements Function1 {
    /**
     * Kinds 0 to 28 each pick one target. Any other value, including a negative one, reaches the
     * default branch and calls ConstraintsDao_Impl.deleteAll.
     */
    public final int kind;

    public StaticFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Casts value to the type of the chosen target. If the kind does not fit the argument, a
     * ClassCastException follows. A null value passes any of these casts, and unboxing does not
     * happen here, so null reaches the target.
     */
    @Override
    public final Object invoke(Object value) {
        int selector = this.kind;
        switch (selector) {
            case 0:
                return WebViewScreenKt.createWebView((Context) value);
            case 1:
                return DefaultCardKt.drawCachedGradient((CacheDrawScope) value);
            case 2:
                return SponsorViewKt.onSponsorResult((ActivityResult) value);
            // Kinds 3 to 5 go to MOLResultScreenKt callbacks and take a screen, a string and a
            // Uri, in that order.
            case 3:
                return MOLResultScreenKt.onQuizScreenIgnored((GameScreens) value);
            case 4:
                return MOLResultScreenKt.onRankClickIgnored((String) value);
            case 5:
                return MOLResultScreenKt.onShareImageUri((Uri) value);
            // Kinds 6 and 7 give the current MOLResultScreenContractor.State to a static function
            // of the result view model.
            case 6:
                return MOLResultScreenViewModel.reduceScreenCaptured((MOLResultScreenContractor.State) value);
            case 7:
                return MOLResultScreenViewModel.reduceCaptureScreenFlag((MOLResultScreenContractor.State) value);
            // Kinds 8 to 12 go to the preview callbacks in
            // ComposableSingletons$QuizScoreCardScreenKt.
            case 8:
                return ComposableSingletons$QuizScoreCardScreenKt.previewOnNavigate((GameScreens) value);
            case 9:
                return ComposableSingletons$QuizScoreCardScreenKt.previewOnScreenNavigate((GameScreens) value);
            case 10:
                return ComposableSingletons$QuizScoreCardScreenKt.previewOnStringAction((String) value);
            case 11:
                return ComposableSingletons$QuizScoreCardScreenKt.previewOnShareUri((Uri) value);
            case 12:
                return ComposableSingletons$QuizScoreCardScreenKt.previewOnStringClick((String) value);
            // Kinds 13 to 16 go to QuizScoreCardScreenKt. Kinds 15 and 16 both take a Uri, so only
            // the kind tells them apart.
            case 13:
                return QuizScoreCardScreenKt.ignoreGameScreens((GameScreens) value);
            case 14:
                return QuizScoreCardScreenKt.ignoreString((String) value);
            case 15:
                return QuizScoreCardScreenKt.ignoreUri((Uri) value);
            case 16:
                return QuizScoreCardScreenKt.ignoreCapturedUri((Uri) value);
            // Kinds 17 and 18 take the scored card state, and 19 to 21 take the share notification
            // state.
            case 17:
                return ScoredCardViewModel.updateScoredCardState((ScoredCardContract.State) value);
            case 18:
                return ScoredCardViewModel.updateScoredCardFlag((ScoredCardContract.State) value);
            case 19:
                return SharedNotificationViewModel.dismissPromptDialogState((ShareNotificationContract.State) value);
            case 20:
                return SharedNotificationViewModel.dismissSettingsSheetState((ShareNotificationContract.State) value);
            case 21:
                return SharedNotificationViewModel.showSettingPopupState((ShareNotificationContract.State) value);
            // Kind 22 takes a String and kind 24 an Integer, and both call CharSequence-named
            // targets. Kind 23, between them, takes a Boolean.
            case 22:
                return CardEndpointManagerImpl.asCharSequence((String) value);
            case 23:
                return NotificationServices.ignoreNotificationResult((Boolean) value);
            case 24:
                return GameplayDataSourceImpl.intToCharSequence((Integer) value);
            // From kind 25 on, every target takes an SQLiteConnection. Kinds 25 to 27 use the
            // composition DAO, and 28 uses the config DAO.
            case 25:
                return CompositionDao_Impl.queryCompositionsList((SQLiteConnection) value);
            case 26:
                return CompositionDao_Impl.queryCompositionsFlowList((SQLiteConnection) value);
            case 27:
                return CompositionDao_Impl.clearCompositions((SQLiteConnection) value);
            case 28:
                return ConfigDao_Impl.queryConfigs((SQLiteConnection) value);
            // Catches every kind not matched above, not only 29.
            default:
                return ConstraintsDao_Impl.deleteAll((SQLiteConnection) value);
        }
    }
}
