/*
 * Provides a navigation action toward the card info screen that carries one Card in its arguments
 * Bundle under the key "card". Callers get it only through the companion factory because the outer
 * constructor is private. Each read of arguments builds a fresh Bundle.
 */
package uz.universalbank.universalmobileuz.ui.fragments.mycards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Card

class MyCardsFragmentDirections private constructor() {
  private data class NavToCardInfoFragment(val card: Card) : NavDirections {
    override val actionId: Int = R.id.nav_to_card_info_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried first, so a Card that implements both interfaces is stored as
      // Parcelable. If Card implements neither, every read of arguments throws.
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
  }

  companion object {
    fun navToCardInfoFragment(card: Card): NavDirections = NavToCardInfoFragment(card)
  }
}
