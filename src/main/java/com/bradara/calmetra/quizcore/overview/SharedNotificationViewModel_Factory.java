/*
 * Builds SharedNotificationViewModel instances from ten providers. create() wraps the providers in
 * a factory whose constructor is private. get() resolves each provider in turn and passes the
 * results to newInstance(), which calls the view model constructor directly. The factory keeps no
 * state beyond the providers captured at creation, so every get() call yields a separate view
 * model; whether the injected dependencies are shared between those view models depends on how
 * each provider is bound. The argument order in get(), create() and newInstance() must stay
 * aligned with the view model constructor's parameters.
 */
package com.bradara.calmetra.quizcore.overview;

import android.content.Context;

import com.bradara.calmetra.quizcore.core.business.Store;
import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices;
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.DismissNotificationCardUseCase;
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.EnablingNotificationUseCase;
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.GetMessageCardVisibilityUseCase;
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.GetNotificationPopupVisibilityUseCase;
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.GetNotificationSettingsDataUseCase;
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.MarkNotificationPopupAsShownUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SharedNotificationViewModel_Factory implements Factory<SharedNotificationViewModel> {
    /**
     * Each provider field is final and assigned once in the constructor. No dependency is resolved
     * while the factory is built; resolution happens only inside get(), once per requested view
     * model.
     */
    private final Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider;

    private final Provider<EnablingNotificationUseCase> enablingNotificationUseCaseProvider;

    private final Provider<GetNotificationSettingsDataUseCase> getNotificationSettingsDataUseCaseProvider;

    private final Provider<GetMessageCardVisibilityUseCase> getMessageCardVisibilityUseCaseProvider;

    private final Provider<GetNotificationPopupVisibilityUseCase> getNotificationPopupVisibilityUseCaseProvider;

    private final Provider<DismissNotificationCardUseCase> dismissNotificationCardUseCaseProvider;

    private final Provider<MarkNotificationPopupAsShownUseCase> markNotificationPopupAsShownUseCaseProvider;

    private final Provider<Store> storeProvider;

    private final Provider<Context> contextProvider;

    private final Provider<NotificationServices> notificationServicesProvider;

    /**
     * Private, so factories come only through create(). The ten parameters keep the same order as
     * the view model constructor's parameters, which lets get() forward the resolved values by
     * position without reordering.
     */
    private SharedNotificationViewModel_Factory(
        Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider,
        Provider<EnablingNotificationUseCase> enablingNotificationUseCaseProvider,
        Provider<GetNotificationSettingsDataUseCase> getNotificationSettingsDataUseCaseProvider,
        Provider<GetMessageCardVisibilityUseCase> getMessageCardVisibilityUseCaseProvider,
        Provider<GetNotificationPopupVisibilityUseCase> getNotificationPopupVisibilityUseCaseProvider,
        Provider<DismissNotificationCardUseCase> dismissNotificationCardUseCaseProvider,
        Provider<MarkNotificationPopupAsShownUseCase> markNotificationPopupAsShownUseCaseProvider,
        Provider<Store> storeProvider, Provider<Context> contextProvider,
        Provider<NotificationServices> notificationServicesProvider) {
        // The assignments only store the provider references and call none of them, so building
        // the factory has no side effects on the dependencies.
        this.notificationMessageCardPrefManagerProvider = notificationMessageCardPrefManagerProvider;
        this.enablingNotificationUseCaseProvider = enablingNotificationUseCaseProvider;
        this.getNotificationSettingsDataUseCaseProvider = getNotificationSettingsDataUseCaseProvider;
        this.getMessageCardVisibilityUseCaseProvider = getMessageCardVisibilityUseCaseProvider;
        this.getNotificationPopupVisibilityUseCaseProvider = getNotificationPopupVisibilityUseCaseProvider;
        this.dismissNotificationCardUseCaseProvider = dismissNotificationCardUseCaseProvider;
        this.markNotificationPopupAsShownUseCaseProvider = markNotificationPopupAsShownUseCaseProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
        this.notificationServicesProvider = notificationServicesProvider;
    }

    @Override
    public SharedNotificationViewModel get() {
        // Java evaluates arguments left to right, so the providers resolve from the pref manager
        // through to notification services. If any provider throws, the later providers are not
        // called and no view model is built.
        return newInstance(notificationMessageCardPrefManagerProvider.get(), enablingNotificationUseCaseProvider.get(), getNotificationSettingsDataUseCaseProvider.get(), getMessageCardVisibilityUseCaseProvider.get(), getNotificationPopupVisibilityUseCaseProvider.get(), dismissNotificationCardUseCaseProvider.get(), markNotificationPopupAsShownUseCaseProvider.get(), storeProvider.get(), contextProvider.get(), notificationServicesProvider.get());
    }

    /**
     * Static entry point for obtaining a factory. It only stores the given providers, so calling
     * it triggers no dependency creation.
     */
    public static SharedNotificationViewModel_Factory create(
        Provider<NotificationMessageCardPrefManager> notificationMessageCardPrefManagerProvider,
        Provider<EnablingNotificationUseCase> enablingNotificationUseCaseProvider,
        Provider<GetNotificationSettingsDataUseCase> getNotificationSettingsDataUseCaseProvider,
        Provider<GetMessageCardVisibilityUseCase> getMessageCardVisibilityUseCaseProvider,
        Provider<GetNotificationPopupVisibilityUseCase> getNotificationPopupVisibilityUseCaseProvider,
        Provider<DismissNotificationCardUseCase> dismissNotificationCardUseCaseProvider,
        Provider<MarkNotificationPopupAsShownUseCase> markNotificationPopupAsShownUseCaseProvider,
        Provider<Store> storeProvider, Provider<Context> contextProvider,
        Provider<NotificationServices> notificationServicesProvider) {
        return new SharedNotificationViewModel_Factory(notificationMessageCardPrefManagerProvider, enablingNotificationUseCaseProvider, getNotificationSettingsDataUseCaseProvider, getMessageCardVisibilityUseCaseProvider, getNotificationPopupVisibilityUseCaseProvider, dismissNotificationCardUseCaseProvider, markNotificationPopupAsShownUseCaseProvider, storeProvider, contextProvider, notificationServicesProvider);
    }

    /**
     * Builds a view model from already resolved dependencies without going through providers.
     * get() routes through here so the constructor call exists in one place, and callers holding
     * concrete instances can use it directly.
     */
    public static SharedNotificationViewModel newInstance(
        NotificationMessageCardPrefManager notificationMessageCardPrefManager,
        EnablingNotificationUseCase enablingNotificationUseCase,
        GetNotificationSettingsDataUseCase getNotificationSettingsDataUseCase,
        GetMessageCardVisibilityUseCase getMessageCardVisibilityUseCase,
        GetNotificationPopupVisibilityUseCase getNotificationPopupVisibilityUseCase,
        DismissNotificationCardUseCase dismissNotificationCardUseCase,
        MarkNotificationPopupAsShownUseCase markNotificationPopupAsShownUseCase, Store store,
        Context context, NotificationServices notificationServices) {
        return new SharedNotificationViewModel(notificationMessageCardPrefManager, enablingNotificationUseCase, getNotificationSettingsDataUseCase, getMessageCardVisibilityUseCase, getNotificationPopupVisibilityUseCase, dismissNotificationCardUseCase, markNotificationPopupAsShownUseCase, store, context, notificationServices);
    }
}
