// Stand-in for Aliyun VOD player's interface (library not served): its callbacks and enums.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState { Idle, Prepared, Started, Paused, Stopped, Completed, Released }

    enum VideoScalingMode { VIDEO_SCALING_MODE_SCALE_TO_FIT }

    interface OnInfoListener {
        void onInfo(int code, int extra);
    }

    interface OnErrorListener {
        void onError(int code, int extra, String message);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnRePlayListener {
        void onReplaySuccess();
    }

    interface OnLoadingListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadProgress(int percent);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnStoppedListener {
        void onStopped();
    }
}
