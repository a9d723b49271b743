package app.filebrowser

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

/** Enough space: hides the warning and gives [view] back its own colours ([background], [text]). */
class SufficientStorageViewUpdate(
    private val label: TextView,
    private val background: ColorStateList?,
    private val view: View,
    private val text: ColorStateList?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        label.visibility = View.GONE
        restoreColors(view, background, text)
    }
}

/** Too little space: shows [message] and marks [view] in the theme's error colours. */
class LowStorageViewUpdate(
    private val label: TextView,
    private val message: String,
    private val view: View,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showError(scope, label, message, view, mode)
    }
}

/** As SufficientStorageViewUpdate, for several views at once. */
class SufficientStorageUpdate(
    private val label: TextView,
    private val background: ColorStateList?,
    private val views: List<*>,
    private val text: ColorStateList?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        label.visibility = View.GONE
        views.filterIsInstance<View>().forEach { restoreColors(it, background, text) }
    }
}

internal fun restoreColors(view: View, background: ColorStateList?, text: ColorStateList?) {
    view.backgroundTintList = background
    if (view is TextView && text != null) view.setTextColor(text)
}

/** Shows [message] in [label] and marks [view] in the theme's error colours (ErrorMessageUpdater). */
internal suspend fun showError(scope: CoroutineScope, label: TextView, message: String, view: View?, mode: Int) {
    (ErrorMessageUpdater(label, message, view, null, mode) as suspend CoroutineScope.() -> Any?).invoke(scope)
}
