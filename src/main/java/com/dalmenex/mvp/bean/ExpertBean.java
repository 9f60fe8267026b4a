/*
 * Describes one expert: profile text and avatar, category, follow and recommendation flags, fan
 * and scheme counts, recent-result figures, a list of recent trend items, rank and income. It
 * extends BaseRefreshEntity and adds only fields with matching getters and setters. There is no
 * logic of its own, so every value is exactly what was last set.
 */
package com.dalmenex.mvp.bean;

import java.util.List;

public class ExpertBean extends BaseRefreshEntity {
    /**
     * Two ids are kept side by side, _id and expert_id. They are independent fields, and setting
     * one never updates the other.
     */
    private String _id;
    private String avatar;
    private String category_id;
    private String category_name;
    private String desc;
    /**
     * The int fields are primitives, so any value that was never set reads as 0, and a real 0
     * looks the same as an absent value.
     */
    private int status;
    private String expert_id;
    private int fan_count;
    private int highest_red;
    /**
     * is_recommend and is_follow are int flags rather than booleans, so callers compare numbers.
     * This class gives no meaning to any particular value.
     */
    private int is_recommend;
    /**
     * No hit rate is computed here. Any caller that divides lately_hit_count by lately_count must
     * guard against a lately_count of 0, because int division by zero throws ArithmeticException.
     * Int division also truncates: 7 / 10 gives 0 unless one side is widened to double first.
     */
    private int lately_count;
    private int lately_hit_count;
    private int lately_red;
    /**
     * The list is kept exactly as given. It is null until setLately_trend is called, and
     * getLately_trend returns that same list object, so changing it through the getter changes
     * this bean.
     */
    private List<LatelyTrendBean> lately_trend;
    private String name;
    private String profession;
    private int rank;
    private int scheme_count;
    /**
     * total_income is an int, so it cannot hold more than 2147483647.
     */
    private int total_income;
    private String value;
    private int is_follow;

    public ExpertBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public int getFan_count() {
        return fan_count;
    }

    public int getHighest_red() {
        return highest_red;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getLately_count() {
        return lately_count;
    }

    public int getLately_hit_count() {
        return lately_hit_count;
    }

    public int getLately_red() {
        return lately_red;
    }

    public List<LatelyTrendBean> getLately_trend() {
        return lately_trend;
    }

    public String getName() {
        return name;
    }

    public String getProfession() {
        return profession;
    }

    public int getRank() {
        return rank;
    }

    public int getScheme_count() {
        return scheme_count;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_income() {
        return total_income;
    }

    public String getValue() {
        return value;
    }

    public String get_id() {
        return _id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public void setFan_count(int fan_count) {
        this.fan_count = fan_count;
    }

    public void setHighest_red(int highest_red) {
        this.highest_red = highest_red;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLately_count(int lately_count) {
        this.lately_count = lately_count;
    }

    public void setLately_hit_count(int lately_hit_count) {
        this.lately_hit_count = lately_hit_count;
    }

    public void setLately_red(int lately_red) {
        this.lately_red = lately_red;
    }

    public void setLately_trend(List<LatelyTrendBean> lately_trend) {
        this.lately_trend = lately_trend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScheme_count(int scheme_count) {
        this.scheme_count = scheme_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_income(int total_income) {
        this.total_income = total_income;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
