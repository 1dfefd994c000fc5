/*
 * Non-generic click callback that receives only the clicked view.
 */
package app.tracking

import android.view.View

interface ViewClickListener {
    fun onClick(view: View)
}
