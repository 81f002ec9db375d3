/*
 * Feeds a RecyclerView with a tab header of four fragment pages, followed by one of two layouts.
 * In TWO_DIS mode a totals card follows, for two rows in all. Otherwise a counts-and-search header
 * follows, then one row per dealer and a trailing footer or empty placeholder. getItemCount and
 * getItemViewType turn a position into one of six view types, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from dealers and homeCount. The inner holders are
 * non-static, so their click handlers read the adapter's dealers and context directly. The public
 * hasMore and loading flags are read and reset while the footer is bound.
 */
package app.dealer.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DealerItemBinding;
import app.binding2.LoadMoreBinding;
import app.binding2.SearchHeaderBinding;
import app.binding2.TabHeaderBinding;
import app.binding2.TotalHeaderBinding;
import app.dealer.home.DayOrderFragment;
import app.dealer.home.HomeOrderFragment;
import app.dealer.home.MonthOrderFragment;
import app.dealer.home.WeekOrderFragment;
import app.ui.BindingFragment;
import app.util.ScreenUtils;

import common.navigation.ActivityNavigator;
import common.text.EditTextUtils;

import com.google.android.material.tabs.TabLayout;
import com.teldato.distribution.R;
import com.teldato.distribution.entity.home.HomeCountEntity;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.module.dealer.MineDealerActivity;
import com.teldato.distribution.module.search.SearchActivity;
import com.teldato.distribution.util.GlideUtils;
import com.teldato.distribution.util.UserManager;
import com.teldato.distribution.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter {

    public boolean hasMore = true; //是否有更多数据
    public boolean loading = false; //正在加载数据装载
    /**
     * Compared against DisTypeEnum keys and fixed at construction, so an instance never switches
     * between the two-row layout and the dealer-list layout.
     */
    public final int disType;
    /**
     * Dealer rows in display order; adapter position p shows dealers.get(p - 2). Callers who
     * change it must notify the adapter for the rows to update.
     */
    public List<HomeListEntity> dealers = new ArrayList<>();
    /**
     * Supplies the counts shown in both kinds of header; it starts as a fresh entity rather than
     * null.
     */
    public HomeCountEntity homeCount = new HomeCountEntity();
    /**
     * Used by DealerViewHolder.onDealerClick to start activities, rather than the clicked view's
     * context.
     */
    public Context context;

    public DealerListAdapter(Context context, int disType) {
        this.disType = disType;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        if (disType == DisTypeEnum.TWO_DIS.getKey()) {
            if (position == 0) {

                return 0;
            } else {

                return 5;
            }
        }
        // Outside TWO_DIS the order is tab header, search header, then either the dealers and a
        // footer, or a placeholder at position 2 when dealers is empty. For example, 3 dealers
        // give positions 2 to 4 as dealers and 5 as the footer.
        if (position == 0) {

            return 0;
        } else if (position == 1) {

            return 1;
        } else if (dealers.size() > 0 && position == getItemCount() - 1) {

            return 3;
        } else if (dealers.size() == 0 && position == 2) {

            return 4;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows in TWO_DIS mode. Otherwise two headers plus one trailing row (footer or
        // placeholder) surround the dealers, so the count is never below 3.
        if (disType == DisTypeEnum.TWO_DIS.getKey()) {

            return 2;
        } else {
            return dealers.size() + 3;
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Only a GridLayoutManager needs span sizes; any other layout manager is left as it is.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) lm);
            gridManager.setSpanSizeLookup(new AdapterSpanSizeLookup(
                    this, gridManager));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; unknown values fall back to the dealer row layout.
        switch (viewType) {
            case 0:

                return new DealerListAdapter.TabHeaderViewHolder(EditTextUtils.inflate(parent,R.layout.tab_header, parent, false));
            case 1:

                return new DealerListAdapter.SearchHeaderViewHolder(EditTextUtils.inflate(parent,R.layout.search_header, parent, false));
            case 2:

                return new DealerListAdapter.DealerViewHolder(EditTextUtils.inflate(parent,R.layout.dealer_item, parent, false));
            case 3:

                return new DealerListAdapter.LoadMoreViewHolder(EditTextUtils.inflate(parent ,R.layout.mbr_view_loadmore, parent, false));
            case 4:

                return new DealerListAdapter.EmptyViewHolder(EditTextUtils.inflate(parent,R.layout.car_item_error, parent, false));
            case 5:

                return new DealerListAdapter.TotalHeaderViewHolder(EditTextUtils.inflate(parent,R.layout.item_home_two_dis, parent, false));
            default:

                return new DealerListAdapter.DealerViewHolder(EditTextUtils.inflate(parent, R.layout.dealer_item, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on viewType. The final else assumes a
        // DealerViewHolder and offsets the position past the two header rows.
        if (holder instanceof DealerListAdapter.TabHeaderViewHolder) {

            DealerListAdapter.TabHeaderViewHolder viewHolder = (DealerListAdapter.TabHeaderViewHolder) holder;
            // In TWO_DIS mode the selection label is blanked and none of the drop-down click
            // listeners are attached in this branch.
            if (disType == DisTypeEnum.TWO_DIS.getKey()) {
                viewHolder.tabBinding.selectedText.setText("");
            } else {

                viewHolder.tabBinding.dropDownIcon.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.drop_down));
                viewHolder.tabBinding.allText.setText("全部");
                // The labels of the two filter options depend on whether disType is MERCHANT.
                if (disType == DisTypeEnum.MERCHANT.getKey()) {
                    viewHolder.tabBinding.firstText.setText("一级经销商");
                    viewHolder.tabBinding.secondText.setText("二级经销商");
                } else {
                    viewHolder.tabBinding.firstText.setText("我的");
                    viewHolder.tabBinding.secondText.setText("团队");
                }
            // setOnClickListener replaces any listener from an earlier bind of the same recycled
            // holder, so rebinding does not stack handlers.
            viewHolder.tabBinding.dropDownLayout.setOnClickListener(view -> viewHolder.onHeaderClick(view));
            viewHolder.tabBinding.selectedText.setOnClickListener(view -> viewHolder.onToggleClick(view));
            viewHolder.tabBinding.dropDownIcon.setOnClickListener(view -> viewHolder.onIconClick(view));
            viewHolder.tabBinding.allText.setOnClickListener(view -> viewHolder.onAllClick(view));
            viewHolder.tabBinding.firstText.setOnClickListener(view -> viewHolder.onFirstClick(view));
            viewHolder.tabBinding.secondText.setOnClickListener(view -> viewHolder.onSecondClick(view));
            }
            // Each bind discards the previous tab strip and builds a new EnhanceTabLayout, so tabs
            // are not added twice when the holder is rebound.
            viewHolder.tabBinding.tabContainer.removeAllViews();
            EnhanceTabLayout enhanceTabLayout = new EnhanceTabLayout(viewHolder.itemView.getContext());
            enhanceTabLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            viewHolder.tabBinding.tabContainer.addView(enhanceTabLayout);

            List<String> tabNames = new ArrayList<>();
            tabNames.add("日");
            tabNames.add("周");
            tabNames.add("月");
            tabNames.add("总");
            // The fragments line up with tabNames by index, and a fresh set is created on every
            // bind.
            List<Fragment> mFragments = new ArrayList<>();
            mFragments.add(DayOrderFragment.newInstance(""));
            mFragments.add(WeekOrderFragment.newInstance(""));
            mFragments.add(MonthOrderFragment.newInstance(""));
            mFragments.add(HomeOrderFragment.newInstance(""));
            // The listeners of the tab strips of earlier binds go with them.
            viewHolder.tabBinding.viewPager.clearOnPageChangeListeners();
            viewHolder.tabBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhanceTabLayout.getTabLayout()));
            viewHolder.tabBinding.viewPager.setScanScroll(false);
            for (String tab : tabNames) {
                enhanceTabLayout.addTab(tab, tabNames.size());
            }
            enhanceTabLayout.setupWithViewPager(viewHolder.tabBinding.viewPager);
            // Requires the header view's context to be a FragmentActivity, otherwise the cast
            // throws ClassCastException. Its support fragment manager hosts the pages.
            FragmentActivity context = (FragmentActivity) viewHolder.tabBinding.getRoot().getContext();
            // A limit equal to the page count (4) keeps every page's fragment alive while swiping
            // between tabs.
            viewHolder.tabBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            viewHolder.tabBinding.viewPager.setAdapter(new TitledFragmentAdapter(context.getSupportFragmentManager(),
                    tabNames, mFragments));

        } else if (holder instanceof DealerListAdapter.SearchHeaderViewHolder) {

            DealerListAdapter.SearchHeaderViewHolder mHeader = (DealerListAdapter.SearchHeaderViewHolder) holder;
            mHeader.searchBinding.distributorCountText.setText(homeCount.getDistributorCount());
            mHeader.searchBinding.memberCountText.setText(homeCount.getMemberCount());
            mHeader.searchBinding.searchLayout.setOnClickListener(view -> mHeader.onSearchClick(view));
        } else if (holder instanceof DealerListAdapter.LoadMoreViewHolder) {

            DealerListAdapter.LoadMoreViewHolder loadMoreViewHolder = (DealerListAdapter.LoadMoreViewHolder) holder;
            loadMoreViewHolder.loadMoreText.setVisibility(View.VISIBLE);
            // While more pages remain, the footer clears loading and shows the pull-up prompt if
            // dealers exist. With an empty list the text is left unchanged.
            if (hasMore) {
                loading = false;
                if (dealers.size() > 0) {
                    loadMoreViewHolder.loadMoreText.setText("上拉加载更多...");
                }
            } else {
                if (dealers.size() > 0) {
                    loadMoreViewHolder.loadMoreText.setText("无更多数据");
                    loadMoreViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                    loading = true;
                    hasMore = true;

                }
            }
        } else if (holder instanceof DealerListAdapter.EmptyViewHolder) {

            ((DealerListAdapter.EmptyViewHolder) holder).bind();
        } else if (holder instanceof DealerListAdapter.TotalHeaderViewHolder) {

            DealerListAdapter.TotalHeaderViewHolder totalHeaderViewHolder = (DealerListAdapter.TotalHeaderViewHolder) holder;
            // The member count is formatted as is, and a null order count is shown as 0. Each
            // unread dot shows only when its IsRead flag equals 0.
            totalHeaderViewHolder.headerBinding.memberTotalText.setText(String.format("共%s名", homeCount.getMemberCount()));
            totalHeaderViewHolder.headerBinding.orderCountText.setText(String.format("共%s单", homeCount.getOrderCount() == null ? "0" : homeCount.getOrderCount()));
            totalHeaderViewHolder.headerBinding.memberUnreadDot.setVisibility(homeCount.getMemberIsRead() == 0 ? View.VISIBLE : View.GONE);
            totalHeaderViewHolder.headerBinding.orderUnreadDot.setVisibility(homeCount.getOrderIsRead() == 0 ? View.VISIBLE : View.GONE);
            totalHeaderViewHolder.headerBinding.memberLayout.setOnClickListener(view -> totalHeaderViewHolder.onMemberClick(view));
            totalHeaderViewHolder.headerBinding.orderLayout.setOnClickListener(view -> totalHeaderViewHolder.onOrderClick(view));

        } else {

            DealerListAdapter.DealerViewHolder dealerViewHolder = (DealerListAdapter.DealerViewHolder) holder;

            // the first two rows are headers
            position -= 2;
            // Frozen dealers (freeze == 1) get plain text, so the text colour set further down
            // applies to the whole line. Other dealers get HTML with the count and the suffix in
            // separate font colours, rendered by Html.fromHtml.
            String memberCountHtml = dealers.get(position).getFreeze() == 1 ? "累计会员：" + dealers.get(position).getMemberCount() + "名" : "累计会员：<font color=\"#FF7B1B\">" + dealers.get(position).getMemberCount() + "</font><font color=\"#666666\">名</font>";
            String subMemberCountHtml = dealers.get(position).getFreeze() == 1 ? "二级经销商：" + dealers.get(position).getSubMemberCount() + "名" : "二级经销商：<font color=\"#FF7B1B\">" + dealers.get(position).getSubMemberCount() + "</font><font color=\"#666666\">名</font>";
            dealerViewHolder.itemBinding.nameText.setText(dealers.get(position).getName());
            dealerViewHolder.itemBinding.dealerMemberText.setText(Html.fromHtml(memberCountHtml));
            // The second-level count is hidden only for ONE_DIS; its text is set either way.
            if (disType == DisTypeEnum.ONE_DIS.key) {

                dealerViewHolder.itemBinding.subMemberCountText.setVisibility(View.GONE);
            } else {

                dealerViewHolder.itemBinding.subMemberCountText.setVisibility(View.VISIBLE);
            }

            dealerViewHolder.itemBinding.subMemberCountText.setText(Html.fromHtml(subMemberCountHtml));
            // The avatar is loaded as a circle 42dp wide and high, converted to pixels for this
            // screen.
            GlideUtils.INS.loadCircleImage(dealerViewHolder.itemView.getContext(),
                    dealers.get(position).getImgUrl(),
                    dealerViewHolder.itemBinding.avatarImage,
                    ScreenUtils.dpToPx(dealerViewHolder.itemView.getContext(), 42.0F),
                    ScreenUtils.dpToPx(dealerViewHolder.itemView.getContext(), 42.0F));
            // Reset to visible first because statuses 3 and 5 hide the badge and the holder may be
            // reused for another dealer.
            dealerViewHolder.itemBinding.statusText.setVisibility(View.VISIBLE);
            // Statuses 0, 1, 2 and 4 map to AccountStatusEnum labels with their own backgrounds; 3
            // and 5 hide the badge.
            switch (dealers.get(position).getStatus()) {
                case 0:
                    dealerViewHolder.itemBinding.statusText.setText(AccountStatusEnum.UN_ACTIVATED.getValue());
                    dealerViewHolder.itemBinding.statusText.setBackground(dealerViewHolder.itemView.getContext()
                            .getDrawable(R.drawable.up_load_bg));
                    break;
                case 1:
                    dealerViewHolder.itemBinding.statusText.setText(AccountStatusEnum.ACTIVATED.getValue());
                    dealerViewHolder.itemBinding.statusText.setBackground(dealerViewHolder.itemView.getContext()
                            .getDrawable(R.drawable.active));
                    break;
                case 2:
                    dealerViewHolder.itemBinding.statusText.setText(AccountStatusEnum.CHECK_PENDING.getValue());
                    dealerViewHolder.itemBinding.statusText.setBackground(dealerViewHolder.itemView.getContext()
                            .getDrawable(R.drawable.activating));
                    break;
                case 3:
                case 5:
                    dealerViewHolder.itemBinding.statusText.setVisibility(View.GONE);
                    break;
                case 4:
                    dealerViewHolder.itemBinding.statusText.setText(AccountStatusEnum.BAN.getValue());
                    dealerViewHolder.itemBinding.statusText.setBackground(dealerViewHolder.itemView.getContext()
                            .getDrawable(R.drawable.up_load_bg));
                    break;
            }
            // Freezing overrides the status badge set above with a fixed label and background and
            // recolours the name and both counts.
            if (dealers.get(position).getFreeze() == 1) {

                dealerViewHolder.itemBinding.statusText.setText("已禁用");
                dealerViewHolder.itemBinding.statusText.setBackground(dealerViewHolder.itemView.getContext().getDrawable(R.drawable.active));

                dealerViewHolder.itemBinding.nameText.setTextColor(dealerViewHolder.itemView.getContext().getResources().getColor(R.color.tab_color));
                dealerViewHolder.itemBinding.dealerMemberText.setTextColor(dealerViewHolder.itemView.getContext().getResources().getColor(R.color.tab_color));
                dealerViewHolder.itemBinding.subMemberCountText.setTextColor(dealerViewHolder.itemView.getContext().getResources().getColor(R.color.tab_color));
            } else {

                dealerViewHolder.itemBinding.nameText.setTextColor(dealerViewHolder.itemView.getContext().getResources().getColor(R.color.tab_select_color));
            }
            // position was reassigned above, so the lambda needs an effectively final copy. It is
            // an index into dealers, not an adapter position.
            int finalPosition = position;
            dealerViewHolder.itemBinding.itemLayout.setOnClickListener(view -> dealerViewHolder.onDealerClick(finalPosition,view));

        }
    }

    /**
     * Holds the tab header's binding. Its click handlers open and close the filter drop-down and
     * push the chosen filter to BindingFragment.
     */
    class TabHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TabHeaderBinding tabBinding;

        public TabHeaderViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            tabBinding = (TabHeaderBinding) binding;

        }
        public void onHeaderClick(View view){

        }

        /**
         * The icon's selected state marks the drop-down as open. A selected icon hides the layout
         * and is deselected, and an unselected one shows it and is selected.
         */
        public final void toggleExpand() {
            tabBinding.dropDownLayout.setVisibility(tabBinding.dropDownIcon.isSelected() ? View.GONE : View.VISIBLE);
            tabBinding.dropDownIcon.setSelected(!tabBinding.dropDownIcon.isSelected());
        }

        /**
         * Stores the chosen index (0, 1 or 2) in the static BindingFragment.chartFilter, reloads
         * the charts already shown, shows the label as the selection, then collapses the drop-down.
         */
        public final void selectTab(TextView textView, int index) {
            BindingFragment.chartFilter = index;
            BindingFragment.reloadCharts(textView.getContext());
            tabBinding.selectedText.setText(textView.getText());

            toggleExpand();
        }

        public void onToggleClick(View view) {

            toggleExpand();
        }

        public void onIconClick(View view) {
            toggleExpand();

        }

        /**
         * Index 0 is the leftmost option; 1 and 2 are the first and second options whose labels
         * onBindViewHolder sets from disType.
         */
        public void onAllClick(View view) {
            selectTab(tabBinding.allText, 0);
        }

        public void onFirstClick(View view) {
            selectTab(tabBinding.firstText, 1);

        }

        public void onSecondClick(View view) {
            selectTab(tabBinding.secondText, 2);

        }

    }

    class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

        public final SearchHeaderBinding searchBinding;

        public SearchHeaderViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            searchBinding = (SearchHeaderBinding) binding;

        }

        /**
         * Opens SearchActivity with an empty SEARCH_MEMBER_CODE extra, started from the search
         * header's own context.
         */
        public void onSearchClick(View view) {
            Intent intent = new Intent();
            Context context = itemView.getContext();
            intent.setClass(context, SearchActivity.class);
            intent.putExtra("SEARCH_MEMBER_CODE", "");
            context.startActivity(intent);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }

        public void bind() {

        }
    }

    /**
     * Footer holder; loadMoreText points to the binding's footerText, which onBindViewHolder
     * updates according to hasMore.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public final LoadMoreBinding footerBinding;
        public TextView loadMoreText;

        public LoadMoreViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            footerBinding = (LoadMoreBinding) binding;
            this.loadMoreText = footerBinding.footerText;

        }
    }

    /**
     * Totals card used only in TWO_DIS mode. Its member and order areas open the matching list
     * with an empty argument.
     */
    class TotalHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TotalHeaderBinding headerBinding;

        public TotalHeaderViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            headerBinding = (TotalHeaderBinding) binding;

        }

        public void onMemberClick(View view) {
            ActivityNavigator.openMemberList(itemView.getContext(), "");
        }

        public void onOrderClick(View view) {
            ActivityNavigator.openOrderList(itemView.getContext(), "");
        }
    }

    class DealerViewHolder extends RecyclerView.ViewHolder {

        public final DealerItemBinding itemBinding;

        public DealerViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            itemBinding = (DealerItemBinding) binding;

        }

        /**
         * position indexes dealers directly. A dealer whose status equals AccountStatusEnum.PASS
         * opens its info screen with the user's dis level. Any other dealer opens
         * MineDealerActivity with the member code as member_code. Both are started from the
         * adapter's context.
         */
        public void onDealerClick(int position, View view){
            if (dealers.get(position).getStatus() == AccountStatusEnum.PASS.key) {
                ActivityNavigator.openDealerInfo(context, UserManager.INSTANCE.getDisLevel(), dealers.get(position).getMemberCode());
            } else {
                Intent intent = new Intent();
                intent.setClass(context, MineDealerActivity.class);
                intent.putExtra("member_code", dealers.get(position).getMemberCode());
                context.startActivity(intent);
            }
        }
    }

}
