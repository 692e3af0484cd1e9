/*
 * Turns the "arg" navigation argument into one WebViewSource and exposes it as a StateFlow that
 * starts at null. The argument is read and checked when the ViewModel is built. The eager flow
 * then runs its body once in viewModelScope and picks a source for the argument kind: HTML read
 * from a bundled asset, the home path on the API base URL, a given URL sorted into in-app or
 * external, or a post fetched by id or through a brirabex. It passes the fetched post, or null, to
 * analytics, then emits. Fetch failures go to errorReporter and leave the state at null.
 */
package com.pelsarix.pelsarix.ui.webview

import analytics.AnalyticsService
import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.pelsarix.pelsarix.ApplicationMain as App
import arrow.core.Either
import arrow.core.flatMap
import com.pelsarix.pelsarix.R
import app.product.Post
import app.ui.util.EventEmitter
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import java.io.IOException
import java.io.Serializable
import navigation.ArgsState
import app.repo.BrirabexRepo
import app.repo.PostRepo

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class VmWebView @Inject constructor(
  private val context: App,
  private val brirabexRepo: BrirabexRepo,
  private val postRepo: PostRepo,
  private val analyticsService: AnalyticsService,
  stateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * Receives the Either failure from either repo fetch. A failed asset read is not sent here.
   */
  val errorReporter: EventEmitter = EventEmitter()

  // Reads the required non-null "arg" navigation argument from the saved state
  private val argsState = run {
    // These checks run during construction, so a missing or null argument makes creating the
    // ViewModel fail before the flow starts.
    if (!stateHandle.contains("arg")) {
      throw IllegalArgumentException("Required argument \"arg\" is missing and does not have an android:defaultValue")
    }
    // WebViewArgs implements Parcelable, so this check never throws.
    if (!Parcelable::class.java.isAssignableFrom(WebViewArgs::class.java) &&
      !Serializable::class.java.isAssignableFrom(WebViewArgs::class.java)
    ) {
      throw UnsupportedOperationException(
        WebViewArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    val arg = stateHandle.get<WebViewArgs>("arg")
      ?: throw IllegalArgumentException("Argument \"arg\" is marked as non-null but was passed a null value")
    ArgsState(arg)
  }

  /**
   * Because sharing is Eager, the body runs when the ViewModel is created. A null value covers
   * both "not resolved yet" and "resolution failed", so collectors can't tell these apart by value
   * alone.
   */
  val state: StateFlow<WebViewSource?> = flow<WebViewSource?> {
    // Only the two fetch branches assign this, so analytics gets null for asset, empty and URL
    // arguments.
    var post: Post? = null
    val result: WebViewSource? = when (val args = argsState.args) {
      is WebViewArgs.AssetArgs -> {
        try {
          context.assets.open(args.assetName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
          // A missing or unreadable asset leaves the state null, and nothing is reported.
          null
        }?.let { html ->
          WebViewSource.HtmlSource(html)
        }
      }
      is WebViewArgs.EmptyArgs -> {
        (api.client.HttpClientFactory.baseUrl() + this@VmWebView.context.getString(R.string.home_path)).let {
          // The home URL is used both for loading and as the share URL.
          it to it
        }.let { (url, shareUrl) ->
          WebViewSource.UrlSource(url, shareUrl)
        }
      }
      is WebViewArgs.UrlArgs -> {
        // This is a plain prefix test. A URL that begins with the base URL stays in-app and is its
        // own share URL. Anything else becomes ExternalSource.
        when (args.url.startsWith(api.client.HttpClientFactory.baseUrl())) {
          true -> WebViewSource.UrlSource(args.url, args.url)
          else -> WebViewSource.ExternalSource(args.url)
        }
      }
      is WebViewArgs.PostBrirabexArgs -> {
        // A brirabex with no post is turned into an error by Either.catch and reported like a
        // failed fetch.
        this@VmWebView.brirabexRepo.fetchBrirabex(args.id)
          .flatMap { brirabex -> Either.catch { brirabex.post!! } }
          .onRight {
            // The post is captured before the map to UrlSource, so analytics still sees it even
            // though only the source is emitted.
            post = it
          }
          .map { WebViewSource.UrlSource(it.appLink, it.permalink) }
          .onLeft { cause ->
            this@VmWebView.errorReporter.report(cause)
          }
          .getOrNull()
      }
      is WebViewArgs.PostArgs -> {
        this@VmWebView.postRepo.fetchPost(args.postId)
          .onLeft { cause ->
            this@VmWebView.errorReporter.report(cause)
          }
          .onRight {
            post = it
          }
          .map { WebViewSource.UrlSource(it.appLink, it.permalink) }
          .getOrNull()
      }
    }
    // Tracking runs for every argument kind, after resolution and before the emit, including when
    // resolution failed.
    this@VmWebView.analyticsService.track(FragmentWebView::class, post)
    emit(result)
  }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * Describes three ways to feed the web view: raw HTML, an in-app URL paired with an optional
   * share URL, or an external URL.
   */
  sealed class WebViewSource {
    data class HtmlSource(val html: String) : WebViewSource() {
      /**
       * The toString labels (Content, Url, External) differ from the class names, so log output
       * won't match the type names.
       */
      override fun toString(): String = "Content(html=$html)"
    }

    data class UrlSource(
      val url: String,
      val shareUrl: String?,
    ) : WebViewSource() {
      override fun toString(): String = "Url(url=$url, shareUrl=$shareUrl)"
    }

    data class ExternalSource(val url: String) : WebViewSource() {
      override fun toString(): String = "External(url=$url)"
    }
  }
}
