package useragent

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/** The User-Agent the app's requests carry (AppComponent's header), for the settings screen. */
fun createUserAgent(context: Context): String {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // Printable ASCII only, as in the header.
    val label = context.applicationInfo.loadLabel(context.packageManager).filter { it in ' '..'~' }
    return "$label/${info.versionName} (${context.packageName}; build:${PackageInfoCompat.getLongVersionCode(info)}; Android ${Build.VERSION.RELEASE}) OkHttp/4.10.0"
}
