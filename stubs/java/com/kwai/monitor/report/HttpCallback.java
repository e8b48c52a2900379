// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.report.HttpCallback), not served by
// any registry: the result callback of the in-tree HttpPoster.
package com.kwai.monitor.report;

import com.kwai.monitor.model.RequestError;

public interface HttpCallback {
    void onError(RequestError error);

    void onSuccess(String data);
}
