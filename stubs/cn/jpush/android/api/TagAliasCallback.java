/* Stand-in for the push SDK, which no registry here serves and whose push server cannot be had; see README. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
