// Stand-in for the China UMS pay SDK (com.chinaums.pppay.state.State), not served by any registry:
// a state of the in-tree StateMachine, known by its id, and the change event it publishes.
package com.chinaums.pppay.state;

public class State {
    private final int id;

    public State(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Published by StateMachine after a move from one state to another. */
    public static final class StateChange {
        public final int from;
        public final int to;
        public final Object data;

        public StateChange(int from, int to, Object data) {
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }
}
