/*
 * Holds one betting entry: teams, odds, ids, play method, the entered money and its obtainable
 * value, plus an on flag and a submit flag. The nine-argument constructor fills the match data and
 * leaves isOn and isSuccess false, while the boolean constructor sets only isOn; either way obtain
 * starts as "0" and money as fixed placeholder text, and each setter updates one field
 * independently.
 */
package com.dalmenex.mvp.bean;

/**
 * 滚球投注条目
 */
public class RollBallBettingBean {
    private String victoryTeam;//胜利队
    private String name;
    private String homeTeam;//主队伍
    private String awayTeam;//客队
    private String odds;//赔率
    private String event_id;
    private String op_id;
    /**
     * obtain and money are strings with initial values, so code that parses money as a number must
     * first handle the placeholder text, which Double.parseDouble rejects with
     * NumberFormatException.
     */
    private String obtain = "0";//可得
    private String playMethod;//玩法
    private String money = "输入金额";//金额
    /**
     * isOn and isSuccess default to false; their accessors keep the is prefix, so bean tools see
     * properties named on and success.
     */
    private boolean isOn;//是否启用
    private String order;
    private int type;
    private boolean isSuccess;// 提交状态

    public RollBallBettingBean(String victoryTeam, String name, String homeTeam, String awayTeam, String odds, String event_id, String op_id, String playMethod, int type) {
        this.victoryTeam = victoryTeam;
        this.name = name;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.odds = odds;
        this.event_id = event_id;
        this.op_id = op_id;
        this.playMethod = playMethod;
        this.type = type;
    }

    /**
     * Sets only isOn; every other reference field except obtain and money stays null and type
     * stays 0, so getters for teams, odds and ids return null on such an entry.
     */
    public RollBallBettingBean(boolean isOn){
        this.isOn=isOn;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getObtain() {
        return obtain;
    }

    public String getOdds() {
        return odds;
    }

    public String getOp_id() {
        return op_id;
    }

    public String getOrder() {
        return order;
    }

    public String getPlayMethod() {
        return playMethod;
    }

    public int getType() {
        return type;
    }

    public String getVictoryTeam() {
        return victoryTeam;
    }
    public boolean isOn() {
        return isOn;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObtain(String obtain) {
        this.obtain = obtain;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPlayMethod(String playMethod) {
        this.playMethod = playMethod;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVictoryTeam(String victoryTeam) {
        this.victoryTeam = victoryTeam;
    }

    /**
     * Output is labelled RollBallBettingResp and lists isOn first but leaves out order, type and
     * isSuccess, so logs built from it never show those three.
     */
    @Override
    public String toString() {
        return "RollBallBettingResp{" +
                "isOn=" + isOn +
                ", victoryTeam='" + victoryTeam + '\'' +
                ", name='" + name + '\'' +
                ", homeTeam='" + homeTeam + '\'' +
                ", awayTeam='" + awayTeam + '\'' +
                ", odds='" + odds + '\'' +
                ", event_id='" + event_id + '\'' +
                ", op_id='" + op_id + '\'' +
                ", obtain='" + obtain + '\'' +
                ", playMethod='" + playMethod + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
