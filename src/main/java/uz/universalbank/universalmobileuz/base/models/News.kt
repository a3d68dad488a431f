package uz.universalbank.universalmobileuz.base.models

/**
 * A news item. Field names are the JSON keys; displayed is client state, set once the item is
 * opened.
 */
data class News(
    val title: String = "",
    val date: String = "",
    val content: String = "",
    val image_url: String = "",
    var displayed: Boolean = false
)
