/*
 * An ImageView that always takes its height from its measured width, so it is drawn square.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so getMeasuredWidth holds the width from the specs. For example, a
        // 300x120 result becomes 300x300, and the height spec is ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /*To make view height same as width*/
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
