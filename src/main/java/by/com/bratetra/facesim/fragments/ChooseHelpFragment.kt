/*
 * Shows a help screen with a video player and three sections; tapping a section's header opens or
 * closes its description with an animation inside the shared card. The view is inflated through
 * data binding in onCreateView, and every listener is attached in onViewCreated, which relies on
 * binding already being set. The player view is tied to the fragment's lifecycle. The toolbar
 * arrow and the OK button both navigate back up, and only the button also logs an analytics event.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentChooseHelpBinding
import by.com.bratetra.facesim.util.AnalyticsUtil

class ChooseHelpFragment : Fragment() {

  /**
   * Assigned in onCreateView; reading it before then throws because it is lateinit.
   */
  private lateinit var binding: FragmentChooseHelpBinding

  /**
   * Passes false for attachToParent because the fragment manager attaches the returned root view
   * itself.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    binding =
      DataBindingUtil.inflate(layoutInflater, R.layout.fragment_choose_help, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (context as StartActivity).hideStatusBar()

    // The player view is added as an observer of this fragment's lifecycle, so it receives the
    // fragment's lifecycle events.
    lifecycle.addObserver(binding.youtubePlayer)

    binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
    binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

    // Each header checks its description's current visibility and flips it between GONE and
    // VISIBLE, turning the arrow down when closed and up when open.
    binding.connectSimConstraint.setOnClickListener {
      if (binding.connectSimDescription.isVisible) {
        // beginDelayedTransition has to run before the visibility change so that AutoTransition
        // animates the card's resulting layout change.
        TransitionManager.beginDelayedTransition(binding.card, AutoTransition())
        binding.connectSimDescription.visibility = View.GONE
        binding.arrowConnectSim.setImageResource(R.drawable.arrow_down)
      } else {
        TransitionManager.beginDelayedTransition(binding.card, AutoTransition())
        binding.connectSimDescription.visibility = View.VISIBLE
        binding.arrowConnectSim.setImageResource(R.drawable.arrow_up)
      }
    }

    // This is the same toggle for the transfer section. All three sections use binding.card as the
    // transition root, so the card resizes smoothly around whichever section changes.
    binding.transferSimConstraint.setOnClickListener {
      if (binding.connectTransferDescription.isVisible) {
        TransitionManager.beginDelayedTransition(binding.card, AutoTransition())
        binding.connectTransferDescription.visibility = View.GONE
        binding.arrowTransferSim.setImageResource(R.drawable.arrow_down)
      } else {
        TransitionManager.beginDelayedTransition(binding.card, AutoTransition())
        binding.connectTransferDescription.visibility = View.VISIBLE
        binding.arrowTransferSim.setImageResource(R.drawable.arrow_up)
      }
    }

    binding.connectEsimConstraint.setOnClickListener {
      if (binding.connectEsimDescription.isVisible) {
        TransitionManager.beginDelayedTransition(binding.card, AutoTransition())
        binding.connectEsimDescription.visibility = View.GONE
        binding.arrowConnectEsim.setImageResource(R.drawable.arrow_down)
      } else {
        TransitionManager.beginDelayedTransition(binding.card, AutoTransition())
        binding.connectEsimDescription.visibility = View.VISIBLE
        binding.arrowConnectEsim.setImageResource(R.drawable.arrow_up)
      }
    }

    // The event is sent before navigating up; the toolbar arrow goes back without sending it.
    binding.okButton.setOnClickListener {
      AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_HELP_BACK)
      findNavController().navigateUp()
    }
  }
}
