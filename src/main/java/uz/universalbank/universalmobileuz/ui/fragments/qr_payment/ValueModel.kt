/*
 * Plain Gson model holding an item's id and name, both marked @Expose.
 */
package uz.universalbank.universalmobileuz.ui.fragments.qr_payment

import com.google.gson.annotations.Expose

class ValueModel(@Expose var stuff_id: String,@Expose var stuff_name: String)
