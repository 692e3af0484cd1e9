/*
 * Implements several unrelated callback interfaces in one class; only the result callback reads
 * the mode fixed at construction, and the other methods keep no state. Mode 1 chains feature
 * checks for the crash, error and ANR reporters, while any other mode sends a GET request for
 * cloud bridge settings and logs it. The remaining methods query stored transport contexts, label
 * the device type, supply an executor, complete tasks and parse payload-file JSON.
 */
package app.session

import app.bridge.BridgeSettings
import app.bridge.BridgeSettingsCallback
import app.components.ComponentProvider
import app.components.Components
import app.features.EventLogger
import app.features.FeatureGate
import app.monitoring.AnrReportCallback
import app.platform.PlatformInfo
import app.releases.CoroutineLauncher
import app.report.PayloadFile
import app.reporting.CrashReportCallback
import app.reporting.ErrorReportCallback
import app.sdk.LogCategory
import app.sdk.RequestMethod
import app.serialization.JsonTransform
import app.tasks.TaskHost

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader

import com.google.firebase.concurrent.ExecutorsRegistrar

import java.util.concurrent.ScheduledExecutorService

import org.json.JSONException

class SessionHandler : EventStore.Function,
    FeatureGate.Callback,
    TaskHost.Listener,
    PlatformInfo.Source,
    ComponentProvider,
    JsonTransform.Parser {
    /**
     * Set once at construction; only onResult reads it, with 1 selecting the reporter checks and
     * every other value the settings request.
     */
    val mode: Int

    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Joins transport_contexts to events so only contexts with at least one event come back, each
     * once because of distinct, then hands the cursor and a CursorReader to EventStore.withCursor.
     * The argument must be a SQLiteDatabase or the cast throws.
     */
    override fun apply(obj: Any?): Any? {
        return EventStore.withCursor((obj as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()), CursorReader(0))
    }

    /**
     * Features are checked in a fixed order, so the first match wins: a device reporting both
     * television and watch features is labelled tv. An empty string is returned when none match.
     */
    override fun read(context: Context): String {
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv" else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch" else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto" else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded" else ""
    }

    /**
     * The cast throws ClassCastException if the registered value is not a
     * ScheduledExecutorService.
     */
    override fun create(components: Components): ScheduledExecutorService {
        return ExecutorsRegistrar.a.get() as ScheduledExecutorService
    }

    override fun onResult(enabled: Boolean) {
        when (mode) {
            1 -> {
                // Turn on the crash, error and ANR reporters once their features are confirmed.
                if (enabled && com.facebook.o_2.c()) {
                    FeatureGate.check(CrashReportCallback(2), FeatureGate.Feature.CrashReport)
                    FeatureGate.check(ErrorReportCallback(4), FeatureGate.Feature.ErrorReport)
                    FeatureGate.check(AnrReportCallback(9), FeatureGate.Feature.AnrReport)
                }
            }
            else -> {
                if (enabled) {
                    val tag = BridgeSettings.tag
                    val behavior = LogCategory.APP_EVENTS
                    try {
                        val callback = BridgeSettingsCallback()
                        // Builds a GET request to the string from com.facebook.e_2.b() with
                        // /cloudbridge_settings appended, with BridgeSettingsCallback receiving
                        // the response.
                        val request = com.facebook.f_2(null, com.facebook.e_2.b() + "/cloudbridge_settings", null, RequestMethod.GET, callback)
                        // The request is logged before it is sent, so the log shows it even when
                        // sending throws.
                        EventLogger.log(behavior, tag, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                        request.d()
                    } catch (e: JSONException) {
                        EventLogger.log(behavior, tag, " \n\nGraph Request Exception: \n=============\n%s\n\n ", CoroutineLauncher.describe(e))
                    }
                }
            }
        }
    }

    /**
     * Completes the task whatever the host or flag.
     */
    override fun onEvent(task: TaskHost.Task, host: TaskHost, flag: Boolean) {
        task.complete()
    }

    /**
     * Reads one JSON object, keeping filename and contents, the latter Base64-decoded, and
     * skipping any other key; if a key repeats, the later value overwrites the earlier one.
     */
    override fun parse(reader: JsonReader): Any {
        reader.beginObject()
        var fileName: String? = null
        var contents: ByteArray? = null
        while (reader.hasNext()) {
            val nextName = reader.nextName()
            val equals = "filename" == nextName
            var message = "Null filename"
            if (equals) {
                fileName = reader.nextString()
                if (fileName == null) {
                    throw NullPointerException(message)
                }
            } else if ("contents" == nextName) {
                val nextString = reader.nextString()
                message = "Null contents"
                contents = Base64.decode(nextString, 2)
                if (contents == null) {
                    throw NullPointerException(message)
                }
            } else {
                // Skipping the value leaves the reader on the next name, so unknown keys never
                // break the loop.
                reader.skipValue()
            }
        }
        reader.endObject()
        if (fileName != null && contents != null) {
            return PayloadFile(fileName, contents)
        }
        val sb = StringBuilder()
        if (fileName == null) {
            sb.append(" filename")
        }
        if (contents == null) {
            sb.append(" contents")
        }
        // Example: an object with only filename produces "Missing required properties: contents";
        // with neither key, both names are listed.
        throw IllegalStateException("Missing required properties:" + sb)
    }

    companion object {
        @JvmStatic
        fun appendClass(c: Class<*>, s: String): String {
            // Appends the class's toString after s, so appendClass(String::class.java, "x")
            // returns "xclass java.lang.String".
            return StringBuilder(s).append(c).toString()
        }
    }
}
