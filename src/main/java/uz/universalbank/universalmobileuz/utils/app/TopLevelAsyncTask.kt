package uz.universalbank.universalmobileuz.utils.app

import android.os.AsyncTask

import java.lang.ref.WeakReference
import java.util.Objects

class TopLevelAsyncTask {
    class CustomAsyncTask  (callbackFunctionListener: CallbackFunctionListener) : AsyncTask<Void?, Void?, Objects?>() {
        private val lock = Any()
        /**
         * A weak reference keeps this task from holding the listener alive. Once the listener is
         * collected, get() is null and the call throws, which the catch prints.
         */
        private var callbackFunctionListener: WeakReference<CallbackFunctionListener>? = null

        init {
            this.callbackFunctionListener = WeakReference(callbackFunctionListener)
        }

        interface CallbackFunctionListener{
            fun AsyncCallFunction()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Objects? {
            synchronized(lock) {
                try {
                    callbackFunctionListener?.get()!!.AsyncCallFunction()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

    }
}
