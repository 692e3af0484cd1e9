/*
 * Picks the app's first screen and tracks whether the device language differs from the stored
 * language code. At creation, init sends one destination id into a channel that the UI reads
 * through destination: country selection while no country code is stored, otherwise the home host.
 * refreshAll clears the stored language, empties the HTTP cache and then refreshes the repository,
 * in that order.
 */
package com.pelsarix.pelsarix.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsarix.pelsarix.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import app.repo.BrirabexRepo
import app.repo.AppSettings

@HiltViewModel
class VmMain @Inject constructor(
    private val settingsRepo: AppSettings,
    private val brirabexRepo: BrirabexRepo,
    private val httpClient: OkHttpClient
) : ViewModel() {

    /**
     * Capacity 1 lets init's single send finish before any collector subscribes; receiveAsFlow
     * hands each value to only one collector.
     */
    private val destinationFlow = Channel<Int>(1)
    val destination: Flow<Int> = destinationFlow.receiveAsFlow()

    fun setStoredLanguage(language: String?) {
        settingsRepo.currentLanguageCode.set(language)
    }

    suspend fun refreshAll() {
        // With the code cleared, the next isLanguageChanged call acts as a first start: it stores
        // the device language and returns false.
        setStoredLanguage(null)
        httpClient.cache?.evictAll()
        brirabexRepo.refreshAll()
    }

    fun isLanguageChanged(): Boolean {
        val currentLanguage = Locale.getDefault().language
        val storedLanguage = settingsRepo.currentLanguageCode.get()
        // First start: remember the current language without reporting a change
        if (storedLanguage == null) setStoredLanguage(currentLanguage)
        // The local storedLanguage keeps its old value, so a first start returns false; stored
        // "en" with device "de" returns true.
        return storedLanguage != null && storedLanguage != currentLanguage
    }

    init {
        viewModelScope.launch {
            // Start with country selection until a country code is stored
            destinationFlow.send(
                    if(settingsRepo.countryCode.get() == null) {
                        R.id.fragmentCountrySelection
                    } else {
                        R.id.fragmentHomeHost
                    }
            )
        }
    }
}
