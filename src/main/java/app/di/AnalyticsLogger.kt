/*
 * Sends an event with its parameter bundle in one of two ways: through the FirebaseAnalytics
 * instance looked up from a Context on each call, or through an instance the caller passes in.
 */
package app.di

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs one analytics event through Firebase Analytics. */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle) = FirebaseAnalytics.getInstance(context).logEvent(name, params)

    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, name: String, params: Bundle) = analytics.logEvent(name, params)
}
