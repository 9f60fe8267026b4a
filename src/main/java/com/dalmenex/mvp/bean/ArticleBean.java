/*
 * Holds one article: its id, assort value, category, creation and update timestamps, view count,
 * optional video URL, body content, image list, title and a nested AuthorBean author. It is a
 * plain JavaBean whose fields are set and read one at a time. No field is derived from another, so
 * changing one never updates the rest.
 */
package com.dalmenex.mvp.bean;

public class ArticleBean {
    private String _id;
    /**
     * The long fields default to 0, so an absent timestamp or view count looks the same as a real
     * 0.
     */
    private long assort;
    private String category_id;//分类
    private long create_time;//创建时间
    private long update_time;//修改时间
    private String video_url;
    private long views;
    private String content;//内容
    private String[] images;
    private AuthorBean author;
    private String title;

    public ArticleBean() {
    }

    public long getAssort() {
        return assort;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * Returns the stored array itself, not a copy, so writing to its elements changes this bean.
     * In the same way, setImages keeps the caller's array rather than copying it.
     */
    public String[] getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public long getViews() {
        return views;
    }

    public String get_id() {
        return _id;
    }

    public void setAssort(long assort) {
        this.assort = assort;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Joining the images array into the string prints its type and identity hash, so this output
     * never shows the image URLs. The author is printed through its own toString.
     */
    @Override
    public String toString() {
        return "ArticleBean{" +
                "_id='" + _id + '\'' +
                ", assort=" + assort +
                ", category_id='" + category_id + '\'' +
                ", create_time=" + create_time +
                ", title='" + title + '\'' +
                ", update_time=" + update_time +
                ", video_url='" + video_url + '\'' +
                ", views=" + views +
                ", images=" + images +
                ", author=" + author +
                ", content='" + content + '\'' +
                '}';
    }
}
