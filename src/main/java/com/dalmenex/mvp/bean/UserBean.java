/*
 * Holds a user's profile, as returned by LoginContract.Model.profile for a token. It keeps
 * identity and contact strings, int status flags for funds, card binding and verification, a
 * nested LevelInfo, and pending audit values for avatar and nickname. It is Serializable and does
 * not extend BaseRefreshEntity, unlike the list beans. Accessors only copy values, and toString
 * renders every field for logging or debugging.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;

/**
 * Serializable, so a non-null level_info must be serializable too or writing the object fails with
 * NotSerializableException.
 */
public class UserBean implements Serializable {
    private String _id;
    private String avatar;
    private String birthday;
    /**
     * Kept as an int, while birthday is held as a string. No conversion between these or any other
     * field happens in this class.
     */
    private int create_time;
    private String email;
    /**
     * in_funds_status and out_funds_status are separate ints. No rule here ties them to
     * is_bind_card or is_verified.
     */
    private int in_funds_status;
    private int out_funds_status;
    private int is_bind_card;
    private int is_verified;
    private LevelInfo level_info;
    private String mobile;
    private String nickname;
    private String realname;
    /**
     * audit_avatar and audit_nickname sit beside avatar and nickname, each with its own int flag.
     * The bean keeps both the current and the audit value and does not pick which one to show.
     */
    private String audit_avatar;
    private String audit_nickname;
    private int sex;
    private int is_avatar_audit;
    private int is_nickname_audit;

    public String getAudit_avatar() {
        return audit_avatar;
    }

    public String getAudit_nickname() {
        return audit_nickname;
    }

    public int getIs_avatar_audit() {
        return is_avatar_audit;
    }

    public int getIs_nickname_audit() {
        return is_nickname_audit;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getEmail() {
        return email;
    }

    public int getIn_funds_status() {
        return in_funds_status;
    }

    public int getOut_funds_status() {
        return out_funds_status;
    }

    public int getIs_bind_card() {
        return is_bind_card;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public LevelInfo getLevel_info() {
        return level_info;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String get_id() {
        return _id;
    }

    public void setAudit_avatar(String audit_avatar) {
        this.audit_avatar = audit_avatar;
    }

    public void setAudit_nickname(String audit_nickname) {
        this.audit_nickname = audit_nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIn_funds_status(int in_funds_status) {
        this.in_funds_status = in_funds_status;
    }

    public void setIs_avatar_audit(int is_avatar_audit) {
        this.is_avatar_audit = is_avatar_audit;
    }

    public void setIs_bind_card(int is_bind_card) {
        this.is_bind_card = is_bind_card;
    }

    public void setIs_nickname_audit(int is_nickname_audit) {
        this.is_nickname_audit = is_nickname_audit;
    }

    public void setIs_verified(int is_verified) {
        this.is_verified = is_verified;
    }

    public void setLevel_info(LevelInfo level_info) {
        this.level_info = level_info;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOut_funds_status(int out_funds_status) {
        this.out_funds_status = out_funds_status;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Lists all eighteen fields in declaration order. Strings are wrapped in single quotes and
     * ints are printed bare, and level_info uses its own toString. A null string prints as the
     * text null inside the quotes, for example _id='null'.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "_id='" + _id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", create_time=" + create_time +
                ", email='" + email + '\'' +
                ", in_funds_status=" + in_funds_status +
                ", out_funds_status=" + out_funds_status +
                ", is_bind_card=" + is_bind_card +
                ", is_verified=" + is_verified +
                ", level_info=" + level_info +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", realname='" + realname + '\'' +
                ", audit_avatar='" + audit_avatar + '\'' +
                ", audit_nickname='" + audit_nickname + '\'' +
                ", sex=" + sex +
                ", is_avatar_audit=" + is_avatar_audit +
                ", is_nickname_audit=" + is_nickname_audit +
                '}';
    }
}
