// Stands in for the umeng one-tap sign-in SDK (com.umeng.umverify, no registry serves it).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
