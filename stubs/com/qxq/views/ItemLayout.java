// Stands in for the maker's com.qxq row view (not published): a settings row built from the
// item_layout views (title, description, icons); its title is the row's android:text.
package com.qxq.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jk.fufeicommon.databinding.ItemLayoutBinding;

public class ItemLayout extends FrameLayout {
    public final ItemLayoutBinding binding;

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        binding.title.setText(a.getText(0));
        a.recycle();
    }
}
