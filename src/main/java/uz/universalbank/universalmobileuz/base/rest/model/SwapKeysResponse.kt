/*
 * Serializable model holding one string field, ecnryptData.
 */
package uz.universalbank.universalmobileuz.base.rest.model

import java.io.Serializable

class SwapKeysResponse(val ecnryptData: String): Serializable
