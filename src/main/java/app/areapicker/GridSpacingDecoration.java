/*
 * Gives each grid item a bottom offset of twice the spacing and splits horizontal spacing between
 * columns by the item's position modulo spanCount.
 */
package app.areapicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距装饰
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间隔大小
     */
    public int spacing;

    /**
     * 列数
     */
    public int spanCount;

    /**
     * 初始化
     */
    public GridSpacingDecoration(int spacing, int spanCount) {
        super();
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

       // 相邻 RecyclerView.Item 的 offset 之和等于 2* 竖直间距（spacing）
        int layoutPosition = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
        // Calls the older per-position overload, which zeroes outRect, so every side starts at 0
        // before the values below.
        getItemOffsets(outRect, layoutPosition, parent);
        outRect.bottom = spacing*2;

        //设置左右
        int position = parent.getChildLayoutPosition(view);
        // Example, spacing 10 and spanCount 2: positions 0, 2 and 4 get right 10, positions 1, 3
        // and 5 get left 10, leaving a 20 gap. With spanCount 3 the first column gets no side
        // offset. spanCount must not be 0.
        if (position % spanCount == 0) {
            outRect.left = 0;
            if(spanCount == 1 || spanCount == 3){
                outRect.right = 0;
            }else{
                outRect.right = spacing;
            }
        } else {
            outRect.left = spacing;
            outRect.right = 0;
        }
    }
}
