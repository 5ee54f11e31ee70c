// Stands in for getActivity's TitleBar 8.x listener (com.hjq.bar, no registry serves it).
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    default void onLeftClick(View view) {}

    default void onTitleClick(View view) {}

    default void onRightClick(View view) {}
}
