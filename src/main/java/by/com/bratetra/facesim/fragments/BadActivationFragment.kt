/*
 * Shows why an activation failed and which next steps are offered, based on the ActivationData
 * passed in as a navigation argument. The view is inflated in onCreateView, and onViewCreated then
 * hands the data to handleError. handleError sets the message text and picks a group of error
 * codes in a when block. Each group makes a different set of the layout's buttons visible and
 * wires them up; a few codes also parse debt entries out of the message into a grid. The exits
 * that leave the screen call removeActivationData, pop this fragment and go to the start page.
 */
package by.com.bratetra.facesim.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.fragment.app.Fragment
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.adapters.GridAdapter
import by.com.bratetra.facesim.databinding.FragmentBadActivationBinding
import by.com.bratetra.facesim.models.ActivationData
import by.com.bratetra.facesim.openUrl
import by.com.bratetra.facesim.removeActivationData
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.views.MiddleDividerItemDecoration
import kotlin.math.absoluteValue

class BadActivationFragment : Fragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentBadActivationBinding
    /**
     * Filled lazily from the fragment's arguments the first time args is read, which here is in
     * onViewCreated.
     */
    private val args: BadActivationFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToRoot leaves it to the fragment machinery to add the returned
        // root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bad_activation, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()

        val errors = args.errors
        handleError(errors)

    }

    private fun handleError(activationData: ActivationData) {
        // Default message; the debt branch below replaces it with a shorter version.
        binding.errorText.text = activationData.activationError

        // Codes are matched as exact strings, so any code that is not listed, in any spelling,
        // gets the single Close button in the else branch.
        when (activationData.errorCode) {
            "ERR40062",
            "ERR40064",
            "ERR40065",
            "ERR50048",
            "ERR50049",
            "Time out",
            "Connection error",
            "B-DBA-95305"
            -> {
                // Both buttons in this group do the same thing; only their labels differ.
                with(binding.blueButton) {
                    visibility = View.VISIBLE
                    text = getString(R.string.activation_start)

                    setOnClickListener {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ACTIVATE_START)
                        this.context?.removeActivationData()
                        // The pop is inclusive, so this fragment leaves the back stack before the
                        // start page is shown, and Back from there cannot return here.
                        findNavController().popBackStack(R.id.badActivationFragment, true)
                        findNavController().navigate(R.id.action_global_startPageFragment)
                    }
                }

                with(binding.textButton){
                    visibility = View.VISIBLE
                    text = getString(R.string.close)

                    setOnClickListener {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ACTIVATE_START)
                        this.context?.removeActivationData()
                        findNavController().popBackStack(R.id.badActivationFragment, true)
                        findNavController().navigate(R.id.action_global_startPageFragment)
                    }
                }
            }


            "LFH00001",
            "LFH00002",
            "LFH00003",
            "LFH00006" -> {
                // Labelled as a retry, but it runs the same exit to the start page as the other
                // groups, and no second button is shown.
                with(binding.blueButton) {
                    visibility = View.VISIBLE
                    text = getString(R.string.try_again2)

                    setOnClickListener {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ACTIVATE_START)
                        this.context?.removeActivationData()
                        findNavController().popBackStack(R.id.badActivationFragment, true)
                        findNavController().navigate(R.id.action_global_startPageFragment)
                    }
                }
            }


            "ERR40037",
            "ERR40081",
            "ERR40088",
            "ERR40091",
            "ERR50022",
            "ERR50023",
            "ERR50042",
            "LFH00004",
            "LFH40000",
            "CRM_ERR_TXT_87"
            -> {
                with(binding.blueButton) {
                    visibility = View.VISIBLE
                    text = getString(R.string.salonas)

                    setOnClickListener {
                        // Opens an external page and does not navigate, so this screen stays on
                        // the back stack under it.
                        this.context?.removeActivationData()
                        openUrl("https://operator.example/company/salons?f[like][salon.servicesList][]=211769")
                    }
                }

                with(binding.textButton) {
                    visibility = View.VISIBLE
                    text = getString(R.string.close)



                    setOnClickListener {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ACTIVATE_START)
                        this.context?.removeActivationData()

                        findNavController().popBackStack(R.id.badActivationFragment, true)
                        findNavController().navigate(R.id.action_global_startPageFragment)

                    }
                }

            }


            "ERR40105",
            "ERR50007"
            -> {

                // Keeps only the text before the first "<"; a message without "<" is shown whole.
                binding.errorText.text = activationData.activationError?.substringBefore("<")

                // Debt entries follow the message as "<|key:value|key:value|>"
                val debtMap = activationData.activationError?.let { message ->
                    message.substringAfter("<|", "")
                        .substringBefore("|>")
                        .split("|")
                        .filter { it.split(":").size == 2 }
                        .map {
                            (it.split(":")[0] to it.split(":")[1])
                        }.toMap()
                }

                // Example: "Debt<|A:-12.5|>" becomes the map {A=-12.5} and then the list [A,
                // -12.5], so keys sit at even indexes and values at odd ones. If "<|" is missing,
                // the parse yields an empty string whose single piece has no ":" and is filtered
                // out, so the list stays empty. Pieces with more than one ":" are also dropped,
                // and a repeated key keeps its last value.
                val debtList = mutableListOf<String>().apply {
                    debtMap?.let {
                        for ((k, v) in it) {
                            add(k)
                            add(v)
                        }
                    }

                }

                // With no parsed entries the grid stays hidden and only the buttons are shown.
                if (debtList.isNotEmpty()) {

                    val adapter = GridAdapter(debtList)
                    binding.debt.addItemDecoration(
                        MiddleDividerItemDecoration(
                            requireContext(),
                            MiddleDividerItemDecoration.ALL,
                            2
                        ).apply {
                            setDividerColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.light_grey
                                )
                            )
                        }
                    )
                    // With 3 columns, even positions (keys) span 2 and odd positions (values) span
                    // 1, so each key and its value fill one row; position 0 takes 2 columns and
                    // position 1 the last one.
                    binding.debt.layoutManager =
                        GridLayoutManager(requireContext(), 3).apply {
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    return if (position % 2 != 0) {
                                        1
                                    } else {
                                        2
                                    }
                                }
                            }
                        }
                    binding.debt.adapter = adapter
                    binding.debt.visibility = View.VISIBLE
                }

                with(binding.blueButton) {
                    visibility = View.VISIBLE
                    text = getString(R.string.top_up_balance)

                    setOnClickListener {

                        // Inside with, this is the button, so the check is on the button's
                        // context, not the fragment's.
                        this.context?.let {
                            AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ASSIST)
                            this.context?.removeActivationData()
                            // More than one key/value pair opens the plain payment page, and so
                            // does an empty list; a list with exactly one pair builds a prefilled
                            // link.
                            if (debtList.size > 2) {
                                openUrl("https://operator.example/payment")
                            } else {
                                try {
                                    // The first entry goes into the msisdn parameter and the
                                    // second is parsed as a number and sent without its sign, so
                                    // "-12.5" becomes price=12.5. A value that is not a number
                                    // throws NumberFormatException, which the catch turns into the
                                    // plain payment page.
                                    openUrl("https://operator.example/payment?source=lifeid&msisdn=${debtList[0]}&price=${debtList[1].toDouble().absoluteValue}")
                                } catch (e: Throwable) {
                                    openUrl("https://operator.example/payment")
                                }
                            }
                        }
                    }
                }


                // Same salons action as the third group, shown here as a secondary button next to
                // the payment button.
                with(binding.lightButton) {
                    visibility = View.VISIBLE
                    text = getString(R.string.salonas)

                    setOnClickListener {
                        this.context?.removeActivationData()
                        openUrl("https://operator.example/company/salons?f[like][salon.servicesList][]=211769")
                    }
                }

                with(binding.textButton) {
                    visibility = View.VISIBLE
                    text = getString(R.string.close)

                    setOnClickListener {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ACTIVATE_START)
                        this.context?.removeActivationData()

                        findNavController().popBackStack(R.id.badActivationFragment, true)
                        findNavController().navigate(R.id.action_global_startPageFragment)

                    }
                }

            }


            else -> {
                // Unlisted codes get only this one button, labelled Close, which leaves through
                // the same exit to the start page as the other groups.
                with(binding.blueButton) {
                    visibility = View.VISIBLE
                    text = getString(R.string.close)

                    setOnClickListener {
                        AnalyticsUtil.sendEvent(AnalyticsUtil.FINISH_ACTIVATE_START)
                        this.context?.removeActivationData()

                        findNavController().popBackStack(R.id.badActivationFragment, true)
                        findNavController().navigate(R.id.action_global_startPageFragment)
                    }
                }
            }
        }


    }
}
