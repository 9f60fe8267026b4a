/*
 * Shared navigation constants: a request code, page and id keys, server-switch keys, and
 * awt.nav.personal action strings that identify items of the personal section.
 */
package com.braneno.jinli.event.utils;

public interface NavKeys {

    int ACTIVITY_REQUEST_CODE = 0x11;

    /** 导航页面 */
    String MISSION_PAGE = "u_mission";
    /**
     * Like MISSION_PAGE, each page name uses the u_ prefix.
     */
    String UPDATE_PAGE = "u_update";
    String COUPON_PAGE = "u_coupon";
    String CARD_PAGE = "u_card";

    String EXPERTS_ID = "experts_id";
    String SCHEME_ID = "scheme_id";

    String SWITCH_SERVER = "switch_server";
    String SWITCH_SERVER_APP_KEY = "switch_server_id_app_key";

    String NAV_SCHEME = "awt.nav.personal.scheme"; // 我的方案
    String NAV_ORDER = "awt.nav.personal.order"; // 我的订单
    String NAV_ACCOUNT =  "awt.nav.personal.account"; // 我的账户
    String NAV_RECHARGE = "awt.nav.personal.recharge"; // 账户充值
    String NAV_BILL = "awt.nav.personal.bill"; // 流水账单
    String NAV_PRIVILEGE = "awt.nav.personal.privilege"; // 特权信息
    String NAV_CONTACT = "awt.nav.personal.contact"; // 联系客服
    String NAV_FEEDBACK = "awt.nav.personal.feedback"; // 意见反馈
    String NAV_ABOUT = "awt.nav.personal.about"; // 关于我们
    /**
     * Grouped with NAV_LICENSE and NAV_PRIVACY_AGREEMENT under the shared protocol sub-prefix.
     */
    String NAV_RELEASE_NOTES = "awt.nav.personal.protocol.releasenotes";
    String NAV_LICENSE = "awt.nav.personal.protocol.license"; // 授权协议
    String NAV_PRIVACY_AGREEMENT = "awt.nav.personal.protocol.privacyagree"; // 隐私协议
    String NAV_CLEAR_CACHE = "awt.nav.personal.clear.cache"; // 清除缓存
    String NAV_SUPPORT = "awt.nav.personal.support"; // 获取客服联系方式
}
