// Stands in for the maker's com.qxq download listener (not published).
package com.qxq.download;

public interface OnDownLoadListener {
    void onSuccess(String filePath);

    void onFailure(String errorMsg);

    void onLoading(long total, long current);
}
