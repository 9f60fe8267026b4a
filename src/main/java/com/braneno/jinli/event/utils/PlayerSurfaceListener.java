/*
 * Connects the TextureView created by attachSurface to the manager's player. When the texture
 * becomes available, it is wrapped in a Surface, stored on the manager and passed to the player.
 * Size changes and frame updates are ignored.
 */
package com.braneno.jinli.event.utils;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {

    final VideoPlayerManager player;

    PlayerSurfaceListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Without a player the texture stays unused; it is bound only on a later availability
        // callback.
        if (player.player == null) {
            return;
        }
        player.surface = new Surface(surface);
        player.player.setSurface(player.surface);
        player.player.surfaceChanged();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

}
