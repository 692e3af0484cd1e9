/*
 * Cancels a product's pending alarm and clears its stored notification flag.
 */
package app.ui.util

import app.offering.FullProduct
import app.repo.CopyWithFlag
import com.pelsarix.pelsarix.services.AlarmScheduler

class ToggleAlarmBlock(
    private val service: AlarmScheduler,
    private val product: FullProduct
) {
    suspend operator fun invoke() {
        val product = product.product
        service.alarmManager?.cancel(service.buildPendingIntent(product))
        // The flag is reset even when alarmManager is null and nothing is cancelled.
        service.productRepo.productExtraDao.update(product.productId, CopyWithFlag(false))
    }
}
