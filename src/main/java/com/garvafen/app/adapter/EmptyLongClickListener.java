/*
 * Long-click listener that always returns false, so long presses are never consumed; owner is only
 * stored.
 */
package com.garvafen.app.adapter;

import android.view.View;

class EmptyLongClickListener implements View.OnLongClickListener {
    final GrammarDetailAdapter owner;

    EmptyLongClickListener(GrammarDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
