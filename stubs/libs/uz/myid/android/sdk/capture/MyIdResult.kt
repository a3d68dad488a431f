// Stand-in for the MyID SDK (uz.myid.android.sdk, a sign-in service not served by any registry):
// the outcome of an identification as the app receives it.
package uz.myid.android.sdk.capture

/** code: the identification code the bank's server exchanges for the client's document data. */
class MyIdResult(val code: String)

class MyIdException(message: String) : Exception(message)

interface MyIdResultListener {
    fun onSuccess(result: MyIdResult)
    fun onError(e: MyIdException)
    fun onUserExited()
}
