package uiutil

import androidx.fragment.app.Fragment
import app.ui.util.collectFlowInUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * collectFlowInUi with the fragment as first argument, as FragmentProductDetail calls it: block
 * gets each value that is not null (a null one means nothing is loaded yet).
 */
fun <T : Any> collectFlowInUi(fragment: Fragment, flow: Flow<T?>, block: suspend (T) -> Unit) =
    fragment.collectFlowInUi(flow.filterNotNull(), block)
