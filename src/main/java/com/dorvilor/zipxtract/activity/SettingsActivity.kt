/*
 * Shows the settings screen with a switch bound to the show_hidden_files preference, which the
 * folder picker and the search read. Below it is the About section with the version, links, a
 * license dialog, share and Donate. Donate replaces the settings container's content and is added
 * to the back stack. A back stack listener hides the settings content while any fragment is
 * stacked and shows it again once the stack is empty.
 */
package com.dorvilor.zipxtract.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.filebrowser.DonateFragment
import com.dorvilor.zipxtract.BuildConfig
import com.dorvilor.zipxtract.R
import com.dorvilor.zipxtract.databinding.FragmentAboutBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch

/** The settings the browser reads (show hidden files), with the About screen below and Donate behind it. */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val showHidden = requireViewById<MaterialSwitch>(R.id.showHiddenFilesSwitch)
        // The default false matches the default used where this preference is read, so an unset
        // value looks the same everywhere.
        showHidden.isChecked = preferences.getBoolean("show_hidden_files", false)
        // Each toggle is stored at once with apply, so the next read of the preference sees the
        // new value.
        showHidden.setOnCheckedChangeListener { _, checked -> preferences.edit().putBoolean("show_hidden_files", checked).apply() }

        val about = FragmentAboutBinding.bind(requireViewById(R.id.about))
        about.versionNumberText.text = BuildConfig.VERSION_NAME
        about.githubIcon.setOnClickListener { openLink(R.string.github_url) }
        about.githubIssueButton.setOnClickListener { openLink(R.string.issues_url) }
        about.licenseText.setOnClickListener {
            MaterialAlertDialogBuilder(this).setTitle(R.string.license).setMessage(R.string.license_text)
                .setPositiveButton(android.R.string.ok, null).show()
        }
        about.shareIcon.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
            // A null title leaves the chooser with its default title.
            startActivity(Intent.createChooser(share, null))
        }
        val content = requireViewById<View>(R.id.settingsContent)
        about.donate.setOnClickListener {
            supportFragmentManager.beginTransaction().replace(R.id.settingsContainer, DonateFragment()).addToBackStack(null).commit()
        }
        supportFragmentManager.addOnBackStackChangedListener {
            // Back pops Donate off the stack, the count drops to 0 and the settings content shows
            // again.
            content.visibility = if (supportFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * url is a string resource id; its text is parsed as the link to view.
     */
    private fun openLink(url: Int) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))))
}
