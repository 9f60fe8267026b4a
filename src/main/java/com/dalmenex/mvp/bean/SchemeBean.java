/*
 * Holds one recommendation scheme as returned in the SchemeBean lists of ExpertsContract.Model
 * (getExpertSchemeList, getFollowExpertList). It links the scheme to a live event and an odds
 * entry by id, and carries the pick and its reasoning, the hit and purchase flags, the coin price,
 * the view count, the publishing expert and the full event. Every method only reads or writes a
 * field. Nothing is validated or derived, so callers must handle null strings and nested beans.
 */
package com.dalmenex.mvp.bean;

public class SchemeBean extends BaseRefreshEntity {

    /**
     * Record id returned alongside scheme_id. Both are kept as separate strings and nothing here
     * relates them.
     */
    private String _id;

    /**
     * 直播事件ID
     */
    private String event_id;

    /**
     * 盘口ID
     */
    private String odds_id;

    /**
     * 推荐标题，如：推荐
     */
    private String title;

    /**
     * 推荐投注，如：赢盘水位2.34
     */
    private String sp_name;

    /**
     * 是否推荐方案：0->否；1->是
     */
    private int is_top;

    /**
     * 推荐理由
     */
    private String reason;

    /**
     * 命中状态
     */
    private int hit_status;

    /**
     * 是否已命中
     */
    private int is_hit;

    /**
     * 发布人信息
     */
    private ExpertBean expert;

    /**
     * 查看金币（0为免费）
     */
    private long price;

    /**
     * 浏览量
     */
    private long scheme_views;

    /**
     * 是否购买：0->否；1->是
     */
    private int is_purchased;

    /**
     * 赛事信息
     */
    private LsEventListBean event;

    /**
     * Has a getter, so a reader can get it, but no setter is declared for it.
     */
    private String scheme_id;

    private String scheme_title;

    /**
     * 创建时间
     */
    private long create_time;

    /**
     * 创建时间（格式化）
     */
    private String create_time_str;

    /**
     * 修改时间
     */
    private long update_time;

    /**
     * Raw create time as a long. create_time_str carries the ready-made display text, so showing
     * the time needs no formatting here.
     */
    public long getCreate_time() {
        return create_time;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    /**
     * The nested event and expert beans are returned as stored, so a null from the payload reaches
     * the caller unchanged.
     */
    public LsEventListBean getEvent() {
        return event;
    }

    public String getEvent_id() {
        return event_id;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    /**
     * hit_status and is_hit are independent ints. This class does not keep them consistent with
     * each other.
     */
    public int getHit_status() {
        return hit_status;
    }

    public int getIs_hit() {
        return is_hit;
    }

    public int getIs_purchased() {
        return is_purchased;
    }

    public int getIs_top() {
        return is_top;
    }

    public String getOdds_id() {
        return odds_id;
    }

    /**
     * Price is a long coin count that lives apart from is_purchased. Deciding whether a paid
     * scheme is unlocked means checking both values.
     */
    public long getPrice() {
        return price;
    }

    public String getReason() {
        return reason;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public String getScheme_title() {
        return scheme_title;
    }

    public long getScheme_views() {
        return scheme_views;
    }

    public String getSp_name() {
        return sp_name;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String get_id() {
        return _id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public void setEvent(LsEventListBean event) {
        this.event = event;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    public void setHit_status(int hit_status) {
        this.hit_status = hit_status;
    }

    public void setIs_purchased(int is_purchased) {
        this.is_purchased = is_purchased;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setOdds_id(String odds_id) {
        this.odds_id = odds_id;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setScheme_title(String scheme_title) {
        this.scheme_title = scheme_title;
    }

    public void setScheme_views(long scheme_views) {
        this.scheme_views = scheme_views;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
