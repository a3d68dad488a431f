/*
 * Callback reporting a click on a drawable at one side.
 */
package uz.universalbank.universalmobileuz.base.interfaces

interface DrawableClickListener {

    fun onClick(target: DrawablePosition)

    enum class DrawablePosition {
        TOP, BOTTOM, LEFT, RIGHT
    }

}
