/*
 * Stand-in for the ImagePicker library (com.lwkandroid.imagepicker), which no registry here
 * serves: only what the app calls. Lists the image files of the shared Pictures folder; tapping one
 * returns it.
 */
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lwkandroid.imagepicker.data.ImageBean;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Only the files directly in the shared Pictures folder are listed, unlike the library's
        // gallery, which spans the device's images.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (!(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    continue;
                }
                LinearLayout row = new LinearLayout(this);
                ImageView thumb = new ImageView(this);
                row.addView(thumb, new LinearLayout.LayoutParams(160, 160));
                TextView label = new TextView(this);
                label.setText(file.getName());
                row.addView(label);
                if (ImagePicker.displayer != null) {
                    ImagePicker.displayer.display(this, file.getAbsolutePath(), thumb, 160, 160);
                }
                row.setOnClickListener(v -> pick(file));
                list.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    private void pick(File file) {
        ArrayList<ImageBean> result = new ArrayList<>();
        // The maxNum extra is never read, so even a MULTI pick returns exactly one image.
        result.add(new ImageBean(file.getAbsolutePath()));
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImagePicker.INTENT_RESULT_DATA, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
