package browser

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import arrow.core.Either

/** Opens url outside the app (in a browser); Left when nothing can open it. */
fun Fragment.openWebPage(url: String): Either<Throwable, Unit> = Either.catch {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
