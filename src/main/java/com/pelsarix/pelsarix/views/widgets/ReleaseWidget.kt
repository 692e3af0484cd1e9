/*
 * Fills a home-screen widget with product releases from the local product database. Each row shows
 * a release label, the product title and a thumbnail, and a tap opens that product's detail
 * screen. onUpdate and onAppWidgetOptionsChanged both call updateAppWidget. In a background
 * coroutine, that method sizes the list to the widget's maximum height, asks the DAO for releases
 * using the start of today, builds one RemoteViews row per product and pushes the finished tree to
 * AppWidgetManager. The callbacks return before that work completes.
 */
package com.pelsarix.pelsarix.views.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.RemoteViews
import android.os.Bundle
import android.graphics.Bitmap
import androidx.core.app.TaskStackBuilder
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.views.product.AcProductDetail
import com.pelsarix.pelsarix.views.product.ProductLaunchType
import com.pelsarix.pelsarix.ui.product.ProductDetailArgs
import com.pelsarix.pelsarix.database.ComponentProvider
import com.pelsarix.pelsarix.util.DateUtils
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Implementation of App Widget functionality.
 */
class ReleaseWidget : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { appWidgetId ->
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Runs off the main thread because the database query and Picasso's blocking get() cannot
        // run there.
        GlobalScope.launch(Dispatchers.Default) {
            val dao = ComponentProvider.get(context).productDatabase().productDao()
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // one list row per 86 units of widget height
            val itemHeight = 86f
            // The row count is the max height divided by 86, truncated: a maxHeight of 200 gives
            // 2.33, so 2 rows, and a missing option reads as 0 and gives 0 rows.
            val lines = abs(maxHeight / itemHeight).toInt()
            // The query gets the start of the current day, not the current instant, together with
            // the row limit.
            val items = dao.getReleases(DateUtils.startOfDay(System.currentTimeMillis()), lines)
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.release_widget)
            // The container is cleared only when rows will replace its children; with no releases
            // the layout's own children stay visible.
            if (items.isNotEmpty()) {
                views.removeAllViews(R.id.list_release_container)
            }
            val picasso = Picasso.get()
            val imagePx =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70f,
                    context.resources.displayMetrics
                ).toInt()
            items.forEach { product ->
                val itemView = RemoteViews(context.packageName, R.layout.release_widget_item)
                // Label precedence is soon first, whatever the date. Otherwise a releaseDate of 0
                // or below shows the released text in upper case, and only a positive date is
                // formatted. For example, soon=false and releaseDate=0 gives the uppercased
                // released string.
                val title = when{
                    product.soon ->  context.resources.getString(R.string.release_coming_soon)
                    product.releaseDate <= 0 -> context.resources.getString(R.string.release_date_released).toUpperCase()
                    else -> DateUtils.format(product.releaseDate)
                }
                itemView.setTextViewText(R.id.title, title)
                val message = product.title
                itemView.setTextViewText(R.id.message, message)
                // An empty imageUrls list throws inside this try, so it lands on the placeholder
                // like any other load failure.
                val bitmap: Bitmap? = try {
                    picasso.load(product.imageUrls[0]).resize(imagePx, imagePx).centerCrop().get()
                } catch (e: Exception) {
                    null
                }
                if (bitmap == null) {
                    itemView.setImageViewResource(R.id.image, R.drawable.ic_placeholder)
                } else {
                    itemView.setImageViewBitmap(R.id.image, bitmap)
                }
                // The PendingIntent from TaskStackBuilder starts the detail screen as the root of
                // a fresh task and carries the product id in its ProductDetailArgs extras.
                val intent  = TaskStackBuilder.create(context).run {
                    Intent(context, AcProductDetail::class.java).apply {
                        putExtras(
                            ProductDetailArgs(
                                product.id,
                                launchType = ProductLaunchType.Product,
                            ).toBundle()
                        )
                    }.also {
                        addNextIntent(it)
                    }
                    // The request code is keyed on the product id so each row keeps its own
                    // PendingIntent. With one shared code, FLAG_UPDATE_CURRENT would overwrite the
                    // extras, and every row would open the last product built.
                    getPendingIntent(product.id.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT)!!
                }
                itemView.setOnClickPendingIntent(R.id.release_list_item, intent)
                views.addView(R.id.list_release_container, itemView)
            }
            // Replaces the widget's whole content with the newly built view tree in a single call.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
