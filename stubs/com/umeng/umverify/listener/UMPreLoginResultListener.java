// Stands in for the umeng one-tap sign-in SDK (com.umeng.umverify, no registry serves it).
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
