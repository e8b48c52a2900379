// Stand-in for JPush (cn.jpush.android.api.TagAliasCallback), not served by any registry: the
// callback the app implements for alias/tag results.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
