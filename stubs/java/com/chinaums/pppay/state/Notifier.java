// Stand-in for the China UMS pay SDK (com.chinaums.pppay.state.Notifier), not served by any
// registry: a list of listeners that each published event is handed to, as the in-tree
// StateMachine uses it.
package com.chinaums.pppay.state;

import java.util.concurrent.CopyOnWriteArrayList;

public class Notifier {

    public interface Listener {
        void onEvent(Object obj);
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void publish(Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
