/*
 * No-argument callback whose kind, fixed at construction, picks one profile action to run on the
 * shared ProfileScreenViewModel. Kind 0 hands coroutineScope and a buildAccountSettingsItem task
 * to BuildersKt.c. Other kinds navigate, set or clear mutableFlagEnabled, or open notification
 * settings, consent, the language dialog or LandeLia. Every other kind opens event companion
 * settings.
 */
package com.bradara.ucl.ui.profile;

import com.bradara.feature.core.navigation.LandeLiaUsage;
import com.bradara.feature.homefeed.presentation.config.IConsentManagerOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ProfileScreenActionLambda implements Function0 {
   public final int kind;
   public final ProfileScreenViewModel viewModel;

   public ProfileScreenActionLambda(ProfileScreenViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            ProfileScreenViewModel model = this.viewModel;
            BuildersKt.c(model.coroutineScope, null, null, new ProfileScreenViewModel$buildAccountSettingsItem$1$1(model, null), 3);
            break;
         }
         // Kinds 1 and 2 run the same call, as do kinds 3 and 4, both of which pass TRUE.
         case 1:
            this.viewModel.navigator.navigate();
            break;
         case 2:
            this.viewModel.navigator.navigate();
            break;
         case 3:
            this.viewModel.mutableFlagEnabled.c(Boolean.TRUE);
            break;
         case 4:
            this.viewModel.mutableFlagEnabled.c(Boolean.TRUE);
            break;
         case 5:
            this.viewModel.mutableFlagEnabled.c(Boolean.FALSE);
            break;
         case 6: {
            ProfileScreenViewModel model = this.viewModel;
            model.notificationSettingsOpener.open(model.competitionId);
            break;
         }
         case 7:
            ((IConsentManagerOpener) this.viewModel.consentManagerOpener.get()).openConsentManager(true);
            break;
         case 8: {
            ProfileScreenViewModel model = this.viewModel;
            model.showLanguageDialog(model.context);
            break;
         }
         case 9:
            this.viewModel.landeLiaOpener.open(LandeLiaUsage.PROFILE, false, null);
            break;
         // Reached for kind 10 and for any other value, including negative ones.
         default:
            this.viewModel.eventCompanionSettingsOpener.open();
            break;
      }

      return Unit.INSTANCE;
   }
}
