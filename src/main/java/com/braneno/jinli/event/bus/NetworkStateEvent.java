package com.braneno.jinli.event.bus;

/**
 * 网络状态变化事件
 */

public class NetworkStateEvent {
    private NetworkState state;

    public NetworkStateEvent(NetworkState state) {
        this.state = state;
    }

    public NetworkState getState() {
        return state;
    }

    public void setState(NetworkState state) {
        this.state = state;
    }

    /**
     * EXIT_FULL shares this enum with the three network states, so a switch on state must handle
     * all four.
     */
    public enum NetworkState {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_NONE, EXIT_FULL
    }
}
