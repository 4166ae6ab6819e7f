package com.branevio.demo;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.branevio.demo.model.MediaItem;

import java.io.File;
import java.util.List;

/**
 * Frame-mode editor, opened from the picker only when AppConfig.frameMode is on: shows the first
 * selected image.
 */
public class SSREGHCNC extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView preview = new ImageView(this);
        setContentView(preview);
        List<MediaItem> selected = SSWERT.getInstance().getSelectedImages();
        if (!selected.isEmpty()) {
            Glide.with(this).load(new File(selected.get(0).path)).into(preview);
        }
    }
}
