/*
 * Top-level helpers that mask and space card and phone numbers for display, choose card and flag
 * images, and map currency codes to localized names. The masking and spacing functions walk the
 * input one character at a time with a position counter. They change only input of exactly the
 * expected length and return anything else unchanged. The image and currency helpers read
 * resources through the given Context or ImageView.
 */
package uz.universalbank.universalmobileuz.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import uz.universalbank.universalmobileuz.R

/**
 * Masks positions 6 to 11 with stars and puts spaces before positions 4, 8 and 12, so
 * "1234567890123456" becomes "1234 56** **** 3456".
 */
fun formatCardHideCenter(cardNumber:String):String{
    if(cardNumber.length != 16) return cardNumber

    var dummyIndex = 0
    var stringBuilder = ""
    for (i in cardNumber.indices) {
        val char = cardNumber[i]
        when(dummyIndex){
            12 -> stringBuilder += " $char"
            8 -> stringBuilder += " *"
            7,9,10,11 -> stringBuilder += "*"
            6 -> stringBuilder += "*"
            4 -> stringBuilder += " $char"
            else -> stringBuilder += char
        }
        dummyIndex++
    }
    return stringBuilder
}

/**
 * Stars replace positions 6 to 9, so "123456789012" becomes "123456****12".
 */
fun formatPhoneHideCenter(phoneNumber:String):String{
    if(phoneNumber.length != 12) return phoneNumber

    var dummyIndex = 0
    var stringBuilder = ""
    for (i in phoneNumber.indices) {
        val char = phoneNumber[i]
        when(dummyIndex){
            8,7 -> stringBuilder += "*"
            6 -> stringBuilder += "*"
            9 -> stringBuilder += "*"
            else -> stringBuilder += char
        }
        dummyIndex++
    }
    return stringBuilder
}

fun formatCard(cardNumber:String):String{
    if(cardNumber.length != 16) return cardNumber

    // dummyIndex counts the characters left, including the current one, so spaces go before the
    // 5th, 9th and 13th characters: "1234567890123456" becomes "1234 5678 9012 3456".
    var dummyIndex = 16
    var stringBuilder = ""
    for (i in cardNumber.indices) {
        val char = cardNumber[i]
        when(dummyIndex){
            12, 8, 4 ->stringBuilder += " $char"
            else -> stringBuilder += char
        }
        dummyIndex--
    }
    return stringBuilder
}

fun formatDate(date:String):String{
    // Only a four-character value gets a slash after its first two characters, so "1225" becomes
    // "12/25".
    if(date.length != 4) return date
    val stringBuilder = StringBuilder(date)
    stringBuilder.insert(2, '/')
    return stringBuilder.toString()
}


/**
 * An unmatched prefix clears the image, and a null view makes this a no-op.
 */
fun setCardIcon(cardNumber: String, iv: ImageView?) {

        // None of the prefixes overlap, so the order of the branches does not change which icon is
        // chosen.
        if (cardNumber.startsWith("8600")){
            iv?.setImageResource(R.drawable.uzcard)
        }
        else if (cardNumber.startsWith("9860") || cardNumber.startsWith("9000")){
            iv?.setImageResource(R.drawable.humo_icon)
        }
        else if (cardNumber.startsWith("5")){
            iv?.setImageResource(R.drawable.ic_card_master)
        }
        else if(cardNumber.startsWith("6")){
            iv?.setImageResource(R.drawable.ic_maestro)
        }
        else if (cardNumber.startsWith("4")){
            iv?.setImageResource(R.drawable.ic_card_visa)
        }
        else {
            iv?.setImageDrawable(null)
        }

    }

/**
 * flag is a drawable resource name. If the lookup throws or finds nothing, ic_card_uzcard is used instead.
 */
fun getFlag(ctx: Context, flag: String): Drawable? {
    var id: Int
    id = try {
        ctx.resources
            .getIdentifier(flag, "drawable", ctx.packageName)
    } catch (e: Exception) {
        return ctx.resources.getIdentifier(
            "ic_card_uzcard", "drawable",
            ctx.packageName
        ).let { ContextCompat.getDrawable(ctx, it) }
    }
    // getIdentifier returns 0 when no drawable has that name, and this leads to the same fallback
    // as a thrown exception.
    if (id == 0) id = ctx.resources.getIdentifier("ic_card_uzcard", "drawable", ctx.packageName)
    return ContextCompat.getDrawable(ctx, id)
}

fun getCurrencyName(ctx: Context?, curr: String): String {
    if (ctx == null) return ""
    // Codes are matched exactly and case-sensitively, so any code other than UZS or USD gives an
    // empty string.
    if (curr == "UZS") {
        return ctx.resources
            .getString(R.string.currency_sum)
    } else if (curr == "USD") {
        return ctx.resources.getString(R.string.currency_dollar)
    }
    return ""
}
