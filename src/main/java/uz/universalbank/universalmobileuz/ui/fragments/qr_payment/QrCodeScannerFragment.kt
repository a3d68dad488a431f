package uz.universalbank.universalmobileuz.ui.fragments.qr_payment

import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentQrCodeScannerBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.pop

/**
 * Shows the camera preview and decodes each frame (ZXing) until a QR code is read. A payment QR
 * in the EMV form (ID, 2-digit length, value; merchant account templates 26..51 nested the same
 * way) opens the QR payment screen with its fields as "list"; any other text is passed as "value".
 */
class QrCodeScannerFragment : BaseFragment(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private lateinit var binding: FragmentQrCodeScannerBinding
    private var camera: Camera? = null
    private var scanned = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrCodeScannerBinding.inflate(inflater, container, false)
        hideBottomNav()
        binding.imageBack.setOnClickListener { pop() }
        binding.surfaceView.holder.addCallback(this)
        return binding.root
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        scanned = false
        camera = Camera.open()
        camera?.setPreviewDisplay(holder)
        camera?.setPreviewCallback(this)
        camera?.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    override fun onPreviewFrame(data: ByteArray?, cam: Camera) {
        if (scanned || data == null) return
        val size = cam.parameters.previewSize
        val text = decode(data, size.width, size.height) ?: return
        scanned = true
        releaseCamera()
        val fields = parseFields(text, "")
        val bundle = if (fields != null) bundleOf("list" to fields) else bundleOf("value" to text)
        gotoWithTransition(R.id.qrPaymentFragment, bundle)
    }

    private fun releaseCamera() {
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    companion object {
        const val QR_ID_NAME = "Уникальный идентификатор QR кода в платежной системе"

        /** Decodes a QR code from a camera frame (NV21: its luminance plane comes first). */
        fun decode(data: ByteArray, width: Int, height: Int): String? {
            val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
            return try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                null
            }
        }

        /**
         * Splits EMV QR text into its fields; null when the text is not in that form. In a merchant
         * account template the sub-field 01 is the code's identifier in the payment system.
         */
        fun parseFields(text: String, parent: String): ArrayList<QrCode>? {
            val list = ArrayList<QrCode>()
            var i = 0
            while (i < text.length) {
                if (i + 4 > text.length) return null
                val id = text.substring(i, i + 2)
                val length = text.substring(i + 2, i + 4).toIntOrNull() ?: return null
                if (length < 0 || i + 4 + length > text.length) return null
                val value = text.substring(i + 4, i + 4 + length)
                val name = if (parent.isNotEmpty() && id == "01") QR_ID_NAME else null
                list.add(QrCode(name, parent + id, value, length))
                if (parent.isEmpty() && id.toIntOrNull() in 26..51) {
                    list.addAll(parseFields(value, "$id.") ?: return null)
                }
                i += 4 + length
            }
            return if (parent.isEmpty() && !text.startsWith("000201")) null else list
        }
    }
}
