/*
 * Connects a TextureView's surface to the shared player manager: once the texture is available, it
 * is wrapped in a Surface, stored on the manager and handed to the underlying player.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {

    final VideoPlayerManager player;

    PlayerSurfaceListener(VideoPlayerManager player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int w, int h) {
        // Without a player there is nothing to attach to, so no Surface is created.
        if(player.player==null)
            return;
        player.surface = new Surface(surfaceTexture);
        player.player.setSurface(player.surface);
        player.player.surfaceChanged();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself after destruction.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
