package com.drabefen.fastmeetingcloud.okhttp;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Called on OkHttp's thread: success for a 2xx answer, fail with the HTTP code, or -1 when there
 * is no answer.
 */
public interface HttpCallback {
    void success(Call call, Response response);

    void fail(Call call, int code);
}
