/*
 * Hosts the browser fragment in the container, one tab per storage root with the root's path as
 * its tag, and the search view. The search view's suggestion list shows either saved queries or
 * found files. A search first saves its query to the history, newest first, and hands it to the
 * current fragment if that fragment is searchable. It then cancels any search still running and
 * starts a SearchCoroutine on the IO dispatcher, which publishes results back through
 * showSearchResults. The back callback starts disabled and is given to the search view's
 * transition listener.
 */
package com.dorvilor.zipxtract.activity

import android.os.Bundle
import android.os.Environment
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.filebrowser.BrowseFragment
import app.filebrowser.sdCardRoot
import app.listeners.MainActivityCallback
import app.listeners.MenuHandler
import app.listeners.SearchActionHandler
import app.listeners.SearchCoroutine
import app.listeners.SearchShownListener
import app.listeners.SearchSubmitListener
import app.listeners.SearchTextWatcher
import app.listeners.SearchTransitionListener
import app.model.FileItem
import app.searchutil.SearchHistoryManager
import app.searchutil.SearchableFragment
import app.suggestions.FileSuggestion
import app.suggestions.HistorySuggestion
import app.suggestions.SuggestionAdapter
import com.dorvilor.zipxtract.R
import com.dorvilor.zipxtract.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The launcher: a tab per storage root, the file browser below, and the search view over both. */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var searchHistoryManager: SearchHistoryManager
    /**
     * The running search, kept so that the next search can cancel it.
     */
    @JvmField var searchJob: Job? = null
    /** Set by a search: closing the search view then keeps its query, and back opens it again. */
    @JvmField var keepBackEnabled = false
    /**
     * Both handlers wrap this activity; the first receives tapped rows and the second the queries
     * whose delete button was pressed.
     */
    private val suggestionAdapter = SuggestionAdapter(SearchActionHandler(this, 0), SearchActionHandler(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        searchHistoryManager = SearchHistoryManager(this)
        addMenuProvider(MenuHandler(0, this))

        val tabs = binding.tabLayout
        tabs.addTab(tabs.newTab().setText(R.string.internal_storage)
            .setTag(Environment.getExternalStorageDirectory().absolutePath))
        // The SD card tab is added only when sdCardRoot finds a mounted card; its tag is the
        // card's root path.
        sdCardRoot(this)?.let { tabs.addTab(tabs.newTab().setText(R.string.sd_card).setTag(it)) }
        tabs.addOnTabSelectedListener(MainActivityCallback(this))
        // On recreation the fragment manager restores the existing browser, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) showFragment(BrowseFragment())

        // Created disabled, so back behaves normally until something enables this callback.
        val backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // Back hides an open search view; otherwise it clears keepBackEnabled and opens
                // the search view again.
                if (binding.searchView.isShowing) {
                    binding.searchView.hide()
                } else {
                    keepBackEnabled = false
                    binding.searchView.show()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding.searchView.addTransitionListener(SearchTransitionListener(backCallback, this))
        binding.searchView.addTransitionListener(SearchShownListener(this))
        binding.searchView.editText.addTextChangedListener(SearchTextWatcher(this, 0))
        binding.searchView.editText.setOnEditorActionListener(SearchSubmitListener(this))
        binding.suggestionList.layoutManager = LinearLayoutManager(this)
        binding.suggestionList.adapter = suggestionAdapter
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /** Saves the query to the history, keeps it in the browser, and searches for it again. */
    fun performSearch(query: String) {
        // Blank or whitespace-only queries are neither saved nor searched.
        if (query.isBlank()) return
        val history = searchHistoryManager.getHistory()
        // Removing the query first keeps duplicates out of the history: searching b with [a, b, c]
        // saves [b, a, c].
        history.remove(query)
        history.add(0, query)
        searchHistoryManager.saveHistory(history)
        (supportFragmentManager.findFragmentById(R.id.container) as? SearchableFragment)?.setSearchQuery(query)
        keepBackEnabled = true
        // The old job is cancelled before the new one replaces it in searchJob.
        searchJob?.cancel(null)
        // Runs in the activity's lifecycle scope, so the search is also cancelled when the
        // activity is destroyed.
        searchJob = lifecycleScope.launch(Dispatchers.IO, block = SearchCoroutine(query, this, null, 0))
    }

    fun showSearchHistory() {
        // Reads the history from preferences on each call, so it reflects the latest saveHistory.
        suggestionAdapter.submit(searchHistoryManager.getHistory().map { HistorySuggestion(it) })
    }

    fun showSearchResults(files: List<FileItem>) {
        suggestionAdapter.submit(files.map { FileSuggestion(it) })
    }
}
