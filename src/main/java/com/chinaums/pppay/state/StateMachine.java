/*
 * Tracks a single current State and moves it along bound from-to links when events arrive on other
 * Notifiers. After each move it publishes a State.StateChange on its own public notifier. Links
 * and transitions compare states by getId(), not by identity.
 */
package com.chinaums.pppay.state;

import java.util.ArrayList;
import java.util.ListIterator;

public final class StateMachine {

    public Notifier notifier = new Notifier();

    private State current = null;
    private boolean initialized = false;
    private ArrayList<State> states = new ArrayList<State>();
    private ArrayList<Link> links = new ArrayList<Link>();

    private final class Link {

        public State from;
        public State to;

        public Link(State from, State to) {
            this.from = from;
            this.to = to;
        }
    }

    private boolean hasLink(State from, State to) {
        for (ListIterator<Link> iter = links.listIterator(); iter.hasNext();) {
            Link link = iter.next();
            if (link.from.getId() == from.getId() && link.to.getId() == to.getId()) {
                return true;
            }
        }

        return false;
    }

    public final State getCurrent() {
        return current;
    }

    /**
     * Only the first call sets the state and later calls are ignored, while setCurrent always
     * overwrites. It must run before any bound notifier publishes, because onEvent reads
     * current.getId().
     */
    public final void initialize(State current) {
        if (!initialized) {
            this.current = current;
            initialized = true;
        }
    }

    /**
     * A repeated from-to pair adds no second listener. Each event moves current to to only while
     * current has from's id. A link whose from and to share an id can never fire, since current
     * cannot both match and differ from that id.
     */
    public final void bind(Notifier notifier, final State from, final State to) {
        if (!hasLink(from, to)) {
            links.add(new Link(from, to));

            notifier.addListener(new Notifier.Listener() {

                @Override
                public final void onEvent(Object obj) {
                    if (current.getId() != to.getId() && current.getId() == from.getId() && hasLink(from, to)) {
                        current = to;

                        State.StateChange ev = new State.StateChange(from.getId(), to.getId(), obj);
                        // Publishes on the machine's own notifier, not the one passed to bind, so
                        // its subscribers hear every transition from every bound source.
                        StateMachine.this.notifier.publish(ev);
                    }
                }
            });
        }
    }

    /**
     * Duplicates are detected with equals through indexOf.
     */
    public final void register(State state) {
        if (states.indexOf(state) < 0) {
            states.add(state);
        }
    }

    public final void setCurrent(State current) {
        this.current = current;
    }
}
