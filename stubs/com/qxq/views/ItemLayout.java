// Stands in for the maker's com.qxq row view (not published): a settings row built from the
// item_layout views (title, description, icons).
package com.qxq.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jk.fufeicommon.databinding.ItemLayoutBinding;

public class ItemLayout extends FrameLayout {
    public final ItemLayoutBinding binding;

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
