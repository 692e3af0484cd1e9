/*
 * Fills a home-screen widget with a list of brirabex entries read from the local database. Each
 * row shows a title, an HTML teaser rendered as text and a thumbnail, and a tap opens the entry's
 * link inside the app. onUpdate and onAppWidgetOptionsChanged both call updateAppWidget. That
 * method works out how many rows fit the widget's current maximum height, queries that many items,
 * builds one RemoteViews per row inside the widget layout and then pushes the whole tree to
 * AppWidgetManager. This work runs in a coroutine, so the callbacks return before the widget is
 * redrawn.
 */
package com.pelsarix.pelsarix.views.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.navigation.NavDeepLinkBuilder
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.database.ComponentProvider
import com.pelsarix.pelsarix.views.MainViewAc
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Implementation of App Widget functionality.
 */
class BrirabexWidget : AppWidgetProvider() {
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
        // Runs on Dispatchers.Default because the DAO query and Picasso's synchronous get() both
        // block, and Picasso's get() refuses to run on the main thread.
        GlobalScope.launch(Dispatchers.Default) {
            val dao = ComponentProvider.get(context).brirabexDatabase().brirabexDao()
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // one list row per 86 units of widget height
            val itemHeight = 86f
            // The row count is the max height divided by 86, truncated: a maxHeight of 300 gives
            // 3.48, so 3 rows; a missing option reads as 0 and gives 0 rows.
            val lines = abs(maxHeight / itemHeight).toInt()
            val items = dao.getItemsMax(lines)
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.brirabex_widget)
            // The container is cleared only when rows will replace its children; with no items the
            // layout's own children stay visible.
            if (items.isNotEmpty()) {
                views.removeAllViews(R.id.list_brirabex_container)
            }
            val picasso = Picasso.get()
            // Thumbnails are 70 dp converted to pixels for this screen, for example 140 px at
            // density 2.0.
            val imagePx =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70f,
                    context.resources.displayMetrics
                ).toInt()
            items.forEach { brirabex ->
                val itemView = RemoteViews(context.packageName, R.layout.brirabex_widget_item)
                itemView.setTextViewText(R.id.title, brirabex.title)
                val message =
                    HtmlCompat.fromHtml(
                        brirabex.contentTeaser, HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                // trim drops the leading and trailing whitespace, such as newlines, that the HTML
                // conversion can leave around the teaser.
                itemView.setTextViewText(R.id.message, message.trim())
                // Any exception while loading, or a null result, falls back to the placeholder
                // drawable below, so one bad image does not stop the rest of the list.
                val bitmap: Bitmap? = try {
                    picasso.load(brirabex.imageUrl).resize(imagePx, imagePx).centerCrop().get()
                } catch (e: Exception) {
                    null
                }
                if (bitmap == null) {
                    itemView.setImageViewResource(R.id.image, R.drawable.ic_placeholder)
                } else {
                    itemView.setImageViewBitmap(R.id.image, bitmap)
                }
                // Each row opens the brirabex destination and passes its own link as webUrl.
                val intent = NavDeepLinkBuilder(context)
                    .setComponentName(MainViewAc::class.java)
                    .setGraph(R.navigation.nav_graph)
                    .setDestination(R.id.main_nav_brirabex)
                    .setArguments(bundleOf("webUrl" to brirabex.linkUrl))
                    .createPendingIntent()
                // Each row gets its own PendingIntent, so tapping a row opens that entry's link
                // rather than one shared target.
                itemView.setOnClickPendingIntent(R.id.brirabex_list_item, intent)
                views.addView(R.id.list_brirabex_container, itemView)
            }
            // Replaces the widget's whole content with the newly built view tree; rows from an
            // earlier update do not carry over.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
