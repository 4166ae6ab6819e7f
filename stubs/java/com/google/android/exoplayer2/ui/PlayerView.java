// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.PlayerView): a black FrameLayout; the
// stand-in player renders no frames, so the view keeps nothing of it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(Player player) {
    }
}
