/*
 * An immutable pair of connect and read timeouts for one request. Both are set once in the
 * constructor and only read afterwards.
 */
package com.peltero.cp.network;

/**
 * A request's own timeouts, in milliseconds.
 */
public class YTimeout {
    private final long connectTimeout;
    private final long readTimeout;

    public YTimeout(long connectTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }
}
