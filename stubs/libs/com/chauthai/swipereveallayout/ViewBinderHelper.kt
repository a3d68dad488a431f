// Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout, not served
// by any registry): keeps each row's open state by id across recycled views, and with
// setOpenOnlyOne(true) closes the other rows when one is opened.
package com.chauthai.swipereveallayout

class ViewBinderHelper {

    private val openIds = HashSet<String>()
    private val layouts = HashMap<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    fun bind(layout: SwipeRevealLayout, id: String) {
        layouts.values.remove(layout)
        layouts[id] = layout
        if (id in openIds) layout.open(false) else layout.close(false)
        layout.onStateChanged = { opened ->
            if (opened) {
                if (openOnlyOne) {
                    openIds.filter { it != id }.forEach { closeLayout(it) }
                }
                openIds.add(id)
            } else {
                openIds.remove(id)
            }
        }
    }

    fun closeLayout(id: String) {
        openIds.remove(id)
        layouts[id]?.close(true)
    }
}
