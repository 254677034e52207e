/*
 * Shows a maintenance screen. It inflates a data-binding layout, hides the host activity's status
 * bar, wires toolbar back navigation and a help button, then loads a .lottie asset and plays its
 * first animation. onCreateView has to run before onViewCreated because the lateinit binding is
 * assigned there, and the loader callback also writes through that binding.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentMaintenanceBinding
import io.dotlottie.loader.DotLottieLoader
import io.dotlottie.loader.models.DotLottie
import io.dotlottie.loader.models.DotLottieResult
import java.io.ByteArrayInputStream

class MaintenanceFragment : Fragment() {
  private lateinit var binding:FragmentMaintenanceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_maintenance, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()
        with(binding) {
            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24_white)
            toolbar.setNavigationOnClickListener {
                // navigateUp pops back to the previous destination rather than going to a fixed
                // screen.
                findNavController().navigateUp()
            }
            needHelp.setOnClickListener {
                findNavController()
                    .navigate(R.id.action_maintenanceFragment_to_chooseHelpFragment)
            }
        }
        DotLottieLoader.with(requireContext())
            .fromAsset("teh.lottie")
            .load(object : DotLottieResult {
                override fun onSuccess(result: DotLottie) {
                    // Only the first animation in the archive is played; first() throws
                    // NoSuchElementException if the archive holds none.
                    val res = result.animations.entries.first()
                    val inputStream = ByteArrayInputStream(res.value)
                    // The raw bytes are wrapped in a stream for the view, and the null cache key
                    // means this animation is not cached under a name.
                    binding.animationPony.setAnimation(inputStream, null)
                    binding.animationPony.playAnimation()
                }

                override fun onError(throwable: Throwable) {
                }
            })
    }
}
