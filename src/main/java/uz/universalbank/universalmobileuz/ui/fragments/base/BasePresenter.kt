/*
 * Base presenter that connects a BaseManager to two Handlers held in the companion object, so all
 * presenter instances share one MessageHandler and one PinMessageHandler. The constructor
 * registers both with the manager, onAttach and setBaseInterface point them at this presenter's
 * view and listener, and onDetach clears them again. The handlers turn PipeLineResponse messages
 * into listener callbacks by result code, so whichever presenter set its listener last receives
 * them.
 */
package uz.universalbank.universalmobileuz.ui.fragments.base

import android.os.Handler
import android.os.Message
import io.paperdb.Paper
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.utils.security.cryptos.Digest

open class BasePresenter<V : MvpView> constructor(manager: BaseManager) : MvpPresenter<V> {
    var manager: BaseManager? = manager
    /**
     * Named managerOrNull for Java so it does not clash with the getManager accessor generated for
     * the property.
     */
    @JvmName("managerOrNull") fun getManager(): BaseManager? = manager
    var pipeLineResponse: PipeLineResponse? = null
    var resultCode: String? = null
    var listener: BaseInterface? = null
    /**
     * Null writes are ignored, so this setter never clears the listener; non-null ones go through
     * setBaseInterface and so reach both handlers.
     */
    var baseInterface: BaseInterface?
        get() = listener
        @JvmName("putBaseInterface") set(value) { if (value != null) setBaseInterface(value) }

    var mvpView: V? = null
        private set

    init {
        manager.setHandler(mHandler)
        manager.setInitPinHandler(pinMHandler)
    }

    override fun onAttach(mvpView: V) {
        this.mvpView = mvpView
        mHandler.mvpView = mvpView
        pinMHandler?.mvpView = mvpView
        // Re-points the shared handlers at this presenter's listener, which another presenter may
        // have replaced since it was set.
        listener?.let { setBaseInterface(it) }
    }

    override fun onDetach() {
        this.mvpView = null
        mHandler.mvpView = mvpView
        pinMHandler?.mvpView = mvpView
        // The identity check leaves alone a listener that another presenter installed after this
        // one.
        if (mHandler.listener === listener) mHandler.listener = null
        if (pinMHandler?.listener === listener) pinMHandler?.listener = null
    }

    override fun setBaseInterface(listener: BaseInterface) {
        this.listener = listener
        mHandler.listener = listener
        pinMHandler?.listener = listener
    }

    override fun onSplashOpened() {
        manager?.sendRequest("", DB_TYPES.DECIDE_ACTIVTY)
    }


    class PinMessageHandler : Handler() {
        var pipeLineResponse: PipeLineResponse? = null
        var resultCode: String? = null
        var listener: BaseInterface? = null
        var mvpView: MvpView? = null

        override fun handleMessage(msg: Message) {

            // what == -102 becomes navigateTo(-102) without reading a payload; codes other than 1,
            // and anything after BaseManager.customAsyncTask is cancelled, are dropped.
            if (!BaseManager.customAsyncTask!!.isCancelled &&
                    msg.what == -102) {
                this.listener?.navigateTo(-102)
            } else if (BaseManager.customAsyncTask!!.isCancelled
                    || msg.what != 1
            ) {
                return
            } else {
                this.pipeLineResponse = msg.obj as PipeLineResponse
                this.resultCode = pipeLineResponse?.resultCode
                // These result codes report the error and then recover the session
                if (resultCode == "-10" || resultCode == "-13" || resultCode == "-3") {
                    listener?.errorMessage(pipeLineResponse!!)
                    listener?.recoverSession()
                } else if (resultCode == "0") {
                    // Code "0" hashes the stored "userPin" with Digest.getDigest and saves the
                    // bytes as "userKey" before navigateTo(-101), so userPin must already be
                    // stored.
                    Paper.book().write<ByteArray>(
                            "userKey",
                            Digest.getDigest(
                                    Paper.book().read<String>("userPin").toByteArray()
                            )
                    )
                    listener?.navigateTo(-101)
                } else {
                    listener?.errorMessage(pipeLineResponse!!)
                }
            }

        }

    }

    class MessageHandler : Handler() {
        var listener: BaseInterface? = null
        var pipeLineResponse: PipeLineResponse? = null
        var resultCode: String? = null
        var mvpView: MvpView? = null

        override fun handleMessage(msg: Message) {

            if (BaseManager.customAsyncTask!!.isCancelled ||
                    msg.what != 1
            ) {
                return
            }
            pipeLineResponse = msg.obj as PipeLineResponse
            resultCode = pipeLineResponse!!.resultCode

            if (resultCode == null
                    || pipeLineResponse == null
            ) {
                return
            }
            // Codes -10 and -13 end here with no callback, whereas PinMessageHandler reports them
            // and then recovers the session.
            if (resultCode == "-10") {
                return
            }
            if (resultCode == "-13") {
                return
            }
            // Code "0" goes to responseMessage; any other code, -2 included, goes to errorMessage.
            if (resultCode == "0") {
                this.listener?.responseMessage(pipeLineResponse!!)
            } else if (resultCode == "-2") {
                this.listener?.errorMessage(pipeLineResponse!!)
            } else {
                this.listener?.errorMessage(pipeLineResponse!!)
            }
        }

    }

    companion object {
        /**
         * One instance of each handler, shared by every BasePresenter and every subclass.
         */
        var mHandler = MessageHandler()
        var pinMHandler: PinMessageHandler? = PinMessageHandler()
    }

}
