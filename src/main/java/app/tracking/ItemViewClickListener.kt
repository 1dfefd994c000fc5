/*
 * Callback for an item click that receives the item and its view.
 */
package app.tracking

import android.view.View

interface ItemViewClickListener<T> {
    fun onItemViewClick(item: T,view:View)
}
