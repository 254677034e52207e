/*
 * Runs the app's start screen: three entry buttons, a language menu, an animated entry and a check
 * of any stored activation session. Each button shows the progress frame and asks StartViewModel
 * for a status; navigation happens only in the status observer. Two hundred milliseconds after the
 * view is created, showComponents animates the layout into place. When that move ends, it may show
 * a notification prompt, reads the stored session (guarded by App.isNotificationPermissionChecked)
 * and starts the Lottie animations. The session read feeds viewModel.user, whose observer routes
 * by activation status, while errorEvent handles failed calls and can feed stored activation data
 * back into user.
 */
package by.com.bratetra.facesim.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnticipateOvershootInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import by.com.bratetra.facesim.App
import by.com.bratetra.facesim.OnLanguageChangedListener
import by.com.bratetra.facesim.R
import by.com.bratetra.facesim.RegistrationType
import by.com.bratetra.facesim.StartActivity
import by.com.bratetra.facesim.api.ApiRequest
import by.com.bratetra.facesim.databinding.FragmentStartBinding
import by.com.bratetra.facesim.deleteEmail
import by.com.bratetra.facesim.deleteSession
import by.com.bratetra.facesim.dialogs.NoticeErrorDialog
import by.com.bratetra.facesim.getActivationData
import by.com.bratetra.facesim.getRegistrationType
import by.com.bratetra.facesim.getSession
import by.com.bratetra.facesim.models.Language
import by.com.bratetra.facesim.models.errors.ErrorEventPrototype
import by.com.bratetra.facesim.navigateSafe
import by.com.bratetra.facesim.setMsisdnData
import by.com.bratetra.facesim.util.AnalyticsUtil
import by.com.bratetra.facesim.util.LocaleHelper
import by.com.bratetra.facesim.viewmodels.ButtonType
import by.com.bratetra.facesim.viewmodels.StartViewModel
import io.dotlottie.loader.DotLottieLoader
import io.dotlottie.loader.models.DotLottie
import io.dotlottie.loader.models.DotLottieResult
import velbelia.startEsimSession

class StartPageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any use before that throws.
     */
    private lateinit var binding: FragmentStartBinding

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so its LiveData outlives a
     * view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[StartViewModel::class.java]
    }

    /**
     * Defaults used when no context is available; onViewCreated overwrites both from the device
     * configuration.
     */
    private var locale: String = "ru"
    /**
     * Three-letter form of locale, passed to startEsimSession.
     */
    private var language: String = "RUS"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StartActivity).hideStatusBar(isLight = false)
        // showComponents runs 200 ms later through the container's handler, and the prompt,
        // session read and animations are chained after it.
        binding.startContainer.postDelayed({
            showComponents()
        }, 200)
        // From API 24 the first entry of the LocaleList is used; older devices read the single
        // configuration locale.
        context?.let { context ->
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales.get(0).language
            else context.resources.configuration.locale.language
        }
        // Maps "ru" to "RUS" and "be" to "BLR"; any other code, for example "en" or "de", becomes
        // "ENG".
        language = if (locale == "ru") "RUS" else if (locale == "be") "BLR" else "ENG"
        // Each of the three clicks only starts a status request with its ButtonType; the result
        // arrives through viewModel.status.
        binding.activateSimButton.setOnClickListener {
            showProgress(true)
            viewModel.getStatus(ButtonType.ACTIVATE)
        }
        binding.buyEsimButton.setOnClickListener {
            showProgress(true)
            viewModel.getStatus(ButtonType.ESIM)
        }
        binding.whatChooseText.setOnClickListener {
            showProgress(true)
           viewModel.getStatus(ButtonType.HELP)
        }
        // status holds a pair of button type and a flag. A true flag opens that button's flow, and
        // a false flag shows the foreign_country error instead. Null values are skipped by the
        // let.
        viewModel.status.observe(viewLifecycleOwner) {
            it?.let {
                showProgress(false)
                if (it.second) {
                    when (it.first) {
                        ButtonType.ACTIVATE -> {
                            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_CHOOSE_ACTIVATE)
                            findNavController().navigateSafe(R.id.action_startPageFragment_to_chooseFragment)
                        }
                        // The eSIM flow gets the context, the view model and the three-letter
                        // language code.
                        ButtonType.ESIM -> startEsimSession(requireContext(), viewModel, language)
                        ButtonType.HELP -> {
                            AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_HELP)
                            findNavController().navigateSafe(R.id.action_startPageFragment_to_chooseHelpFragment)
                        }
                        else -> {}
                    }
                } else {
                    // lastVisibleDialog is inherited; closing it first keeps at most one dialog
                    // that this code tracks on screen.
                    lastVisibleDialog?.closeDialog()
                    val dialog = NoticeErrorDialog(
                        requireContext(),
                        requireContext().getString(R.string.error),
                        requireContext().getString(R.string.foreign_country),
                        NoticeErrorDialog.ButtonText.OK,
                        false,
                        NoticeErrorDialog.BackgroundColor.WHITE,
                        false,
                        NoticeErrorDialog.ButtonText.CANCEL,
                        { },
                        {}
                    )
                    dialog.showDialog()
                    lastVisibleDialog = dialog
                }
                // Resetting to null after handling stops the same result from firing again when a
                // new view observes this LiveData. The null itself is ignored by the let above.
                viewModel.status.postValue(null)
            }
        }
        // Routes by activationStatus. SUCCESS clears the session and goes to the waiting screen
        // for NORMAL registration, otherwise to eSIM activation. IN_PROGRESS keeps the session and
        // opens the wait check. FAIL clears it and opens the bad-activation screen. EMPTY only
        // clears it and stays here. Any other string does nothing. Null data or a null status
        // opens the wait check.
        viewModel.user.observe(viewLifecycleOwner) { data ->
            showProgress(false)
            val status = data?.activationStatus
            if (data != null && status != null) {
                when (status) {
                    "SUCCESS" -> {
                        // The session is cleared before navigating, so a later readSession will
                        // not query this finished activation again.
                        activity?.deleteSession()
                        if (context?.getRegistrationType() == RegistrationType.NORMAL) {
                            // The generated Directions action carries data as an argument; its id
                            // and arguments are passed separately to navigateSafe.
                            val action = StartPageFragmentDirections.actionStartPageFragmentToWaitingActivationFragment(data)
                            findNavController().navigateSafe(action.actionId, action.arguments)
                        } else {
                            val action = StartPageFragmentDirections.actionStartPageFragmentToActivationEsimFragment(data)
                            findNavController().navigateSafe(action.actionId, action.arguments)
                        }
                    }
                    "IN_PROGRESS" -> {
                        findNavController().navigateSafe(R.id.action_startPageFragment_to_waitCheckFragment)
                    }
                    "FAIL" -> {
                        activity?.deleteSession()
                        val action = StartPageFragmentDirections.actionStartPageFragmentToBadActivationFragment(data)
                        findNavController().navigateSafe(action.actionId, action.arguments)
                    }
                    "EMPTY" -> {
                        activity?.deleteSession()
                    }
                }
            } else {
                findNavController().navigateSafe(R.id.action_startPageFragment_to_waitCheckFragment)
            }
        }
        // A 403 drops the session and re-posts locally stored activation data into user, so the
        // user observer routes it; with nothing stored, nothing further happens. A server error
        // with no body opens the maintenance screen, and every other error shows its message in
        // the activity's dialog.
        viewModel.errorEvent.observe(viewLifecycleOwner) { errorPrototype ->
            showProgress(false)
            if (errorPrototype is ErrorEventPrototype.HttpError.ErrorWithBody.Error403) {
                activity?.deleteSession()
                context?.let { context ->
                    context.getActivationData()?.let {
                        viewModel.user.postValue(it)
                    }
                }
            } else if (errorPrototype is ErrorEventPrototype.HttpError.ServerErrorNoBody) {
                findNavController().navigateSafe(R.id.action_startPageFragment_to_maintenanceFragment)
            } else {
                activity?.let {
                    (it as StartActivity).showEventDialog(errorPrototype.getMessage(requireContext()), null)
                }
            }
        }
        // The payload is ignored; any emission opens the tariff screen.
        viewModel.navigateToEsimTariffEvent.observe(viewLifecycleOwner) {
            navigateToEsimTariff()
        }
        // The same button toggles the menu: VISIBLE becomes GONE and anything else becomes
        // VISIBLE.
        binding.btnLanguage.setOnClickListener {
            binding.includeLanguageMenu.root.visibility = if (binding.includeLanguageMenu.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        setUpLanguageMenu()
        // Both selections are cleared each time this view is created, so flows started from here
        // begin with none chosen.
        ApiRequest.setSelectedNumber(null)
        ApiRequest.setSelectedEsimTariff(null)

        activity?.deleteEmail()
    }

    /**
     * Marks the current language with the check icon and active colour; the other rows keep their
     * layout defaults until a click sets all three explicitly. If no language is current, nothing
     * is marked, but the click handlers are still set.
     */
    private fun setUpLanguageMenu() {
        val currentLang = LocaleHelper.getLanguages(requireContext()).find { it.isCurrent }
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)
        val colorActive = ContextCompat.getColor(requireContext(), R.color.so_light_grey)
        val colorNotActive = ContextCompat.getColor(requireContext(), R.color.mainBlockColor)
        currentLang?.let {
            // The button shows the language's value text, which each click handler below also
            // writes.
            binding.btnLanguage.text = it.value
            binding.includeLanguageMenu.apply {
                when(it) {
                    Language.BE -> {
                        tvBe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                        tvBe.setBackgroundColor(colorActive)
                    }
                    Language.RU -> {
                        tvRu.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                        tvRu.setBackgroundColor(colorActive)
                    }
                    Language.EN -> {
                        tvEn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                        tvEn.setBackgroundColor(colorActive)
                    }
                    else -> {
                        //nothing
                    }
                }

            }
        }
        binding.includeLanguageMenu.apply {
            tvBe.setOnClickListener {
                binding.btnLanguage.text = Language.BE.value
                tvBe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                tvRu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvEn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                tvBe.setBackgroundColor(colorActive)
                tvRu.setBackgroundColor(colorNotActive)
                tvEn.setBackgroundColor(colorNotActive)

                // The activity is told only when changeLanguage returns true, and only if it
                // implements OnLanguageChangedListener.
                if (LocaleHelper.changeLanguage(requireContext(), Language.BE.locale)) {
                    (activity as? OnLanguageChangedListener)?.onLanguageChanged()
                }
            }
            tvRu.setOnClickListener {
                binding.btnLanguage.text = Language.RU.value
                tvBe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvRu.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                tvEn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                tvBe.setBackgroundColor(colorNotActive)
                tvRu.setBackgroundColor(colorActive)
                tvEn.setBackgroundColor(colorNotActive)

                // Same pattern as the Belarusian row: this row is made active, the other two are
                // cleared, then the locale change is attempted.
                if (LocaleHelper.changeLanguage(requireContext(), Language.RU.locale)) {
                    (activity as? OnLanguageChangedListener)?.onLanguageChanged()
                }
            }
            tvEn.setOnClickListener {
                binding.btnLanguage.text = Language.EN.value
                tvBe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvRu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvEn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                tvBe.setBackgroundColor(colorNotActive)
                tvRu.setBackgroundColor(colorNotActive)
                tvEn.setBackgroundColor(colorActive)

                // Same pattern again, for English.
                if (LocaleHelper.changeLanguage(requireContext(), Language.EN.locale)) {
                    (activity as? OnLanguageChangedListener)?.onLanguageChanged()
                }
            }
        }
    }

    private fun showComponents() {
        val constraintSet = ConstraintSet()
        // Constraints come from fragment_start_page rather than the inflated fragment_start.
        // Applying them to startContainer moves the views into their final places. A fragment
        // that has already left in the 200 ms before this runs has nothing to move.
        constraintSet.clone(context ?: return, R.layout.fragment_start_page)
        // The interpolator, with tension 2, pulls the views back a little and then overshoots
        // before settling, and the move lasts 2000 ms.
        val animChanges = ChangeBounds()
        animChanges.interpolator = AnticipateOvershootInterpolator(2F)
        animChanges.duration = 2000
        animChanges.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {

            }

            // The notification prompt and the animations start only once the entry move has
            // finished, and only while the fragment is still attached.
            override fun onTransitionEnd(transition: Transition) {
                // Skipped when the fragment is no longer attached at the end of the transition.
                context?.let { safeContext ->
                    lastVisibleDialog?.closeDialog()
                    // The positive button reads OK on API 33 and above, where a runtime request is
                    // possible, and SETTINGS below it, where the app details screen is opened.
                    val dialog = NoticeErrorDialog(
                        safeContext,
                        requireContext().getString(R.string.note_notification),
                        requireContext().getString(R.string.notification_alert),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) NoticeErrorDialog.ButtonText.OK else NoticeErrorDialog.ButtonText.SETTINGS,
                        false,
                        NoticeErrorDialog.BackgroundColor.WHITE,
                        true,
                        NoticeErrorDialog.ButtonText.LATER,
                        {
                            // On API 33+ with the permission missing, the permission is requested
                            // with request code 0. Below 33, the app settings screen opens. On API
                            // 33+ with the permission already granted, nothing extra happens. In
                            // every case readSession then runs at once, without waiting for the
                            // user's answer.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                                    safeContext, Manifest.permission.POST_NOTIFICATIONS) !=
                                PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                    0)
                            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", activity?.packageName, null)
                                }
                                startActivity(intent)
                            }
                            readSession()
                        },
                        {
                            // Choosing LATER skips the permission step and goes straight to the
                            // session read.
                            readSession()
                        }
                    )
                    // Three cases: with the flag unset and the permission missing, the prompt is
                    // shown and its buttons call readSession. With the flag unset and the
                    // permission held, readSession runs now. With the flag already set, neither
                    // happens, so the session is not read again here.
                    if (!App.isNotificationPermissionChecked &&
                        ContextCompat.checkSelfPermission(
                            safeContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        dialog.showDialog()
                    } else if (!App.isNotificationPermissionChecked) {
                        // No prompt to answer, so the stored session is read at once.
                        readSession()
                    }
                    // Set after the first pass, so later transitions skip both the prompt and the
                    // session read.
                    App.isNotificationPermissionChecked = true
                    lastVisibleDialog = dialog
                    // Started after the prompt logic each time the entry move ends, whatever was
                    // shown.
                    loadLottie()
                }
            }

            override fun onTransitionCancel(transition: Transition) {

            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {

            }

        })
        // beginDelayedTransition must come before applyTo so the constraint change is captured and
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition(binding.startContainer, animChanges)
        constraintSet.applyTo(binding.startContainer)
    }

    /**
     * With a stored session, the progress frame is shown and the user is fetched, and the return
     * exits readSession and skips the fallback. Without one, stored activation data, if any, goes
     * straight to the user observer. With neither, nothing happens.
     */
    private fun readSession() {
        context?.let { context ->
            activity?.let {
                it.getSession()?.let { session ->
                    showProgress(true)
                    viewModel.getUser(session)
                    return
                }
            }
            context.getActivationData()?.let {
                viewModel.user.postValue(it)
            }
        }
    }

    private fun navigateToEsimTariff() {
        AnalyticsUtil.sendEvent(AnalyticsUtil.CLICK_ESIM_START)
        context?.let {
            // Stored number data is reset before the tariff screen opens.
            it.setMsisdnData("", "")
        }
        findNavController().navigateSafe(R.id.action_startPageFragment_to_esimTariffFragment)
    }

    /**
     * Used to show the progress frame before every view-model request and to hide it in each
     * result observer.
     */
    private fun showProgress(isShow: Boolean) {
        binding.progressFrame.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun loadLottie() {
        // Example: 2400×1080 gives about 2.22, so the two extra animations become visible.
        // 1920×1080 gives about 1.78, so they keep their layout visibility. The snow animation is
        // loaded either way.
        if (screenRatio > 1.9f) {
            binding.animationMoroz.visibility = View.VISIBLE
            binding.animationTree.visibility = View.VISIBLE
        }

        // Each asset loads on its own callback. On success, the first animation in the file is
        // played in its view. Errors are ignored, leaving that view without an animation.
        DotLottieLoader.with(requireContext())
            .fromAsset("ponimoroz.lottie")
            .load(object : DotLottieResult {
                override fun onSuccess(result: DotLottie) {
                    val animationData = result.animations.entries.first().value
                    binding.animationMoroz.setAnimation(animationData.inputStream(), null)
                    binding.animationMoroz.playAnimation()
                }

                override fun onError(throwable: Throwable) {
                }
            })

        DotLottieLoader.with(requireContext())
            .fromAsset("christmas_tree.lottie")
            .load(object : DotLottieResult {
                override fun onSuccess(result: DotLottie) {
                    val animationData = result.animations.entries.first().value
                    binding.animationTree.setAnimation(animationData.inputStream(), null)
                    binding.animationTree.playAnimation()
                }

                override fun onError(throwable: Throwable) {
                }
            })

        DotLottieLoader.with(requireContext())
            .fromAsset("snow.lottie")
            .load(object : DotLottieResult {
                override fun onSuccess(result: DotLottie) {
                    val animationData = result.animations.entries.first().value
                    binding.animationSnow.setAnimation(animationData.inputStream(), null)
                    binding.animationSnow.playAnimation()
                }

                override fun onError(throwable: Throwable) {
                }
            })
    }

    /**
     * Height divided by width of the window (API 30+) or of the real display size (older). With no
     * window metrics the result is 0 / 1 = 0. With no window manager the point stays 0×0 and 0 / 0
     * is NaN. Neither value passes the 1.9 check in loadLottie.
     */
    private val screenRatio: Float
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = context?.getSystemService(WindowManager::class.java)?.currentWindowMetrics
                val screenHeight: Float = windowMetrics?.bounds?.height()?.toFloat() ?: 0f
                val screenWidth: Float = windowMetrics?.bounds?.width()?.toFloat() ?: 1f

                screenHeight / screenWidth
            } else {
                val point = Point()
                val windowManager: WindowManager? = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                windowManager?.defaultDisplay?.getRealSize(point)
                val screenHeight = point.y.toFloat()
                val screenWidth = point.x.toFloat()

                screenHeight / screenWidth
            }
        }
}
