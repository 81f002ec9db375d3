/*
 * Lists a fixed menu of five service entries. Each position from 0 to 4 gets its own icon and
 * title, and a tap on a row hands its position to the listener field.
 */
package app.mine.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import common.text.EditTextUtils;
import app.binding2.LayoutShareItemBinding;

import com.teldato.distribution.R;

public class ServiceMenuAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before any row is tapped, since MenuViewHolder.onClick calls it without a null
     * check.
     */
    public OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast in MenuViewHolder requires the inflated layout's binding to be a
        // LayoutShareItemBinding.
        return new MenuViewHolder(EditTextUtils.inflate(parent, R.layout.layout_share_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;

        // The cases cover exactly the positions getItemCount allows. A position with no case would
        // keep whatever icon and title its recycled holder last showed.
        switch (position) {
            case 0:
                // The drawables are set as the view's background, not as an image source.
                menuViewHolder.binding.ivIcon.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_manager));
                menuViewHolder.binding.tvTitle.setText(holder.itemView.getContext().getResources().getString(R.string.shop_manager));
                break;
            case 1:
                menuViewHolder.binding.ivIcon.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_order_deliver_list));
                menuViewHolder.binding.tvTitle.setText(holder.itemView.getContext().getResources().getString(R.string.deliver_list));
                break;
            case 2:
                menuViewHolder.binding.ivIcon.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_help_center));
                menuViewHolder.binding.tvTitle.setText(holder.itemView.getContext().getResources().getString(R.string.help_center));
                break;
            case 3:
                menuViewHolder.binding.ivIcon.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_deliver_list));
                menuViewHolder.binding.tvTitle.setText(holder.itemView.getContext().getResources().getString(R.string.title_deliver_list));
                break;
            case 4:
                menuViewHolder.binding.ivIcon.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_dis_member_register));
                menuViewHolder.binding.tvTitle.setText(holder.itemView.getContext().getResources().getString(R.string.dis_member_register));
                break;
        }

        // The lambda captures the position at bind time. That stays correct because the list never
        // changes or reorders.
        menuViewHolder.binding.layoutItem.setOnClickListener(v -> {
            menuViewHolder.onClick(position, v);
        });

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        public final LayoutShareItemBinding binding;

        public MenuViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (LayoutShareItemBinding) binding;
        }

        /**
         * The View argument is unused; only the position reaches the listener.
         */
        public void onClick(int position, View v) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at five to match the switch cases. Adding an entry needs both a new case and a
        // higher count.
        return 5;
    }
}
