/*
 * onCreate reads the starting extras and, when isFrames is set, puts frames[pos] from
 * soft_AdapterFrames on frameImage; it also starts loading the save interstitial. pickPhoto asks
 * another app for an image, and onActivityResult decodes the returned stream into userImage.
 * addText chains a text dialog and softColorDialog, then adds a softTextSticker as the last child
 * of editArea. saveImage hides every sticker's controls, draws editArea into a bitmap, writes it
 * as PNG into getSavedFolder and opens ViewSavedImage_Activity with the file's path.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Editor: the frame picked in softFramesActivity lies over the user's photo, text stickers lie on
 * top, and Save writes the whole editing area as an image file.
 */
public class softmain_image_editor_activity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to tell its own pick apart from other results.
     */
    static final int PICK_IMAGE = 1;

    FrameLayout editArea;
    ImageView userImage, frameImage;
    FbInterAds fbInterAds;

    /**
     * The one folder of saved images: the editor writes it, softMySaveWork_Activity lists it and
     * the FileProvider paths cover it.
     */
    public static File getSavedFolder(Context context) {
        return context.getExternalFilesDir("saved");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soft_main_image_editor);

        editArea = (FrameLayout) findViewById(R.id.editArea);
        userImage = (ImageView) findViewById(R.id.userImage);
        frameImage = (ImageView) findViewById(R.id.frameImage);

        Bundle extras = getIntent().getExtras();
        // Without isFrames the frame view keeps whatever the layout gives it; pos must lie within
        // 0 to 9.
        if (extras.getBoolean("isFrames")) {
            frameImage.setImageResource(soft_AdapterFrames.frames[extras.getInt("pos")]);
        }

        fbInterAds = new FbInterAds();
        fbInterAds.loadSaveInterstitial(this);
    }

    /** Bound by the layout's onClick. */
    public void pickPhoto(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a null result or another request code leaves the photo unchanged.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream; undecodable data yields a null bitmap, which
            // clears userImage.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                userImage.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Bound by the layout's onClick: asks for a text, then its colour, then adds the sticker. */
    public void addText(View view) {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("Enter text")
                .setView(input)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read when OK is pressed; an empty text still yields a sticker.
                        final String text = input.getText().toString();
                        // The colour dialog opens with black as its starting colour; the sticker
                        // is only added from its callback.
                        new softColorDialog(softmain_image_editor_activity.this, Color.BLACK, new softColorDialog.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int color) {
                                // As the last child it draws above both the photo and the frame.
                                editArea.addView(new softTextSticker(softmain_image_editor_activity.this, text, color));
                            }
                        }).show();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Bound by the layout's onClick. */
    public void saveImage(View view) {
        // Controls are hidden first so borders and handles stay out of the saved PNG; they remain
        // hidden afterwards.
        for (int i = 0; i < editArea.getChildCount(); i++) {
            if (editArea.getChildAt(i) instanceof softFrameStickers) {
                ((softFrameStickers) editArea.getChildAt(i)).setControlItemsHidden(true);
            }
        }
        // The bitmap matches editArea's laid-out size; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        editArea.draw(new Canvas(bitmap));

        // Millisecond names keep files apart and make their string order follow save time.
        File file = new File(getSavedFolder(this), "frame_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            // On a failed write the saved screen is not opened.
            return;
        }

        Intent intent = new Intent(this, ViewSavedImage_Activity.class);
        intent.putExtra("ss", file.getAbsolutePath());
        startActivity(intent);
    }
}
