/*
 * Outcomes of AlarmScheduler.schedule: three failure reasons, an existing reminder with its
 * product, or the trigger instant of a new alarm.
 */
package com.pelsarix.pelsarix.services

import androidx.annotation.Keep
import app.offering.FullProduct
import java.time.Instant

@Keep
sealed class AlarmResult {
    data object Error : AlarmResult()
    data object NotPermitted : AlarmResult()
    data object ServiceDisabled : AlarmResult()
    data class AlreadyScheduled(val fullProduct: FullProduct) : AlarmResult()
    data class Scheduled(val scheduledFor: Instant) : AlarmResult()
}
