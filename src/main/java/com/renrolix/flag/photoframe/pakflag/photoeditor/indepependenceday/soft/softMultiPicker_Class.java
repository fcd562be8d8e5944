/*
 * Draws COLORS as COLUMNS square cells per row in row-major order, outlines the cell equal to the
 * current colour, and maps a touch to index row * COLUMNS + column before storing that colour and
 * redrawing. getColor returns whatever was set last, by code or by touch.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker shown by softColorDialog: a grid of colour cells, where a touch picks the cell
 * under the finger. The picked cell is outlined.
 */
public class softMultiPicker_Class extends View {

    static final int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA,
            Color.GRAY, 0xFFFF9800, 0xFF01411C, 0xFF795548};
    static final int COLUMNS = 4;

    /**
     * Starts at 0, which equals no entry of COLORS, so no cell is outlined until a colour is set.
     */
    private int color;
    private final Paint paint = new Paint();

    public softMultiPicker_Class(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    /** Square cells: the height follows the width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 400 gives cells of 400 / 4 = 100 and 12 / 4 = 3 rows, so height 300;
        // width 402 still gives 300 because the division truncates.
        setMeasuredDimension(width, width / COLUMNS * (COLORS.length / COLUMNS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = getWidth() / COLUMNS;
        for (int i = 0; i < COLORS.length; i++) {
            int left = i % COLUMNS * cell, top = i / COLUMNS * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLORS[i]);
            canvas.drawRect(left, top, left + cell, top + cell, paint);
            if (COLORS[i] == color) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell / 10f);
                // The outline is grey, or black on the grey cell, so it always contrasts with the
                // fill.
                paint.setColor(color == Color.GRAY ? Color.BLACK : Color.GRAY);
                canvas.drawRect(left, top, left + cell, top + cell, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cell = getWidth() / COLUMNS;
        // Before layout the width is 0; skipping the touch avoids dividing by zero.
        if (cell > 0) {
            // Clamping keeps touches outside the grid on the nearest cell; with cells of 100, x =
            // 250 is column 2 and y = -5 is row 0.
            int column = Math.min(Math.max((int) event.getX() / cell, 0), COLUMNS - 1);
            int row = Math.min(Math.max((int) event.getY() / cell, 0), COLORS.length / COLUMNS - 1);
            setColor(COLORS[row * COLUMNS + column]);
        }
        return true;
    }
}
