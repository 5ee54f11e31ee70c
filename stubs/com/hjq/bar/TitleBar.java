// Stands in for getActivity's TitleBar 8.x (com.hjq.bar, no registry serves it): a back arrow on
// the left, the title in the middle and a right action (app:rightTitle); taps go to the OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView titleView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView left = addItem(Gravity.START | Gravity.CENTER_VERTICAL);
        left.setCompoundDrawablesRelativeWithIntrinsicBounds(androidx.appcompat.R.drawable.abc_ic_ab_back_material, 0, 0, 0);
        titleView = addItem(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView right = addItem(Gravity.END | Gravity.CENTER_VERTICAL);
        // Only app:rightTitle is read here. The library's TitleBar also applies app:title and its
        // other attributes, so a title set in layout XML stays blank in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, com.garnotra.create.app.R.styleable.TitleBar);
        right.setText(a.getText(com.garnotra.create.app.R.styleable.TitleBar_rightTitle));
        a.recycle();
        left.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(v); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(v); });
        right.setOnClickListener(v -> { if (listener != null) listener.onRightClick(v); });
    }

    private TextView addItem(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public OnTitleBarListener getOnTitleBarListener() {
        return listener;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
