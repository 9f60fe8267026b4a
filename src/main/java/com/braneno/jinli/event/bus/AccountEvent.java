package com.braneno.jinli.event.bus;

/**
 * Account change: 4 logout, 6 login, 8 follow list reload, 9 other guess lists reload.
 */
public class AccountEvent {
    public int type;

    public AccountEvent(int type) {
        this.type = type;
    }
}
