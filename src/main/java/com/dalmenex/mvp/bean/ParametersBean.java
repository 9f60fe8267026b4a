package com.dalmenex.mvp.bean;

import e.f.b.a.JsonKey;

/**应用参数*/
public class ParametersBean {
    @JsonKey("awt.app.maintain.switch")
    private String awtAppMaintainSwitch;
    @JsonKey("awt.app.maintain.tips")
    private String awtAppMaintainTips;
    @JsonKey("awt.cashprize.rule")
    private String awtCashprizeRule;
    @JsonKey("awt.cashprize.title")
    private String awtCashprizeTitle;
    @JsonKey("awt.coin.ico")
    private String awtCoinIco;
    @JsonKey("awt.coin.name")
    private String awtCoinName;
    @JsonKey("awt.coin.rate")
    private String awtCoinRate;
    /**
     * Every value is held as a String, including ratios, rates, prices and maximums. Callers must
     * parse them and handle null, empty or non-numeric text.
     */
    @JsonKey("awt.gold.discount.ratio")
    private String awtGoldDiscountRatio;
    @JsonKey("awt.gold.loss.price")
    private String awtGoldLossPrice;
    @JsonKey("awt.guess.betting.comb.max")
    private String awtGuessBettingCombMax;
    @JsonKey("awt.guess.betting.single.max")
    private String awtGuessBettingSingleMax;
    @JsonKey("awt.integral.name")
    private String awtIntegralName;
    @JsonKey("awt.integral.rate")
    private String awtIntegralRate;
    @JsonKey("awt.protocol.creditcard.payment")
    private String awtProtocolCreditcardPayment;
    @JsonKey("awt.protocol.gold.exchange")
    private String awtProtocolGoldExchange;
    @JsonKey("awt.protocol.gold.repurchase")
    private String awtProtocolGoldRepurchase;
    @JsonKey("awt.protocol.license")
    private String awtProtocolLicense;
    @JsonKey("awt.protocol.privacyagree")
    private String awtProtocolPrivacyagree;
    @JsonKey("awt.protocol.releasenotes")
    private String awtProtocolReleasenotes;
    @JsonKey("awt.repayment.discount.ratio")
    private String awtRepaymentDiscountRatio;
    @JsonKey("awt.service.phone")
    private String awtServicePhone;
    @JsonKey("awt.sms.suffix.name")
    private String awtSmsSuffixName;
    @JsonKey("awt.user.avatar.review")
    private String awtUserAvatarReview;
    @JsonKey("awt.user.nickname.review")
    private String awtUserNicknameReview;
    @JsonKey("awt.user.reg")
    private String awtUserReg;
    @JsonKey("awt.user.reg.invite")
    private String awtUserRegInvite;
    @JsonKey("awt.user.reg.review")
    private String awtUserRegReview;
    @JsonKey("awt.web.host")
    private String awtWebHost;
    @JsonKey("awt.wetchat.url")
    private String awtWetchatUrl;

    /**
     * The accessors only read and write fields. Every field stays null until set, so a key absent
     * from the source data shows up here as null.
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
     * The setters store the value unchanged. Nothing is trimmed, parsed or validated, so a switch
     * or tips value arrives exactly as it was given.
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
