/*
 * Backs the saved-work grid: for each path it reuses or inflates a cell, decodes the file into the
 * cell's image and wires delete, set-wallpaper and share buttons. Delete and set-wallpaper both
 * confirm through an AlertDialog before acting. After a delete, a fresh softMySaveWork_Activity is
 * started and the hosting activity finished, because that screen is what rebuilds the path list
 * from the saved folder. Share sends an ACTION_SEND carrying a FileProvider content URI for the
 * file plus the shared message. The activity passed in is the context for dialogs, toasts, started
 * screens and the provider call.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;
import com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.photo_filters.AdsIDPhoto;

import java.io.File;
import java.io.IOException;

/**
 * Grid adapter over saved image paths. Each cell shows the image plus set-wallpaper, delete and
 * share buttons.
 */
public class softGridViewAdapter extends BaseAdapter {

    /**
     * The hosting screen; it is finished after a delete so the restarted saved-work screen takes
     * its place rather than sitting on top of a stale copy.
     */
    private Activity activity;
    /**
     * Read by adapter position on every bind and click, so the count, each cell's image and all
     * three buttons refer to the same entry; the array is kept as passed, not copied.
     */
    private String[] filepath;
    /**
     * Static, so every new adapter replaces the inflater used by all instances.
     */
    private static LayoutInflater inflater = null;

    /**
     * Shared by all cells and overwritten on every bind; each ImageView holds its own reference to
     * what it shows.
     */
    private Bitmap bmp;
    private Context mContext;


    /**
     * fpath may be null; getCount then reports zero items.
     */
    public softGridViewAdapter(Activity a, String[] fpath) {

        activity = a;
        filepath = fpath;
        mContext=a;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null path array yields 0 items through the caught exception.
     */
    @Override
    public int getCount() {
        try {
            return filepath.length;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Items are identified by position alone.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Same as position, so an item click's id is also the index into filepath.
        return position;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {


        // Recycled cells are reused, so listeners are attached again on every bind to capture the
        // current position.
        if (vi == null) {
            // A null parent drops the layout_ attributes of the item's root view, leaving its
            // sizing to the GridView.
            vi = inflater.inflate(R.layout.soft_saved_item_viewed, null);
        }

        ImageView colorImage = (ImageView) vi
                .findViewById(R.id.image);
        ImageView setBtn = (ImageView) vi
                .findViewById(R.id.setbutton);
        ImageView deleteBtn=(ImageView) vi.findViewById(R.id.deletebutton);
        ImageView btnShare=(ImageView) vi.findViewById(R.id.sharebutton);

        try {
            // Decodes the full-size file. On OutOfMemoryError a recycled cell keeps whatever
            // bitmap it showed before.
            bmp = BitmapFactory.decodeFile(filepath[position]);
            colorImage.setImageBitmap(bmp);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        }

        deleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The File is captured when Delete is tapped; it is only deleted if YES is
                    // pressed.
                    final File file = new File(filepath[position]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Delete Image");
                    builder.setMessage("Do you want to Delete permentely");
                    builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The array is not updated after deleting, so the saved-work screen is
                            // started again to list the remaining files, in place of this one.
                            final boolean deleted = file.delete();

                            // The screen is restarted whether or not delete() succeeded; the toast
                            // afterwards reports which.
                            try{
                                Intent intent=new Intent(mContext, softMySaveWork_Activity.class);
                                mContext.startActivity(intent);
                                activity.finish();}
                            catch (Exception e){}


                            Toast.makeText(mContext, deleted ? "Deleted Successfully" : "Delete failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // NO only closes the dialog; the file stays.
                    builder.setNegativeButton("NO", new DeleteCancelListener());
                    AlertDialog alert = builder.create();
                    alert.show();

                } catch (Exception e) {  }
            }

            class DeleteCancelListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }
        });

        setBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Looked up on the tap, before the dialog, and captured by the YES listener.
                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Wallapaper Image");
                    builder.setMessage("Do you want to set this Image Wallpaper ");
                    builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Log.e("error", "Share index: " + position);
                                // Decodes the full-size file again when YES is pressed,
                                // independently of the bitmap shown in the cell.
                                wallpaperManager.setBitmap(BitmapFactory.decodeFile(filepath[position]));
                            } catch (IOException | RuntimeException e) {
                                Toast.makeText(mContext, "Wallpaper set failured!!!!! ", Toast.LENGTH_SHORT).show();
                            }


                        }
                    });
                    builder.setNegativeButton("NO", new WallpaperCancelListener());
                    AlertDialog alert = builder.create();
                    alert.show();

                } catch (Exception e) {  }
            }

            class WallpaperCancelListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }

        });

        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    // The subject is the app name; the text adds a Play Store link built from this
                    // package name.
                    share.putExtra(
                            Intent.EXTRA_SUBJECT,
                            mContext.getResources().getString(
                                    R.string.app_name));
                    share.putExtra(
                            Intent.EXTRA_TEXT,
                            AdsIDPhoto.sharetext + "\n Download from Play Store : "
                                    + "https://play.google"
                                    + ".com/store/apps/details?id="
                                    + mContext.getPackageName());

                    // The authority must equal the FileProvider authority declared for this
                    // package; otherwise getUriForFile throws and the catch below tells the user.
                    share.putExtra(
                            Intent.EXTRA_STREAM,

                            FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(filepath[position])));


                    // A chooser is shown every time, so no default target app is remembered.
                    mContext.startActivity(Intent.createChooser(share,
                            "Share Image via"));

                } catch (Exception e) {
                    // Any failure here, including getUriForFile rejecting a path outside the
                    // provider's configured folders, ends in this generic toast.
                    Toast.makeText(mContext, "Exception occured", Toast.LENGTH_SHORT).show();
                }

            }

        });

        // Decodes and sets the same file a second time; this catch takes exceptions as well as
        // OutOfMemoryError and only prints them, leaving the image view as it was.
        try {
            bmp = BitmapFactory.decodeFile(filepath[position]);
            colorImage.setImageBitmap(bmp);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

        return vi;
    }
}
