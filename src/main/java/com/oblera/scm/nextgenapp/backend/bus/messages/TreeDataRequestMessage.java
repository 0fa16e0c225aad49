package com.oblera.scm.nextgenapp.backend.bus.messages;

/**
 * State of a tree data request: 0 starting, 1 starting asynchronously, 2 finished.
 */
public class TreeDataRequestMessage implements Message {
    private final int state;

    public TreeDataRequestMessage(int state) {
        this.state = state;
    }

    public boolean isStarting() {
        return state == 0;
    }

    public boolean isStartingAsynchronous() {
        return state == 1;
    }

    public boolean hasFinished() {
        return state == 2;
    }
}
