/*
 * Declares one callback reporting a new connection state code and reason.
 */
package com.xp.im.service;

/** 连接状态变化回调
 *
 */
public interface IConnectionStatusCallback {
    void connectionStatusChanged(int connectedState, String reason);
}
