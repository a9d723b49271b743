package common

import android.view.View
import android.widget.TextView
import app.filebrowser.showError
import kotlinx.coroutines.CoroutineScope

/** Shows [message] in [label] and marks each view of [views] in the theme's error colours. */
class MessageListUpdate(
    private val label: TextView,
    private val message: String,
    private val views: List<*>,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        views.filterIsInstance<View>().ifEmpty { listOf(null) }.forEach { showError(scope, label, message, it, mode) }
    }
}
