package uz.universalbank.universalmobileuz.base.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receiver of the SMS Retriever's SMS_RETRIEVED_ACTION. Subclasses handle the code in onReceive;
 * otp(intent) gives the six-digit code of a retrieved message, or null when there is none.
 */
open class SMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {}

    fun otp(intent: Intent): String? {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return null
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        if (status?.statusCode != CommonStatusCodes.SUCCESS) return null
        val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return null
        return Regex("\\d{6}").find(message)?.value
    }
}
