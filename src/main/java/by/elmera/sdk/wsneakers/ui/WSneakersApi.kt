package by.elmera.sdk.wsneakers.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import androidx.annotation.Keep
import by.elmera.sdk.wsneakers.ui.utils.Action0
import by.elmera.sdk.wsneakers.ui.utils.Action1
import by.elmera.sdk.wsneakers.ui.utils.Cancellable
import by.elmera.wsneakers.sdk.WsneakersCoreSDK
import java.io.File
import brimeza.api.WSneakersApiImpl
import brimeza.l.d
import brimeza.l.l0

/**
 * Main API of WSneakers SDK UI
 */
@Keep
interface WSneakersApi {

    @d
    fun requestRenderModelCollection(onSuccess: Action1<List<String>>, onError: Action1<Throwable>)

    /**
     * Kept with JvmStatic members so that Java callers can reach getInstance and sdkVersion by
     * name after shrinking.
     */
    @Keep
    companion object {
        // Volatile so that a thread passing the unlocked check sees the instance that another
        // thread finished writing.
        @Volatile
        private var sInstance: WSneakersApi? = null
        private val sLock = Any()

        // Width 720 by height 1280, a portrait frame.
        val PREVIEW_SIZE = Size(720, 1280)

        @JvmStatic
        @Keep
        fun getInstance(): WSneakersApi {
            // Double-checked locking: the unlocked check avoids taking the lock once the instance
            // exists.
            if (sInstance == null) {
                synchronized(sLock) {
                    // Checked again under the lock so that racing threads create only one
                    // WSneakersApiImpl.
                    if (sInstance == null) {
                        sInstance = WSneakersApiImpl()
                    }
                }
            }
            // Not null here, because both paths above leave sInstance assigned.
            return sInstance!!
        }

        @JvmStatic
        @Keep
        fun sdkVersion(): String {
            // Hardcoded UI SDK version, separate from coreSdkVersion.
            return "4.2.3.63"
        }

    }

    /**
     * The core SDK's version, reported separately from sdkVersion.
     */
    fun coreSdkVersion(): String

    /**
     * Loads model and setups it for object rendering
     *
     * @param modelPath File path of loading model
     * @param modelId   Model name for internal caching
     *
     * @see [initializeSession]
     */
    @l0
    fun loadFromPathAndSetModel(
        modelPath: String,
        modelId: String,
        onComplete: Action0,
        onError: Action1<Throwable>
    )

    /**
     * Initializes SDK.
     *
     * @return [InitResult] whether initialization was successful
     *
     * @param context               application object
     * @param cachePath             app cache folder path
     * @param cacheSizeInBytes      cache size in bytes
     */
    @l0
    fun initialize(
        context: Context,
        clientConfig: String,
        cachePath: File,
        cacheSizeInBytes: Long
    ): Pair<InitResult, String>

    /**
     * Kept only so existing callers still compile; the permission flag is no longer required.
     */
    @l0
    @Deprecated("Stub. This method is no longer required")
    fun setHasCameraPermission(hasCameraPermission: Boolean)

    /**
     * Method that allows to get input surface
     *
     * @return surface or null
     */
    @l0
    fun getInputSurface(): Surface?

    /**
     * Returns current WsNeakers rendering speed/performance indicator.
     *
     * @return fps count
     */
    @l0
    fun getFpsCount(): Int

    /**
     * Returns indication of active or destroyed session
     *
     * @return alive status of session
     * */
    @l0
    fun isSessionAlive(): Boolean

    /**
     * Method that allows to get the bitmap of camera picture
     *
     * @return bitmap of current camera picture
     */
    @l0
    fun captureBitmap(): Bitmap?

    /**
     * Clears scene from leftovers of previous model's data
     */
    @l0
    fun clearScene()

    @l0
    fun closeCamera()

    /**
     * The returned Cancellable lets the caller abort setup while progress is still being reported.
     */
    @l0
    fun initializeSession(
        context: Context,
        pipelineQuality: WsneakersCoreSDK.PipelineQuality?,
        onComplete: Action0,
        onError: Action1<Throwable>,
        onProgress: Action1<Float>?
    ): Cancellable

    /**
     * Same as the overload above, but without a pipeline quality argument.
     */
    @l0
    fun initializeSession(
        context: Context,
        onComplete: Action0,
        onError: Action1<Throwable>,
        onProgress: Action1<Float>?
    ): Cancellable

    /**
     * Kill current session if exists
     */
    @l0
    fun destroySession()

    /**
     * Method that releases all acquired resources.
     */
    @l0
    fun destroy()

    /**
     * Method that performs download of model by modelId and sets it.
     */
    @l0
    fun downloadAndSetModel(
        modelId: String,
        onComplete: Action0,
        onError: Action1<Throwable>,
        onProgress: Action1<Float>?
    ): Cancellable

    /**
     * Simply method that prepares surface view for AR rendering
     *
     * @param rootView  any surface view that will be used to display AR model or object on
     */
    @l0
    fun prepareSurfaceView(
        rootView: SurfaceView,
        onError: Action1<WSException>,
        onReady: Action1<Boolean>?
    )

    /**
     * Opens camera using the given surface view
     *
     * @param rootView  surface view used for the camera
     */
    @l0
    fun openCamera(
        rootView: SurfaceView,
        onError: Action1<WSException>,
        onReady: Action1<Boolean>?
    )

    /**
     * Results of [initialize] call
     */
    enum class InitResult {
        // Every value except OK is a failure; callers should check this before starting a session.
        OK,

        EXCEPTION_THROWN,

        LIBRARY_NOT_FOUND,

        DEVICE_UNSUPPORTED,
    }
}
