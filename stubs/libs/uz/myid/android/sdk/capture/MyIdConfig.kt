// Stand-in for the MyID SDK (uz.myid.android.sdk, a sign-in service not served by any registry):
// the identification settings the app hands to MyIdClient.createIntent.
package uz.myid.android.sdk.capture

import java.util.Locale
import uz.myid.android.sdk.capture.model.MyIdBuildMode
import uz.myid.android.sdk.capture.model.MyIdCameraShape
import uz.myid.android.sdk.capture.model.MyIdEntryType
import uz.myid.android.sdk.capture.model.MyIdImageFormat
import uz.myid.android.sdk.capture.model.MyIdResidentType
import uz.myid.android.sdk.capture.model.MyIdResolution

class MyIdConfig private constructor(
    val clientId: String,
    val passportData: String,
    val birthDate: String,
    val externalId: String,
    val locale: Locale
) {

    class Builder(private val clientId: String) {
        private var passportData = ""
        private var birthDate = ""
        private var externalId = ""
        private var locale = Locale.getDefault()

        fun withPassportData(passportData: String) = apply { this.passportData = passportData }
        fun withBirthDate(birthDate: String) = apply { this.birthDate = birthDate }
        fun withExternalId(externalId: String) = apply { this.externalId = externalId }
        fun withClientHash(clientHash: String, clientHashId: String) = this
        fun withEntryType(entryType: MyIdEntryType) = this
        fun withBuildMode(buildMode: MyIdBuildMode) = this
        fun withResidency(residency: MyIdResidentType) = this
        fun withLocale(locale: Locale) = apply { this.locale = locale }
        fun withCameraShape(cameraShape: MyIdCameraShape) = this
        fun withResolution(resolution: MyIdResolution) = this
        fun withImageFormat(imageFormat: MyIdImageFormat) = this
        fun withPhoto(withPhoto: Boolean) = this

        fun build() = MyIdConfig(clientId, passportData, birthDate, externalId, locale)
    }

    companion object {
        @JvmStatic
        fun builder(clientId: String) = Builder(clientId)
    }
}
