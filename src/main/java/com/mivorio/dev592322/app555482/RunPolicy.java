package com.mivorio.dev592322.app555482;

/**
 * Reordering changes ordinal() values, so add new constants at the end.
 */
public enum RunPolicy {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS
}
