/*
 * Holds the app's shared constant values: string keys for configuration, navigation, protocol
 * texts and advert slots, a few SharedPreferences key names, paired integer codes, betting
 * category strings and data group codes. Every field of an interface is implicitly public, static
 * and final. Each one here is set from a literal, so each is a compile-time constant that is
 * copied into any class that reads it. Changing a value therefore means rebuilding those classes
 * too. A class that implements the interface can use the names unqualified.
 */
package com.dalmenex.kit;

public interface Constants {

    //补充配置
    String AWT_COIN_NAME = "awt.coin.name";//货币名称
    String AWT_COIN_RATE = "awt.coin.rate";//货币汇率
    String AWT_COIN_ICO = "awt.coin.ico";//货币ico
    String AWT_WETCHAT_URL = "awt.wetchat.url";//微信
    String AWT_WEB_HOST = "awt.web.host";//网站域名
    String AWT_GOLD_DISCOUNT_RATIO = "awt.gold.discount.ratio";//黄金购买优惠比例
    String AWT_REPAYMENT_DISCOUNT_RATIO = "awt.repayment.discount.ratio";//还款优惠比例
    String AWT_GOLD_LOSS_PRICE = "awt.gold.loss.price";//黄金损耗价格
    String AWT_INTEGRAL_NAME = "awt.integral.name";//积分名称
    String AWT_INTEGRAL_RATE = "awt.integral.rate";//比例
    String AWT_APP_MAINTAIN_SWITCH = "awt.app.maintain.switch";//系统维护开关
    String AWT_APP_MAINTAIN_TIPS = "awt.app.maintain.tips";//系统维护信息
    String AWT_USER_AVATAR_REVIEW = "awt.user.avatar.review";//用户头像是否需要审核
    String AWT_USER_NICKNAME_REVIEW = "awt.user.nickname.review";//用户昵称是否需要审核
    String AWT_USER_REG_REVIEW = "awt.user.reg.review";//用户注册是否需要审核
    String AWT_USER_REG = "awt.user.reg";//注册配置
    String AWT_USER_REG_INVITE = "awt.user.reg.invite";//用户注册是否填写邀请码
    /**
     * Although these two constants are named GUESS, their key strings read awt.support.betting...,
     * so search for the string value when tracing where the setting is read or stored.
     */
    String AWT_GUESS_BETTING_SINGLE_MAX = "awt.support.betting.single.max";//单注上限
    String AWT_GUESS_BETTING_COMB_MAX = "awt.support.betting.comb.max";//串单上限
    String AWT_SERVICE_PHONE = "awt.service.phone";//客服电话
    String AWT_SMS_SUFFIX_NAME = "awt.sms.suffix.name";//短信后缀名

    /*SharedPreferences key type*/
    public String sport_fid = "sport_fid";
    public String sport_fid_2 = "sport_fid_2";
    public String vip_list = "vip_list";
    public String bounty_balance = "bounty_balance";//奖金余额
    public String virtual_balance = "virtual_balance";//虚拟币余额
    public String capital_balance = "capital_balance";//资金余额

    /*******************************************************************/
    public static final String Navigation_HOME = "awt.nav.home";
    public static final String Navigation_Competition = "awt.nav.event.assort";//赛事资料分类
    public static final String Navigation_SCHEME = "awt.nav.scheme.assort";//方案分类
    public static final String EVENT_GUESS = "awt.nav.event.support";//竞猜
    public static final String EVENT_VIDEO = "awt.nav.event.video";//视频
    public static final String EVENT_INTRODUCE = "awt.nav.event.introduce";//介绍
    public static final String Navigation_CASHPRIZE = "awt.nav.cashprize";//娱乐赛事
    public static final String Navigation_PERSONAL = "awt.nav.personal";//个人
    public static final String Navigation_PERSONAL_CUT = "awt.nav.personal.cut";//个人

    /**
     * Navigation_Guess holds exactly the same string as EVENT_GUESS, so either constant finds the
     * same entry. They are declared separately, so editing one leaves the other's key unchanged.
     */
    public static final String Navigation_Guess = "awt.nav.event.support";//竞猜
    /**
     * These four add a suffix (.pre, .follow, .hot, .ranking) to that shared key, which gives each
     * its own entry.
     */
    public static final String Navigation_Guess_pre = "awt.nav.event.support.pre";//竞猜
    public static final String Navigation_Guess_follow = "awt.nav.event.support.follow";//竞猜
    public static final String Navigation_Guess_Hot = "awt.nav.event.support.hot";//竞猜
    public static final String Navigation_Guess_ranking = "awt.nav.event.support.ranking";//竞猜

    public static final String AWT_PROTOCOL_CREDITCARD_PAYMENT = "awt.protocol.creditcard.payment";//信用卡付款
    public static final String AWT_PROTOCOL_GOLD_EXCHANGE = "awt.protocol.gold.exchange";//黄金调换
    public static final String AWT_PROTOCOL_GOLD_REPURCHASE = "awt.protocol.gold.repurchase";//黄金回购
    public static final String AWT_PROTOCOL_PRIVACYAGREE = "awt.protocol.privacyagree"; // 隐私协议
    public static final String AWT_PROTOCOL_RELEASENOTES = "awt.protocol.releasenotes"; // 使用说明
    public static final String AWT_PROTOCOL_LICENSE = "awt.protocol.license"; // 许可协议
    public static final String AWT_CASHPRIZE_TITLE = "awt.cashprize.title"; // 娱乐赛事标题
    public static final String AWT_CASHPRIZE_RULE = "awt.cashprize.rule";  // 娱乐赛事规则

    public static final String AWT_ADVERTS_ARTICLE = "awt.adverts.article";//文章广告
    public static final String AWT_ADVERTS_HEADLINE = "awt.adverts.headline";//头条广告
    public static final String AWT_ADVERTS_OPEN_SCREEN = "awt.adverts.open.screen";//开屏广告
    public static final String AWT_ADVERTS_NEWCOMERS_REDENVELOP = "awt.adverts.newer.activity"; // 新人活动广告
    public static final String AWT_ADVERTS_SCHEME = "awt.adverts.scheme";//方案广告
    public static final String AWT_ADVERTS_GUIDE_PAGE = "awt.adverts.guidepage"; // 新手引导
    public static final String AWT_ADVERTS_CASH_PRIZE = "awt.adverts.cashprize"; // 娱乐赛事广告
    /*******************************************************************/


    /*事件开启类型*/
    int fund_info_s = 1003;
    int fund_info_f = 1004;
    int modify_pwd_s = 1007;
    int modify_pwd_f = 1008;
    int modify_info_s = 1009;
    int modify_info_f = 1010;
    /**
     * The pairs are not declared in numeric order: real_name and profile use 1005-1006 and
     * 1001-1002, which are below the codes declared above them.
     */
    int real_name_s = 1005;
    int real_name_f = 1006;
    int profile_s = 1001;
    int profile_f = 1002;
    int wallet_exchange_s = 2001;

    int wallet_exchange_f = 2002;

    int getLatestList_s = 2003;
    int getLatestList_f = 2004;
    int getListInfo_s = 2005;
    int getListInfo_f = 2006;
    int getArticle_s = 2007;
    int getArticle_f = 2008;
    int getHomeLs_s = 2009;
    int getHomeLs_f = 2010;
    int getCategory_s = 2011;
    int getCategory_f = 2012;
    int getVideoList_s = 2013;
    int getVideoList_f = 2014;
    int getGameList_s = 2015;
    int getGameList_f = 2016;
    int getTimeList_s = 2017;
    int getTimeList_f = 2018;
    int get_follow_s = 2019;
    int get_follow_f = 2020;
    int get_unfollow_s = 2021;
    int get_unfollow_f = 2022;


    /**
     * Single codes in the 8001-8007 range, with no _s/_f pairing, unlike the blocks above.
     */
    int get_scheme_list = 8001;
    int get_scheme_info = 8002;
    int get_expert_list = 8003;
    int get_expert_info = 8004;
    int get_red_pack = 8005;
    int get_red_pack_info = 8006;
    int get_scheme_buy = 8007;

    /**
     * 投注分类
     */
    public static final String BETTING_ASSORT_PRE = "1";
    public static final String BETTING_ASSORT_INPLAY = "2";
    public static final String BETTING_ASSORT_COMB = "3";

    /**
     * 数据组件-竞猜等
     */
    public static final int data_group = 4001;
    /**
     * These two codes, 4001 and 3001, fall outside the ranges used by the paired codes and the
     * 8001-8007 block, so they collide with none of them.
     */
    public static final int state_guess = 3001;

    /**
     * 系统通知
     */
    public static final int system_hint = 403;

}
