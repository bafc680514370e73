/* Stand-in for the channel SDK (sign-in and billing), which no registry here serves; see README. */
package com.pailediuc;

/** Channel facts of this build. */
public class Extend {
    private static final Extend instance = new Extend();
    private static final int CHANNEL_TYPE = 9;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
