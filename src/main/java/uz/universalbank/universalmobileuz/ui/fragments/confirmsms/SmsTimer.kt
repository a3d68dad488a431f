/*
 * Runs the one-minute resend countdown on the confirmation screen. startTimer replaces any running
 * timer, and each one-second tick stores the remaining time and redraws the label. When the
 * countdown finishes, the timer label is hidden and the resend button is shown. cancel stops the
 * current countdown.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View

import java.text.DecimalFormat

import uz.universalbank.universalmobileuz.R

class SmsTimer(val fragment: ConfirmSMSFragment) {

    private var timeInMilliSeconds = 0L
    private var countDownTimer: CountDownTimer? = null
    private var minute: Long = 0
    private var seconds: Long = 0

    fun startTimer() {
        // Cancelling first keeps two countdowns from writing to the same label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(milliSeconds: Long) {
                timeInMilliSeconds = milliSeconds
                updateTextUI()
            }

            override fun onFinish() {
                // Checking the view keeps binding from being touched after the fragment's view is
                // gone.
                if (fragment.context != null && fragment.view != null) {
                    fragment.binding.timer.visibility = View.GONE
                    fragment.binding.resendCode.visibility = View.VISIBLE
                }
            }
        }.start()
    }

    fun cancel() {
        countDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTextUI() {
        if (fragment.context != null) {
            minute = timeInMilliSeconds / 1000 / 60
            // With 42500 ms left, minute is 0 and seconds is 42, which the two-digit formatter
            // shows as "00:42".
            seconds = timeInMilliSeconds / 1000 % 60

            val formatter = DecimalFormat("00")
            fragment.binding.timer.text =
                "${fragment.getString(R.string.left_time)}: ${formatter.format(minute)}:${
                    formatter.format(
                        seconds
                    )
                }"
        }
    }
}
