/*
 * Maps an integer kind to one zero-argument result: kinds 0 through 19 each select their own
 * branch, and any other value falls to default. The class stores nothing but kind, and each invoke
 * call runs the selected branch again. The results include fixture bottom-sheet texts, callbacks
 * from the standing card, kotlinx.serialization serializers for hospitality user data and a
 * snapshot state. Kind 0 fails with an error.
 */
package app.dashboard;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel;
import com.bradara.calmetra.bracket.core.screens.home.components.ComposableSingletons$PointsBlockKt;
import com.bradara.calmetra.bracket.core.showcase.CardShowcaseKt;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.FixturesBottomSheetUiMapper;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.StandingCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.profile.GetPlayerStatusKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;

import net.norrorel.cm_sdk_android_v3.threading.MainThreadManager;

public final class SingletonFactory implements Function0 {
    /**
     * Fixed at construction, it selects the branch that invoke runs on every call.
     */
    public final int kind;

    public SingletonFactory(final int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            // Taken for any kind outside 0 to 19, such as -1 or 20, and returns the
            // unavailable-player label.
            default: {
                return GetPlayerStatusKt.getUnavailableLabel();
            }
            case 19: {
                return StandingCardKt.noOpSecondCallback();
            }
            case 18: {
                return StandingCardKt.noOpFirstCallback();
            }
            case 17: {
                final HospitalityUserDataModel.Companion companion = HospitalityUserDataModel.Companion;
                // Kinds 16 and 17 give the same result: a new LinkedHashSetSerializer for string
                // elements on each call, so no two callers receive one shared instance.
                return new LinkedHashSetSerializer(StringSerializer.INSTANCE);
            }
            case 16: {
                final HospitalityUserDataModel.Companion companion = HospitalityUserDataModel.Companion;
                return new LinkedHashSetSerializer(StringSerializer.INSTANCE);
            }
            case 15: {
                final HospitalityUserDataModel.Companion companion = HospitalityUserDataModel.Companion;
                // Builds an enum serializer from the given serial name and all
                // HospitalityPassDataType constants, and builds it again on every call.
                return EnumsKt.createSimpleEnumSerializer("com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType", HospitalityUserDataModel.HospitalityPassDataType.values());
            }
            case 14: {
                return SnapshotStateKt.g("");
            }
            case 13: {
                return CardShowcaseKt.invokeNoOp();
            }
            case 12: {
                return MainThreadManager.c();
            }
            case 11: {
                return ComposableSingletons$PointsBlockKt.noOpAction();
            }
            case 10: {
                // Kinds 10 down to 1 each return one text from the fixtures bottom-sheet mapper,
                // with one getter per kind.
                return FixturesBottomSheetUiMapper.getSubstitutionWindowLabel();
            }
            case 9: {
                return FixturesBottomSheetUiMapper.getTransferDeadlineLabel();
            }
            case 8: {
                return FixturesBottomSheetUiMapper.getUnlimitedTransfersTitle();
            }
            case 7: {
                return FixturesBottomSheetUiMapper.getUnlimitedTransfersLabel();
            }
            case 6: {
                return FixturesBottomSheetUiMapper.getFirstLegPrefix();
            }
            case 5: {
                return FixturesBottomSheetUiMapper.getAggregatePrefix();
            }
            case 4: {
                return FixturesBottomSheetUiMapper.getAggregatePenaltyTemplate();
            }
            case 3: {
                return FixturesBottomSheetUiMapper.getFullTimeLabel();
            }
            case 2: {
                return FixturesBottomSheetUiMapper.getLiveLabel();
            }
            case 1: {
                return FixturesBottomSheetUiMapper.getMatchStatusFullTime();
            }
            case 0: {
                // Default value of the composition local: no owner was provided.
                final ProvidableCompositionLocal local = LocalSavedStateRegistryOwnerKt.LocalSavedStateRegistryOwner;
                // Kind 0 never returns a value: it always throws, so any invoke on this kind fails
                // unless the caller catches the exception.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
        }
    }
}
