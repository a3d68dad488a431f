/*
 * Drives a screen where the user enters a six-digit SMS code for the operation named by the
 * confirmationType argument. Numpad clicks reach onClick, build up the string field and are
 * mirrored into six code boxes; btnSignin and the SMS Retriever receiver hand the code on through
 * SmsBroadcastAutomatic. Replies delivered to responseMessage or errorMessage branch on the
 * DB_TYPES of each PipeLineResponse to store data in Paper, navigate or return a result. Resending
 * restarts the timer and repeats the request for the current operation, with sign in and sign up
 * going through swapKey first.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.paperdb.Paper

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.ApiClient
import uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman
import uz.universalbank.universalmobileuz.base.rest.extensions.UUID
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysRequest
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysResponse
import uz.universalbank.universalmobileuz.databinding.FragmentSmsConfirmationBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.LoginActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.NumpadGridAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.cards.add_new_card.AddCardMvpView
import uz.universalbank.universalmobileuz.ui.fragments.cards.add_new_card.AddCardPresenter
import uz.universalbank.universalmobileuz.ui.fragments.mycards.CardMvpView
import uz.universalbank.universalmobileuz.ui.fragments.mycards.CardPresenter
import uz.universalbank.universalmobileuz.ui.fragments.signin.SignInMvpView
import uz.universalbank.universalmobileuz.ui.fragments.signin.SignInPresenter
import uz.universalbank.universalmobileuz.ui.fragments.signup.SignUpMvpView
import uz.universalbank.universalmobileuz.ui.fragments.signup.SignUpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.transfer.TransferMvpView
import uz.universalbank.universalmobileuz.ui.fragments.transfer.TransferPresenter
import uz.universalbank.universalmobileuz.utils.extensions.formatPhoneHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.navOptions
import uz.universalbank.universalmobileuz.utils.extensions.pop

class ConfirmSMSFragment : BaseFragment(), View.OnClickListener, ConfirmSMSMvpView {

    /**
     * Set in init and started in onViewCreated, so init has to run in onCreateView before the view
     * is created.
     */
    private lateinit var smsTimer: SmsTimer
    private lateinit var smsBroadcastAutomatic: SmsBroadcastAutomatic
    lateinit var binding: FragmentSmsConfirmationBinding
    /**
     * Digits typed so far, in order; numpyClicked keeps it at six characters at most, and
     * errorMessage resets it to empty.
     */
    var string: String = ""
    /**
     * Selects the branch in resendCodeRequest and swapKey; a value matching none of their cases
     * makes both do nothing.
     */
    var operationType: String = ""
    private lateinit var adapter: NumpadGridAdapter
    private lateinit var lm: GridLayoutManager
    val manager: BaseManager by inject()
    lateinit var presenter: ConfirmSMSPresenter<ConfirmSMSMvpView>
    lateinit var addCardPresenter: AddCardPresenter<AddCardMvpView>
    lateinit var transferPresenter: TransferPresenter<TransferMvpView>
    lateinit var signInPresenter: SignInPresenter<SignInMvpView>
    lateinit var signUpPresenter: SignUpPresenter<SignUpMvpView>
    lateinit var cardPresenter: CardPresenter<CardMvpView>
    private val vm: HomeVM by sharedViewModel()

    companion object{
        // Key for the result bundle that the SUB_PROTOCOL fallback in responseMessage sends back
        // before navigating up.
        const val REQUEST_KEY = "10001"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read here rather than in onCreateView so the value is set before any view setup or
            // resend logic uses it.
            operationType = ConfirmSMSFragmentArgs.fromBundle(it).confirmationType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = FragmentSmsConfirmationBinding.inflate(inflater, container, false)
        // Must come first: registerSMSReceiver and setOnClickListeners use smsBroadcastAutomatic,
        // which only init creates.
        init()
        registerSMSReceiver()
        hideBottomNav()
        initKeyboard()
        setOnClickListeners()
        // Joins the confirm_message text with the formatPhoneHideCenter result for the phone
        // stored in Paper under userPhone.
        binding.tvMessage.text=StringBuilder().append(context?.resources?.getString(R.string.confirm_message)).
        append(Paper.book().read<String>("userPhone").formatPhoneHideCenter()).toString()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smsTimer.startTimer()
        binding.resendCode.setOnClickListener() {
            resendCodeRequest()
        }
    }

    private fun init() {
        presenter = ConfirmSMSPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
        addCardPresenter= AddCardPresenter(manager)
        transferPresenter= TransferPresenter(manager)
        signInPresenter= SignInPresenter(manager)
        signUpPresenter= SignUpPresenter(manager)
        cardPresenter=CardPresenter(manager)
        smsTimer = SmsTimer(this)
        smsBroadcastAutomatic = SmsBroadcastAutomatic(this)
    }

    private fun registerSMSReceiver() {
        try {
            // The receiver is registered only once the retriever task reports success, so no
            // broadcast listener exists while the task is pending or after it fails.
            SmsRetriever.getClient(requireActivity()).startSmsRetriever()
                .addOnSuccessListener {
                    // The task can finish after the fragment's view is gone; registering then
                    // would attach a receiver that onDestroyView has already had its chance to
                    // remove.
                    if (view == null) return@addOnSuccessListener
                    // From API 33 registerReceiver needs an explicit export flag; both branches
                    // require senders to hold SmsRetriever.SEND_PERMISSION.
                    if (Build.VERSION.SDK_INT>=33) {
                        requireActivity().registerReceiver(
                            smsBroadcastAutomatic.smsBroadcastReceiver,
                            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                            SmsRetriever.SEND_PERMISSION,
                            null,
                            Context.RECEIVER_EXPORTED
                        )
                    } else {
                        requireActivity().registerReceiver(
                            smsBroadcastAutomatic.smsBroadcastReceiver,
                            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                            SmsRetriever.SEND_PERMISSION,
                            null
                        )
                    }
                }
                .addOnFailureListener {
                  // A failure is only logged, so the user can still type the code by hand.
                  FirebaseCrashlytics.getInstance().log("message ${it.message}")

                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initKeyboard() {
        adapter = NumpadGridAdapter(requireContext(), this)
        // Three columns, so twelve numpad cells form four rows; their tags are read in onClick.
        lm = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        binding.numpad.layoutManager = lm
        binding.numpad.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun resendCodeRequest(){
        // Every branch restarts the timer, hides the resend link and shows the timer before
        // sending again; an unknown operationType leaves the screen unchanged.
        when (operationType) {
            "confirm_sign_in" -> {
                smsTimer.startTimer()
                binding.resendCode.visibility=View.GONE
                binding.timer.visibility=View.VISIBLE
                // Sign in and sign up do not resend directly: swapKey runs first and sends the
                // request from its success callback.
                swapKey()
            }
            "confirm_sign_up" -> {
                smsTimer.startTimer()
                binding.resendCode.visibility=View.GONE
                binding.timer.visibility=View.VISIBLE
                swapKey()
            }
            "transfer" -> {
                smsTimer.startTimer()
                binding.resendCode.visibility=View.GONE
                binding.timer.visibility=View.VISIBLE
                var map= HashMap<String, Any>()
                // With no arguments the empty map from the line above is passed to preparePayment.
                this.arguments?.let {
                     map = it.getSerializable("map") as HashMap<String, Any>
                }
                transferPresenter.preparePayment(map)
            }
            "activate_card" -> {
                smsTimer.startTimer()
                binding.resendCode.visibility=View.GONE
                binding.timer.visibility=View.VISIBLE
                // The double-bang throws a NullPointerException if nothing is stored in Paper
                // under card.
                cardPresenter.activateCardRequest(Paper.book().read("card")!!)
            }
            "confirm_add_card" -> {
                smsTimer.startTimer()
                binding.resendCode.visibility=View.GONE
                binding.timer.visibility=View.VISIBLE
                addCardPresenter.sendAddCardRequest()
            }
        }
    }


    private fun setOnClickListeners() {
        binding.btnSignin.setOnClickListener {
            // Submitting the code is delegated to SmsBroadcastAutomatic rather than handled in
            // this fragment.
            smsBroadcastAutomatic.onNext()
        }

        binding.backButton.setOnClickListener{
            pop()
        }

    }

    override fun onClick(v: View?) {
        // Cell tags map to keys: tags 0 to 8 give digits 1 to 9, tag 10 gives 0, tag 11 deletes
        // and tag 9 does nothing; for example tag 4 adds the digit 5.
        val value = v?.tag as Int

        when (value) {
            9 -> {
                //Nothing
            }
            10 -> {
                numpyClicked(0)
            }
            11 -> {
                backspaceClicked()
            }
            else -> {
                numpyClicked(value + 1)
            }
        }
    }


    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Progress is hidden for every response type, including the ones that match no branch.
        hideProgress()

        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_SIGN_IN_SMS -> {
                hideProgress()
            }
            DB_TYPES.SIGN_IN -> {
                val response=pipeLineResponse.result as CardResponse
                // Client info, client type and token are written to Paper before navigating, so
                // setPinFragment can read them.
                Paper.book().write("client_info", response)
                val bundle= bundleOf("ppin_type" to 2)
                Paper.book().write("client_type_id", response.clientType.toString())
                Paper.book().write("token", response.token)
                HomeActivity.request = true
                // Navigation happens only while the view exists, so a reply arriving after the
                // view is destroyed stores the data but does not navigate.
                view?.let {
                    Navigation.findNavController(requireView()).navigate(R.id.setPinFragment, bundle, navOptions)
                }
            }
            DB_TYPES.FINISH_REGISTRATION -> {
                // Registration ends by replacing this activity with LoginActivity, which gets the
                // signup operation extra.
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("operation","signup")
                startActivity(intent)
                activity?.finish()
            }
            DB_TYPES.ADD_CARD -> {
                vm.setShouldUpdate(true)
                // Goes back to the action_cards destination and keeps it on the stack, since the
                // inclusive flag is false.
                Navigation.findNavController(requireView()).popBackStack(R.id.action_cards, false)
            }
            DB_TYPES.START_WITH_FORGOT_PASSWORD -> {
                view?.let {
                    val response = pipeLineResponse.result as CardResponse
                    Paper.book().write("client_info", response)
                    HomeActivity.request = true
                    val bundle = bundleOf("NEW PASSWORD" to 2)
                    Navigation.findNavController(requireView())
                        .navigate(R.id.newPasswordFragment, bundle, navOptions)
                }
            }
            DB_TYPES.SUB_PROTOCOL -> {
                hideProgress()
                // Card activation is recognised by additionalData equal to the string form of
                // Added_Card_Activate_Action and is checked before the sub-protocol id.
                if (pipeLineResponse.additionalData== SubProtocol.Added_Card_Activate_Action.toString()){
                    gotoWithTransition(R.id.successFragment)
                }else if (smsBroadcastAutomatic.subProtocolId == 293) {
                    val intent = Intent(activity, LoginActivity::class.java)
                    // NEW_TASK with CLEAR_TOP starts LoginActivity so that activities above it in
                    // the task are removed, and this activity is finished right after.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("operation", "signup")
                    startActivity(intent)
                    activity?.finish()
                } else {
                    // Any other sub-protocol returns request=OK under REQUEST_KEY to the previous
                    // screen and then goes back to it.
                    val bundle= bundleOf("request" to "OK")
                    setFragmentResult(REQUEST_KEY, bundle)
                    Navigation.findNavController(requireView()).navigateUp()
                }
            }
            else -> {
            }
        }
    }


    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Both the boxes and the typed string are cleared, so after any error the user starts the
        // code again from the first box.
        clearAll()
        string=""
        if (pipeLineResponse.message != null) {
            showSnackBar(pipeLineResponse.message.toString(), true)
        }
    }

    private fun clearAll() {
        binding.tvCode1.text = ""
        binding.tvCode2.text = ""
        binding.tvCode3.text = ""
        binding.tvCode4.text = ""
        binding.tvCode5.text = ""
        binding.tvCode6.text = ""
    }


    private fun numpyClicked(pos: Int) {
        // A seventh digit is ignored; updateTV still runs and just rewrites the sixth box with the
        // same character.
        if (string.length < 6) {
            this.string = string + pos
        }
        updateTV()
    }

    private fun backspaceClicked() {
        if (string.isEmpty()) {
            return
        }
        // After removing the last digit the new length indexes the box that held it: 123 becomes
        // 12, length 2, so tvCode3 is cleared.
        string = string.substring(0, string.length - 1)
        when (string.length) {
            0 -> {
                binding.tvCode1.text = ""
            }
            1 -> {
                binding.tvCode2.text = ""
            }
            2 -> {
                binding.tvCode3.text = ""
            }
            3 -> {
                binding.tvCode4.text = ""
            }
            4 -> {
                binding.tvCode5.text = ""
            }
            5 -> {
                binding.tvCode6.text = ""
            }
        }
    }

    private fun updateTV() {
        // Only the box for the newest digit is written, using length minus one as index: with
        // string 12345 box 5 shows 5; earlier boxes keep their text.
        when(string.length) {
            1 -> binding.tvCode1.text = string[0].toString()
            2 -> binding.tvCode2.text=string[1].toString()
            3 -> binding.tvCode3.text=string[2].toString()
            4-> binding.tvCode4.text=string[3].toString()
            5 -> binding.tvCode5.text=string[4].toString()
            6 -> { binding.tvCode6.text=string[5].toString() }
        }

    }


    private fun swapKey() {
        showProgress()
        // The request carries the device UUID, the g, p and keyA values from the shared
        // DiffieHellman object, and the stored phone, which defaults to an empty string.
        ApiClient.retrofitServiceKey().swapKey(SwapKeysRequest(UUID, DiffieHellman.getDiffieHellman()._g, DiffieHellman.getDiffieHellman()._p, DiffieHellman.getDiffieHellman().keyA,
            Paper.book().read<String>("userPhone", ""))).enqueue(object : Callback<SwapKeysResponse> {
            override fun onResponse(
                call: Call<SwapKeysResponse>,
                response: Response<SwapKeysResponse>
            ) {
                // Progress stays on along the success path so that the sign in or sign up request
                // sent next keeps the spinner until responseMessage or errorMessage hides it.
                if (response.isSuccessful && response.body() != null) {
                    // The reply's ecnryptData is stored with SetKeyB before either request is
                    // sent, so the requests run after that call.
                    DiffieHellman.getDiffieHellman().SetKeyB(response.body()!!.ecnryptData)
                    when (operationType) {
                        "confirm_sign_in" -> {
                            signInPresenter.sendSignInRequest()
                        }
                        "confirm_sign_up" -> {
                            signUpPresenter.sendSignUpRequest(Paper.book().read<HashMap<String, String>>("signUp"))
                        }
                    }
                } else {
                    hideProgress()
                    // An HTTP failure or empty body shows the blocking dialog, whose retry button
                    // calls swapKey again.
                    showDialogMessage(response.message())
                }
            }

            override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {
                hideProgress()
                showDialogMessage(t.localizedMessage.orEmpty())
            }

        })
    }
    fun showDialogMessage(error: String) {
        // A fragment that is no longer attached has no context, so the dialog is skipped and the
        // error is dropped.
        val ctx = context
        if (ctx != null) {
            val builder = AlertDialog.Builder(ctx, R.style.MyDialogTheme)
            builder.setTitle(getString(R.string.error_data))
            builder.setMessage(error)
            // Not cancelable, so the user has to choose between finishing the activity and
            // retrying the key swap.
            builder.setCancelable(false)
            builder.setPositiveButton("Выйти") { dialog, which ->
                requireActivity().finish()
            }
            builder.setNegativeButton("Повторить") { dialog, which ->
                dialog.dismiss()
                // The retry repeats the whole swap, so a success again dispatches on
                // operationType; for operations other than sign in and sign up it only stores the
                // new key.
                swapKey()
            }
            builder.create().show()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is stopped together with the view, since it was started for this view.
        smsTimer.cancel()
        // The receiver is registered only once the retriever has started, so it may not be there.
        runCatching { requireActivity().unregisterReceiver(smsBroadcastAutomatic.smsBroadcastReceiver) }
        // Detached last, after the receiver is removed.
        presenter.onDetach()
    }

}
