package uz.universalbank.universalmobileuz.ui.fragments.payment_history.chart

/**
 * The adapter writes the page position under this key and MonthsFragment reads it back. Both must
 * use the same key.
 */
const val ARG_OBJECT = "object"
