// Stands in for Luban 1.1.8 (top.zibin.luban, not served in that API): compression callbacks.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
