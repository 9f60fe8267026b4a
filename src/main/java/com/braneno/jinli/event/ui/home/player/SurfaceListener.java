/*
 * Connects a TextureView to the shared player: when the texture becomes available and a player
 * exists, it wraps the texture in a new Surface stored on the manager, sets it on the player and
 * calls surfaceChanged. Size changes and frame updates are ignored.
 */
package com.braneno.jinli.event.ui.home.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class SurfaceListener implements TextureView.SurfaceTextureListener {
    final VideoPlayerManager player;

    SurfaceListener(VideoPlayerManager videoPlayerManager) {
        this.player = videoPlayerManager;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // With no player yet the texture is not wrapped, so no Surface is created for it.
        if (this.player.player != null) {
            this.player.surface = new Surface(surfaceTexture);
            this.player.player.setSurface(this.player.surface);
            this.player.player.surfaceChanged();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true tells TextureView that it may release the SurfaceTexture itself once this
        // callback returns.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
