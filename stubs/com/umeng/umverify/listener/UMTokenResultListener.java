// Stands in for the umeng one-tap sign-in SDK (com.umeng.umverify, no registry serves it).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
