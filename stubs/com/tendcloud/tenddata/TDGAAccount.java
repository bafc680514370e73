/* Stand-in for the TalkingData game analytics SDK, which no registry here serves and whose server cannot be had; see README. */
package com.tendcloud.tenddata;

import android.util.Log;

/** The player's account; each change is reported. */
public class TDGAAccount {
    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "account " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountName(String accountName) {
        Log.i(TalkingDataGA.TAG, "account " + accountId + " name " + accountName);
    }

    public void setGameServer(String gameServer) {
        Log.i(TalkingDataGA.TAG, "account " + accountId + " server " + gameServer);
    }

    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, "account " + accountId + " level " + level);
    }
}
