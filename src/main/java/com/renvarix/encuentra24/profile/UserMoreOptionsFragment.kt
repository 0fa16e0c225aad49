/*
 * Shows a user-profile options menu as three swappable scenes (the options list, a block
 * confirmation and a loading card) that share one FrameLayout root, starting with the options.
 * Choosing block switches to the confirmation, whose confirm button hands the user to the
 * activity-scoped BlockUserViewModel. The fragment moves to the loading card when the view model's
 * taskRunner emits true. Share, report and cancel ask the host to dismiss through OptionsListener,
 * if the host implements it. The profile comes only from the arguments that create sets.
 */
package com.renvarix.encuentra24.profile

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Scene
import cl.evveria.R
import com.renvarix.encuentra24.model.UserPublicProfile
import com.renvarix.encuentra24.utils.LaunchUtilsBase
import com.renvarix.encuentra24.utils.LoginUtils
import app.databinding.CardLoadingBinding
import app.databinding.ConfirmBlockUserBinding
import app.databinding.UserMoreOptionsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import resources.ResourceStrings
import app.ads2.BlockUserViewModel

class UserMoreOptionsFragment : HiltBaseFragment() {
    companion object {
        @JvmStatic
        fun create(user: UserPublicProfile): UserMoreOptionsFragment {
            val f = UserMoreOptionsFragment()
            // The "user" key must match the key onCreateView reads back, and a fragment created
            // without this argument throws when its view is created.
            f.arguments = Bundle().apply {
                putParcelable("user", user)
            }
            return f
        }
    }

    /**
     * Only a host context that implements this interface receives the call, so without one the
     * dismiss requests do nothing.
     */
    interface OptionsListener {
        fun onDismissRequested()
    }

    /**
     * Scoped to the activity, so this instance is shared with the host and outlives this
     * fragment's view.
     */
    private val viewModel by activityViewModels<BlockUserViewModel>()

    private var listener: OptionsListener? = null

    private lateinit var user: UserPublicProfile

    /**
     * All three scenes use the same root, so entering one replaces whatever layout the root
     * currently holds.
     */
    private lateinit var sceneOptions: Scene
    private lateinit var sceneConfirmBlockUser: Scene
    private lateinit var sceneLoading: Scene

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OptionsListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        user = arguments?.let {
            // From API 33 the typed overload is used; older versions use a safe cast, so a value
            // of another type becomes null and reaches the exception.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("user", UserPublicProfile::class.java)
            } else {
                it.getParcelable<Parcelable>("user") as? UserPublicProfile
            }
        } ?: throw RuntimeException("'user' not provided to BottomSheetUserMoreOptionsFragment")

        // The 250 ms layout transition animates scene swaps, and the clickable opaque root
        // consumes touches and hides views beneath it.
        val sceneRoot = FrameLayout(inflater.context).apply {
            val lt = LayoutTransition()
            lt.setDuration(250L)
            layoutTransition = lt

            isClickable = true
            background = ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.background_paper
                )
            )
        }

        // Inflated against the container for layout params but not attached, because the Scene
        // attaches it when entered.
        val confirmBlockUserBinding = ConfirmBlockUserBinding.inflate(
            inflater,
            container,
            false
        )

        confirmBlockUserBinding.messageText.text = String.format(
            Locale.getDefault(),
            ResourceStrings.getTranslatedResourceForFormat(R.string.TR_SI_BLOQUEAR_X),
            user.name
        )
        confirmBlockUserBinding.confirmLayout.setOnClickListener(this::onHideUserClick)
        confirmBlockUserBinding.cancelLayout.setOnClickListener(this::onCancelClick)
        sceneConfirmBlockUser = Scene(sceneRoot, confirmBlockUserBinding.root)

        UserMoreOptionsBinding.inflate(inflater, container, false).also {
            // Option 4 is visible only while a user is logged in.
            it.optionLayout4.setVisibility(if (LoginUtils.getInstance().isLogged()) View.VISIBLE else View.GONE)

            it.optionLayout1.setOnClickListener(this::onBlockClick)
            it.optionLayout3.setOnClickListener(this::onShareClick)
            it.optionLayout2.setOnClickListener(this::onReportClick)

            sceneOptions = Scene(sceneRoot, it.root)
        }

        sceneLoading = Scene(
            sceneRoot,
            CardLoadingBinding.inflate(inflater, container, false).root
        )

        // Enters the options scene before returning, so the root is not empty on first display.
        sceneOptions.enter()

        return sceneRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only true switches to loading, and false leaves the current scene unchanged; collection
        // stops with the view lifecycle.
        viewModel.taskRunner
            .onEach { if (it) sceneLoading.enter() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onBlockClick(view: View) {
        // Blocking always goes through the confirmation scene first.
        sceneConfirmBlockUser.enter()
    }

    private fun onShareClick(view: View) {
        listener?.onDismissRequested()

        LaunchUtilsBase.shareUserProfile(context, user)
    }

    private fun onReportClick(view: View) {
        listener?.onDismissRequested()

        context?.let {
            it.startActivity(
                Intent(
                    context,
                    ReportUserActivity::class.java
                ).putExtra("USER_ID", user.id)
            )
        }
    }

    private fun onHideUserClick(view: View) {
        // The view model's taskRunner drives the switch to loading, not this method.
        viewModel.blockUser(user)
    }

    private fun onCancelClick(view: View) {
        listener?.onDismissRequested()
    }
}
