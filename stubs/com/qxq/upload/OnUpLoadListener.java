// Stands in for the maker's com.qxq upload listener (not published).
package com.qxq.upload;

public interface OnUpLoadListener {
    void onSuccess(String result);

    void onFailure(String errorMsg);

    void onLoading(long total, long current);
}
