/*
 * Shows one saved image full-screen and offers share, delete and set-as-wallpaper actions for it.
 * The launching intent supplies an array of paths under "filepath" and an index under "position",
 * and the preview and every action use the same file, filePaths[position]. Delete and wallpaper
 * each ask for confirmation in a dialog, and on success open softMySaveWork_Activity. Setup runs
 * inside an outer try, so an exception part way through onCreate is caught and the remaining setup
 * steps are skipped without any message.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;
import com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.photo_filters.AdsIDPhoto;

import java.io.File;
import java.io.IOException;

public class softImage_Edit_Activity extends Activity {
    /**
     * These image views double as the action buttons. Each gets its click listener in onCreate.
     */
    ImageView iv_full_image_view,sharebtn,iv_delete,iv_set_wallpapers;
    /**
     * Holds the decoded preview. It is assigned only once, near the end of onCreate.
     */
    Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
// If getExtras() returns null because the activity was started without extras, the exception lands
// here and the screen is left without listeners or preview.
try {
    super.onCreate(savedInstanceState);
try {
    setContentView(R.layout.soft_imag_editor_activity);
}catch (Exception e){


}
    Intent i = getIntent();
    // Bundle.getInt falls back to 0 when the key is absent, so the first path is used. The index
    // must be within filePaths, or each handler that reads it throws.
    final int position = i.getExtras().getInt("position");
    final String[] filePaths = i.getStringArrayExtra("filepath");
    iv_full_image_view = (ImageView) findViewById(R.id.full_image_view);

    sharebtn = (ImageView) findViewById(R.id.sharebutton);
    sharebtn.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
            // The shared text is AdsIDPhoto.sharetext followed by a store link for this app's own
            // package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, AdsIDPhoto.sharetext+"\n Download from Play Store : https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
            // The authority is the package name plus ".provider". It must match a FileProvider
            // declared by the app, and the file must lie under that provider's configured paths,
            // or getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(softImage_Edit_Activity.this, softImage_Edit_Activity.this.getApplication().getPackageName() + ".provider", new File(filePaths[position]));
            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            softImage_Edit_Activity.this.startActivity(Intent.createChooser(sendIntent, "Share Image via"));
        }
    });
    try {
        iv_delete = (ImageView) findViewById(R.id.deletebutton);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The File is created before the dialog is shown, so the YES handler deletes
                    // exactly the path being previewed.
                    final File file = new File(filePaths[position]);
                    AlertDialog.Builder adialog = new AlertDialog.Builder(softImage_Edit_Activity.this);
                    adialog.setTitle("Delete Image");
                    adialog.setMessage("Do you want to Delete permentely");
                    adialog.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // File.delete reports failure by returning false rather than
                                    // throwing. The result only chooses the toast text, and the
                                    // app navigates away either way.
                                    final boolean deleted = file.delete();
                                    try {
                                        startActivity(new Intent(getApplicationContext(), softMySaveWork_Activity.class));
                                        // Finishing removes this screen from the back stack, so
                                        // Back cannot return to the image that was just deleted.
                                        finish();
                                    } catch (Exception e) {

                                    }
                                    Toast.makeText(getApplicationContext(), deleted ? "Deleted Successfully" : "Delete failed", Toast.LENGTH_SHORT).show();
                                }
                            });

                    // Choosing NO only closes the dialog and leaves the file untouched.
                    adialog.setNegativeButton("NO", new DeleteCancelListener());

                    adialog.create().show();
                }catch (Exception e){

                }

            }
            class DeleteCancelListener implements DialogInterface.OnClickListener  {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }

            };
        });



        iv_set_wallpapers = (ImageView) findViewById(R.id.setbutton);
        iv_set_wallpapers.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The manager is obtained once per click and captured by the YES handler below.
                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                try {

                    AlertDialog.Builder adialog = new AlertDialog.Builder(softImage_Edit_Activity.this);
                    adialog.setTitle("Wallapaper Image");
                    adialog.setMessage("Do you want to set this Image Wallpaper ");
                    adialog.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Logs the button index; the positive button reports
                                    // DialogInterface.BUTTON_POSITIVE, which is -1.
                                    Log.d("EditLog2", "onClick: "+which);
                                    try {
                                        // BitmapFactory.decodeFile returns null when the file is
                                        // missing or cannot be decoded, and setBitmap then throws.
                                        wallpaperManager.setBitmap(BitmapFactory.decodeFile(filePaths[position]));
                                    } catch (IOException | RuntimeException e) {
                                        Toast.makeText(softImage_Edit_Activity.this, "Wallpaper set failured!!!!! ", Toast.LENGTH_SHORT).show();
                                        // Returning here skips both the navigation and the success
                                        // toast when the wallpaper could not be set.
                                        return;
                                    }
                                    try {
                                        // Unlike delete, this screen is not finished, so Back from
                                        // the saved-work list comes back to this image.
                                        startActivity(new Intent(getApplicationContext(), softMySaveWork_Activity.class));
                                    } catch (Exception e) {

                                    }
                                    Toast.makeText(softImage_Edit_Activity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                                }
                            });

                    adialog.setNegativeButton("NO", new WallpaperCancelListener());

                    adialog.create().show();
                }catch (Exception e){

                }
            }
        class WallpaperCancelListener implements DialogInterface.OnClickListener  {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }

        };
        });

    }catch (Exception e){

    }




    try {
        // Decodes the file at full size. A missing or undecodable file gives null, and the image
        // view is then shown empty.
        bitmap = BitmapFactory.decodeFile(filePaths[position]);
        iv_full_image_view.setImageBitmap(bitmap);
    } catch (Exception e) {
        e.printStackTrace();
    }
}catch (Exception e){

}
    }


    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour, which finishes this activity.
        super.onBackPressed();
    }
}
