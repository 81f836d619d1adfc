/*
 * Draws a line of one colour under each list item, reserves room for it, and fades the line with
 * the item's own alpha.
 */
package ringtone.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SeparatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mAlpha;

    public SeparatorDecoration(@ColorInt int color, float width) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        // Base alpha taken from the colour, kept because onDraw overwrites the paint's alpha for
        // each item.
        mAlpha = mPaint.getAlpha();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition() < state.getItemCount()) {
            // The stroke width is truncated to whole pixels: 1f reserves 1 pixel below the item,
            // and 1.5f also reserves 1.
            outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With width 1, halfStroke is 0 and the line runs along the item's bottom edge.
        // Translations are added so that lines follow their items while they animate.
        int halfStroke = (int) (mPaint.getStrokeWidth() / 2);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition() < state.getItemCount()) {
                mPaint.setAlpha((int) (mAlpha * view.getAlpha()));
                float y = view.getBottom() + halfStroke + view.getTranslationY();

                c.drawLine(view.getLeft() + view.getTranslationX(), y,
                        view.getRight() + view.getTranslationX(), y, mPaint);
            }
        }
    }
}
