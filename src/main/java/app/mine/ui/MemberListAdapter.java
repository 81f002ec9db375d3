/*
 * Shows members in a load-more list. setMembers replaces the shared items list and redraws, and
 * getDataCount reports its size. Each bound row reads one entry for its name, phone, bind time,
 * purchase count, spending total and round avatar.
 */
package app.mine.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LoadMoreAdapter;
import app.binding2.ItemMemberBinding;
import app.util.DateUtils;
import app.util.ScreenUtils;
import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.mine.MemberListEntity;
import com.teldato.distribution.util.GlideUtils;

import java.util.List;

public class MemberListAdapter extends LoadMoreAdapter<MemberListEntity> {

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberHolder = (MemberViewHolder) holder;
        memberHolder.binding.tvName.setText(items.get(position).getName());
        memberHolder.binding.tvPhone.setText(String.format("(%s)", items.get(position).getPhone()));
        // The labels read "registration time", "total purchases: N items" and "total spent ¥N".
        // The bind time goes through DateUtils.formatDateTime before it is put into the label.
        memberHolder.binding.tvBindTime.setText(String.format("注册时间：%s", DateUtils.formatDateTime(items.get(position).getBindTime())));
        memberHolder.binding.tvBuyCount.setText(String.format("累计购买：%s件", items.get(position).getBuyCount()));
        memberHolder.binding.tvConsumeAmount.setText(String.format("累计消费￥%s", items.get(position).getConsumeAmount()));

        // The avatar is drawn as a circle 42 dp square, converted to pixels for the current screen
        // density.
        GlideUtils.INS.loadCircleImage(memberHolder.itemView.getContext(), items.get(position).getHeadImg(), memberHolder.binding.ivHead, ScreenUtils.dpToPx(memberHolder.itemView.getContext(), 42.0F), ScreenUtils.dpToPx(memberHolder.itemView.getContext(), 42.0F));
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(EditTextUtils.inflate(parent, R.layout.item_manager_list_item, parent, false));
    }

    /**
     * An empty list is ignored, so the rows already shown stay. Any non-empty list replaces all
     * items rather than appending to them.
     */
    public void setMembers(List<MemberListEntity> users) {
        if (users.size() > 0) {
            items.clear();
            items.addAll(users);
            notifyDataSetChanged();
        }
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public final ItemMemberBinding binding;

        /**
         * The cast requires the inflated layout's binding to be an ItemMemberBinding, or
         * construction throws ClassCastException.
         */
        public MemberViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemMemberBinding) binding;
        }
    }
}
