/*
 * Shows the eSIM setup screen: it builds three instruction texts with bold parts from string
 * resources, then fills the server address and code fields from the view model's user data. Both
 * observers are registered before the final getUser call, so neither the user data nor an error
 * from that load is missed. The copy icons put the field text on the clipboard, and the card opens
 * the stored instruction link. Completing the activation clears the session and activation data,
 * then navigates on with the same ad argument this screen received.
 */
package by.com.bratetra.facesim.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.databinding.FragmentConfigureEsimBinding
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.viewmodels.ConfigureViewModel
import by.com.bratetra.facesim.getSession
import by.com.bratetra.facesim.deleteSession
import by.com.bratetra.facesim.removeActivationData
import by.com.bratetra.facesim.setTopUpBalanceData
import by.com.bratetra.facesim.openUrl

class ConfigureEsimFragment : BaseFragment() {
    private val args by navArgs<ConfigureEsimFragmentArgs>()
    private lateinit var binding: FragmentConfigureEsimBinding
    /**
     * Holds the instruction link from the first loaded user data; until that arrives it keeps its
     * initial value, and the card passes that value to openUrl.
     */
    private var pdfLink: String = ""

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance survives
     * configuration changes and isUserLoaded keeps its state across them.
     */
    private val viewModel: ConfigureViewModel by lazy {
        ViewModelProvider(this).get(ConfigureViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_configure_esim, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar()
        // API 24 and later read the first entry of the locale list, while older versions use the
        // single locale; only the language code is compared below.
        val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireContext().resources.configuration.locales[0].language
        } else {
            requireContext().resources.configuration.locale.language
        }
        val ad = args.ad

        val firstPointFirst = getString(R.string.first_point_text_1)
        val firstPointSecond = getString(R.string.first_point_text_2)
        val menu = getString(R.string.menu)
        // Russian and Belarusian skip the appended menu string, and every other language adds it
        // after a space.
        if (lang == "ru" || lang == "be") {
            val firstPointText = "$firstPointFirst $firstPointSecond"
            val spannableFirstPointText = SpannableString(firstPointText)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The bold part starts after the first text and its joining space, so with a first
            // text of 4 characters it runs from index 5 to the end.
            spannableFirstPointText.setSpan(boldSpan, firstPointFirst.length+1, spannableFirstPointText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.firstPoint.setText(spannableFirstPointText)
        } else {
            val firstPointText = "$firstPointFirst $firstPointSecond $menu"
            val spannableFirstPointText = SpannableString(firstPointText)
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableFirstPointText.setSpan(boldSpan, firstPointFirst.length+1, spannableFirstPointText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.firstPoint.setText(spannableFirstPointText)
        }
        val secondPointFirst = getString(R.string.second_point_text_1)
        val secondPointSecond = getString(R.string.second_point_text_2)
        val secondPointThird = getString(R.string.second_point_text_3)
        val secondPointFourth = getString(R.string.second_point_text_4)
        val secondPointText = "$secondPointFirst $secondPointSecond $secondPointThird $secondPointFourth"
        val spannableSecondPointText = SpannableString(secondPointText)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The four parts are joined by three spaces. With part lengths 3, 4, 5 and 6, the total is
        // 21 and the span covers 4 to 9, which is the second part plus the space after it.
        spannableSecondPointText.setSpan(boldSpan, secondPointFirst.length+1, spannableSecondPointText.length-secondPointThird.length-secondPointFourth.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Starts at the space before the fourth part: 3+4+5+2 = 14 in the same example, then runs
        // to the end, so the third part stays plain.
        spannableSecondPointText.setSpan(StyleSpan(Typeface.BOLD), secondPointFirst.length+secondPointSecond.length+secondPointThird.length+2, spannableSecondPointText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.secondPoint.setText(spannableSecondPointText)
        val thirdPointFirst = getString(R.string.third_point_text_1)
        val thirdPointSecond = getString(R.string.third_point_text_2)
        val thirdPointText = "$thirdPointFirst $thirdPointSecond"
        val spannableThirdPointText = SpannableString(thirdPointText)
        // Only the second part, after the joining space, is bold.
        spannableThirdPointText.setSpan(StyleSpan(Typeface.BOLD), thirdPointFirst.length+1, spannableThirdPointText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.thirdPoint.setText(spannableThirdPointText)

        viewModel.userDataLive.observe(viewLifecycleOwner) {
            // Fields are filled only while isUserLoaded is true, and the flag is cleared at once. A
            // later emission, or the value LiveData replays to a new view, leaves the fields as
            // they are.
            if (viewModel.isUserLoaded) {
                viewModel.isUserLoaded = false
                binding.esimServerAddressData.setText(it.esimServer)
                binding.esimCodeData.setText(it.esimCode)
                pdfLink = it.esimInstructionLink
                // The context check skips this when the fragment is detached, because
                // requireContext would throw then.
                if (context != null) requireContext().setTopUpBalanceData(it.msisdn, it.tariffPrice, it.email)
            }
        }

        // Reads the field text at click time rather than the value loaded from the user data.
        binding.esimServerAddress.setEndIconOnClickListener{
            copyToClipboard(binding.esimServerAddressData.text.toString())
            Toast.makeText(activity, getString(R.string.copied), Toast.LENGTH_SHORT).show()
        }

        binding.esimCode.setEndIconOnClickListener{
            copyToClipboard(binding.esimCodeData.text.toString())
            Toast.makeText(activity, getString(R.string.copied), Toast.LENGTH_SHORT).show()
        }

        binding.pdfInstructionCard.setOnClickListener {
            openUrl(pdfLink)
        }

        // Each cleanup step is skipped if the fragment is detached, but navigation still runs and
        // passes on the same activation data.
        binding.completeActivation.setOnClickListener {
            if (activity != null) requireActivity().deleteSession()
            if (context != null) requireContext().removeActivationData()
            val action = ConfigureEsimFragmentDirections.actionConfigureEsimFragmentToWaitingActivationFragment(ad)
            findNavController().navigate(action)
        }

        // Null and Empty events are ignored, as is any event that arrives while no activity is
        // attached. A 403 goes to handleForbiddenError, and every other error is shown in
        // StartActivity's dialog with its localized message.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                activity?.let { activity ->
                    if (it != ErrorEventPrototype.Empty) {
                        if (it == ErrorEventPrototype.HttpError.ErrorWithBody.Error403) {
                            handleForbiddenError()
                        } else {
                            (activity as StartActivity).showEventDialog(it.getMessage(requireContext()), null)
                        }
                    }
                }
            }
        }
        // Runs last so both observers are in place first; the session is null when no activity is
        // attached.
        viewModel.getUser(activity?.let { it.getSession() })
    }

    private fun copyToClipboard(text: CharSequence) {
        // Returns null if the clipboard service is unavailable, and then the safe call below
        // copies nothing.
        val clipboard = ContextCompat.getSystemService(
            requireContext(),
            ClipboardManager::class.java
        )
        val clip = ClipData.newPlainText("text", text)
        clipboard?.setPrimaryClip(clip)
    }
}
