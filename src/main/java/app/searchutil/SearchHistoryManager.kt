package app.searchutil

import android.content.Context
import org.json.JSONArray

/** The saved search queries, newest first, kept in the app's shared preferences. */
class SearchHistoryManager(context: Context) {
    private val preferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    fun getHistory(): MutableList<String> {
        val saved = JSONArray(preferences.getString("history", "[]"))
        return MutableList(saved.length()) { saved.getString(it) }
    }

    fun saveHistory(history: List<String>) {
        preferences.edit().putString("history", JSONArray(history).toString()).apply()
    }
}
