/*
 * Whether a found device is online; sortList puts ONLINE entries first.
 */
package com.braderix.yrxipc.paring.cache;

public enum OnlineType {
    ONLINE, OFFLINE
}
