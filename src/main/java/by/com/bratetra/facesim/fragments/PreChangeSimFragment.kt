/*
 * Hosts a tabbed pager for the SIM-change flow. The layout is inflated with view binding. Once the
 * view exists, the fragment hides the status bar, gives the toolbar a back arrow, fills the pager
 * from PreChangeSimTabAdapter and links the tab strip to the pager. The status-bar call casts the
 * context to StartActivity.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.adapters.PreChangeSimTabAdapter
import by.com.bratetra.facesim.databinding.FragmentPreChangeSimBinding
import com.google.android.material.tabs.TabLayoutMediator

class PreChangeSimFragment : Fragment() {
  private lateinit var binding: FragmentPreChangeSimBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPreChangeSimBinding.inflate(
      inflater,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (context as StartActivity).hideStatusBar()
    binding.toolbar.apply {
      setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
      // The back arrow goes through the activity's onBackPressed, so it behaves like the system
      // back key. If the fragment is detached, activity is null and the tap does nothing.
      setNavigationOnClickListener { activity?.onBackPressed() }
    }

    // The adapter must be set before the mediator below is attached, because attaching to a pager
    // with no adapter throws an IllegalStateException.
    binding.viewPager.adapter = PreChangeSimTabAdapter(this)
    // Tabs are linked to the pager without titles
    TabLayoutMediator(binding.tabLayout, binding.viewPager) {tab, position ->

    }.attach()
  }
}
