/*
 * Fills rows of the order search list from the inherited items list. LoadMoreAdapter calls
 * createItemViewHolder and bindItemViewHolder for the order rows. Each bind writes every field of
 * the row: order and receive times, the status badge, product, amount paid, channel block and
 * member. Values left from a recycled row are either overwritten or cleared. Tapping a row's
 * content opens OrderDetailActivity with the order code and item id.
 */
package ui.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemOrderBinding;
import app.ui.LoadMoreAdapter;
import app.util.DateUtils;
import app.util.ScreenUtils;

import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.order.SearchOrderEntity;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.enums.OrderStatusEnum;
import com.teldato.distribution.module.order.OrderDetailActivity;
import com.teldato.distribution.util.GlideUtils;
import com.teldato.distribution.util.UserManager;

public class SearchOrderAdapter extends LoadMoreAdapter<SearchOrderEntity> {

    @Override
    public int getDataCount() {
        // Returns the size of the inherited items list.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attach set to false, because RecyclerView adds the row view
        // itself.
        return new OrderViewHolder(EditTextUtils.inflate(parent, R.layout.item_search_order, parent, false));
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed binding used by bindItemViewHolder to reach the header, product and member views.
         */
        public final ItemOrderBinding binding;

        public OrderViewHolder(@NonNull ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            // item_search_order must inflate to ItemOrderBinding, or this cast throws.
            binding = (ItemOrderBinding) viewDataBinding;
        }

        public void openDetail(SearchOrderEntity orderEntity, View view) {
            // The intent is built from the row's own context, so the adapter needs no activity
            // reference.
            Intent intentDetail = new Intent(itemView.getContext(), OrderDetailActivity.class);
            intentDetail.putExtra("orderCode", orderEntity.getOrderCode());
            intentDetail.putExtra("orderItemId", orderEntity.getOrderItemId());
            itemView.getContext().startActivity(intentDetail);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder itemViewHolder = (OrderViewHolder) holder;
        SearchOrderEntity orderEntity = items.get(position);
        // The creation time goes through DateUtils and is shown after the order label.
        itemViewHolder.binding.orderHeader.tvCreateTime.setText(String.format("下单：%s", DateUtils.formatDateTime(orderEntity.getCreateTime())));
        // A dash is shown when the order is NO_SIGN or has no positive receive time. A signed
        // order with receiveTime 0 still shows the dash.
        if (orderEntity.getStatus() == OrderStatusEnum.NO_SIGN.key || orderEntity.getReceiveTime() <= 0) {
            itemViewHolder.binding.orderHeader.tvReceiveTime.setText("签收：-");
        } else {
            itemViewHolder.binding.orderHeader.tvReceiveTime.setText(String.format("签收：%s", DateUtils.formatDateTime(orderEntity.getReceiveTime())));
        }
        // The avatar is loaded as a circle at 34dp square, converted to pixels for this context.
        GlideUtils.INS.loadCircleImage(itemViewHolder.itemView.getContext(), orderEntity.getHeadUrl(), itemViewHolder.binding.orderHeader.ivAvatar, ScreenUtils.dpToPx(itemViewHolder.itemView.getContext(), 34.0F), ScreenUtils.dpToPx(itemViewHolder.itemView.getContext(), 34.0F));

        // Raw status codes 0 to 3 pick the label and badge shape. Codes 0 and 2 share the red
        // shape.
        switch (orderEntity.getStatus()) {
            case 0:
                itemViewHolder.binding.orderHeader.tvStatus.setText(OrderStatusEnum.NO_SIGN.value);
                itemViewHolder.binding.orderHeader.tvStatus.setBackground(itemViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_red));
                break;
            case 1:
                itemViewHolder.binding.orderHeader.tvStatus.setText(OrderStatusEnum.SIGN.value);
                itemViewHolder.binding.orderHeader.tvStatus.setBackground(itemViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_green_corner));
                break;
            case 2:
                itemViewHolder.binding.orderHeader.tvStatus.setText(OrderStatusEnum.AFTER_SALE.value);
                itemViewHolder.binding.orderHeader.tvStatus.setBackground(itemViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_red));
                break;
            case 3:
                itemViewHolder.binding.orderHeader.tvStatus.setText(OrderStatusEnum.REFUND.value);
                itemViewHolder.binding.orderHeader.tvStatus.setBackground(itemViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_blue_corner));
                break;
        }
        itemViewHolder.binding.orderProduct.tvProductName.setText(orderEntity.getProductName());
        // The quantity gets an "x" prefix, so 3 becomes "x3".
        itemViewHolder.binding.orderProduct.tvNumber.setText(String.format("x%s", orderEntity.getNumber()));
        itemViewHolder.binding.orderProduct.tvSku.setText(orderEntity.getSku());
        // The amount paid is placed into the unit_money_value format string.
        itemViewHolder.binding.tvPaid.setText(String.format(itemViewHolder.itemView.getContext().getResources().getString(R.string.unit_money_value), orderEntity.getActuallyPaid()));
        // The product image is requested at 90dp square.
        GlideUtils.INS.loadImage(itemViewHolder.itemView.getContext(), orderEntity.getProductImg(), itemViewHolder.binding.orderProduct.ivProduct, ScreenUtils.dpToPx(itemViewHolder.itemView.getContext(), 90.0F), ScreenUtils.dpToPx(itemViewHolder.itemView.getContext(), 90.0F));
        // The channel block appears only for ONE_DIS users and only on orders with a nonzero
        // channel level. Every other row gets the red amount background instead.
        if (UserManager.INSTANCE.getDisLevel() == DisTypeEnum.ONE_DIS.key && orderEntity.getChannelLevel() != 0) {
            // A recycled row may come from the other branch.
            itemViewHolder.binding.tvPaid.setBackground(null);
            itemViewHolder.binding.layoutChannel.setVisibility(View.VISIBLE);
            switch (orderEntity.getChannelLevel()) {
                case 1:
                    // These label strings are the same ones exportBill compares orderType against.
                    itemViewHolder.binding.tvChannelName.setText(itemViewHolder.itemView.getContext().getResources().getString(R.string.order_level1));
                    itemViewHolder.binding.tvChannelDesc.setText(itemViewHolder.itemView.getContext().getResources().getString(R.string.order_level1_desc));
                    break;
                case 2:
                    itemViewHolder.binding.tvChannelName.setText(itemViewHolder.itemView.getContext().getResources().getString(R.string.order_level2));
                    itemViewHolder.binding.tvChannelDesc.setText(itemViewHolder.itemView.getContext().getResources().getString(R.string.order_level2_desc));
                    break;
            }
        } else {
            itemViewHolder.binding.tvPaid.setBackground(itemViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_red_rectangle_corner));
            // GONE also takes the hidden block out of the layout.
            itemViewHolder.binding.layoutChannel.setVisibility(View.GONE);
        }
        itemViewHolder.binding.tvMemberName.setText(orderEntity.getMemberName());
        // A null mobile sets empty text, which clears any number left from a recycled row.
        if (orderEntity.getMemberMobile() != null) {
            itemViewHolder.binding.tvMemberMobile.setText(String.format("(%s)", orderEntity.getMemberMobile()));
        } else {
            itemViewHolder.binding.tvMemberMobile.setText("");
        }
        // The listener is set again on each bind, so the lambda captures the entity of the current
        // position.
        itemViewHolder.binding.layoutContent.setOnClickListener(view -> {
            itemViewHolder.openDetail(orderEntity, view);
        });
    }
}
