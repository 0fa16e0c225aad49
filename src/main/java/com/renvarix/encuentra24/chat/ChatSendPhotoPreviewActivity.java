/*
 * Shows a local photo whose path comes in the EXTRA_KEY_INTENT_CHAT_SEND_PHOTO extra and, when the
 * send button is pressed, returns that path with a "file:" prefix as the activity result.
 */
package com.renvarix.encuentra24.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import cl.evveria.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvarix.encuentra24.activities.Encuentra24BaseActivity;

import app.glide.GlideApp;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ChatSendPhotoPreviewActivity extends Encuentra24BaseActivity {

    private String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_send_photo_preview);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        loadExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all the screen closes. With extras that lack the photo key it stays
        // open with no image and an unwired send button.
        if (extras != null) {
            if (extras.containsKey("EXTRA_KEY_INTENT_CHAT_SEND_PHOTO")) {
                photoPath = extras.getString("EXTRA_KEY_INTENT_CHAT_SEND_PHOTO");
                showPhoto();
            }
        } else {
            finish();
        }
    }

    private void showPhoto() {
        ImageView photoImageView = findViewById(R.id.iv_send_photo);
        // The prefixed value is both loaded and returned. For example, "/sdcard/a.jpg" becomes
        // "file:/sdcard/a.jpg" in the result extra.
        photoPath = "file:" + photoPath;
        loadImage(photoPath, photoImageView);
        FloatingActionButton sendPhotoButton = findViewById(R.id.fab_send_photo);
        sendPhotoButton.setOnClickListener(this::onSendClick);
    }

    private void onSendClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_INTENT_CHAT_SEND_PHOTO", photoPath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void loadImage(String path, ImageView imageView) {
        // The same placeholder shows while the image loads and if loading fails, then a cross-fade
        // replaces it.
        GlideApp.with(this)
                .load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.nophotos)
                .error(R.drawable.nophotos)
                .into(imageView);
    }


}
