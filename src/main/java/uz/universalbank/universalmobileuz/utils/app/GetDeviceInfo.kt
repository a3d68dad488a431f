/*
 * Gathers identifiers and network details of the current Android device into a Gson JsonObject.
 * deviceInfoJson is the only public entry point: each read builds a fresh object by calling the
 * private getters. Those getters query Android system services on demand and keep no state beyond
 * the context and logger. Most of them catch their own failures and fall back to an empty list, an
 * empty string or null, so one unavailable value does not drop the others. The IP getter relies on
 * the network-status check to choose between the Wi-Fi address and an interface scan.
 */
package uz.universalbank.universalmobileuz.utils.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.app.ActivityCompat

import com.google.gson.JsonObject

import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteOrder

import uz.universalbank.universalmobileuz.utils.ui.Logger

class GetDeviceInfo(var context: Context) {
    val logger: Logger = Logger()

    /**
     * Values are stored as strings except android_api, which is a number; the two lists are
     * written in their toString form, e.g. "[]" when empty or "[a, b]" for two entries.
     */
    val deviceInfoJson: JsonObject get() {
        val deviceInfo = JsonObject()
        try{
            deviceInfo.addProperty("sim_iccd",simICCDs.toString())
            deviceInfo.addProperty("network_state", checkNetworkStatus(context))
            deviceInfo.addProperty("ip_address", iPAdress)
            deviceInfo.addProperty("imei_data", getIMEIs().toString())
            deviceInfo.addProperty("android_api", Build.VERSION.SDK_INT)
            deviceInfo.addProperty("device_code", uuid)
            deviceInfo.addProperty("device_name", deviceName)
            deviceInfo.addProperty("device_type", "A")
        }catch (e: Exception){
            deviceInfo.addProperty("device_code", uuid)
            deviceInfo.addProperty("device_name", deviceName)
            deviceInfo.addProperty("device_type", "A")
            Log.e("INFO_ERROR: ","InfoJson")
        }
        return deviceInfo
    }

    private val deviceName: String?
        get() = Build.MODEL

    /**
     * ANDROID_ID from secure settings; this read has no try of its own, so any failure here
     * propagates to deviceInfoJson.
     */
    private val uuid: String?
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    private val simICCDs: ArrayList<String?>
        get() {
            val simSubscriptions = ArrayList<String?>()
            try{
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        val sm = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                        logger.writeLog("theree")

                        val simList = sm.activeSubscriptionInfoList
                        if (simList != null) {
                            for (simInfo in simList) {
                                if (simInfo != null) {
                                    val simSerialNumber = simInfo.iccId
                                    simSubscriptions.add(simSerialNumber)
                                    logger.writeLog("SImSerialNUMBER: $simSerialNumber")
                                }
                            }
                        }

                    }
                }
            }catch (e: Exception){
                Log.e("INFO_ERROR: ","SimICCD")
            }
            return simSubscriptions
        }

    private val iPAdress: String?
        get() {
            // Stays "" when the status is "noNetwork", when the status check failed and returned
            // "", or when any step throws.
            var ipAddress: String? = ""
            try{
                logger.writeLog("Network status: " + checkNetworkStatus(context))
                // The status is read again for each branch; Wi-Fi takes precedence over mobile
                // because checkNetworkStatus tests Wi-Fi first.
                if (checkNetworkStatus(context).equals("wifi", ignoreCase = true)) {
                    ipAddress = wifiIpAddress(context)
                } else if (checkNetworkStatus(context).equals("mobileData", ignoreCase = true)) {
                    ipAddress = localIpAddress
                } else if (checkNetworkStatus(context).equals("noNetwork", ignoreCase = true)) {

                }
            }catch (e: Exception){
                Log.e("INFO_ERROR: ","IP_Adress")
            }

            return ipAddress
        }

    /**
     * Always empty below API 23 or without READ_PHONE_STATE. On API 26+ only non-empty per-slot
     * IMEIs are kept. On API 23–25 each slot's own deviceId is added.
     */
    private fun getIMEIs(): ArrayList<String> {
        val IMEIlist = ArrayList<String>()
        try{
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // for more than 1 sim
                    val phoneCount = tm.phoneCount
                    for (i in 0 until phoneCount) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (tm.getImei(i) != null && tm.getImei(i).isNotEmpty()) {
                                IMEIlist.add(tm.getImei(i))
                            }
                        } else {
                            IMEIlist.add(tm.getDeviceId(i))
                        }
                    }
                }
            }
        }catch (e: Exception){
            Log.e("INFO_ERROR: ","IMEIs")
        }

        return IMEIlist
    }

    private val localIpAddress: String
        get() {
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf = en.nextElement()
                    val enumIpAddr = intf.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            return inetAddress.getHostAddress()
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }

            return ""
        }

    private fun wifiIpAddress(context: Context): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var ipAddress = wifiManager.connectionInfo.ipAddress

        // Convert little-endian to big-endian if needed
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            ipAddress = Integer.reverseBytes(ipAddress)
        }

        val ipByteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()

        var ipAddressString: String?
        try {
            ipAddressString = InetAddress.getByAddress(ipByteArray).hostAddress
        } catch (ex: UnknownHostException) {
            Log.e("INFO_ERROR", "Unable to get host address.")
            ipAddressString = null
        }

        return ipAddressString
    }

    /**
     * Returns "wifi", "mobileData" or "noNetwork", checking Wi-Fi first. It returns "" if the
     * service lookup fails or if a getNetworkInfo result it reaches is null, because !! then
     * throws and the catch leaves status unchanged.
     */
    private fun checkNetworkStatus(context: Context): String {
        var status = ""
        try{
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


            val wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

            status = if (wifiInfo!!.isConnectedOrConnecting) {
                "wifi"
            } else if (mobileInfo!!.isConnectedOrConnecting) {
                "mobileData"
            } else {
                "noNetwork"
            }
        }catch (e: Exception){
            Log.e("INFO_ERROR","NetworkStatus")
        }

        return status
    }


}
