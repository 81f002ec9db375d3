/*
 * Lays out a row of order bars between two spacer items. Position 0 and the last position are
 * spacers, and each position between shows orders.get(position - 1) as a bar whose height is its
 * order count's share of totalOrderCount. A tap on a bar moves selectedPosition, rebinds the old
 * and new bars, and reports the order and the bar's screen x to itemClickListener. Layout
 * listeners on the start spacer and, while it is selected, the first bar store their measured
 * widths in static fields. Every instance shares those fields, and getSpacerWidth and getBarWidth
 * return them.
 */
package app.dealer.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DayBarItemBinding;
import app.binding2.SpacerItemBinding;
import app.util.DateUtils;
import app.util.ScreenUtils;

import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.home.HomeOrderItemEntity;

import java.util.ArrayList;
import java.util.List;

public class DailyOrderBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public ItemClickListener itemClickListener;
  public FirstItemListener firstItemListener;
  /**
   * Adapter position of the selected bar, not an index into orders; 1 is the first bar, which
   * shows order 0.
   */
  public int selectedPosition = 1;
  public List<HomeOrderItemEntity> orders = new ArrayList<>();
  /**
   * Denominator of every bar's height; it is read only at bind time, so a change shows only after
   * the bars rebind.
   */
  public long totalOrderCount = 0L;
  /**
   * Both widths are static, so every instance of this adapter shares them and the latest layout
   * pass of any instance wins.
   */
  public static int spacerWidth;
  public static int barWidth;
  // 除第一个外，间隔项的线是否显示
  public static boolean barVisible = true;

  public int getSpacerWidth() {
    return spacerWidth;
  }

  public int getBarWidth() {
    return barWidth;
  }

  /**
   * Replaces the orders; an empty list is ignored and the old orders stay shown, and a null list
   * throws on size().
   */
  public void setOrders(List<HomeOrderItemEntity> orders) {
    if (orders.size() > 0) {
      this.orders.clear();
      this.orders.addAll(orders);
      this.notifyDataSetChanged();
    }
  }

  public void setBarVisible(boolean barVisible) {
    this.barVisible = barVisible;
    this.notifyDataSetChanged();
  }

  /**
   * Adds to the end of the current orders and rebinds every item; empty input changes nothing.
   */
  public void appendOrders(List<HomeOrderItemEntity> orders) {
    if (orders.size() > 0) {
      this.orders.addAll(orders);
      this.notifyDataSetChanged();
    }
  }

  /**
   * Same steps as setOrders: an empty list keeps the old orders.
   */
  public void resetOrders(List<HomeOrderItemEntity> orders) {
    if (orders.size() > 0) {
      this.orders.clear();
      this.orders.addAll(orders);
      this.notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    // Two extra slots hold the spacers at each end; with no orders the count is 2 and both items
    // are spacers.
    return orders.size() + 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Type 0 is the start spacer, 2 the end spacer at orders.size() + 1, and 1 each bar; with 3
    // orders, positions 1 to 3 are bars and 4 is the end spacer. With no orders, position 1 equals
    // orders.size() + 1 and so becomes the end spacer.
    if (position == 0) {
      return 0;
    } else if (position == orders.size() + 1) {
      return 2;
    } else {
      return 1;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == 0 || viewType == 2) {
      return new SpacerViewHolder(EditTextUtils.inflate(parent, R.layout.spacer_item, parent, false));
    } else {
      return new BarViewHolder(EditTextUtils.inflate(parent, R.layout.item_home_top_day, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof BarViewHolder) {
      final BarViewHolder barHolder = (BarViewHolder) holder;
      // Only the first bar, and only while it is selected, gets the width listener and reports its
      // order to firstItemListener; this runs on every rebind of that bar, so the listener can
      // hear the same order many times.
      if (position == 1 && selectedPosition == 1) {
        barHolder.binding.barLayout.getViewTreeObserver().removeOnGlobalLayoutListener(barHolder.widthListener);
        barHolder.binding.barLayout.getViewTreeObserver().addOnGlobalLayoutListener(barHolder.widthListener);
        if (firstItemListener != null) {
          firstItemListener.onItemBound(orders.get(position - 1));
        }
      }
      // Position 1 gets the fixed label instead of its date.
      barHolder.binding.dateTv.setText(position == 1 ? "今日"
          : DateUtils.formatNormalizedDate(orders.get(position - 1).getBeginTime(), "MM/dd"));
      barHolder.binding.dateTv.setTextSize(10.0f);
      // Both branches set colour and drawable, so a recycled holder never keeps the look of an
      // earlier selection.
      if (position == selectedPosition) {
        barHolder.binding.dateTv.setTextColor(barHolder.itemView.getContext().getResources().getColor(R.color.mainColor));
        barHolder.binding.fullDayProgressBar.setProgressDrawable(barHolder.itemView.getContext().getDrawable(R.drawable.full_day_bar));
      } else {
        barHolder.binding.dateTv.setTextColor(barHolder.itemView.getContext().getResources().getColor(R.color.editHintText));
        barHolder.binding.fullDayProgressBar.setProgressDrawable(barHolder.itemView.getContext().getDrawable(R.drawable.bar_mask));
      }
      // Height is the pixels for 156dp times this bar's share of the total: with totalOrderCount
      // 40 and an order count of 10, the bar gets a quarter of that. The order count is cut to an
      // int first, dropping any fraction, and the division is done in float.
      final int total = (int) totalOrderCount;
      final float orderCount = (int) orders.get(position - 1).getOrderCount();
      float barHeight = ScreenUtils.dpToPx(barHolder.itemView.getContext(), 156.0f) * orderCount / total;
      // Bottom alignment keeps each bar's base at the bottom of its item, so taller bars reach
      // higher.
      RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      barParams.height = (int)barHeight;
      barHolder.binding.fullDayProgressBar.setLayoutParams(barParams);
      // The lambda keeps the position from this bind; the click uses it both for the selection and
      // to pick the order.
      barHolder.binding.barLayout.setOnClickListener(v-> barHolder.onBarClick(position, v));
    } else {
      final SpacerViewHolder spacerHolder = (SpacerViewHolder) holder;
      // Each spacer is half the screen width less 41.5dp: on a 1080 px screen where 41.5dp is 125
      // px, that is 540 - 125 = 415 px.
      int spacerWidth = ScreenUtils.getScreenWidth(spacerHolder.itemView.getContext()) / 2 - ScreenUtils.dpToPx(spacerHolder.itemView.getContext(), 41.5f);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      params.width = spacerWidth;
      spacerHolder.binding.line.setLayoutParams(params);
      // Only the start spacer measures its line into spacerWidth.
      if (position == 0) {
        spacerHolder.binding.line.getViewTreeObserver().removeOnGlobalLayoutListener(spacerHolder.widthListener);
        spacerHolder.binding.line.getViewTreeObserver().addOnGlobalLayoutListener(spacerHolder.widthListener);
      }
      // The start spacer's line always shows; the end spacer's line follows barVisible.
      spacerHolder.binding.line.setVisibility(position == 0 || barVisible ? View.VISIBLE : View.GONE);
    }
  }

  class BarViewHolder extends RecyclerView.ViewHolder {

    public final DayBarItemBinding binding;
    /** One listener per holder, so that rebinding does not add another. */
    final ViewTreeObserver.OnGlobalLayoutListener widthListener = this::measureBarWidth;

    /**
     * The binding must be a DayBarItemBinding or the cast throws.
     */
    public BarViewHolder(@NonNull ViewDataBinding barBinding) {
      super(barBinding.getRoot());
      this.binding = (DayBarItemBinding) barBinding;
    }

    /**
     * Runs on each global layout while the listener stays registered; nothing removes it after it
     * fires, so barWidth follows later layouts too.
     */
    public void measureBarWidth() {
      DailyOrderBarAdapter.barWidth = binding.barLayout.getWidth();
    }

    public void onBarClick(int position, View v) {
      // The bar selected before is rebound too, so that only the tapped one shows selected.
      notifyItemChanged(selectedPosition, 1);
      // selectedPosition changes between the two notifies, so the first rebinds the old bar
      // unselected and the second draws the tapped one selected.
      selectedPosition = position;
      notifyItemChanged(position, 1);
      // The left edge of the tapped bar in screen coordinates is sent with its order.
      int[] loc = new int[2];
      binding.barLayout.getLocationOnScreen(loc);
      if (itemClickListener != null) itemClickListener.onItemClick(orders.get(position - 1), loc[0]);
    }
  }

  class SpacerViewHolder extends RecyclerView.ViewHolder {

    public final SpacerItemBinding binding;
    /** One listener per holder, so that rebinding does not add another. */
    final ViewTreeObserver.OnGlobalLayoutListener widthListener = this::measureSpacerWidth;

    public SpacerViewHolder(@NonNull ViewDataBinding spacerBinding) {
      super(spacerBinding.getRoot());
      this.binding = (SpacerItemBinding) spacerBinding;
    }

    /**
     * Runs on each global layout of the start spacer's line.
     */
    public void measureSpacerWidth() {
      DailyOrderBarAdapter.spacerWidth = binding.line.getWidth();
    }
  }

  /**
   * xPosition is the tapped bar's left edge in screen coordinates.
   */
  public interface ItemClickListener {
    void onItemClick(HomeOrderItemEntity item, int xPosition);
  }

  public interface FirstItemListener {
    void onItemBound(HomeOrderItemEntity item);
  }
}
