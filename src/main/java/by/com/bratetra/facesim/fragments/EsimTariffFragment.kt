/*
 * Lets the user pick an eSIM tariff from a horizontal slider, shows its details in the device
 * language and submits the choice once the offer terms are accepted. onViewCreated asks the view
 * model for the tariff list and observes three streams: the list, the send result and errors. The
 * list observer builds the slider and adapter and restores a tariff kept in
 * ApiRequest.selectedEsimTariff. notifyData is the only place that sets currentTariff and fills
 * the detail views. The tariff button, service card and number button all read currentTariff, so
 * they rely on notifyData having run after the list arrived.
 */
package by.com.bratetra.facesim.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.adapters.TariffAdapter
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.databinding.FragmentEsimTariffBinding
import by.com.bratetra.facesim.models.RegistrationParams
import by.com.bratetra.facesim.models.RegistrationType
import by.com.bratetra.facesim.models.TariffData
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.openUrl
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.viewmodels.EsimTariffViewModel
import by.com.bratetra.facesim.views.SliderLayoutManager
import velbelia.updateTariff

class EsimTariffFragment : BaseFragment() {

    /**
     * Supplies numberWithPrice, which together with ApiRequest.selectedNumber decides whether a
     * phone number counts as already chosen.
     */
    private val args: EsimTariffFragmentArgs by navArgs()

    /**
     * Created on first access, which is the getTariffList call in onViewCreated, and scoped to
     * this fragment.
     */
    private val viewModel: EsimTariffViewModel by lazy {
        ViewModelProvider(this).get(EsimTariffViewModel::class.java)
    }

    /**
     * Assigned only in notifyData and read by the submit, service card and select number handlers.
     */
    lateinit var currentTariff: TariffData

    lateinit var binding: FragmentEsimTariffBinding

    /**
     * Starts as "ru" and is replaced in onViewCreated by the first configured locale's language;
     * notifyData uses Russian fields for "ru" and "be" and English fields for any other value.
     */
    private var locale = "ru"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the fragment manager
        // attaches it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_esim_tariff, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the host activity is StartActivity.
        with(context as StartActivity) {
            hideStatusBar()
        }

        context?.let {
            // From API 24 the configuration holds a locale list, so its first entry is used; older
            // versions only expose the single locale field.
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.resources.configuration.locales.get(0).language
            } else {
                //noinspection deprecation
                it.resources.configuration.locale.language
            }
        }

        // Starts the fetch; the result arrives through tariffListDataLive, which is observed
        // below.
        viewModel.getTariffList()

        // Each emitted list builds a new layout manager and adapter, so the slider and its
        // callbacks always refer to the latest list.
        viewModel.tariffListDataLive.observe(viewLifecycleOwner) { list ->
            val sliderLayoutManager = SliderLayoutManager(context).apply {
                callback = object : SliderLayoutManager.OnItemSelectedListener {
                    // Runs when the slider settles on an item: it refreshes the details and stores
                    // the tariff in ApiRequest so it can be restored when this screen is shown
                    // again.
                    override fun onItemSelected(layoutPosition: Int) {
                        notifyData(list, layoutPosition)
                        ApiRequest.selectedEsimTariff = currentTariff
                    }
                }
            }
            // Starts the slider at the first item with no offset before a stored tariff may move
            // it.
            sliderLayoutManager.scrollToPositionWithOffset(0, 0)
            binding.tariffRecycler.layoutManager = sliderLayoutManager

            binding.tariffRecycler.adapter = TariffAdapter(list, requireContext()).apply {
                callback = object : TariffAdapter.Callback {
                    override fun onItemClicked(view: View) {
                        // A tap only scrolls the tapped card toward the center; the selection
                        // itself happens through the slider callback above.
                        binding.tariffRecycler.smoothScrollToPosition(binding.tariffRecycler.getChildLayoutPosition(view))
                    }
                }
            }

            val tariffSelected = ApiRequest.selectedEsimTariff
            // Finding the stored tariff in a new list depends on TariffData equality, not
            // identity.
            if (tariffSelected != null && list.contains(tariffSelected)) {
                // уже был выбран, проставляем его
                val index = list.indexOf(tariffSelected)
                (binding.tariffRecycler.layoutManager as? SliderLayoutManager)?.apply {
                    scrollToPosition(index)
                }
                // Fills the details directly, because a programmatic scroll is not relied on to
                // fire onItemSelected.
                notifyData(list, index)
            } else {
                // ничего не было выбрано - первый показываем
                notifyData(list)
            }
        }

        // A true result resets the value to false before navigating, so a later re-observe of the
        // same LiveData does not navigate a second time.
        viewModel.sendTariffResultMutable.observe(viewLifecycleOwner) { result ->
            showProgress(false)

            if (result) {
                viewModel.sendTariffResultMutable.postValue(false)
                findNavController().navigate(R.id.action_esimTariffFragment_to_checkEsimFragment)
            }
        }

        // Every error hides the spinner first; a null event is ignored, and a detached fragment
        // shows nothing.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showProgress(false)
            it ?: return@observe
            val activity = activity ?: return@observe
            when (it) {
                ErrorEventPrototype.Empty -> {
                    // Setting the current graph again restarts navigation from its start
                    // destination.
                    findNavController().setGraph(findNavController().graph, null)
                }
                ErrorEventPrototype.HttpError.ErrorWithBody.Error403 -> {
                    // A 403 response is passed to handleForbiddenError instead of being shown as a
                    // dialog.
                    handleForbiddenError()
                }
                else -> {
                    (activity as StartActivity).showEventDialog(it.getMessage(requireContext()), null)
                }
            }
        }

        // Side padding is half the screen width minus 156dp, so a card 312dp wide can sit centered
        // even at the first and last position. Example: 1080px width at density 3 gives 540 − 468
        // = 72px on each side.
        val padding: Int = getScreenWidth() / 2 - dpToPx(156)
        binding.tariffRecycler.setPadding(padding, 0, padding, 0)

        val offerPartOne = getString(R.string.offer_part_one)
        val offerPartTwo = getString(R.string.offer_part_two)
        val offerPartThree = getString(R.string.offer_part_three)
        val offerPartFour = getString(R.string.offer_part_four)
        val offerPartFive = getString(R.string.offer_part_five)

        with(binding.rulesText) {
            // The five parts are joined with single spaces, and every offset below counts those
            // spaces.
            val span = SpannableString("$offerPartOne $offerPartTwo $offerPartThree $offerPartFour $offerPartFive")

            // Part two starts after part one plus one space. Example: part one of 10 chars and
            // part two of 8 give the range 11 to 19.
            val start = offerPartOne.length + 1
            val end = start + offerPartTwo.length
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The +3 covers the three spaces before part four; end2 subtracts part five and the
            // space before it, so the range covers exactly part four.
            val start2 = offerPartOne.length + offerPartTwo.length + offerPartThree.length + 3
            val end2 = span.length - offerPartFive.length - 1
            span.setSpan(StyleSpan(Typeface.BOLD), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Opens the consent page; the underline marks the bold text as a link.
            val clickableSpanOne: ClickableSpan = object : ClickableSpan() {

                override fun onClick(widget: View) {
                    this@EsimTariffFragment.openUrl("https://operator.example/company/id-consent")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }

            val clickableSpanTwo: ClickableSpan = object : ClickableSpan() {

                override fun onClick(widget: View) {
                    this@EsimTariffFragment.openUrl("https://operator.example/company/policy-personal-data")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }

            // These are the same ranges as the bold spans, so each bold phrase is also the
            // clickable link.
            val startOne = offerPartOne.length + 1
            val endOne = startOne + offerPartTwo.length
            span.setSpan(clickableSpanOne, startOne, endOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val startTwo = offerPartOne.length + offerPartTwo.length + offerPartThree.length + 3
            val endTwo = span.length - offerPartFive.length - 1
            span.setSpan(clickableSpanTwo, startTwo, endTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            text = span
        }
        // Without LinkMovementMethod the ClickableSpans get no touch events; a transparent
        // highlight hides the press background.
        binding.rulesText.movementMethod = LinkMovementMethod.getInstance()
        binding.rulesText.highlightColor = Color.TRANSPARENT

        // The submit button stays enabled only while the terms box is checked. The current enabled
        // state is checked first, so the text color changes only on a real transition.
        binding.rulesBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !binding.tariffButton.isEnabled) {
                binding.tariffButton.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorWhite
                    )
                )
                binding.tariffButton.isEnabled = true
            } else if (!isChecked) {
                if (binding.tariffButton.isEnabled) {
                    binding.tariffButton.isEnabled = false
                    binding.tariffButton.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.disabledColor
                        )
                    )
                }
            }
        }

        // The spinner stays up until the send result or error observer hides it. updateTariff
        // receives the current tariff's code, mid code and Russian name whatever the locale.
        binding.tariffButton.setOnClickListener {
            showProgress(true)
            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_CHOOSE_TARIFF)
            viewModel.apply {
                updateTariff(
                    currentTariff.tariffCode,
                    currentTariff.midCode,
                    currentTariff.tariffNameRu
                )
            }
        }

        binding.testButton.setOnClickListener {
        }

        binding.orderServiceCard.setOnClickListener {
            // Opens the service rules link of the tariff shown in the slider.
            val url = currentTariff.serviceRules
            openUrl(url)
        }

        binding.btnSelectNum.setOnClickListener {
            // A different analytics event is sent depending on whether a number was already
            // chosen.
            if (args.numberWithPrice == null && ApiRequest.selectedNumber == null) {
                AnalyticsUtil.sendEvent(AnalyticsUtil.CL_COMETO_SELNUMB)
            } else {
                AnalyticsUtil.sendEvent(AnalyticsUtil.CL_CHANGE_SELNUMB)
            }
            // Passes the current tariff along so the number screen can continue an eSIM
            // registration with it.
            findNavController().navigate(
                EsimTariffFragmentDirections.actionEsimTariffFragmentToSelectNumberFragment(
                    RegistrationParams(
                        RegistrationType.ESIM,
                        esimTariffData = currentTariff
                    )
                )
            )
        }

        // The number from the navigation arguments takes precedence over the stored
        // ApiRequest.selectedNumber when both are present.
        if (args.numberWithPrice == null && ApiRequest.selectedNumber == null) {
            // Номер так и не выбран
            binding.tvSelectNumInfo.text = getString(R.string.select_number_info)
            binding.tvSelectNumNumber.visibility = View.GONE
            binding.btnSelectNum.text = getString(R.string.go)
        } else {
            // Выбран хотя бы какой-то номер
            binding.tvSelectNumInfo.text = getString(R.string.your_number)
            binding.tvSelectNumNumber.text = (args.numberWithPrice ?: ApiRequest.selectedNumber)?.getNumberToShow()
            binding.tvSelectNumNumber.visibility = View.VISIBLE
            binding.btnSelectNum.text = getString(R.string.change)
        }
    }

    /**
     * Makes the tariff at layoutPosition current and renders it; layoutPosition must be a valid
     * index of listData. Each optional block (calls, internet, messengers) is hidden when its text
     * is null or blank and shown otherwise, so views hidden for one tariff reappear for the next.
     */
    fun notifyData(listData: List<TariffData>, layoutPosition: Int = 0) {
        currentTariff = listData[layoutPosition]
        when (locale) {
            "ru", "be" -> {
                // Russian text also serves Belarusian.
                binding.descriptionRegular.text = listData[layoutPosition].descriptionRu
                binding.conditionMain.text = getString(
                    R.string.tariff_condition,
                    listData[layoutPosition].tariffNameRu
                )
                // A missing minutes text hides the label, the value and the divider below them
                // together.
                if (listData[layoutPosition].minutesRu.isNullOrBlank()) {
                    binding.callsNetwork.visibility = View.GONE
                    binding.callsNetworkData.visibility = View.GONE
                    binding.delim1.visibility = View.GONE
                } else {
                    binding.callsNetwork.visibility = View.VISIBLE
                    binding.callsNetworkData.visibility = View.VISIBLE
                    binding.delim1.visibility = View.VISIBLE
                    binding.callsNetworkData.text = listData[layoutPosition].minutesRu
                }
                if (listData[layoutPosition].internetRu.isNullOrBlank()) {
                    binding.network.visibility = View.GONE
                    binding.networkData.visibility = View.GONE
                    binding.delim2.visibility = View.GONE
                } else {
                    binding.network.visibility = View.VISIBLE
                    binding.networkData.visibility = View.VISIBLE
                    binding.delim2.visibility = View.VISIBLE
                    binding.networkData.text = listData[layoutPosition].internetRu
                }
                // The messengers block has no divider, so only its label and value are toggled.
                if (listData[layoutPosition].socialNetworkRu.isNullOrBlank()) {
                    binding.messengers.visibility = View.GONE
                    binding.messengersData.visibility = View.GONE
                } else {
                    binding.messengers.visibility = View.VISIBLE
                    binding.messengersData.visibility = View.VISIBLE
                    binding.messengersData.text = listData[layoutPosition].socialNetworkRu
                }
            }
            else -> {
                // Mirrors the Russian branch field by field with the English variants.
                binding.descriptionRegular.text = listData[layoutPosition].descriptionEn
                binding.conditionMain.text = getString(
                    R.string.tariff_condition,
                    listData[layoutPosition].tariffNameEn
                )
                if (listData[layoutPosition].minutesEn.isNullOrBlank()) {
                    binding.callsNetwork.visibility = View.GONE
                    binding.callsNetworkData.visibility = View.GONE
                    binding.delim1.visibility = View.GONE
                } else {
                    binding.callsNetwork.visibility = View.VISIBLE
                    binding.callsNetworkData.visibility = View.VISIBLE
                    binding.delim1.visibility = View.VISIBLE
                    binding.callsNetworkData.text = listData[layoutPosition].minutesEn
                }
                if (listData[layoutPosition].internetEn.isNullOrBlank()) {
                    binding.network.visibility = View.GONE
                    binding.networkData.visibility = View.GONE
                    binding.delim2.visibility = View.GONE
                } else {
                    binding.network.visibility = View.VISIBLE
                    binding.networkData.visibility = View.VISIBLE
                    binding.delim2.visibility = View.VISIBLE
                    binding.networkData.text = listData[layoutPosition].internetEn
                }
                if (listData[layoutPosition].socialNetworkEn.isNullOrBlank()) {
                    binding.messengers.visibility = View.GONE
                    binding.messengersData.visibility = View.GONE
                } else {
                    binding.messengers.visibility = View.VISIBLE
                    binding.messengersData.visibility = View.VISIBLE
                    binding.messengersData.text = listData[layoutPosition].socialNetworkEn
                }
            }
        }
    }

    /**
     * Returns the full display width in pixels from the default display; the padding above derives
     * from it.
     */
    private fun getScreenWidth(): Int {
        val windowManager: WindowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * Converts using the current density and truncates toward zero. Example: 156dp at density 2.75
     * is 429px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context?.resources?.displayMetrics
        ).toInt()
    }

    /**
     * Toggles the progress overlay; the submit click shows it and both result observers hide it.
     */
    private fun showProgress(show: Boolean) {
        binding.progressFrame.visibility = if (show) View.VISIBLE else View.GONE
    }
}
