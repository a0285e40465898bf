/*
 * Acts as a zero-argument Kotlin function whose result is chosen by the integer id fixed at
 * construction, so one class can serve many call sites that each want a different value. invoke
 * switches on the id and, depending on the branch, returns an existing shared value, builds a new
 * serializer, map or Handler, runs a navigation step, or throws. The instance holds nothing except
 * the id, so two factories with the same id behave alike, but branches that construct objects
 * return a fresh one on every call.
 */
package app.factory;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.google.accompanist.drawablepainter.DrawablePainterKt;
import com.bradara.android.core.util.NavHelper;
import com.bradara.feature.common.datamodels.general.CoreContent;
import com.bradara.feature.core.panenka.compose.UefaThemeKt;
import com.bradara.feature.core.preferences.data.model.PreferencesTicketData;
import com.bradara.feature.draw.di.DaggerKt;
import com.bradara.calmetra.predictor.core.showcase.ComposableSingletons$CardNotificationsShowcaseKt;
import com.bradara.calmetra.predictor.core.showcase.ComposableSingletons$CardShowcaseKt;
import com.bradara.calmetra.quizcore.core.ui.utils.SafeInternetActionKt;
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.AsyncCacheImageKt;
import com.bradara.calmetra.ui.shared.model.Banner;
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeKt;
import com.bradara.ucl.ui.MainActivity;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.CharDirectionality;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import me.onebone.toolbar.AppBarConfig;
import me.onebone.toolbar.CollapsingToolbarScaffoldKt;

import net.norrorel.cm_sdk_android_v3.ConsentModeStatus;
import net.norrorel.cm_sdk_android_v3.ConsentType;
import net.norrorel.cm_sdk_android_v3.FlexibleId;
import net.norrorel.cm_sdk_android_v3.MetadataValue;
import net.norrorel.cm_sdk_android_v3.WebViewManager;

import org.forgerock.android.auth.Options;

// Supplies shared defaults, serializers and callbacks; the id selects which one.
public final class SingletonFactory implements Function0 {
    /**
     * Branch selector for invoke; values 0 to 28 have their own case, and any other value,
     * negative included, reaches the default branch.
     */
    public final int id;

    public SingletonFactory(int id) {
        this.id = id;
    }

    /**
     * Each call re-runs the selected branch, so cases 1, 13, 15 and 25 allocate a new object per
     * call instead of caching one.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        Object value;
        int which = this.id;
        switch (which) {
            case 0:
                result = UefaThemeKt.defaultTheme;
                return result;
            case 1:
                // The companion is only read; the value returned is a new serializer for a list of
                // strings.
                PreferencesTicketData.Companion companion = PreferencesTicketData.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                return ComposableSingletons$CardNotificationsShowcaseKt.getNotificationsLambda();
            case 3:
                result = ComposableSingletons$CardNotificationsShowcaseKt.emptyDismiss();
                return result;
            case 4:
                return ComposableSingletons$CardShowcaseKt.getCardLambda();
            case 5:
                return Banner.nameSerializer();
            case 6:
                return Banner.typeSerializer();
            case 7:
                return Banner.positionSerializer();
            case 8:
                return Banner.targetingSerializer();
            case 9:
                return ThemeKt.defaultTheme();
            case 10:
                return ThemeKt.defaultResources();
            case 11:
                return ThemeKt.defaultParams();
            case 12:
                return ThemeKt.defaultAlpha();
            case 13:
                Iterable entries = CharDirectionality.getEntries();
                // Presizes the map from the entry count (or 10 if the entries are not a sized
                // collection) and then applies a floor of 16. For example, 10 entries give a
                // computed capacity of 14, which is raised to 16, so inserting them does not
                // trigger a resize.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object direction : entries) {
                    // Keys each directionality by its value, in declaration order; if two entries
                    // shared a value, the later one would overwrite the earlier.
                    linkedHashMap.put(((CharDirectionality) direction).getValue(), direction);
                }
                return linkedHashMap;
            case 14:
                return 0L;
            case 15:
                Object painterField = DrawablePainterKt.a;
                // A new Handler on the main looper is made per call, so work posted through it
                // runs on the UI thread.
                return new Handler(Looper.getMainLooper());
            case 16:
                // View.generateViewId yields a different id on each call, so every invoke passes a
                // new id to g.
                return SnapshotStateKt.g(View.generateViewId());
            case 17:
                value = Unit.INSTANCE;
                return value;
            case 18:
                DynamicProvidableCompositionLocal daggerLocal = DaggerKt.daggerLocal;
                // This branch never returns a value: any caller that invokes id 18 receives an
                // IllegalStateException.
                throw new IllegalStateException("Not Ready yet!");
            case 19:
                return SafeInternetActionKt.safeInternetClickUnit();
            case 20:
                result = AsyncCacheImageKt.unitNoOp();
                return result;
            case 21:
                result = AsyncCacheImageKt.noOpAction();
                return result;
            case 22:
                DynamicProvidableCompositionLocal scaffoldLocal = CollapsingToolbarScaffoldKt.a;
                value = AppBarConfig.k;
                return value;
            case 23:
                return ConsentModeStatus.a();
            case 24:
                return ConsentType.a();
            case 25:
                FlexibleId.Companion idCompanion = FlexibleId.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(FlexibleId.class);
                // The subclass array and the serializer array are matched by position, so IntId
                // must stay first in both and StringId second.
                KClass[] subclasses = {Reflection.getOrCreateKotlinClass(FlexibleId.IntId.class),
                        Reflection.getOrCreateKotlinClass(FlexibleId.StringId.class)};
                KSerializer[] serializers = {FlexibleId.IntId.$serializer.INSTANCE, FlexibleId.StringId.$serializer.INSTANCE};
                // The serial name string is passed in literally, and no class annotations are
                // supplied.
                return new SealedClassSerializer("net.norrorel.cm_sdk_android_v3.FlexibleId", orCreateKotlinClass, subclasses, serializers, new Annotation[0]);
            case 26:
                return MetadataValue.a();
            case 27:
                return WebViewManager.f();
            case 28:
                MainActivity mainActivity = NavHelper.mainActivity;
                // When no activity is registered, the navigation is skipped without error and Unit
                // is still returned.
                if (mainActivity != null) {
                    mainActivity.navigateTo(CoreContent.Type.MATCHES_DRAWS, true, false);
                }
                value = Unit.INSTANCE;
                return value;
            default:
                return Options.b();
        }
    }

    // Created for a time source; always selects entry 14.
    public SingletonFactory(AbstractLongTimeSource source) {
        // The source is neither stored nor read, so invoke on this instance yields the boxed 0L of
        // case 14.
        this.id = 14;
    }
}
