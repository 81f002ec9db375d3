/*
 * Lays out a row of order bars between a start and an end spacer. Each bar is labelled from the
 * begin time of orders.get(position - 1) in the form that displayMode picks: a year, a month
 * number or a week range. Heights are each order count's share of totalOrderCount. A tap moves
 * selectedPosition, rebinds the old and new bars, and sends the order and the bar's screen x to
 * itemClickListener. Layout listeners on the start spacer and the selected first bar store widths
 * in static fields that every instance shares; getBeginTime and getOrderItem map adapter positions
 * back to orders.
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

import app.binding2.OrderBarItemBinding;
import app.binding2.SpacerItemBinding;
import app.util.DateUtils;
import app.util.ScreenUtils;

import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.home.HomeOrderItemEntity;
import com.teldato.distribution.enums.HomeOrderTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class OrderBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public ItemClickListener itemClickListener;
  public FirstItemListener firstItemListener;
  /**
   * Adapter position of the selected bar; 1 is the first bar, which shows order 0.
   */
  public int selectedPosition = 1;
  public List<HomeOrderItemEntity> orders = new ArrayList<>();
  /**
   * Denominator of every bar's height, read only when a bar binds.
   */
  public long totalOrderCount = 0L;
  /**
   * Static, so all instances share these widths and the latest layout pass of any of them wins.
   */
  public static int spacerWidth;
  public static int barWidth;
  // 除第一个外，间隔项的线是否显示
  public static boolean barVisible = true;
  /**
   * HomeOrderTypeEnum key: WEEK, MONTH or ALL (by year).
   */
  public int displayMode;

  /**
   * displayMode is compared with the WEEK, MONTH and ALL keys at each bind; any other value leaves
   * numberTv with whatever text a recycled holder had.
   */
  public OrderBarAdapter(int displayMode) {
    this.displayMode = displayMode;
  }

  public int getSpacerWidth() {
    return spacerWidth;
  }

  public int getBarWidth() {
    return barWidth;
  }

  /**
   * The end spacer at orders.size() + 1 borrows the last order's begin time: with 3 orders,
   * position 4 returns orders.get(2), the same as bar position 3. The start spacer at 0 has no
   * order of its own.
   */
  public long getBeginTime(int position) {
    if (position == orders.size() + 1) {
      return orders.get(position - 2).getBeginTime();
    }
    return orders.get(position - 1).getBeginTime();
  }

  /**
   * An empty list is ignored and the old orders stay; a null list throws on size().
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
   * Adds to the end and rebinds every item; empty input changes nothing.
   */
  public void appendOrders(List<HomeOrderItemEntity> orders) {
    if (orders.size() > 0) {
      this.orders.addAll(orders);
      this.notifyDataSetChanged();
    }
  }

  /**
   * Same steps as setOrders.
   */
  public void resetOrders(List<HomeOrderItemEntity> orders) {
    if (orders.size() > 0) {
      this.orders.clear();
      this.orders.addAll(orders);
      this.notifyDataSetChanged();
    }
  }

  /**
   * Takes a bar position, 1 to orders.size(), not a list index.
   */
  public HomeOrderItemEntity getOrderItem(int position) {
    return orders.get(position - 1);
  }

  @Override
  public int getItemCount() {
    // Two slots for the end spacers; with no orders this is 2 and no bar is shown.
    return orders.size() + 2;
  }

  @Override
  public int getItemViewType(int position) {
    // With 3 orders, 0 is the start spacer (type 0), 1 to 3 are bars (type 1) and 4 is the end
    // spacer (type 2).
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
      return new BarViewHolder(EditTextUtils.inflate(parent, R.layout.item_home_top_week, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof BarViewHolder) {
      final BarViewHolder barHolder = (BarViewHolder) holder;
      // Only the first bar while selected registers the width listener and reports its order to
      // firstItemListener, again on every rebind.
      if (position == 1 && selectedPosition == 1) {
        barHolder.binding.barLayout.getViewTreeObserver().removeOnGlobalLayoutListener(barHolder.widthListener);
        barHolder.binding.barLayout.getViewTreeObserver().addOnGlobalLayoutListener(barHolder.widthListener);
        if (firstItemListener != null) {
          firstItemListener.onItemBound(orders.get(position - 1));
        }
      }
      // In ALL mode each bar shows its year.
      if (displayMode == HomeOrderTypeEnum.ALL.key) {
        String year = DateUtils.formatDate(orders.get(position - 1).getBeginTime(), "yyyy");
        barHolder.binding.numberTv.setText(year);
      } else if (displayMode == HomeOrderTypeEnum.MONTH.key) {
        String time = DateUtils.formatDate(orders.get(position - 1).getBeginTime(), "MM");
        // A leading zero is dropped, so "03" becomes "3" while "11" stays; the check against "1"
        // below relies on this.
        if (Integer.parseInt(time) < 10) {
          time = time.substring(1);
        }
        // Only January bars show the year; other months clear yearTv, so a recycled holder loses a
        // year set earlier.
        if (time.equals("1")) {
          String year = DateUtils.formatDate(orders.get(position - 1).getBeginTime(), "yyyy");
          barHolder.binding.yearTv.setText(year);
        } else {
          barHolder.binding.yearTv.setText("");
        }
        // The first bar shows the fixed label instead of its month number.
        barHolder.binding.numberTv.setText(position == 1 ? "本月" : time);
      } else if (displayMode == HomeOrderTypeEnum.WEEK.key) {
        String time = DateUtils.formatNormalizedDate(orders.get(position - 1).getBeginTime(), "MM/dd");
        String weekEnd = DateUtils.formatWeekEnd(orders.get(position - 1).getBeginTime(), "MM/dd");
        // When start and week end fall in one month, the end is cut to its day: 03/04 and 03/10
        // give 03/04-10, while 03/28 and 04/03 stay 03/28-04/03.
        String[] array1 = time.split("/");
        String[] array2 = weekEnd.split("/");
        if (array1[0].equals(array2[0])) {
          weekEnd = array2[1];
        }
        barHolder.binding.numberTv.setText(position == 1 ? "本周" : String.format("%s-%s", time, weekEnd));
      }
      barHolder.binding.numberTv.setTextSize(10.0f);
      // Both branches set colour and drawable, so recycled holders lose an earlier selection look.
      if (position == selectedPosition) {
        barHolder.binding.numberTv.setTextColor(barHolder.itemView.getContext().getResources().getColor(R.color.mainColor));
        barHolder.binding.fullDayProgressBar.setProgressDrawable(barHolder.itemView.getContext().getDrawable(R.drawable.full_day_bar));
      } else {
        barHolder.binding.numberTv.setTextColor(barHolder.itemView.getContext().getResources().getColor(R.color.editHintText));
        barHolder.binding.fullDayProgressBar.setProgressDrawable(barHolder.itemView.getContext().getDrawable(R.drawable.bar_mask));
      }
      // The pixels for 156dp are scaled by this order count over the total: 10 of 40 orders gives
      // a quarter. The count is cut to an int first, and the division is in float.
      final int total = (int) totalOrderCount;
      final float orderCount = (int) orders.get(position - 1).getOrderCount();
      float barHeight = ScreenUtils.dpToPx(barHolder.itemView.getContext(), 156.0f) * orderCount / total;
      RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      barParams.height = (int) barHeight;
      barHolder.binding.fullDayProgressBar.setLayoutParams(barParams);
      // The position from this bind picks both the new selection and the order sent on click.
      barHolder.binding.barLayout.setOnClickListener(v -> barHolder.onBarClick(position, v));
    } else {
      final SpacerViewHolder spacerHolder = (SpacerViewHolder) holder;
      // Here the margin is 48.5dp: on a 1080 px screen where 48.5dp is 146 px, each spacer is 540
      // - 146 = 394 px.
      int spacerWidth = ScreenUtils.getScreenWidth(spacerHolder.itemView.getContext()) / 2 - ScreenUtils.dpToPx(spacerHolder.itemView.getContext(), 48.5f);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      params.width = spacerWidth;
      spacerHolder.binding.line.setLayoutParams(params);
      // Only the start spacer records its width.
      if (position == 0) {
        spacerHolder.binding.line.getViewTreeObserver().removeOnGlobalLayoutListener(spacerHolder.widthListener);
        spacerHolder.binding.line.getViewTreeObserver().addOnGlobalLayoutListener(spacerHolder.widthListener);
      }
      // The start line always shows; the end line follows barVisible.
      spacerHolder.binding.line.setVisibility(position == 0 || barVisible ? View.VISIBLE : View.GONE);
    }
  }

  class BarViewHolder extends RecyclerView.ViewHolder {

    public final OrderBarItemBinding binding;
    /** One listener per holder, so that rebinding does not add another. */
    final ViewTreeObserver.OnGlobalLayoutListener widthListener = this::measureBarWidth;

    /**
     * The binding must be an OrderBarItemBinding or the cast throws.
     */
    public BarViewHolder(@NonNull ViewDataBinding barBinding) {
      super(barBinding.getRoot());
      this.binding = (OrderBarItemBinding) barBinding;
    }

    /**
     * The listener stays registered after firing, so barWidth tracks every later layout of this
     * bar.
     */
    public void measureBarWidth() {
      OrderBarAdapter.barWidth = binding.barLayout.getWidth();
    }

    public void onBarClick(int position, View v) {
      // The bar selected before is rebound too, so that only the tapped one shows selected.
      notifyItemChanged(selectedPosition, 1);
      // Updating between the notifies makes the first rebind draw the old bar unselected and the
      // second the new one selected.
      selectedPosition = position;
      notifyItemChanged(position, 1);
      // Screen x of the bar's left edge goes to itemClickListener with the order.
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
     * Runs on every global layout of the start spacer's line.
     */
    public void measureSpacerWidth() {
      OrderBarAdapter.spacerWidth = binding.line.getWidth();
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
