/*
 * Shows membership plans as a row of selectable cards in a RecyclerView, followed by one blank
 * trailing item. update appends a null to the data, getItemType gives that last position type 2,
 * and getHolder inflates either a plan card (Holder) or the blank layout (Holder2). The selected
 * plan is the one whose is_default is 1. A click rewrites that flag across the list, reports the
 * click to the listener and redraws all cards, so each bind picks the selected or the normal set
 * from the twelve colours given to the constructor.
 */
package com.jk.fufeicommon.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jk.fufeicommon.R;
import com.jk.fufeicommon.bean.FufeiCommonPlanBean;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.utils.FufeiCommonUIUtils;
import com.jk.fufeicommon.utils.FufeiCommonUtil;
import com.qxq.base.QxqBaseRecyclerView2Adapter;

import java.util.List;

/**
 * Relies on the base adapter for list, mContext and getItem, and overrides its hooks update,
 * getHolder, onMyBindViewHolder and getItemType.
 */
public class FufeiComonPlanAdapter extends QxqBaseRecyclerView2Adapter<FufeiCommonPlanBean.PlanData> {
    /**
     * View type of a plan card; getHolder tests the literal 1 rather than this constant, so the
     * two must stay equal.
     */
    public static final int ITEM_TYPE_CONTENT = 1;
    /**
     * View type of the blank item that update appends at the end of the list.
     */
    public static final int ITEM_TYPE_CONTENT2 = 2;
    /**
     * 会员名称
     */
    private int itemNameTextColor;
    /**
     * 选择后的会员名称
     */
    private int itemNameSelectedTextColor;
    /**
     * 会员价格
     */
    private int itemPriceTextColor;
    /**
     * 选择后的会员价格
     */
    private int itemPriceSelectedTextColor;
    /**
     * 未选择的框框背景颜色
     */
    private int itemKuangNormalColor;
    /**
     * 选择后的框框背景颜色
     */
    private int itemKuangPressedColor;
    /**
     * 选择后的背景色
     */
    private int itemPressedBgColor;
    /**
     * 未选择的背景色
     */
    private int itemNormalBgColor;
    /**
     * 未选择的下栏颜色
     */
    private int itemBottomNormalBgColor;
    /**
     * 选择后的下栏颜色
     */
    private int itemBottomPressedBgColor;
    /**
     * 未选择的下栏文字颜色
     */
    private int itemBottomTextNormalColor;
    /**
     * 选择后的下栏文字颜色
     */
    private int itemBottomTextPressedColor;
    /**
     * Font loaded from the app assets and applied to the price text of each card.
     */
    private Typeface typeFace;

    /**
     * Parameter order differs from field order: the pressed frame colour comes before the normal
     * frame colour, so callers must pass them in this order.
     */
    public FufeiComonPlanAdapter(Context context, int itemNameTextColor, int itemNameSelectedTextColor, int itemPriceTextColor, int itemPriceSelectedTextColor,
                               int itemKuangPressedColor, int itemKuangNormalColor, int itemPressedBgColor, int itemNormalBgColor,
                               int itemBottomNormalBgColor, int itemBottomPressedBgColor, int itemBottomTextNormalColor, int itemBottomTextPressedColor) {
        super(context);
        this.itemNameTextColor = itemNameTextColor;
        this.itemNameSelectedTextColor = itemNameSelectedTextColor;
        this.itemPriceTextColor = itemPriceTextColor;
        this.itemPriceSelectedTextColor = itemPriceSelectedTextColor;
        this.itemKuangNormalColor = itemKuangNormalColor;
        this.itemKuangPressedColor = itemKuangPressedColor;
        this.itemPressedBgColor = itemPressedBgColor;
        this.itemNormalBgColor = itemNormalBgColor;
        this.itemBottomNormalBgColor = itemBottomNormalBgColor;
        this.itemBottomPressedBgColor = itemBottomPressedBgColor;
        this.itemBottomTextNormalColor = itemBottomTextNormalColor;
        this.itemBottomTextPressedColor = itemBottomTextPressedColor;

        // Loaded once per adapter, so every holder shares one Typeface instance.
        typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/fontzipMin.ttf");

    }


    /**
     * 更新带空项的数据集合
     *
     * @param datas 数据集合
     */
    @Override
    public void update(List<FufeiCommonPlanBean.PlanData> datas) {
        // Appends to the caller's own list, so the shown list is the plans plus one null; three
        // plans become four items and position 3 gets the blank layout. Passing the same list
        // again adds another null.
        datas.add(null);
        super.update(datas);
    }

    @Override
    public RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {

        // Type 1 gets a plan card holding the listener set at this moment; any other type gets the
        // blank layout R.layout.kb.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.fufeicommon_item_vip_plan, parent, false);
            return new Holder(inflate, onRecyclerViewListener);
        } else {
            return new Holder2(LayoutInflater.from(mContext).inflate(R.layout.kb, parent, false));
        }


    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Binds that carry payloads change nothing; only a full bind fills the card.
        if (payloads.isEmpty()) {
            if (holder instanceof Holder) {
                ((Holder) holder).bindData(getItem(position));
            } else {
                ((Holder2) holder).bindData(getItem(position));
            }
        }
    }

    /**
     * Only the last position is blank, which holds because update appended the null; with three
     * plans, positions 0 to 2 return 1 and position 3 returns 2.
     */
    @Override
    public int getItemType(int position) {
        //这里根据一开始添加的最后一个item的下标来
        if (position == list.size() - 1) {
            return ITEM_TYPE_CONTENT2;
        }
        return ITEM_TYPE_CONTENT;
    }

    /**
     * Plan card holder; as an inner class it reads the adapter's colours, typeface, list and
     * mContext directly.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvVipName;
        private TextView tvVipPrice;
        private TextView tv_vip_price_tips;
        private TextView tvVipOriginal;
        private TextView tvVipContent;
        private TextView ivFlashSale;
        /**
         * Captured at creation, so setOnRecyclerViewListener must be called before holders are
         * created for their clicks to reach it.
         */
        private OnRecyclerViewListener onRecyclerViewListener;
        private LinearLayout rootView;
        private FrameLayout kuang;

        private ConstraintLayout bg;

        public Holder(View view, OnRecyclerViewListener onRecyclerViewListener) {
            super(view);
            this.onRecyclerViewListener = onRecyclerViewListener;

            rootView = view.findViewById(R.id.rootView);
            tvVipName = view.findViewById(R.id.tv_vip_name);
            tvVipPrice = view.findViewById(R.id.tv_vip_price);
            tv_vip_price_tips = view.findViewById(R.id.tv_vip_price_tips);
            tvVipOriginal = view.findViewById(R.id.tv_vip_original_cost);
            tvVipContent = view.findViewById(R.id.tv_vip_content);
            ivFlashSale = view.findViewById(R.id.iv_flash_sale);
            kuang = view.findViewById(R.id.kuang);

            bg = view.findViewById(R.id.bg);

            // Starting colours are the unselected set; bindData sets every colour again on each
            // bind.
            tvVipName.setTextColor(itemNameTextColor);
            tvVipPrice.setTextColor(itemPriceTextColor);
            tv_vip_price_tips.setTextColor(itemPriceTextColor);
            tvVipPrice.setTypeface(typeFace);

            // Card width and price size are fixed here, from the list size when the holder is
            // created. The list counts the trailing null, so more than four entries means at least
            // four plans. With screen width 1080 px and 8 dp as 24 px: (1080 - 24) / 3.2 = 330 px
            // with size 25, otherwise (1080 - 24) / 3 = 352 px with size 30.
            if (list.size() > 4) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) ((FufeiCommonUIUtils.getScreenWidth(mContext) - FufeiCommonUIUtils.dp2px(mContext, 8)) / 3.2), LinearLayout.LayoutParams.WRAP_CONTENT);
                tvVipPrice.setTextSize(25);
                rootView.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((FufeiCommonUIUtils.getScreenWidth(mContext) - FufeiCommonUIUtils.dp2px(mContext, 8)) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvVipPrice.setTextSize(30);
                rootView.setLayoutParams(linearParams);
            }

        }

        /**
         * Name and bottom text are set only when non-empty, so an empty value leaves whatever text
         * the recycled view already shows.
         */
        public void bindData(FufeiCommonPlanBean.PlanData data) {
            if (!TextUtils.isEmpty(data.getName())) {
                tvVipName.setText(data.getName());
            }
            int price = data.getPrice();
            // In new-pay mode a trial (days or hours above zero) shows the trial price, else a
            // positive first-month price shows that price; otherwise, and in old mode, the regular
            // price is shown.
            if (FufeiCommonDataUtil.isNewPay(mContext)) {
                if (data.getTrial_days() > 0 || data.getTrial_hours() > 0 || data.getFirst_month_price() > 0) {
                    if (data.getTrial_days() > 0 || data.getTrial_hours() > 0) {
                        tvVipPrice.setText(FufeiCommonUtil.getFloat(data.getTrial_price()));
                    } else {
                        tvVipPrice.setText(FufeiCommonUtil.getFloat(data.getFirst_month_price()));
                    }
                } else {
                    tvVipPrice.setText(FufeiCommonUtil.getFloat(price));
                }

            } else {
                tvVipPrice.setText(FufeiCommonUtil.getFloat(price));
            }

            // The slogan is shown struck through and hidden when empty.
            if (data.getSlogan().isEmpty()) {
                tvVipOriginal.setVisibility(View.GONE);
            } else {
                tvVipOriginal.setVisibility(View.VISIBLE);
                tvVipOriginal.setText(data.getSlogan());
                // setFlags replaces every paint flag at once, which is why anti-aliasing is
                // switched back on right after.
                tvVipOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvVipOriginal.getPaint().setAntiAlias(true);
            }
            if (!TextUtils.isEmpty(data.getDeschand())) {
                tvVipContent.setText(data.getDeschand());
            }
            if (!TextUtils.isEmpty(data.getDescription())) {
                ivFlashSale.setVisibility(View.VISIBLE);
                ivFlashSale.setText(data.getDescription());
            } else {
                ivFlashSale.setVisibility(View.GONE);
            }
            //选中的时候
            if (data.is_default() == 1) {
                // When the pressed frame colour encodes to the literal "#123456", frame and bottom
                // bar use the drawable fufeicommon_plan_item_bg instead of flat colours; the
                // remaining selected colours still apply.
                if (FufeiCommonUtil.toHexEncoding(itemKuangPressedColor).equals("#123456")) {
                    kuang.setBackgroundResource(R.drawable.fufeicommon_plan_item_bg);
                    tvVipContent.setBackgroundResource(R.drawable.fufeicommon_plan_item_bg);

                } else {
                    kuang.setBackgroundColor(itemKuangPressedColor);
                    tvVipContent.setBackgroundColor(itemBottomPressedBgColor);//下栏背景色

                }
                bg.setBackgroundColor(itemPressedBgColor);//背景色
                tvVipContent.setTextColor(itemBottomTextPressedColor);//下栏文字颜色
                tvVipName.setTextColor(itemNameSelectedTextColor);//会员名称颜色
                tvVipPrice.setTextColor(itemPriceSelectedTextColor);//会员价格颜色
                tv_vip_price_tips.setTextColor(itemPriceSelectedTextColor);//会员符号颜色

            } else {
                kuang.setBackgroundColor(itemKuangNormalColor);//框框背景颜色
                bg.setBackgroundColor(itemNormalBgColor);//背景色
                tvVipContent.setTextColor(itemBottomTextNormalColor);//下栏文字颜色
                tvVipContent.setBackgroundColor(itemBottomNormalBgColor);//下栏背景色

                tvVipName.setTextColor(itemNameTextColor);//会员名称颜色
                tvVipPrice.setTextColor(itemPriceTextColor);//会员价格颜色
                tv_vip_price_tips.setTextColor(itemPriceTextColor);//会员符号颜色
            }

            // Each bind installs a fresh listener closing over this bind's data.
            rootView.setOnClickListener(v -> {
                // Clears the flag on every real plan, skipping the trailing null, so after the
                // click only the clicked plan has is_default 1.
                for (FufeiCommonPlanBean.PlanData da : list) {
                    if (da != null) {
                        da.set_default(0);
                    }

                }
                data.set_default(1);
                if (onRecyclerViewListener != null) {
                    // getAdapterPosition gives this holder's position at click time, which can
                    // differ from the position it was bound at.
                    onRecyclerViewListener.onItemClick(v, getAdapterPosition(), data);
                }
                // Full rebind so the previously selected card returns to normal colours and the
                // clicked one takes the selected set.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Holder for the blank last item; it binds nothing, so its null data is never read.
     */
    public class Holder2 extends RecyclerView.ViewHolder {


        public Holder2(View view) {
            super(view);

        }

        public void bindData(FufeiCommonPlanBean.PlanData data) {

        }
    }


    /**
     * Handed to each Holder when it is created; while null, a click only changes the selection.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * Receives the clicked view, its adapter position and the plan bean, already marked with
     * is_default 1.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position, FufeiCommonPlanBean.PlanData planBean);

    }


}
