package com.callenix.zuhaowan.utils.websocketmanager;

/**
 * Events of a WsManager socket, called on the main thread: the WsManager library's listener
 * (every method does nothing unless overridden).
 */
public abstract class WsStatusListener extends com.rabtman.wsmanager.listener.WsStatusListener {
}
