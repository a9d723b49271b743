/*
 * Inflates the donation layout and wires its two buttons to DonateLinkClickListener, told apart by
 * modes 0 and 1.
 */
package app.filebrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorvilor.zipxtract.databinding.FragmentDonationBinding

/** The donation screen of the settings: each button opens its page. */
class DonateFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDonationBinding.inflate(inflater, container, false)
        // The binding is not kept; each listener holds only the fragment.
        binding.libPayBtn.setOnClickListener(DonateLinkClickListener(this, 0))
        binding.githubSBtn.setOnClickListener(DonateLinkClickListener(this, 1))
        return binding.root
    }
}
