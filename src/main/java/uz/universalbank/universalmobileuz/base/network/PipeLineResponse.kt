/*
 * Serializable holder that describes one pipeline request (its DB_TYPES plus format settings) and
 * collects its outcome. PipeLineConnection reads dbTypes and writes message, resultCode and
 * result.
 */
package uz.universalbank.universalmobileuz.base.network

import java.io.Serializable

import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.enums.MessageFormat
import uz.universalbank.universalmobileuz.base.rest.model.BaseResponse

class PipeLineResponse : Serializable {
    var dbTypes: DB_TYPES? = null
    var message: String? = null
    var baseResponse: BaseResponse? = null
    var messageFormat: MessageFormat? = null
    var subProtocol: SubProtocol? = null
    var resultCode: String? = null
    var errorMessage: Int? = null
    var additionalData: String? = null
    var result: Any? = null
    var additionalObject: Any? = null

    /**
     * Shows only the request type: the DB_TYPES name, or "null" when unset.
     */
    override fun toString(): String {
        return "$dbTypes"
    }
}
