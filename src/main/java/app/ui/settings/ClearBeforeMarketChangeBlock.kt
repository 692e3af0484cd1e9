package app.ui.settings

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * withContext for the compiled block SettingsViewModel.syncSettings hands over: Kotlin takes no
 * Java class as a suspend lambda, so this runs the block's invoke in context.
 */
suspend fun withContext(context: CoroutineContext, block: ClearBeforeMarketChangeCoroutine): Any? =
    kotlinx.coroutines.withContext(context) {
        suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(this, continuation) }
    }
