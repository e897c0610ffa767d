package com.braderix.yrxipc.paring.cache;

/** Who added a device found while pairing. */
public enum AddedState {
    OTHER_ADDED
}
