/*
 * Adds fixed spacing around RecyclerView items, laid out differently for vertical and horizontal
 * linear lists.
 */
package app.ui.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：增加item间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    private int sideSpacing;
    private int verticalSpacing;

    public SpaceItemDecoration(int sideSpacing, int verticalSpacing){

        this.sideSpacing = sideSpacing;
        this.verticalSpacing = verticalSpacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // RecyclerView zeroes outRect before each call, so unset sides stay 0. For example, with
        // spacing 10, three vertical items each get 10 above, and only the last gets 10 below.
        if(layoutManager.getOrientation() == LinearLayoutManager.VERTICAL){
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1){
                outRect.bottom = verticalSpacing;
            }

            outRect.top = verticalSpacing;
            outRect.right = outRect.left = sideSpacing;
        }else{
            // Horizontally the last item gets no right gap, so gaps appear only between items.
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1){
                outRect.right = 0;
            }else{
                outRect.right = sideSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = 0;
            outRect.bottom = verticalSpacing;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }
}
