/*
 * Maps each view model class name to a provider that builds that view model from the
 * AppComponent's providers. Some view models also get the SavedStateHandle this component was
 * built with. HiltViewModelFactory reads getHiltViewModelMap through the entry point interface to
 * find the provider for a requested class.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.pelsarix.pelsarix.ui.main.VmMain;

import country.ui.CountrySelectionViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** View-model component: one provider per view model key of ActivityComponentImpl.getViewModelKeys. */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppComponent appModule;
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(AppComponent appComponent, SavedStateHandle savedStateHandle) {
        this.appModule = appComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // LazyClassKeyMap.of serves lookups by Class through these string names. A key must
        // therefore match the class's fully qualified name exactly, or that view model is not
        // found.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Each lambda runs only when its view model is requested, and it calls get on the
        // providers at that moment. Each request therefore constructs a new view model.
        map.put("com.pelsarix.pelsarix.ui.main.VmMain", () -> new VmMain(appModule.settingsRepository.get(), appModule.syncRepository.get(), appModule.httpClient.get()));
        map.put("country.ui.CountrySelectionViewModel", () -> new CountrySelectionViewModel(appModule.settingsRepository.get()));
        map.put("app.home.host.HomeHostViewModel", () -> new app.home.host.HomeHostViewModel(appModule.settingsRepository.get(), appModule.alarmService.get()));
        map.put("app.releases.ReleasesViewModel", () -> new app.releases.ReleasesViewModel(appModule.eventBus.get(), appModule.syncManager.get(), appModule.configRepository.get(), appModule.apiService.get(), appModule.settingsRepository.get()));
        // The Application is cast to ApplicationMain. If the app's Application class is anything
        // else, this provider throws when it runs.
        map.put("com.pelsarix.pelsarix.ui.webview.VmWebView", () -> new com.pelsarix.pelsarix.ui.webview.VmWebView((com.pelsarix.pelsarix.ApplicationMain) ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule.parent), appModule.syncRepository.get(), appModule.profileRepository.get(), appModule.preferencesLogger.get(), savedStateHandle));
        // A new NotificationService is created from the application context on each request rather
        // than taken from a provider.
        map.put("app.ui.settings.SettingsViewModel", () -> new app.ui.settings.SettingsViewModel(appModule.settingsRepository.get(), appModule.alarmService.get(), new notifications.NotificationService(ApplicationContextModule_ProvideContextFactory.provideContext(appModule.parent)), appModule.database.get(), appModule.httpClient.get()));
        map.put("app.favorites.FavoritesViewModel", () -> new app.favorites.FavoritesViewModel(appModule.syncManager.get()));
        map.put("app.favorites.TrendingViewModel", () -> new app.favorites.TrendingViewModel(appModule.syncManager.get(), appModule.apiService.get()));
        // This view model, VmWebView, DetailsViewModel and ProductDetailViewModel all receive the
        // single SavedStateHandle held by this component, which ComponentBuilder supplied.
        map.put("app.home.news.NewsPageViewModel", () -> new app.home.news.NewsPageViewModel(savedStateHandle, appModule.profileRepository.get(), appModule.profileApi.get(), appModule.eventBus.get(), appModule.preferencesLogger.get()));
        map.put("app.brirabex.BrirabexViewModel", () -> new app.brirabex.BrirabexViewModel(appModule.syncRepository.get(), appModule.authApi.get(), appModule.eventBus.get(), appModule.preferencesLogger.get()));
        map.put("grailarmdetails.DetailsViewModel", () -> new grailarmdetails.DetailsViewModel(savedStateHandle, appModule.syncRepository.get()));
        map.put("productdetail.ProductDetailViewModel", () -> new productdetail.ProductDetailViewModel(savedStateHandle, appModule.syncManager.get()));
        map.put("com.pelsarix.pelsarix.ui.home.search.BottomSheetSearchViewModel", () -> new com.pelsarix.pelsarix.ui.home.search.BottomSheetSearchViewModel(appModule.syncManager.get(), appModule.apiService.get(), appModule.preferencesLogger.get(), appModule.eventBus.get()));
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so no view model here is built with assisted arguments.
        return Collections.emptyMap();
    }
}
