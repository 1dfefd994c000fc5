// Stand-in for the XRecyclerView fork's RefreshHeader (com.jcodecraeer.xrecyclerview, not served):
// the pull-to-refresh header contract that ArrowRefreshHeader_old implements.
package com.jcodecraeer.xrecyclerview;

public interface RefreshHeader {

    /** Moves the header by the given finger distance in pixels. */
    void onMove(float delta);

    /** Called when the finger lifts; true when a refresh starts. */
    boolean releaseAction();

    /** Ends a running refresh and collapses the header. */
    void refreshComplete();
}
