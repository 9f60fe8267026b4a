/*
 * Receives the app's parameter set as JSON through Gson: each @SerializedName binds a dotted key
 * such as awt.coin.name to a camel-case field, because a dot cannot appear in a Java field name.
 * Every value is kept as a String, so callers parse numbers and flags themselves. A key absent
 * from the JSON leaves its field null. Gson fills the fields directly by reflection, not through
 * the setters, which serve code that builds or patches a parameter set.
 */
package com.dalmenex.mvp.bean;

import com.google.gson.annotations.SerializedName;

/**应用参数*/
public class ParametersBean {
    /**
     * Gson matches the annotation text exactly, so renaming a field is harmless but editing a key
     * string stops that value from loading; nothing here interprets the two maintain values.
     */
    @SerializedName("awt.app.maintain.switch")
    private String awtAppMaintainSwitch;
    @SerializedName("awt.app.maintain.tips")
    private String awtAppMaintainTips;
    /**
     * The cash-prize rule and title are kept as sent, with no length or format limit.
     */
    @SerializedName("awt.cashprize.rule")
    private String awtCashprizeRule;
    @SerializedName("awt.cashprize.title")
    private String awtCashprizeTitle;
    /**
     * The coin icon, name and rate are three separate keys; awtCoinRate stays text, so an unquoted
     * JSON 0.5 is stored as the string "0.5" and must be parsed before arithmetic.
     */
    @SerializedName("awt.coin.ico")
    private String awtCoinIco;
    @SerializedName("awt.coin.name")
    private String awtCoinName;
    @SerializedName("awt.coin.rate")
    private String awtCoinRate;
    /**
     * Both gold values are strings, and Double.parseDouble throws on null or non-numeric text, so
     * a caller checks for a missing key before parsing.
     */
    @SerializedName("awt.gold.discount.ratio")
    private String awtGoldDiscountRatio;
    @SerializedName("awt.gold.loss.price")
    private String awtGoldLossPrice;
    /**
     * The field name says Guess while the key says support, so searching for the key's words will
     * not find this field; the single limit below follows the same naming.
     */
    @SerializedName("awt.support.betting.comb.max")
    private String awtGuessBettingCombMax;
    @SerializedName("awt.support.betting.single.max")
    private String awtGuessBettingSingleMax;
    /**
     * Integral name and rate pair like the coin pair above, and the rate again needs parsing
     * before use.
     */
    @SerializedName("awt.integral.name")
    private String awtIntegralName;
    @SerializedName("awt.integral.rate")
    private String awtIntegralRate;
    /**
     * Each of the five protocol keys holds one string; nothing here says whether it is a link or
     * text, so callers decide how to show it.
     */
    @SerializedName("awt.protocol.creditcard.payment")
    private String awtProtocolCreditcardPayment;
    @SerializedName("awt.protocol.gold.exchange")
    private String awtProtocolGoldExchange;
    @SerializedName("awt.protocol.gold.repurchase")
    private String awtProtocolGoldRepurchase;
    @SerializedName("awt.protocol.license")
    private String awtProtocolLicense;
    @SerializedName("awt.protocol.privacyagree")
    private String awtProtocolPrivacyagree;
    @SerializedName("awt.protocol.releasenotes")
    private String awtProtocolReleasenotes;
    /**
     * The repayment ratio is a separate key from the gold discount ratio and is read on its own.
     */
    @SerializedName("awt.repayment.discount.ratio")
    private String awtRepaymentDiscountRatio;
    /**
     * Service phone and SMS suffix are stored exactly as sent, with no trimming or validation.
     */
    @SerializedName("awt.service.phone")
    private String awtServicePhone;
    @SerializedName("awt.sms.suffix.name")
    private String awtSmsSuffixName;
    /**
     * These four review and registration keys are text, so a JSON true arrives as "true";
     * Boolean.parseBoolean turns it into a boolean and gives false for null.
     */
    @SerializedName("awt.user.avatar.review")
    private String awtUserAvatarReview;
    @SerializedName("awt.user.nickname.review")
    private String awtUserNicknameReview;
    @SerializedName("awt.user.reg")
    private String awtUserReg;
    @SerializedName("awt.user.reg.invite")
    private String awtUserRegInvite;
    @SerializedName("awt.user.reg.review")
    private String awtUserRegReview;
    /**
     * Web host and the wetchat URL are kept raw; nothing here joins or checks them as URLs.
     */
    @SerializedName("awt.web.host")
    private String awtWebHost;
    @SerializedName("awt.wetchat.url")
    private String awtWetchatUrl;

    /**
     * Getters return the stored reference as is, null when the key was absent, so every caller
     * must handle null.
     */
    public String getAwtAppMaintainSwitch() {
        return awtAppMaintainSwitch;
    }

    public String getAwtAppMaintainTips() {
        return awtAppMaintainTips;
    }

    public String getAwtCashprizeRule() {
        return awtCashprizeRule;
    }

    public String getAwtCashprizeTitle() {
        return awtCashprizeTitle;
    }

    public String getAwtCoinIco() {
        return awtCoinIco;
    }

    public String getAwtCoinName() {
        return awtCoinName;
    }

    public String getAwtCoinRate() {
        return awtCoinRate;
    }

    public String getAwtGoldDiscountRatio() {
        return awtGoldDiscountRatio;
    }

    public String getAwtGoldLossPrice() {
        return awtGoldLossPrice;
    }

    public String getAwtGuessBettingCombMax() {
        return awtGuessBettingCombMax;
    }

    public String getAwtGuessBettingSingleMax() {
        return awtGuessBettingSingleMax;
    }

    public String getAwtIntegralName() {
        return awtIntegralName;
    }

    public String getAwtIntegralRate() {
        return awtIntegralRate;
    }

    public String getAwtProtocolCreditcardPayment() {
        return awtProtocolCreditcardPayment;
    }

    public String getAwtProtocolGoldExchange() {
        return awtProtocolGoldExchange;
    }

    public String getAwtProtocolGoldRepurchase() {
        return awtProtocolGoldRepurchase;
    }

    public String getAwtProtocolLicense() {
        return awtProtocolLicense;
    }

    public String getAwtProtocolPrivacyagree() {
        return awtProtocolPrivacyagree;
    }

    public String getAwtProtocolReleasenotes() {
        return awtProtocolReleasenotes;
    }

    public String getAwtRepaymentDiscountRatio() {
        return awtRepaymentDiscountRatio;
    }

    public String getAwtServicePhone() {
        return awtServicePhone;
    }

    public String getAwtSmsSuffixName() {
        return awtSmsSuffixName;
    }

    public String getAwtUserAvatarReview() {
        return awtUserAvatarReview;
    }

    public String getAwtUserNicknameReview() {
        return awtUserNicknameReview;
    }

    public String getAwtUserReg() {
        return awtUserReg;
    }

    public String getAwtUserRegInvite() {
        return awtUserRegInvite;
    }

    public String getAwtUserRegReview() {
        return awtUserRegReview;
    }

    public String getAwtWebHost() {
        return awtWebHost;
    }

    public String getAwtWetchatUrl() {
        return awtWetchatUrl;
    }

    /**
     * Setters overwrite one field each without validation; when Gson writes the object back out it
     * uses the same dotted keys and, under its default settings, leaves null fields out.
     */
    public void setAwtAppMaintainSwitch(String awtAppMaintainSwitch) {
        this.awtAppMaintainSwitch = awtAppMaintainSwitch;
    }

    public void setAwtAppMaintainTips(String awtAppMaintainTips) {
        this.awtAppMaintainTips = awtAppMaintainTips;
    }

    public void setAwtCashprizeRule(String awtCashprizeRule) {
        this.awtCashprizeRule = awtCashprizeRule;
    }

    public void setAwtCashprizeTitle(String awtCashprizeTitle) {
        this.awtCashprizeTitle = awtCashprizeTitle;
    }

    public void setAwtCoinIco(String awtCoinIco) {
        this.awtCoinIco = awtCoinIco;
    }

    public void setAwtCoinName(String awtCoinName) {
        this.awtCoinName = awtCoinName;
    }

    public void setAwtCoinRate(String awtCoinRate) {
        this.awtCoinRate = awtCoinRate;
    }

    public void setAwtGoldDiscountRatio(String awtGoldDiscountRatio) {
        this.awtGoldDiscountRatio = awtGoldDiscountRatio;
    }

    public void setAwtGoldLossPrice(String awtGoldLossPrice) {
        this.awtGoldLossPrice = awtGoldLossPrice;
    }

    public void setAwtGuessBettingCombMax(String awtGuessBettingCombMax) {
        this.awtGuessBettingCombMax = awtGuessBettingCombMax;
    }

    public void setAwtGuessBettingSingleMax(String awtGuessBettingSingleMax) {
        this.awtGuessBettingSingleMax = awtGuessBettingSingleMax;
    }

    public void setAwtIntegralName(String awtIntegralName) {
        this.awtIntegralName = awtIntegralName;
    }

    public void setAwtIntegralRate(String awtIntegralRate) {
        this.awtIntegralRate = awtIntegralRate;
    }

    public void setAwtProtocolCreditcardPayment(String awtProtocolCreditcardPayment) {
        this.awtProtocolCreditcardPayment = awtProtocolCreditcardPayment;
    }

    public void setAwtProtocolGoldExchange(String awtProtocolGoldExchange) {
        this.awtProtocolGoldExchange = awtProtocolGoldExchange;
    }

    public void setAwtProtocolGoldRepurchase(String awtProtocolGoldRepurchase) {
        this.awtProtocolGoldRepurchase = awtProtocolGoldRepurchase;
    }

    public void setAwtProtocolLicense(String awtProtocolLicense) {
        this.awtProtocolLicense = awtProtocolLicense;
    }

    public void setAwtProtocolPrivacyagree(String awtProtocolPrivacyagree) {
        this.awtProtocolPrivacyagree = awtProtocolPrivacyagree;
    }

    public void setAwtProtocolReleasenotes(String awtProtocolReleasenotes) {
        this.awtProtocolReleasenotes = awtProtocolReleasenotes;
    }

    public void setAwtRepaymentDiscountRatio(String awtRepaymentDiscountRatio) {
        this.awtRepaymentDiscountRatio = awtRepaymentDiscountRatio;
    }

    public void setAwtServicePhone(String awtServicePhone) {
        this.awtServicePhone = awtServicePhone;
    }

    public void setAwtSmsSuffixName(String awtSmsSuffixName) {
        this.awtSmsSuffixName = awtSmsSuffixName;
    }

    public void setAwtUserAvatarReview(String awtUserAvatarReview) {
        this.awtUserAvatarReview = awtUserAvatarReview;
    }

    public void setAwtUserNicknameReview(String awtUserNicknameReview) {
        this.awtUserNicknameReview = awtUserNicknameReview;
    }

    public void setAwtUserReg(String awtUserReg) {
        this.awtUserReg = awtUserReg;
    }

    public void setAwtUserRegInvite(String awtUserRegInvite) {
        this.awtUserRegInvite = awtUserRegInvite;
    }

    public void setAwtUserRegReview(String awtUserRegReview) {
        this.awtUserRegReview = awtUserRegReview;
    }

    public void setAwtWebHost(String awtWebHost) {
        this.awtWebHost = awtWebHost;
    }

    public void setAwtWetchatUrl(String awtWetchatUrl) {
        this.awtWetchatUrl = awtWetchatUrl;
    }
}
