package com.ralrevel.fpcx.event;

/** The tasks of this type were deleted on the server; -1: all of them. */
public class TaskDeleteEvent {
    private int type;

    public TaskDeleteEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
