/*
 * Shows one tab whose continue button starts navigation. onCreateView inflates the view binding
 * and returns its root, and onViewCreated, which runs after it, wires the button to a navigation
 * action.
 */
package by.com.bratetra.facesim.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.databinding.FragmentSecondTabBinding

class SecondTabFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSecondTabBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecondTabBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener {
            // The action id is resolved from the NavController's current destination, so navigate
            // throws if that destination does not define the action.
            this.findNavController().navigate(R.id.action_preChangeSimFragment_to_navigation)
        }
    }
}
