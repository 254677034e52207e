/*
 * Shows a tariff offer received as a navigation argument and lets the user reach passport scanning
 * only after ticking a consent checkbox. onCreateView inflates the layout through data binding and
 * stores the binding, which onViewCreated needs. onViewCreated fills in the title, HTML
 * description and price, and builds a consent sentence from five string resources with two bold,
 * clickable links. It also wires three listeners. The number-selection block is hidden when stored
 * MSISDN data has both entries filled; otherwise it shows the number from the arguments or from
 * the shared ApiRequest selection and offers to change it.
 */
package by.com.bratetra.facesim.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.databinding.FragmentOfferBinding
import by.com.bratetra.facesim.getMsisdnData
import by.com.bratetra.facesim.models.RegistrationParams
import by.com.bratetra.facesim.models.RegistrationType
import by.com.bratetra.facesim.openUrl
import by.com.bratetra.facesim.util.AnalyticsUtil

class OfferFragment : Fragment() {

    private lateinit var binding: FragmentOfferBinding
    /**
     * Reads the offer and an optional number lazily from the arguments Bundle supplied by the
     * navigation component.
     */
    private val args: OfferFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        context.getMsisdnData()?.let {
            // Both entries must be non-empty; a null or empty entry leaves the selection block
            // visible.
            if (it[0]?.isNotEmpty() == true && it[1]?.isNotEmpty() == true)
                binding.llSelectNum.visibility = View.GONE
        }

        (context as StartActivity).hideStatusBar()

        val rulesPartOne = getString(R.string.offer_part_one)
        val rulesPartTwo = getString(R.string.offer_part_two)
        val rulesPartThree = getString(R.string.offer_part_three)
        val rulesPartFour = getString(R.string.offer_part_four)
        val rulesPartFive = getString(R.string.offer_part_five)
        // The parts are joined with single spaces, and the span offsets below count those spaces.
        // For example, with part lengths 3, 2, 4, 3 and 5 the text has 21 characters, part two
        // spans [4, 6) and part four spans [12, 15).
        val rulesText =
                SpannableString("$rulesPartOne $rulesPartTwo $rulesPartThree $rulesPartFour $rulesPartFive")
        // Parts two and four are shown bold and act as links
        rulesText.setSpan(
                StyleSpan(Typeface.BOLD),
                rulesPartOne.length + 1,
                rulesPartOne.length + 1 + rulesPartTwo.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Part four starts after three parts plus three spaces and ends just before the space that
        // precedes part five.
        rulesText.setSpan(
                StyleSpan(Typeface.BOLD),
                rulesPartOne.length + rulesPartTwo.length + rulesPartThree.length + 3,
                rulesText.length - rulesPartFive.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each link span opens its own address through the openUrl extension and keeps an
        // underline that marks it as tappable.
        val clickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@OfferFragment.openUrl("https://operator.example/company/id-consent")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@OfferFragment.openUrl("https://operator.example/company/policy-personal-data")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // The click spans cover exactly the same ranges as the bold spans, so the bold words are
        // the tappable ones.
        rulesText.setSpan(
                clickSpan1,
                rulesPartOne.length + 1,
                rulesPartOne.length + 1 + rulesPartTwo.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        rulesText.setSpan(
                clickSpan2,
                rulesPartOne.length + rulesPartTwo.length + rulesPartThree.length + 3,
                rulesText.length - rulesPartFive.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.rulesText.text = rulesText
        // LinkMovementMethod routes taps to ClickableSpan.onClick, and the transparent highlight
        // hides the selection tint a tap would leave.
        binding.rulesText.movementMethod = LinkMovementMethod.getInstance()
        binding.rulesText.highlightColor = Color.TRANSPARENT

        val offer = args.offer
        // The offer name is substituted into the tariff_title format string.
        binding.titleText.text = String.format(getString(R.string.tariff_title), offer.name)

        // The description is parsed as HTML, so its tags are rendered rather than shown as text.
        binding.offerText.text = Html.fromHtml(offer.description)

        binding.priceText.text = String.format(getString(R.string.price_title), offer.price)

        binding.offerButton.setOnClickListener {
            // The consent check is repeated here, so the scan step opens only when the box is
            // ticked; otherwise a toast asks for it.
            if (binding.rulesBox.isChecked) {
                AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_SCAN_CONTINUE)
                findNavController().navigate(R.id.action_offerFragment_to_prePassportScanFragment)
            } else
                Toast.makeText(activity, "Check rules box", Toast.LENGTH_SHORT).show()
        }
        // Enabled state and text color change only when they disagree with the box, which keeps
        // the button's look in step with whether it can be clicked.
        binding.rulesBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !binding.offerButton.isEnabled) {
                binding.offerButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
                binding.offerButton.isEnabled = true
            } else if (!isChecked && binding.offerButton.isEnabled) {
                binding.offerButton.isEnabled = false
                binding.offerButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.disabledColor))
            }
        }

        binding.btnSelectNum.setOnClickListener {
            // Analytics tell changing an existing number apart from choosing one for the first
            // time. Either way, the selection screen receives a SIM registration carrying the
            // current offer.
            if (args.numberWithPrice != null || ApiRequest.selectedNumber != null) {
                AnalyticsUtil.sendEvent(AnalyticsUtil.CL_CHANGE_SELNUMB)
            } else {
                AnalyticsUtil.sendEvent(AnalyticsUtil.CL_COMETO_SELNUMB)
            }
            findNavController().navigate(
                    OfferFragmentDirections.actionOfferFragmentToSelectNumberFragment(
                            RegistrationParams(RegistrationType.SIM, args.offer)
                    )
            )
        }
        // A number from the arguments takes precedence over the one stored in ApiRequest. When
        // neither exists, the block keeps its existing texts and the number view's visibility is
        // left unchanged.
        if (args.numberWithPrice != null || ApiRequest.selectedNumber != null) {
            binding.tvSelectNumInfo.text = getString(R.string.your_number)
            binding.tvSelectNumNumber.text =
                    (args.numberWithPrice ?: ApiRequest.selectedNumber)?.getNumberToShow()
            binding.tvSelectNumNumber.visibility = View.VISIBLE
            binding.btnSelectNum.text = getString(R.string.change)
        }
    }
}
