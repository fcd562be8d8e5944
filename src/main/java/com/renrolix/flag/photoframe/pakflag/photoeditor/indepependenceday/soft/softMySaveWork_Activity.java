/*
 * Lists the files in softmain_image_editor_activity's saved folder, sorts their absolute paths as
 * strings and hands the array to softGridViewAdapter. A tap opens softImage_Edit_Activity with the
 * tapped position and the whole array.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

import java.io.File;
import java.util.Arrays;

/**
 * The saved work: a grid of the images in the editor's saved folder, oldest first. A tap opens
 * the image in softImage_Edit_Activity.
 */
public class softMySaveWork_Activity extends AppCompatActivity {

    String[] filePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soft_mysavework_activity);

        File[] files = softmain_image_editor_activity.getSavedFolder(this).listFiles();
        // listFiles returns null when the folder cannot be listed; that becomes an empty array and
        // an empty grid.
        filePaths = new String[files == null ? 0 : files.length];
        for (int i = 0; i < filePaths.length; i++) {
            filePaths[i] = files[i].getAbsolutePath();
        }
        // saveImage names files frame_ plus the save time in milliseconds, so string order follows
        // save time.
        Arrays.sort(filePaths);

        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(new softGridViewAdapter(this, filePaths));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(softMySaveWork_Activity.this, softImage_Edit_Activity.class);
                intent.putExtra("position", position);
                // The same sorted array the grid shows is sent, so position still names the tapped
                // file.
                intent.putExtra("filepath", filePaths);
                startActivity(intent);
            }
        });
    }
}
