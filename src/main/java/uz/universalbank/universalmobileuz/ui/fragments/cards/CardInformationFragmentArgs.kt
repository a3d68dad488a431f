/*
 * Holds the one required Card argument for the card-information screen and moves it into and out
 * of a Bundle under the key "card". toBundle stores the card as a Parcelable or as a Serializable,
 * whichever Card implements, and fails if it implements neither. fromBundle reads it back and
 * rejects a missing or null value with IllegalArgumentException. CardInformationFragment reads a
 * JSON string under a different key, not this class.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import uz.universalbank.universalmobileuz.base.models.Card

data class CardInformationFragmentArgs(
    val card: Card
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
            result.putParcelable("card", this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
            result.putSerializable("card", this.card as Serializable)
        } else {
            throw UnsupportedOperationException(Card::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardInformationFragmentArgs {
            // Setting the class loader lets the Bundle rebuild a Parcelable Card from the app's
            // own classes.
            bundle.classLoader = CardInformationFragmentArgs::class.java.classLoader
            val __card : Card?
            if (bundle.containsKey("card")) {
                if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
                        Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    // Both storage forms are read back with the same untyped get and then cast to
                    // Card.
                    __card = bundle.get("card") as Card?
                } else {
                    throw UnsupportedOperationException(Card::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            return CardInformationFragmentArgs(__card)
        }
    }
}
