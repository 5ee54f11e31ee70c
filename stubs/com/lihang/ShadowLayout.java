// Stands in for lihang's ShadowLayout (no registry serves it): a plain FrameLayout; the layouts set
// no shadow attributes.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
