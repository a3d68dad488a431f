/*
 * Runs a MyID face check for the client described by the launching intent: on first creation it
 * reads the client id, passport, birth date and external id, builds a MyIdConfig and starts the
 * SDK screen through a launcher made by takeUserResult. The SDK reports back through this
 * activity's MyIdResultListener callbacks. Each of the three outcomes sets RESULT_OK with a "code"
 * extra and finishes. Only onSuccess fills that extra, so the caller must tell outcomes apart by
 * its content, not by the result code.
 */
package uz.universalbank.universalmobileuz.ui.fragments.myid.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import uz.myid.android.sdk.capture.MyIdClient
import uz.myid.android.sdk.capture.MyIdConfig
import uz.myid.android.sdk.capture.MyIdException
import uz.myid.android.sdk.capture.MyIdResult
import uz.myid.android.sdk.capture.MyIdResultListener
import uz.myid.android.sdk.capture.model.MyIdBuildMode
import uz.myid.android.sdk.capture.model.MyIdCameraShape
import uz.myid.android.sdk.capture.model.MyIdEntryType
import uz.myid.android.sdk.capture.model.MyIdImageFormat
import uz.myid.android.sdk.capture.model.MyIdResidentType
import uz.myid.android.sdk.capture.model.MyIdResolution
import uz.myid.android.sdk.capture.takeUserResult
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.new_utils.Logger

class FaceIdActivity : AppCompatActivity(), MyIdResultListener {
    private val client: MyIdClient = MyIdClient()
    private var clientID: String = ""
    private var clientPassport: String = ""
    private var clientBirthday: String = ""
    private var externalID: String = ""
    /**
     * Created during construction because an ActivityResultLauncher has to be registered before
     * the activity reaches STARTED; this activity is passed as the listener that receives the
     * outcome.
     */
    private val result: ActivityResultLauncher<Intent> = takeUserResult(this, this)

    companion object {
        const val CLIENT_ID = "clientId"
        const val CLIENT_PASSPORT = "passport"
        const val CLIENT_DATE_OF_BIRTH = "birthday"
        const val EXTERNAL_ID = "external_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_id)
        // On recreation, for example after rotation, the SDK screen from the first launch is still
        // running, so launching again would open a second capture.
        if (savedInstanceState != null) return


        startMyId()


    }

    /**
     * Still returns RESULT_OK, with an empty code and the exception text under "error".
     */
    override fun onError(e: MyIdException) {
        Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT).show()
        val intent = Intent()
        intent.putExtra("code", "")
        intent.putExtra("error", e.message)
        Logger.writeLog("My ID Error ===   " + e.message)
        Log.d("TAG", "onError: " + e.message)
        setResult(RESULT_OK, intent)
        finish()

    }

    override fun onSuccess(result: MyIdResult) {
        val intent = Intent()
        intent.putExtra("code", result.code.toString())
        setResult(RESULT_OK, intent)
        finish()

    }

    /**
     * A user who backs out gets the same empty code as an error, but without an "error" extra.
     */
    override fun onUserExited() {
        Toast.makeText(this, "close", Toast.LENGTH_SHORT).show()
        val intent = Intent()
        intent.putExtra("code", "")
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun startMyId() {

        // Missing extras become empty strings through orEmpty, so the builder never receives null.
        clientID = intent.getStringExtra(CLIENT_ID).orEmpty()
        clientPassport = intent.getStringExtra(CLIENT_PASSPORT).orEmpty()
        clientBirthday = intent.getStringExtra(CLIENT_DATE_OF_BIRTH).orEmpty()
        externalID = intent.getStringExtra(EXTERNAL_ID).orEmpty()

        val config = MyIdConfig.builder(clientID)
            .withPassportData(clientPassport)
            .withBirthDate(clientBirthday)
            .withExternalId(externalID)
            .withClientHash(
                "YOUR_CLIENT_HASH", "YOUR_CLIENT_HASH_ID"
            )
            .withEntryType(MyIdEntryType.AUTH)
            .withBuildMode(MyIdBuildMode.PRODUCTION)
            .withResidency(MyIdResidentType.USER_DEFINED)
            .withLocale(Locale("uz"))
            .withCameraShape(MyIdCameraShape.CIRCLE)
            .withResolution(MyIdResolution.RESOLUTION_720)
            .withImageFormat(MyIdImageFormat.PNG)
            .withPhoto(false)
            .build()

        // This local shadows the activity's intent; the launching intent was already read above.
        val intent = client.createIntent(this, config)
        result.launch(intent)


    }


}
