/*
 * A video record whose fields are read through getters. play and stopAnimation are the only fields
 * with setters.
 */
package com.dalmenex.mvp.bean;

public class VideoBean {
    private String _id;
    private String title;
    private String cover;
    private String source;
    private int type;
    private String video_url;
    /**
     * views and create_time are longs, and this class fixes no unit for create_time.
     */
    private long views;
    private String thumb;
    private String category_id;
    private long create_time;
    /**
     * Both flags default to false. Because they alone can be changed, they hold per-item state
     * that callers toggle while the loaded fields stay as they were.
     */
    private boolean play;
    private boolean stopAnimation;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public long getViews() {
        return views;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCategory_id() {
        return category_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public boolean isStopAnimation() {
        return stopAnimation;
    }

    public void setStopAnimation(boolean stopAnimation) {
        this.stopAnimation = stopAnimation;
    }
}
