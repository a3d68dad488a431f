/*
 * Runs a caller-supplied callback once on an AsyncTask background thread. CustomAsyncTask stores
 * the listener at construction, and doInBackground invokes it, printing any exception it throws
 * and returning null, so onPostExecute receives null.
 */
package uz.universalbank.universalmobileuz.utils.app

import android.os.AsyncTask

import java.util.Objects

class TopLevelAsyncTask {
    class CustomAsyncTask  (callbackFunctionListener: CallbackFunctionListener) : AsyncTask<Void?, Void?, Objects?>() {
        private val lock = Any()
        /** Held by the task until it runs: callers pass a listener that nothing else keeps. */
        private var callbackFunctionListener: CallbackFunctionListener? = null

        init {
            this.callbackFunctionListener = callbackFunctionListener
        }

        interface CallbackFunctionListener{
            fun AsyncCallFunction()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Objects? {
            // The lock belongs to this task instance, so it serializes only calls made through the
            // same task.
            synchronized(lock) {
                try {
                    callbackFunctionListener!!.AsyncCallFunction()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

    }
}
