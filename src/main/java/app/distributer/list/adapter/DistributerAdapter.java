/*
 * Builds the rows of a dealer's page: a profile card, a tab block of order fragments with a filter
 * dropdown, and a search row with counts. These are followed by the dealer rows and a load-more
 * footer, or by an empty row when there are no items. For the TWO_DIS type only the card and the
 * tab block are shown. Positions come from fixed offsets: three leading rows, so an item's index
 * is its position minus 3, and one trailing footer or empty row. The list callback and the scroll
 * listener change items, hasMore and loading from outside, and the footer bind turns hasMore into
 * loading.
 */
package app.distributer.list.adapter;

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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DealerItemBinding;
import app.binding2.IncludeMineCardBinding;
import app.binding2.LoadMoreBinding;
import app.binding2.SearchHeaderBinding;
import app.binding2.TabHeaderBinding;
import app.dealer.home.DayOrderFragment;
import app.dealer.home.HomeOrderFragment;
import app.dealer.home.MonthOrderFragment;
import app.dealer.home.WeekOrderFragment;
import app.dealer.list.adapter.TitledFragmentAdapter;
import app.util.ScreenUtils;
import app.areapicker.DetailDialog;
import app.ui.BindingFragment;
import common.text.EditTextUtils;
import common.navigation.ActivityNavigator;

import com.google.android.material.tabs.TabLayout;
import com.teldato.distribution.R;
import com.teldato.distribution.entity.distributer.DistributerBean;
import com.teldato.distribution.entity.home.HomeCountEntity;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.module.mine.InviteMemberActivity;
import com.teldato.distribution.module.search.SearchActivity;
import com.teldato.distribution.util.GlideUtils;
import com.teldato.distribution.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商列表数据适配器
 */
public class DistributerAdapter extends RecyclerView.Adapter {
    /**
     * Row kinds returned by getItemViewType. ListSpanSizeLookup repeats the same mapping to size
     * rows in a grid.
     */
    public static final int VIEW_TYPE_HEADER = 0;    // 列表Header
    public static final int VIEW_TYPE_TAB = 1;       // 首页统计Tab
    public static final int VIEW_TYPE_SEARCH = 2;    // 搜索框
    public static final int VIEW_TYPE_ITEM = 3;      // 列表项
    public static final int VIEW_TYPE_FOOTER = 4;    // 加载更多
    public static final int VIEW_TYPE_EMPTY = 5;     // 空列表
    public boolean hasMore = true;                   // 是否还有更多数据
    public boolean loading = false;                  // 为true时不再触发加载更多
    /**
     * Dealer rows in display order; item i sits at row i + 3. The list callback clears it on
     * refresh and appends to it on load-more.
     */
    public List<HomeListEntity> items = new ArrayList<>();   // 列表数据
    public HomeCountEntity countEntity = new HomeCountEntity();   // 统计数量
    public DistributerBean distributer = new DistributerBean();  // 列表Header
    /**
     * Type key compared with DisTypeEnum keys. TWO_DIS gives a fixed two-row page; MERCHANT and
     * the other types change the filter labels and the sub-dealer column.
     */
    public final int disType;
    public Context context;
    /**
     * Code of the dealer shown. It goes to the four order fragments, the QR and poster screens,
     * and the search screen.
     */
    public String distributerCode;

    public DistributerAdapter(Context context, int type, String distributerCode) {
        disType = type;
        this.context = context;
        this.distributerCode = distributerCode;
    }

    /**
     * A null bean is ignored, so the header keeps its previous data; otherwise only row 0 is
     * rebound.
     */
    public void setDistributer(DistributerBean distributer) {
        if (distributer != null) {
            this.distributer = distributer;
            notifyItemChanged(0, 1);
        }
    }

    /**
     * TWO_DIS has two rows. Other types have the items plus four fixed rows: header, tab, search,
     * and one footer or empty row. Example: 0 items give 4 rows with the empty row at 3; 2 items
     * give 6 rows, with items at 3 and 4 and the footer at 5.
     */
    @Override
    public int getItemCount() {
        if (disType == DisTypeEnum.TWO_DIS.getKey()) {
            return 2;
        } else {
            return items.size() + 4;
        }
    }

    /**
     * For the general type, the last row is the footer only when items exist. With no items,
     * position 3, which is then the last row, is the empty row. TWO_DIS has only two rows, so only
     * its first two branches are reached.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (disType == DisTypeEnum.TWO_DIS.getKey()) {
            if (position == 0) {
                viewType = VIEW_TYPE_HEADER;
            } else if (position == 1) {
                viewType = VIEW_TYPE_TAB;
            } else {
                viewType = VIEW_TYPE_ITEM;
            }
        } else {
            if (position == 0) {
                viewType = VIEW_TYPE_HEADER;
            } else if (position == 1) {
                viewType = VIEW_TYPE_TAB;
            } else if (position == 2) {
                viewType = VIEW_TYPE_SEARCH;
            } else if (items.size() > 0 && position == getItemCount() - 1) {
                viewType = VIEW_TYPE_FOOTER;
            } else if (items.size() == 0 && position == 3) {
                viewType = VIEW_TYPE_EMPTY;
            } else {
                viewType = VIEW_TYPE_ITEM;
            }
        }

        return viewType;
    }

    /**
     * Installs the span lookup only for a GridLayoutManager; any other layout manager keeps its
     * default row sizes.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new ListSpanSizeLookup(this, (GridLayoutManager) layoutManager));
        }
    }

    /**
     * Each view type gets its own layout and holder. VIEW_TYPE_ITEM and any unknown type fall
     * through to the dealer row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                ViewDataBinding headerBinding = EditTextUtils.inflate(parent, R.layout.include_mine_card, parent, false);
                viewHolder = new HeaderViewHolder(headerBinding);
                break;
            case VIEW_TYPE_TAB:
                ViewDataBinding tabBinding = EditTextUtils.inflate(parent, R.layout.tab_header, parent, false);
                viewHolder = new TabViewHolder(tabBinding);
                break;
            case VIEW_TYPE_SEARCH:
                ViewDataBinding statsBinding = EditTextUtils.inflate(parent, R.layout.search_header, parent, false);
                viewHolder = new StatsViewHolder(statsBinding);
                break;
            case VIEW_TYPE_FOOTER:
                ViewDataBinding footerBinding = EditTextUtils.inflate(parent, R.layout.mbr_view_loadmore, parent, false);
                viewHolder = new FooterViewHolder(footerBinding);
                break;
            case VIEW_TYPE_EMPTY:
                ViewDataBinding emptyBinding = EditTextUtils.inflate(parent, R.layout.car_item_error, parent, false);
                viewHolder = new EmptyViewHolder(emptyBinding);
                break;
            default:
                ViewDataBinding itemBinding = EditTextUtils.inflate(parent, R.layout.dealer_item, parent, false);
                viewHolder = new ItemViewHolder(itemBinding);
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder class, and each holder is bound from shared adapter state:
     * distributer for the header, countEntity for the search row, hasMore for the footer and items
     * for the dealer rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

            holder.headerBinding.nameText.setText(distributer.getName());
            holder.headerBinding.accountText.setText(String.format(context.getResources().getString(R.string.string_order_tel), distributer.getLoginAccount()));
            // 71dp, converted to pixels for this screen, is passed as both the width and the
            // height.
            int height = ScreenUtils.dpToPx(context, 71.0F);
            GlideUtils.INS.loadCircleImageDefault(context, distributer.getImgUrl(), holder.headerBinding.avatarImage, R.mipmap.m_icon, height, height);
            // A frozen account (freeze == 1) uses the frozen badge background for every level and
            // a grey name. Otherwise the badge background follows the channel level. Levels other
            // than 1 and 2 fall back to the literal label.
            if (distributer.getFreeze() == 1) {
                holder.headerBinding.frozenTag.setVisibility(View.VISIBLE);
                holder.headerBinding.roleText.setBackgroundResource(R.mipmap.home_tag_frozen);
                holder.headerBinding.nameText.setTextColor(context.getResources().getColor(R.color.text_color_gray_light));
                holder.headerBinding.inviteImage.setImageResource(R.mipmap.icon_invite_no);
                if (distributer.getChannelLevel() == 1) {
                    holder.headerBinding.roleText.setText(R.string.string_role_level_one);
                } else if (distributer.getChannelLevel() == 2) {
                    holder.headerBinding.roleText.setText(R.string.string_role_level_two);
                } else {
                    holder.headerBinding.roleText.setText("管理员");
                }
            } else {
                holder.headerBinding.frozenTag.setVisibility(View.GONE);
                holder.headerBinding.nameText.setTextColor(context.getResources().getColor(R.color.text_color_dark));
                holder.headerBinding.inviteImage.setImageResource(R.mipmap.icon_invite);

                if (distributer.getChannelLevel() == 1) {
                    holder.headerBinding.roleText.setText(R.string.string_role_level_one);
                    holder.headerBinding.roleText.setBackgroundResource(R.mipmap.role_level_one);
                } else if (distributer.getChannelLevel() == 2) {
                    holder.headerBinding.roleText.setText(R.string.string_role_level_two);
                    holder.headerBinding.roleText.setBackgroundResource(R.mipmap.role_level_two);
                } else {
                    holder.headerBinding.roleText.setText("管理员");
                    holder.headerBinding.roleText.setBackgroundResource(R.mipmap.role_level_manager);
                }
            }

            // The QR, poster and invite actions are shown and wired on every bind, frozen or not;
            // only the invite image differs.
            holder.headerBinding.qrCodeView.setVisibility(View.VISIBLE);
            holder.headerBinding.posterView.setVisibility(View.VISIBLE);
            holder.headerBinding.qrCodeView.setOnClickListener(holder::openQrCode);
            holder.headerBinding.posterView.setOnClickListener(holder::openPosterCode);
            holder.headerBinding.inviteImage.setOnClickListener(holder::openInviteMember);
            holder.headerBinding.memberCountText.setText(String.format(context.getResources().getString(R.string.string_member), distributer.getMemberCount()));
            holder.headerBinding.orderCountText.setText(String.format(context.getResources().getString(R.string.string_order), distributer.getOrderCount()));
        } else if (viewHolder instanceof TabViewHolder) {
            TabViewHolder holder = (TabViewHolder) viewHolder;
            // TWO_DIS hides the filter dropdown and sets no filter listeners. The other types get
            // the labels and TabViewHolder's click handlers.
            if (disType == DisTypeEnum.TWO_DIS.getKey()) {
                holder.filterBinding.filterLayout.setVisibility(View.GONE);
                holder.filterBinding.tabContainer.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_good_company_list));
            } else {
                holder.filterBinding.tabContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.bg_sub_level_one));
                holder.filterBinding.allText.setText("全部");
                // MERCHANT labels the two filters by dealer level; any other type uses the second
                // pair of labels.
                if (disType == DisTypeEnum.MERCHANT.getKey()) {
                    holder.filterBinding.firstText.setText("一级经销商");
                    holder.filterBinding.secondText.setText("二级经销商");
                } else {
                    holder.filterBinding.firstText.setText("我的");
                    holder.filterBinding.secondText.setText("团队");
                }
                holder.filterBinding.dropDownLayout.setOnClickListener(TabViewHolder::onEmptyClick);
                holder.filterBinding.selectedText.setOnClickListener(holder::onArrowClick);
                holder.filterBinding.dropDownIcon.setOnClickListener(holder::onHeaderClick);
                holder.filterBinding.allText.setOnClickListener(holder::onAllClick);
                holder.filterBinding.firstText.setOnClickListener(holder::onFirstClick);
                holder.filterBinding.secondText.setOnClickListener(holder::onSecondClick);
            }

            // The tab strip is rebuilt on each bind: the old strip is removed and a new
            // EnhanceTabLayout fills the container.
            holder.filterBinding.tabContainer.removeAllViews();

            EnhanceTabLayout indicator = new EnhanceTabLayout(holder.itemView.getContext());
            indicator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            holder.filterBinding.tabContainer.addView(indicator);

            // The titles pair by index with the four fragments below, so both lists must keep the
            // same order.
            List<String> titles = new ArrayList<>();
            titles.add("日");
            titles.add("周");
            titles.add("月");
            titles.add("总");

            List<Fragment> fragments = new ArrayList<>();
            fragments.add(DayOrderFragment.newInstance(distributerCode));
            fragments.add(WeekOrderFragment.newInstance(distributerCode));
            fragments.add(MonthOrderFragment.newInstance(distributerCode));
            fragments.add(HomeOrderFragment.newInstance(distributerCode));

            // The listeners of the tab strips of earlier binds go with them.
            holder.filterBinding.viewPager.clearOnPageChangeListeners();
            // Page changes move the selection of the new tab strip.
            holder.filterBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(indicator.getTabLayout()));
            holder.filterBinding.viewPager.setScanScroll(false);
            for (int i = 0; i < titles.size(); i++) {
                indicator.addTab(titles.get(i), titles.size());
            }
            indicator.setupWithViewPager(holder.filterBinding.viewPager);
            // The holder's context is cast to FragmentActivity, so this adapter must be used
            // inside one.
            FragmentManager manager = ((FragmentActivity) holder.filterBinding.getRoot().getContext()).getSupportFragmentManager();
            // The offscreen limit equals the fragment count, 4, so the pager keeps every order
            // page alive when the tab changes.
            holder.filterBinding.viewPager.setOffscreenPageLimit(fragments.size());
            // 仅在尚未添加Fragment时设置适配器
            if (manager.getFragments().size() == 0) {
                // On a later bind the fragment manager already holds fragments, so the pager keeps
                // its first adapter and the fragments built above are not attached.
                holder.filterBinding.viewPager.setAdapter(new TitledFragmentAdapter(manager, titles, fragments));
            }
            // Every bind returns the pager to the first tab.
            holder.filterBinding.viewPager.setCurrentItem(0);
        } else if (viewHolder instanceof StatsViewHolder) {
            StatsViewHolder holder = (StatsViewHolder) viewHolder;
            holder.statsBinding.distributorCountText.setText(getCountEntity(this).getDistributorCount());
            holder.statsBinding.memberCountText.setText(getCountEntity(this).getMemberCount());
            holder.statsBinding.searchLayout.setOnClickListener(holder::openSearch);
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            holder.footerText.setVisibility(View.VISIBLE);
            // A true hasMore clears loading, so the scroll listener may request the next page once
            // this footer is reached.
            if (hasMore) {
                setLoading(this, false);
                if (items.size() > 0) {
                    holder.footerText.setText("上拉加载更多...");
                }
            } else {
                if (items.size() > 0) {
                    holder.footerText.setText("无更多数据");
                    holder.footerText.setVisibility(View.VISIBLE);
                    // loading stays true after the no-more text, which stops further load
                    // attempts until a refresh sets hasMore again.
                    setLoading(this, true);
                }
            }
        } else if (viewHolder instanceof EmptyViewHolder) {
            EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
            // The empty row has a fixed layout; bind sets nothing.
            holder.bind();
        } else {
            // 算上3行标题和头部，列表真实Position为position-3
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            int index = position - 3;
            String contentLeft;
            String contentRight;
            // Frozen items show plain counts. The others wrap each count and unit in font tags,
            // which Html.fromHtml turns into colored text.
            if (items.get(index).getFreeze() == 1) {
                contentLeft = "累计会员：" + items.get(index).getMemberCount() + "名";
                contentRight = "二级经销商：" + items.get(index).getSubMemberCount() + "名";
            } else {
                contentLeft = "累计会员：<font color=\"#FF7B1B\">" + items.get(index).getMemberCount() + "</font><font color=\"#666666\">名</font>";
                contentRight = "二级经销商：<font color=\"#FF7B1B\">" + items.get(index).getSubMemberCount() + "</font><font color=\"#666666\">名</font>";
            }
            holder.itemBinding.nameText.setText(items.get(index).getName());
            holder.itemBinding.dealerMemberText.setText(Html.fromHtml(contentLeft));
            // The sub-dealer count is hidden for ONE_DIS and shown for every other type.
            holder.itemBinding.subMemberCountText.setVisibility(disType == DisTypeEnum.ONE_DIS.key ? View.GONE : View.VISIBLE);
            holder.itemBinding.subMemberCountText.setText(Html.fromHtml(contentRight));

            // 账号状态
            switch (items.get(index).getStatus()) {
                case 0:
                    holder.itemBinding.statusText.setText(AccountStatusEnum.UN_ACTIVATED.getValue());
                    holder.itemBinding.statusText.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_frozen_ban));
                    break;
                case 1:
                    holder.itemBinding.statusText.setText(AccountStatusEnum.ACTIVATED.getValue());
                    holder.itemBinding.statusText.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_frozen_activated));
                    break;
                case 2:
                    holder.itemBinding.statusText.setText(AccountStatusEnum.CHECK_PENDING.getValue());
                    holder.itemBinding.statusText.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_frozen_credit));
                    break;
                case 4:
                    holder.itemBinding.statusText.setText(AccountStatusEnum.BAN.getValue());
                    holder.itemBinding.statusText.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_frozen_ban));
                    break;
                // Any other status, such as 3, leaves statusText as this switch found it.
                default:
                    break;
            }
            // A frozen item overrides the status label and background set by the switch and greys
            // all three texts. The else branch restores the normal colors, which a recycled frozen
            // row would otherwise keep.
            if (items.get(index).getFreeze() == 1) {
                holder.itemBinding.statusText.setText("已禁用");
                holder.itemBinding.statusText.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_frozen_activated));
                holder.itemBinding.nameText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_gray_light));
                holder.itemBinding.dealerMemberText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_gray_light));
                holder.itemBinding.subMemberCountText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_gray_light));
            } else {
                holder.itemBinding.nameText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_dark));
                holder.itemBinding.dealerMemberText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_text_color_6));
                holder.itemBinding.subMemberCountText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_text_color_6));
            }

            // The listener captures this bind's index; a rebind after the list changes installs a
            // new one.
            holder.itemBinding.itemLayout.setOnClickListener(v -> {
                holder.onItemClick(index, v);
            });
        }
    }

    /**
     * Profile card holder. Its constructor shows the action area, and its handlers open screens
     * for this adapter's dealer code.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final IncludeMineCardBinding headerBinding;

        public HeaderViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            headerBinding = (IncludeMineCardBinding) binding;
            headerBinding.actionLayout.setVisibility(View.VISIBLE);
        }

        public void openQrCode(View view) {
            // The QR and poster screens open for the adapter's distributerCode, not for a code
            // from the header bean.
            ActivityNavigator.openQrCode(itemView.getContext(), DistributerAdapter.this.distributerCode);
        }

        public void openPosterCode(View view) {
            ActivityNavigator.openPosterCode(itemView.getContext(), DistributerAdapter.this.distributerCode);
        }

        public void openInviteMember(View view) {
            Intent intent = new Intent(itemView.getContext(), InviteMemberActivity.class);
            // A missing member code is sent as an empty string instead of null.
            intent.putExtra("member_code", distributer.getMemberCode() == null ? "" : distributer.getMemberCode());
            itemView.getContext().startActivity(intent);
        }
    }

    /**
     * Holder for the tab block. Its dropdown offers three filters, whose index goes to
     * BindingFragment's shared chartFilter.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        public final TabHeaderBinding filterBinding;

        public TabViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            filterBinding = (TabHeaderBinding) binding;
        }

        /**
         * Does nothing, but registering it makes the dropdown layout clickable, so taps on it stop
         * here.
         */
        public static void onEmptyClick(View view) {
        }

        /**
         * The icon's selected state records whether the dropdown is open. If it is selected, the
         * layout is hidden and the state flips to unselected. From unselected, the layout shows
         * and the icon becomes selected.
         */
        public final void toggleSelected() {
            filterBinding.dropDownLayout.setVisibility(filterBinding.dropDownIcon.isSelected() ? View.GONE : View.VISIBLE);
            filterBinding.dropDownIcon.setSelected(!filterBinding.dropDownIcon.isSelected());
        }

        /**
         * chartFilter is set before reloadCharts, so the reload sees the new index. The chosen
         * label then replaces the selected text and the dropdown closes. The all, first and second
         * filters map to 0, 1 and 2.
         */
        public final void selectPeriod(TextView filter, int index) {
            BindingFragment.chartFilter = index;
            BindingFragment.reloadCharts(filter.getContext());
            filterBinding.selectedText.setText(filter.getText());
            toggleSelected();
        }

        public void onArrowClick(View view) {
            toggleSelected();
        }

        public void onHeaderClick(View view) {
            toggleSelected();
        }

        public void onAllClick(View view) {
            selectPeriod(filterBinding.allText, 0);
        }

        public void onFirstClick(View view) {
            selectPeriod(filterBinding.firstText, 1);
        }

        public void onSecondClick(View view) {
            selectPeriod(filterBinding.secondText, 2);
        }
    }

    /**
     * Holder for the search row, which shows counts from countEntity and opens search on tap.
     */
    class StatsViewHolder extends RecyclerView.ViewHolder {
        public final SearchHeaderBinding statsBinding;

        public StatsViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            statsBinding = (SearchHeaderBinding) binding;
        }

        public void openSearch(View view) {
            Context context = itemView.getContext();
            Intent intent = new Intent();
            intent.setClass(context, SearchActivity.class);
            // Search looks among this dealer's own sub-dealers.
            intent.putExtra("SEARCH_MEMBER_CODE", distributerCode);
            context.startActivity(intent);
        }
    }

    /**
     * Holder for the load-more row. onBindViewHolder switches footerText between the load-more
     * text and the no-more text.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public final LoadMoreBinding footerBinding;
        public TextView footerText;

        public FooterViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            footerBinding = (LoadMoreBinding) binding;
            footerText = footerBinding.footerText;
        }
    }

    /**
     * Holder for the row shown when items is empty.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }

        public void bind() {

        }
    }

    /**
     * Holder for one dealer row; a click looks up the item by the index captured at bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public final DealerItemBinding itemBinding;

        public ItemViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            itemBinding = (DealerItemBinding) binding;
        }


        /**
         * Only status 3 opens the dealer info screen, as TWO_DIS with the item's member code. Any
         * other status shows a dialog whose confirm listener dismisses it.
         */
        public void onItemClick(int index, View view) {
            if (items.get(index).getStatus() == 3) {
                ActivityNavigator.openDealerInfo(context, DisTypeEnum.TWO_DIS.getKey(), items.get(index).getMemberCode());
            } else {
                DetailDialog dialog = new DetailDialog("无权编辑该经销商", "确定", "", View.GONE, View.GONE);
                dialog.confirmListener = dialog::dismiss;
                // The dialog is shown through the hosting activity's fragment manager.
                dialog.show(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(), "permission");
            }
        }
    }

    /**
     * Static accessor for countEntity, used by the search row bind.
     */
    public static HomeCountEntity getCountEntity(DistributerAdapter distributerAdapter) {
        return distributerAdapter.countEntity;
    }

    /**
     * Sets loading and returns the same value.
     */
    public static boolean setLoading(DistributerAdapter distributerAdapter, boolean loading) {
        distributerAdapter.loading = loading;
        return loading;
    }
}
