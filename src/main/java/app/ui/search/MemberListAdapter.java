/*
 * Binds a list of dealer entries into dealer_item rows for a load-more RecyclerView and opens a
 * detail screen when a row is tapped. createItemViewHolder inflates the layout into a
 * DealerViewHolder. bindItemViewHolder then fills that holder from items at the given position: a
 * corner background chosen by position, member counts rendered as HTML, a circular avatar and a
 * status badge. The holder is an inner class, so its click handler reads the same inherited items
 * list the bind used.
 */
package app.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import common.text.EditTextUtils;
import common.navigation.ActivityNavigator;
import app.ui.LoadMoreAdapter;
import app.binding2.DealerItemBinding;
import app.util.ScreenUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.module.dealer.MineDealerActivity;
import com.teldato.distribution.util.GlideUtils;
import com.teldato.distribution.util.UserManager;

public class MemberListAdapter extends LoadMoreAdapter<HomeListEntity> {


    /**
     * Counts only the loaded entries in items, which is the list every bind and click indexes
     * into.
     */
    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * The holder's constructor casts the inflated binding to DealerItemBinding, so this must stay
     * the dealer_item layout or construction throws ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new DealerViewHolder(EditTextUtils.inflate(parent,
                R.layout.dealer_item, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DealerViewHolder dealerViewHolder = (DealerViewHolder) holder;
        // The first row gets bg_first, or bg_one with no divider when it is the only row. The last
        // row gets bg_last and no divider only while its index is below pageSize. With pageSize 10
        // and 7 items, row 6 gets bg_last; with 25 items, row 24 fails 24 < 10 and gets no end
        // background.
        if (position == 0) {

            if (items.size() != 1) {
                dealerViewHolder.binding.itemLayout.setBackground(dealerViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.bg_first));
            } else {
                dealerViewHolder.binding.divider.setVisibility(View.GONE);
                dealerViewHolder.binding.itemLayout.setBackground(dealerViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.bg_one));
            }
        } else if ((position == items.size() - 1) && (position < pageSize)) {
            dealerViewHolder.binding.itemLayout.setBackground(dealerViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.bg_last));
            dealerViewHolder.binding.divider.setVisibility(View.GONE);
        }
        dealerViewHolder.binding.nameText.setText(items.get(position).getName());
        // Both count lines are HTML strings rendered through Html.fromHtml, with the count and the
        // unit each wrapped in its own font color.
        StringBuilder memberCount = new StringBuilder();
        memberCount.append("累计会员：");
        memberCount.append("<font color=\"#FF7B1B\">").append(items.get(position).getMemberCount()).append("</font>");
        memberCount.append("<font color=\"#666666\">").append("名").append("</font>");
        dealerViewHolder.binding.dealerMemberText.setText(Html.fromHtml(memberCount.toString()));

        // The second-level dealer line is set only when that count string is non-empty, else cleared.
        if (!TextUtils.isEmpty(items.get(position).getSubMemberCount())) {
            StringBuilder subMemberCount = new StringBuilder();
            subMemberCount.append("二级经销商：");
            subMemberCount.append("<font color=\"#FF7B1B\">").append(items.get(position).getSubMemberCount()).append("</font>");
            subMemberCount.append("<font color=\"#666666\">").append("名").append("</font>");
            dealerViewHolder.binding.subMemberCountText.setText(Html.fromHtml(subMemberCount.toString()));
        } else {
            dealerViewHolder.binding.subMemberCountText.setText("");
        }

        // The avatar is loaded as a circle 42dp by 42dp, with both sides converted to pixels for
        // this device.
        GlideUtils.INS.loadCircleImage(dealerViewHolder.itemView.getContext(), items.get(position).getImgUrl(), dealerViewHolder.binding.avatarImage, ScreenUtils.dpToPx(dealerViewHolder.itemView.getContext(), 42f),
                ScreenUtils.dpToPx(dealerViewHolder.itemView.getContext(), 42f));
        // Status values 0, 1, 2 and 4 each set the badge text from AccountStatusEnum and a
        // matching drawable. Any other value, including 3, changes neither the text nor the
        // background.
        switch (items.get(position).getStatus()) {
            case 0:
                dealerViewHolder.binding.statusText.setText(AccountStatusEnum.UN_ACTIVATED.getValue());
                dealerViewHolder.binding.statusText.setBackground(dealerViewHolder.itemView.getContext().getDrawable(R.drawable.report_shape));
                break;
            case 1:
                dealerViewHolder.binding.statusText.setText(AccountStatusEnum.ACTIVATED.getValue());
                dealerViewHolder.binding.statusText.setBackground(dealerViewHolder.itemView.getContext().getDrawable(R.drawable.blue_shape));
                break;
            case 2:
                dealerViewHolder.binding.statusText.setText(AccountStatusEnum.CHECK_PENDING.getValue());
                dealerViewHolder.binding.statusText.setBackground(dealerViewHolder.itemView.getContext().getDrawable(R.drawable.purple_shape));
                break;
            case 4:
                dealerViewHolder.binding.statusText.setText(AccountStatusEnum.BAN.getValue());
                dealerViewHolder.binding.statusText.setBackground(dealerViewHolder.itemView.getContext().getDrawable(R.drawable.report_shape));
                break;
            default:
                break;
        }

        // The lambda captures the position given to this bind. Each bind sets a fresh listener, so
        // the captured index is the one last bound to this holder.
        dealerViewHolder.binding.itemLayout.setOnClickListener(view -> dealerViewHolder.onItemClick(position, view));

    }

    /**
     * This is an inner class, not a static one, so onItemClick can reach the adapter's items.
     */
    public class DealerViewHolder extends RecyclerView.ViewHolder {

        public final DealerItemBinding binding;

        public DealerViewHolder(@NonNull ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = (DealerItemBinding) viewDataBinding;
        }

        /**
         * A status equal to PASS.key opens the dealer page with the user's level, as the home list
         * does. Every other status opens MineDealerActivity with the code in the "member_code"
         * extra.
         */
        public void onItemClick(int position, View v) {
            if (items.get(position).getStatus() == AccountStatusEnum.PASS.key) {
                ActivityNavigator.openDealerInfo(itemView.getContext(), UserManager.INSTANCE.getDisLevel(), items.get(position).getMemberCode());
            } else {
                Context context = itemView.getContext();
                String memberCode = items.get(position).getMemberCode();
                Intent intent = new Intent();
                intent.setClass(context, MineDealerActivity.class);
                intent.putExtra("member_code", memberCode);
                context.startActivity(intent);
            }
        }
    }

}
