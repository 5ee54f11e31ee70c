// Stands in for kproduce's RoundCorners RoundRelativeLayout (no registry serves it): a plain
// RelativeLayout; the layouts set no corner radius.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
