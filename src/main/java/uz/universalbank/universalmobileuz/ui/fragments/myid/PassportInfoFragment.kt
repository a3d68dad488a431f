/*
 * Collects a passport series, number and birthday, then runs a two-step identity check through
 * CardPresenter. Text changes from the three fields keep a validity flag up to date, and that flag
 * gates the signup button. A valid click sends an identification request. The reply launches
 * FaceIdActivity, and a non-empty code returned from that activity sends a document info request.
 * responseMessage tells the two replies apart only by subProtocolId, so that field must be set
 * before each request goes out.
 */
package uz.universalbank.universalmobileuz.ui.fragments.myid

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import io.paperdb.Paper
import io.reactivex.rxjava3.core.Observable

import com.jakewharton.rxbinding4.widget.textChanges

import org.koin.android.ext.android.inject

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentPasportInfoBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.mycards.CardMvpView
import uz.universalbank.universalmobileuz.ui.fragments.mycards.CardPresenter
import uz.universalbank.universalmobileuz.ui.fragments.myid.activity.FaceIdActivity
import uz.universalbank.universalmobileuz.utils.extensions.pop

class PassportInfoFragment : BaseFragment(), View.OnClickListener, CardMvpView {

    private lateinit var binding: FragmentPasportInfoBinding
    private val manager: BaseManager by inject()
    private var presenter: CardPresenter<CardMvpView>? = null
    // 300: identification request pending, 301: document info request pending
    private var subProtocolId = 1
    /**
     * Taken from the identification reply and kept so the face check callback can send it back as
     * unique_id.
     */
    private var unique = ""
    /**
     * True only while all three passport fields are non-empty. The validation stream writes it and
     * onClick reads it.
     */
    private var corrent = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPasportInfoBinding.inflate(inflater, container, false)
        // The presenter has to be attached here, before the button listener exists, because a
        // click calls it.
        initMVP()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSignup.setOnClickListener(this)
        getIdIdentification()
    }

    private fun initMVP() {
        presenter = CardPresenter(manager)
        presenter!!.onAttach(this)
        presenter!!.setBaseInterface(this)
    }

    @SuppressLint("CheckResult")
    private fun getIdIdentification(){
        val obs1 = binding.passSeries.textChanges()
        val obs2 = binding.passNumber.textChanges()
        val obs3 = binding.passBirthday.textChanges()

        // combineLatest emits once every field has emitted. textChanges emits the current text on
        // subscribe, so validity is known immediately.
        val formValidation: Observable<Boolean> =
            Observable.combineLatest(obs1, obs2, obs3, this::isValidate)
        formValidation
            .doOnNext { isValid ->
                corrent = isValid
            }
            .subscribe()
    }

    /**
     * Returns true only when no text is empty. For example, ("AA", "1234567", "") gives false
     * because the birthday is blank.
     */
    private fun isValidate(input1: CharSequence, input2: CharSequence, input3: CharSequence): Boolean {
        return input1.isNotEmpty() && input2.isNotEmpty() && input3.isNotEmpty()
    }

    /**
     * The presenter delivers each reply here. The branch follows the subProtocolId value set just
     * before the matching request.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        if (subProtocolId  == 300){
            hideProgress()
            // The result of the identification request is cast to MyIdIdentification.
            val idttification = pipeLineResponse.result as MyIdIdentification
            unique = idttification.uniqueId
            val intent = Intent(requireActivity(), FaceIdActivity::class.java)
            intent.putExtra("mode","strong")
            intent.putExtra("clientId",idttification.clientId)
            // Series and number are joined with no separator, so "AA" and "1234567" give
            // "AA1234567".
            intent.putExtra("passport",idttification.documentSeria+idttification.documentNumber)
            intent.putExtra("birthday",idttification.birthday)
            intent.putExtra("external_id",unique)
            // The outcome of the face check comes back in faceIdActivityResult, which starts the
            // second request.
            faceIdActivityResult.launch(intent)

        }else if (subProtocolId == 301) {
            hideProgress()
            // additionalData from the document info reply is saved under client_type_id in Paper's
            // default book.
            Paper.book().write("client_type_id", pipeLineResponse.additionalData)
            showSnackBar(getString(R.string.successfully), false)
            pop(this)
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_signup -> {
                // When the flag is false, only a message is shown and no request is sent.
                if (corrent) {
                    val map: HashMap<String, String> = HashMap()
                    map["document_seria"] = binding.passSeries.text.toString()
                    map["document_number"] = binding.passNumber.text.toString()
                    map["birthday"] = binding.passBirthday.text.toString()
                    map["sub_protocol"] = SubProtocol.identification_profil.toString()
                    // Set before the call so that responseMessage handles the reply as the
                    // identification step.
                    subProtocolId = 300
                    showProgress()
                    presenter?.getIdentification(map)

                }else {
                    showSnackBar("malumotlarni to'gri kiriting")
                }
            }
        }
    }
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, before it starts, as registerForActivityResult requires.
     */
    private val faceIdActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    // A missing extra becomes empty. An empty code stops here without a request,
                    // as a non-OK result or null data does.
                    val code: String = data.getStringExtra("code") ?: ""
                    if (code != ""){
                        val map: HashMap<String, String> = HashMap()
                        map["unique_id"] = unique
                        map["identity_processing_code"] = code
                        map["sub_protocol"] = SubProtocol.get_document_info.toString()
                        // Marks the pending reply as the document info step before the presenter
                        // is called.
                        subProtocolId = 301
                        showProgress()
                        presenter?.getDocumentInfo(map)

                    }
                }
            }
        }

}
