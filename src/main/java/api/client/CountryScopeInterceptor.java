/*
 * Adds scope and language headers to each outgoing request before passing it down the chain.
 */
package api.client;

import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.repo.AppSettings;

public final class CountryScopeInterceptor implements Interceptor {
  public final AppSettings countryProvider;

  public CountryScopeInterceptor(AppSettings countryProvider) {
    this.countryProvider = countryProvider;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request original = chain.request();
    Request.Builder request = original.newBuilder();
    countries.Country country = countryProvider.findCountryByCode();
    // Locale.ROOT keeps upper-casing independent of the device language, so "de" always becomes
    // "DE".
    String countryCode = country != null ? country.code.toUpperCase(Locale.ROOT) : null;
    // A header already set by the caller is kept, and with no country the header is left out.
    if (countryCode != null && original.header("X-Country-Scope") == null) {
      request.header("X-Country-Scope", countryCode);
    }

    Locale locale = Locale.getDefault();
    // Only the language subtag is sent, so a default locale of en-US gives "en"; header() replaces
    // any Accept-Language already on the request.
    String languageTag = locale.getLanguage();
    request.header("Accept-Language", languageTag);
    return chain.proceed(request.build());
  }
}
