/*
 * Exposes four distinct Int constants, 1 to 4, through the companion object.
 */
package uz.universalbank.universalmobileuz.utils.app

class AppPreferences {

    companion object{
        val LANG_RU = 1
        val LANG_UC = 2
        val LANG_UL = 3
        val LANG_EN = 4
    }

}
