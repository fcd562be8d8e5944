/*
 * Text variant of softFrameStickers: it supplies a centred TextView as the sticker's main view and
 * resizes that text whenever the sticker is scaled.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Text sticker: its main view is a TextView whose text size follows the sticker's size.
 */
public class softTextSticker extends softFrameStickers {

    /**
     * Created in getMainView, which the super constructor calls before this class's fields are
     * initialised, so it has no initialiser of its own.
     */
    private TextView tv_main;

    /**
     * Calling onStickerScaled once sets the first text size from the starting height; it relies on
     * the super constructor leaving layout params in place.
     */
    public softTextSticker(Context context, String text, int color) {
        super(context);
        tv_main.setText(text);
        tv_main.setTextColor(color);
        onStickerScaled(true);
    }

    @Override
    protected View getMainView() {
        if (tv_main == null) {
            tv_main = new TextView(getContext());
            tv_main.setGravity(Gravity.CENTER);
        }
        return tv_main;
    }

    /**
     * The text is a quarter of the sticker's height, so it grows and shrinks with the sticker.
     */
    @Override
    protected void onStickerScaled(boolean isEnlarge) {
        // Example: height 200 gives 50 px text; COMPLEX_UNIT_PX sets raw pixels, so screen density
        // does not rescale it.
        tv_main.setTextSize(TypedValue.COMPLEX_UNIT_PX, getLayoutParams().height / 4f);
    }
}
