/*
 * An AlertDialog around a softMultiPicker_Class color picker that starts at the given color. OK
 * and Cancel share one click listener. OK reads the picker's current color, passes it to the
 * caller's OnColorSelectedListener, then dismisses the dialog. Cancel only dismisses. The callback
 * is fixed when the dialog is built and is called only after the user presses OK.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

public class softColorDialog extends AlertDialog {

    private final OnColorSelectedListener onColorSelectedListener;
    /**
     * The field initializer runs before the constructor body, so the listener already exists when
     * the buttons are set. It reads onColorSelectedListener and colorPickerView only on click, and
     * by then the constructor has assigned them.
     */
    private DialogInterface.OnClickListener onClickListener = new ColorDialogClickListener(this);
    private softMultiPicker_Class colorPickerView;


    public softColorDialog(Context context, int defaultColor, OnColorSelectedListener onColorSelectedListener) {
        super(context);
        this.onColorSelectedListener = onColorSelectedListener;
        RelativeLayout layout = new RelativeLayout(context);
        // FILL_PARENT has the same value as MATCH_PARENT, so the picker fills the RelativeLayout.
        ActionBar.LayoutParams params =
                new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.FILL_PARENT,
                        ActionBar.LayoutParams.FILL_PARENT);


        this.colorPickerView = new softMultiPicker_Class(context);
        this.colorPickerView.setColor(defaultColor);
        layout.addView(colorPickerView, params);

        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), onClickListener);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), onClickListener);


        setView(layout);

    }

    class ColorDialogClickListener implements
            android.content.DialogInterface.OnClickListener
    {
        private Dialog alertDialog;
        final softColorDialog outerDialog;

        ColorDialogClickListener(softColorDialog outerDialog)
        {
            this.outerDialog = outerDialog;

        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            switch (which)
            {
                case DialogInterface.BUTTON_POSITIVE:
                    // The color is read at click time, so it reflects the user's last pick. The
                    // callback is not null-checked, so the constructor needs a non-null listener.
                    outerDialog.onColorSelectedListener.onColorSelected(outerDialog.colorPickerView.getColor());

                    dialog.dismiss();
                    return;
                // Any other button value falls through and does nothing; this dialog sets no
                // neutral button.
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    return;
            }
        }
    }

    /**
     * Implemented by callers to receive the int color the picker reports when OK is pressed.
     */
    public interface OnColorSelectedListener {

        /**
         * Called when the color is set.
         */
        void onColorSelected(int color);
    }



}
