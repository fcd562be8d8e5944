/*
 * Fills the frame grid with one SquareImageView per drawable in frames, reusing any view the grid
 * hands back and only swapping its image.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

/**
 * Adapter of the frame grid. The editor shows frames[pos] for the position picked here.
 */
public class soft_AdapterFrames extends BaseAdapter {

    /**
     * Order is part of the contract: the editor indexes this array with the tapped position, so
     * reordering or removing entries changes which frame a tap opens. Ten entries mean positions 0
     * to 9.
     */
    public static final int[] frames = {
            R.drawable.frame0, R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
            R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9};

    private Context mContext;

    public soft_AdapterFrames(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return frames.length;
    }

    @Override
    public Object getItem(int position) {
        return frames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every view this adapter returns is a SquareImageView.
        SquareImageView imageView = (SquareImageView) convertView;
        if (imageView == null) {
            imageView = new SquareImageView(mContext);
        }
        imageView.setImageResource(frames[position]);
        return imageView;
    }
}
