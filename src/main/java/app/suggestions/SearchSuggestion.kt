package app.suggestions

import app.model.FileItem

/** A row of the search view's list: a saved query or a file that a search found. */
sealed class SearchSuggestion

class HistorySuggestion(@JvmField val query: String) : SearchSuggestion()

class FileSuggestion(@JvmField val file: FileItem) : SearchSuggestion()
