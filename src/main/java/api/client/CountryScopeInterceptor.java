package api.client;

import java.util.Locale;

import k8.B_2;
import k8.s_2;
import k8.x_2;

import app.repo.AppSettings;

public final class CountryScopeInterceptor implements s_2 {
  public final AppSettings countryProvider;

  public CountryScopeInterceptor(AppSettings countryProvider) {
    this.countryProvider = countryProvider;
  }

  @Override
  public final B_2 a(p8.f_2 chain) {
    x_2 original = chain.e;
    x_2.a_2 request = original.b();
    countries.Country country = countryProvider.findCountryByCode();
    // Uses Locale.ROOT so the upper-cased code does not depend on the device locale.
    String countryCode = country != null ? country.code.toUpperCase(Locale.ROOT) : null;
    // A country scope the caller already set is kept. The header is omitted when no country is
    // found.
    if (countryCode != null && original.a("X-Country-Scope") == null) {
      request.b("X-Country-Scope", countryCode);
    }

    Locale locale = Locale.getDefault();
    String languageTag = locale.getLanguage();
    // Sent on every request, and holds the language only, e.g. "en" rather than "en-US".
    request.b("Accept-Language", languageTag);
    return chain.b(request.a());
  }
}
