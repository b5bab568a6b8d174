/*
 * Main screen that shows the image the user picked. openPicker first checks the image-read
 * permission and asks for it if missing. onRequestPermissionsResult calls openPicker again once
 * the permission is granted, which starts PickerActivity for a result. onActivityResult takes the
 * "uri" extra from that result, stores it as the ImageView tag and loads it with Glide. onCreate
 * must have run before any result arrives, since it sets image.
 */
package com.raltara.colorizeit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/** Main screen: picks an image with PickerActivity and shows it; opens the settings. */
public class FullscreenActivity extends AppCompatActivity {

    /**
     * Used both as the activity request code and as the permission request code; only
     * onActivityResult checks it.
     */
    public static final int PICK_IMAGE = 1;

    /** Permission needed to read the media store's images */
    public static final String READ_IMAGES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    public ImageView image;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        image = findViewById(R.id.image);
    }

    /**
     * Called from a click on the layout and, after a grant, with null, since the view is never
     * read. Without the permission it only makes the request, and the picker starts from the
     * permission callback.
     */
    public void openPicker(View v) {
        if (ContextCompat.checkSelfPermission(this, READ_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, PickerActivity.class), PICK_IMAGE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{READ_IMAGES}, PICK_IMAGE);
        }
    }

    public void openSettings(View v) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results or a denial do nothing, so the user has to tap again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openPicker(null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current image and tag as they are.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("uri");
            // Kept as the tag, as PickerActivity does with its preview
            image.setTag(path);
            Glide.with(this).load(path).into(image);
        }
    }
}
