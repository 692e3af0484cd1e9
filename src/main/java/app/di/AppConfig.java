/*
 * Holds app-wide configuration in a singleton: the host parsed from a fixed base URL, checked once
 * during class initialisation, and a NewsCache created with the instance.
 */
package app.di;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import app.news.NewsCache;

import java.time.ZoneId;

public final class AppConfig {
    public static final String host;
    public static final AppConfig instance = new AppConfig();
    public final NewsCache cache = new NewsCache(21);

    static {
        String host2 = Uri.parse("https://solvane.example/").getHost();
        // Throwing here fails class initialisation, so the first access to AppConfig fails instead
        // of handing out a null host.
        if (host2 == null) {
            throw new IllegalArgumentException("Solvane host could not be identified");
        }
        host = host2;
        ZoneId zoneIdOf = ZoneId.of("Europe/Berlin");
        Intrinsics.checkNotNullExpressionValue(zoneIdOf, "of(...)");
        if (kotlin.text.StringsKt.last("https://solvane.example/") != '/') {
            throw new IllegalArgumentException("baseUrl should end in a final slash");
        }
    }

    /** The app's host, for Kotlin callers that read it through instance. */
    public String getHost() {
        return host;
    }
}
