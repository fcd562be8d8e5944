/*
 * Provides an abstract draggable sticker: a FrameLayout that wraps a main view supplied by a
 * subclass with a white outline and three corner buttons. Construction runs init, which builds the
 * outline and the buttons, sizes the sticker as a 100dp square centred in its parent, and attaches
 * one shared StickerTouchListener to both the sticker and its bottom-right button. Dragging the
 * sticker body moves it by the raw pointer delta. Dragging the bottom-right button resizes the
 * sticker along the line through its centre and turns it to follow the finger, calling the
 * onStickerScaled and onStickerRotated hooks. The top-right button removes the sticker from its
 * parent, and the top-left one hides every control; the move_, scale_ and rotate_ fields are
 * seeded on ACTION_DOWN and read on ACTION_MOVE.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

public abstract class softFrameStickers extends FrameLayout {
    public static final String TAG = "photo_frames";

    /**
     * Side of each corner button in dp; convertDpToPixel turns it into pixels, so 30dp at 320dpi
     * becomes 60px.
     */
    private static final int BUTTON_SIZE_DP = 30;
    /**
     * Starting side of the square sticker in dp; half of it, in pixels, is also the smallest size
     * the resize gesture will shrink from.
     */
    private static final int SELF_SIZE_DP = 100;


    private ImageView iv_delete;
    private ImageView iv_flip;
    private ImageView iv_scale;
    private BorderView iv_border;

    /**
     * One listener instance serves both the sticker body and iv_scale and tells them apart by view
     * tag, so the tags set in init must stay as they are.
     */
    private View.OnTouchListener mTouchListener = new StickerTouchListener(this);

    /**
     * Centre of the sticker in screen pixels, recomputed on each ACTION_DOWN on iv_scale and used
     * as the pivot for both the resize test and the rotation angle.
     */
    private double centerX;
    private double centerY;


    /**
     * Last raw pointer position while dragging the body; the -1 values only mark that no gesture
     * has started yet.
     */
    private float move_orgX= -1;
    private float move_orgY= -1;
    private float rotate_newX= -1;
    private float rotate_newY= -1;
    private float rotate_orgX= -1;
    private float rotate_orgY= -1;

    /**
     * Layout size and raw pointer point captured when a resize starts; scale_orgX/Y then advance
     * to the current pointer after every move.
     */
    private double scale_orgHeight= -1;
    private double scale_orgWidth= -1;
    private float scale_orgX= -1;
    private float scale_orgY= -1;

    /**
     * Sticker position recorded at the start of a resize gesture.
     */
    private float this_orgX= -1;
    private float this_orgY= -1;



    /**
     * Draws the white outline, and is added with the same half-button margins as the main view so
     * that the outline frames the content while the buttons overlap its corners.
     */
    private class BorderView extends View {

        final softFrameStickers sticker;
        public BorderView(softFrameStickers sticker, Context context) {
            super(context);
            this.sticker = sticker;
        }

        public BorderView(softFrameStickers sticker, Context context, AttributeSet attrs) {
            super(context, attrs);
            this.sticker = sticker;
        }

        public BorderView(softFrameStickers sticker, Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.sticker = sticker;
        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            Log.v(TAG, "params.leftMargin: "+ params.leftMargin);
            Rect tagRect = new Rect();
            // Subtracting each margin from bounds measured in the sticker gives this view's own
            // canvas coordinates: with a 200px sticker and 30px margins, left is 30-30=0 and right
            // is 170-30=140, which is exactly the view's width.
            tagRect.left = this.getLeft() - params.leftMargin;
            tagRect.top = this.getTop() - params.topMargin;
            tagRect.right = this.getRight() - params.rightMargin;
            tagRect.bottom = this.getBottom() - params.bottomMargin;

            Paint paint = new Paint();
            paint.setStrokeWidth(6);
            paint.setColor(Color.WHITE);
            paint.setTextSize(20);
            paint.setStyle(Paint.Style.STROKE);

            canvas.drawRect(tagRect, paint);
        }
    }

    public softFrameStickers(Context context) {
        super(context);
        init(context);
    }

    public softFrameStickers(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public softFrameStickers(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children added later draw on top, so the main view goes first, then the outline, then the
     * three buttons. getMainView is called here from the constructor, before a subclass's own
     * field initialisers run.
     */
    private void init(Context context) {
        iv_border = new BorderView(this, context);
        iv_scale = new ImageView(context);
        iv_delete = new ImageView(context);
        iv_flip = new ImageView(context);

        iv_scale.setImageResource(R.drawable.iv_btn_expand);
        iv_delete.setImageResource(R.drawable.iv_btn_delete);
        iv_flip.setImageResource(R.drawable.closesticker);

        this.setTag("DraggableViewGroup");
        iv_border.setTag("iv_border");
        iv_scale.setTag("iv_scale");
        iv_delete.setTag("iv_delete");
        iv_flip.setTag("iv_flip");


        int btn_height = convertDpToPixel(BUTTON_SIZE_DP, this.getContext());
        int self_height = convertDpToPixel(SELF_SIZE_DP, this.getContext());

        // The sticker starts as a square centred in a FrameLayout parent; the resize code later
        // edits the width and height of this same params object.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(self_height, self_height);
        params.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams params_mainView = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Insetting the main view and the outline by half a button lets each 30dp corner button
        // sit centred on a corner of the content.
        params_mainView.setMargins(btn_height/2, btn_height/2, btn_height/2, btn_height/2);

        FrameLayout.LayoutParams params_border = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params_border.setMargins(btn_height/2, btn_height/2, btn_height/2, btn_height/2);

        FrameLayout.LayoutParams params_scale = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, this.getContext()), convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        params_scale.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        FrameLayout.LayoutParams params_delete = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, this.getContext()), convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        params_delete.gravity = Gravity.TOP | Gravity.RIGHT;

        FrameLayout.LayoutParams params_flip = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, this.getContext()), convertDpToPixel(BUTTON_SIZE_DP, this.getContext()));
        params_flip.gravity = Gravity.TOP | Gravity.LEFT;

        this.setLayoutParams(params);
        this.addView(getMainView(), params_mainView);
        this.addView(iv_border, params_border);
        this.addView(iv_scale, params_scale);
        this.addView(iv_delete, params_delete);
        this.addView(iv_flip, params_flip);

        this.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);
        iv_delete.setOnClickListener(new DeleteClickListener(this));
        iv_flip.setOnClickListener(new FlipClickListener(this));
    }

    /**
     * True only when the main view's Y rotation is exactly -180 degrees.
     */
    public boolean isFlip() {
        return (getMainView()).getRotationY() == -180;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Euclidean distance between two points, used to tell whether the pointer moved away from the
     * centre or towards it.
     */
    private double getLength(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow((y2 - y1), 2) + Math.pow((x2 - x1), 2));
    }

    //convert absolute coordinates to coordinates relative to the parent view
    private float[] getRelativePos(float absX, float absY) {
        // Subtracts the parent's own getX/getY from the given raw coordinates; the parent must be
        // a View, or the cast fails.
        float[] pos = new float[2];
        Log.v(TAG, "getRelativePos getX:" + ((View) this.getParent()).getX());
        Log.v(TAG, "getRelativePos getY:" + ((View) this.getParent()).getY());

        pos[0] = absX - ((View) this.getParent()).getX();
        pos[1] = absY - ((View) this.getParent()).getY();
        Log.v(TAG, "getRelativePos absY:" + absY);
        Log.v(TAG, "getRelativePos relativeY:" + pos[1]);

        return pos;
    }


    class StickerTouchListener implements OnTouchListener {

        final softFrameStickers sticker;

        StickerTouchListener(softFrameStickers sticker) {

            this.sticker = sticker;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The touch source is identified by its tag: the sticker itself carries
            // DraggableViewGroup, and the resize button carries iv_scale.
            if (v.getTag().equals("DraggableViewGroup")){
                switch( event.getAction() ){
                    case MotionEvent.ACTION_DOWN:
                        Log.v(TAG, "sticker view action down");
                        sticker.move_orgX = event.getRawX();
                        sticker.move_orgY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.v(TAG, "sticker view action move");
                        // Moves by the raw screen delta since the previous event, then stores the
                        // current point so each move applies only its increment. For example, a
                        // pointer going from (100,200) to (110,195) shifts the sticker by (10,-5).
                        float diffX = event.getRawX() - move_orgX;
                        float diffY = event.getRawY() - move_orgY;

                        setX(getX() + diffX);
                        setY(getY() + diffY);

                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.v(TAG, "sticker view action up");
                        break;
                }
                return true;
            } else if (v.getTag().equals("iv_scale")){
                switch( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        Log.v(TAG, "iv_scale action down");

                        /*---------get layout parameters for transforming----------*/
                        this_orgX = sticker.getX();
                        this_orgY = sticker.getY();

                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();
                        scale_orgWidth = sticker.getLayoutParams().width;
                        scale_orgHeight = sticker.getLayoutParams().height;
                        rotate_orgX = event.getRawX();
                        rotate_orgY = event.getRawY();


                        // Centre in screen pixels is the parent offset plus the sticker offset
                        // plus half the size. For example, a parent at x 0, a sticker at x 50 and
                        // a width of 200 give centerX 150.
                        centerX = (((View) sticker.getParent()).getX() + sticker.getX()) + sticker.getWidth() / 2f;

                        // centerY adds the status bar height, read from the platform dimen
                        // resource and left at 0 when it is absent, so that it can be compared
                        // with raw touch Y values measured from the top of the screen.
                        int statusBarHeight = 0;
                        int resourceId = sticker.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = sticker.getResources().getDimensionPixelSize(resourceId);
                        }
                        centerY = statusBarHeight + ((((View) sticker.getParent()).getY() + sticker.getY()) + sticker.getHeight() / 2f);

                        break;

                    case MotionEvent.ACTION_MOVE:
                        Log.v(TAG, "iv_scale action move");
                        rotate_newX = event.getRawX();
                        rotate_newY = event.getRawY();

                        // Angle in degrees between the latest pointer step and the line from the
                        // centre to the previous pointer point. Steps within 25 degrees of that
                        // line, whether outward or inward, count as resizing.
                        double angle_diff = Math.abs((Math.atan2(event.getRawY() - scale_orgY, event.getRawX() - scale_orgX) - Math.atan2(scale_orgY - centerY, scale_orgX - centerX)))*180/Math.PI;
                        Log.v(TAG, "angle_diff: "+ (angle_diff));
                        double length1 = getLength(centerX, centerY, scale_orgX, scale_orgY);
                        double length2 = getLength(centerX, centerY, event.getRawX(), event.getRawY());
                        int self_length = convertDpToPixel(SELF_SIZE_DP, sticker.getContext());

                        // Moving farther from the centre grows both sides by the larger of the
                        // step's x or y distance. For example, a step of (12,-5) adds 12 to both
                        // width and height, so a square sticker stays square.
                        if (length2 > length1 && (angle_diff < 25 || Math.abs(angle_diff - 180) < 25)) {

                            double extraWidth = Math.round(Math.max(Math.abs(event.getRawX() - scale_orgX), Math.abs(event.getRawY() - scale_orgY)));

                            sticker.getLayoutParams().width += extraWidth;
                            sticker.getLayoutParams().height += extraWidth;

                            onStickerScaled(true);

                        }
                        else if(length2 < length1 && (angle_diff < 25 || Math.abs(angle_diff - 180) < 25)) {
                            // Shrinking applies only while both sides exceed half the starting
                            // size in pixels, and it stops once either side is at or below that.
                            if (sticker.getLayoutParams().width > self_length / 2 && sticker.getLayoutParams().height > self_length / 2) {
                                double extraWidth = Math.round(Math.max(Math.abs(event.getRawX() - scale_orgX), Math.abs(event.getRawY() - scale_orgY)));

                                sticker.getLayoutParams().width -= extraWidth;
                                sticker.getLayoutParams().height -= extraWidth;

                                onStickerScaled(false);
                            }

                        }

                        // Rotation follows the pointer's angle around the centre. Subtracting 45
                        // gives 0 when the pointer lies on the diagonal to the bottom-right corner
                        // of an unrotated square, where atan2 returns 45 because screen y grows
                        // downward.
                        double angle = Math.atan2(event.getRawY() - centerY,event.getRawX() - centerX)*180/Math.PI;
                        Log.v(TAG, "log angle: "+ angle);
                        sticker.setRotation((float)angle - 45);
                        Log.v(TAG, "getRotation(): "+ sticker.getRotation());

                        onStickerRotated();

                        rotate_orgX = rotate_newX;
                        rotate_orgY = rotate_newY;

                        // Advancing the reference point makes the next move measure only its own
                        // step.
                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();
                        // requestLayout applies the edited width and height, since changing fields
                        // of the params object does not trigger a new layout by itself.
                        sticker.postInvalidate();
                        sticker.requestLayout();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.v(TAG, "iv_scale action up");
                        break;
                }

            }

            // Returning true for every event keeps the rest of each gesture coming to this
            // listener after ACTION_DOWN.
            return true;
        }
    }

    class DeleteClickListener implements OnClickListener {

        final softFrameStickers sticker;

        DeleteClickListener(softFrameStickers sticker) {

            this.sticker = sticker;
        }

        @Override
        public void onClick(final View view) {

            // Detaches the sticker from its parent ViewGroup; a sticker that has no parent is left
            // alone.
            if (this.sticker.getParent() != null) {
                ((ViewGroup) this.sticker.getParent()).removeView(this.sticker);
            }
        }

    }

    class FlipClickListener implements OnClickListener {

        final softFrameStickers sticker;

        FlipClickListener(softFrameStickers sticker) {

            this.sticker = sticker;
        }

        @Override
        public void onClick(final View view) {
            // A click hides the outline and all three buttons through setControlItemsHidden(true).
            Log.v(TAG, "flip the view");
            setControlItemsHidden(true);

        }

    }

    /**
     * Shows or hides the outline and the three buttons together; INVISIBLE keeps their layout
     * space, so the sticker's size and margins stay the same.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            iv_border.setVisibility(View.INVISIBLE);
            iv_scale.setVisibility(View.INVISIBLE);
            iv_delete.setVisibility(View.INVISIBLE);
            iv_flip.setVisibility(View.INVISIBLE);
        } else {
            iv_border.setVisibility(View.VISIBLE);
            iv_scale.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            iv_flip.setVisibility(View.VISIBLE);
        }
    }

    protected View getImageViewFlip() {
        return iv_flip;
    }

    /**
     * Supplies the content view; init adds it once during construction, so it must return a view
     * that has no parent yet.
     */
    protected abstract View getMainView();

    private static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi against the 160dpi baseline and truncates the result, so 30dp
        // becomes 90px at 480dpi and 45px at 240dpi.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    /**
     * Empty hooks, called after each resize step (true when enlarged) and after each rotation
     * step, for subclasses to override.
     */
    protected void onStickerScaled(boolean isEnlarge) {

    };
    protected void onStickerRotated() {

    };
}
