/*
 * Callback for an item click that receives the item and its position.
 */
package app.tracking

interface PositionClickListener<T> {
    fun onPositionClick(item: T,position: Int)
}
