/*
 * Draws a scrolling wheel from a list of strings and turns vertical drags into a change of the
 * selected index. The state is shared by drawing, touch handling and the settle timer:
 * currentSelected is the index at the centre and moveLength is the pixel offset of the drag. On a
 * move, the finger's delta is added to moveLength, and moveBy converts each whole step into an
 * index change. On release, a daemon timer sends a message to ScrollHandler every 10 ms; that
 * handler reads and writes the offset through the static accessors and finally calls
 * performSelect.
 */
package com.teldato.distribution.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.areapicker.ScrollHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A wheel of text items: the selected item is drawn large in the middle, its neighbours smaller
 * and fainter above and below. Dragging moves the wheel; on release it settles on the nearest item
 * (ScrollHandler) and reports it to the select listener.
 */
public class DatePickerView extends View {

    // Distance between two items, in units of the small text size
    public static final float ITEM_SPACING = 2.8f;

    /**
     * setData stores the caller's list itself rather than a copy.
     */
    public List<String> dataList = new ArrayList<>();
    public int currentSelected;
    /**
     * This is the pixel offset of the drag from the rest position, positive downward; moveBy keeps
     * it within half an item spacing.
     */
    public float moveLength;
    public float lastDownY;
    /**
     * These are placeholders that onSizeChanged replaces once the view has a height.
     */
    public float maxTextSize = 40;
    public float minTextSize = 20;
    public boolean canScroll = true;
    /**
     * When looping, the index wraps at both ends, and neighbours are taken modulo the list size.
     */
    public boolean isLoop = true;
    public OnSelectListener selectListener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Timer timer;
    public TimerTask timerTask;
    public ScrollHandler scrollHandler = new ScrollHandler(this);

    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Each new list resets the wheel to its first item with no leftover offset.
     */
    public void setData(List<String> data) {
        dataList = data;
        currentSelected = 0;
        moveLength = 0;
        invalidate();
    }

    /**
     * The index is not range-checked here; performSelect and onDraw depend on it lying inside the
     * list.
     */
    public void setSelected(int selected) {
        currentSelected = selected;
        moveLength = 0;
        invalidate();
    }

    /**
     * Text that is not found in the list leaves the selection unchanged.
     */
    public void setSelected(String text) {
        int index = dataList.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    // Accessors used by ScrollHandler while the wheel settles
    public static float getMoveLength(DatePickerView view) {
        return view.moveLength;
    }

    public static void setMoveLength(DatePickerView view, float moveLength) {
        view.moveLength = moveLength;
    }

    public static TimerTask getTimerTask(DatePickerView view) {
        return view.timerTask;
    }

    public static void setTimerTask(DatePickerView view, TimerTask timerTask) {
        view.timerTask = timerTask;
    }

    public static void performSelect(DatePickerView view) {
        // The bounds check stops a stale index, for example after a shorter list is set, from
        // reaching get().
        if (view.selectListener != null && view.currentSelected < view.dataList.size()) {
            view.selectListener.onSelect(view.dataList.get(view.currentSelected));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a height of 350 gives a selected size of 50, a neighbour size of 25 and a
        // spacing of 70.
        maxTextSize = h / 7f;
        minTextSize = maxTextSize / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = dataList.size();
        if (size == 0) {
            return;
        }
        float spacing = ITEM_SPACING * minTextSize;
        // The selected item and up to three neighbours on each side
        for (int offset = -3; offset <= 3; offset++) {
            int index = currentSelected + offset;
            if (isLoop) {
                // The double modulo keeps negative indexes in range: with size 12, -2 % 12 is -2,
                // then (-2 + 12) % 12 gives 10.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            // This stops short lists from drawing the same item twice: with 3 items, offset 2
            // gives 5 > 3 and is skipped, so only offsets -1 to 1 are drawn.
            if (isLoop && Math.abs(offset) * 2 + 1 > size && offset != 0) {
                continue;
            }
            float distance = offset * spacing + moveLength;
            // Scale falls off quadratically and reaches 0 at a quarter of the height. With height
            // 350 and distance 70: 1 - (70 / 87.5)^2 = 0.36, giving a text size of 25 × 0.36 + 25
            // = 34 and an alpha of 135 × 0.36 + 120, which is 168 after truncation.
            float scale = Math.max(0f, 1f - (float) Math.pow(distance / (getHeight() / 4f), 2));
            paint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
            paint.setColor(offset == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha((int) (135 * scale + 120));
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Subtracting the midpoint of top and bottom centres the glyphs vertically on the
            // item's position.
            float baseline = getHeight() / 2f + distance - (fm.bottom / 2f + fm.top / 2f);
            canvas.drawText(dataList.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running settle, so the finger takes over from where the
                // wheel is.
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                lastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canScroll) {
                    moveLength += event.getY() - lastDownY;
                    moveBy();
                    invalidate();
                }
                // This is updated even when scrolling is disabled, so re-enabling scrolling
                // mid-gesture does not cause a jump.
                lastDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            // A cancel settles the same way a release does, so the wheel never stays between
            // items.
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    // Steps the selection while the drag passes half an item, keeping the rest as offset
    public final void moveBy() {
        if (dataList.isEmpty()) {
            return;
        }
        float spacing = ITEM_SPACING * minTextSize;
        // With a spacing of 70 and an offset of 100, the selection moves to the previous item and
        // the offset becomes 30. A non-looping wheel already at its first item is clamped to 35
        // instead.
        while (moveLength > spacing / 2) {
            if (!isLoop && currentSelected == 0) {
                moveLength = spacing / 2;
                return;
            }
            currentSelected = isLoop ? (currentSelected - 1 + dataList.size()) % dataList.size() : currentSelected - 1;
            moveLength -= spacing;
        }
        // This mirrors the loop above for dragging upward, toward later items, and clamps at the
        // last item.
        while (moveLength < -spacing / 2) {
            if (!isLoop && currentSelected == dataList.size() - 1) {
                moveLength = -spacing / 2;
                return;
            }
            currentSelected = isLoop ? (currentSelected + 1) % dataList.size() : currentSelected + 1;
            moveLength += spacing;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the timer thread with the dialog that showed the wheel
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
    }

    // Lets ScrollHandler bring the offset back to 0 and then report the selection
    public final void settle() {
        // Only one settle task runs at a time; the previous one is cancelled before a new one is
        // scheduled.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer == null) {
            // This is a daemon timer, created on first use and reused afterwards.
            timer = new Timer(true);
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts a message, leaving ScrollHandler to act on the view.
                scrollHandler.sendEmptyMessage(0);
            }
        };
        // The first run happens immediately, then one every 10 ms until the task is cancelled.
        timer.schedule(timerTask, 0, 10);
    }
}
