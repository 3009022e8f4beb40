package com.zenbetor.me2.library.customView.recycler.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;
    private int spanCount;

    public MarginDecoration(int spanCount, int margin) {
        this.spanCount = spanCount;
        this.margin = margin;
    }

    /**
     * Only the first and last columns get an offset. With spanCount 3, position 4 (4 % 3 = 1) gets none.
     * spanCount must not be zero.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 第一列不设置左边距
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.set(0, 0, margin, 0);
        } else if (parent.getChildLayoutPosition(view) % spanCount == spanCount - 1) {
            outRect.set(margin, 0, 0, 0);
        }
    }
}
