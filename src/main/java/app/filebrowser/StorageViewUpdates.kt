package app.filebrowser

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.dorvilor.zipxtract.R
import com.google.android.material.color.MaterialColors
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
        label.text = message
        label.visibility = View.VISIBLE
        markError(view)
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

internal fun markError(view: View) {
    view.backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(view, R.attr.colorError))
    if (view is TextView) view.setTextColor(MaterialColors.getColor(view, R.attr.colorOnError))
}
