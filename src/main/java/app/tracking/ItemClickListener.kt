/*
 * Callback for an item click that receives only the clicked item.
 */
package app.tracking

interface ItemClickListener<T> {
    fun onClick(item: T)
}
