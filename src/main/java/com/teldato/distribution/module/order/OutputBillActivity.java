/*
 * Collects the criteria for a bill export (order status, either all time or a custom day range,
 * and for first-level distributors a search filter), then asks OrderRepository to produce the
 * export and shows the returned document link. onCreate wires every control, and the selection
 * dialogs write their picks into the public fields and text views. The export click reads those
 * values back, validates them, shows loading and calls exportBill with this activity as the
 * ResultCallback. Either onSuccess or onError then ends the loading state, so the export click
 * must stay the only path that starts it.
 */
package com.teldato.distribution.module.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import lib.common.app.areapicker.CopyUrlDialog;
import app.areapicker.SelectorDialog;
import app.areapicker.StartDaySelectListener;
import app.areapicker.StartHourSelectListener;
import app.areapicker.StartMinuteSelectListener;
import app.areapicker.StartMonthSelectListener;
import app.areapicker.StartYearSelectListener;
import app.callback.ResultCallback;
import app.binding2.ActivityOutputBillBinding;
import ui.order.OrderRepository;
import app.util.DateUtils;
import app.util.ToastUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.order.ExportBillEntity;
import com.teldato.distribution.enums.DisTypeEnum;
import com.teldato.distribution.enums.OrderStatusEnum;
import com.teldato.distribution.http.ExceptionManager;
import com.teldato.distribution.util.UserManager;
import com.teldato.distribution.widget.CustomDateStartEndPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own result callback, so the export request reports back to onSuccess or onError on
 * this screen.
 */
public class OutputBillActivity extends BaseToolBarActivity<ActivityOutputBillBinding> implements ResultCallback<ExportBillEntity> {

    // 订单状态字典
    public int orderStatusKey = -1;
    // 搜索条件选择
    public String selectedFilter = "全部";
    /**
     * Read from the launching intent's "member_code" extra; getStringExtra yields null when the
     * extra is absent, and that null is passed straight to exportBill.
     */
    public String memberCode;
    //二级用户不显示搜索条件
    public int disLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_output_bill;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarPlaceholder(this, R.id.statusBarPlaceholder);
        setTitleText(getResources().getString(R.string.export_bill));

        // Read once here and reused by the export click, so a changed extra after creation has no
        // effect.
        memberCode = getIntent().getStringExtra("member_code");
        // Decides both the filter hint and whether tapping the filter opens a dialog, for this
        // screen's whole lifetime.
        disLevel = UserManager.INSTANCE.getDisLevel();

        // Scoped to this activity through ViewModelProviders, so the repository survives
        // configuration changes and is captured by the export listener below.
        OrderRepository viewModel = ViewModelProviders.of(this).get(OrderRepository.class);

        // Set before the listeners are attached, so this initial check fires neither listener and
        // the custom range starts unchecked and non-clickable only by layout default.
        binding.allTimeCheckBox.setChecked(true);
        // 订单状态
        binding.statusText.setOnClickListener(v -> showStatusDialog());
        // The two checkboxes mirror each other: checking one unchecks the other. CompoundButton
        // fires its listener only on an actual state change, so the mutual setChecked calls stop
        // after one round instead of looping.
        binding.allTimeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.timeRangeText.setClickable(!isChecked);
            binding.customTimeCheckBox.setChecked(!isChecked);
        });
        binding.customTimeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.timeRangeText.setClickable(isChecked);
            binding.allTimeCheckBox.setChecked(!isChecked);
        });
        // Builds a fresh picker on every tap and fills its wheels here. The chosen days end up in
        // timeRangeText as "yyyy/MM/dd-yyyy/MM/dd", the one format the export click can split.
        binding.timeRangeText.setOnClickListener(v -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            // 当前日期
            String now = sdf.format(new Date());
            // Dashes inside each date become slashes, so the single dash between start and end is
            // the only separator left for split("-") at export time.
            CustomDateStartEndPicker customDatePicker = new CustomDateStartEndPicker(this, (start, end) -> {
                binding.timeRangeText.setText(String.format("%s-%s", start.replaceAll("-", "/"), end.replaceAll("-", "/")));
            }, "1900-01-01 00:00", "2199-01-01 00:00");
            // Only whole days are chosen here, so the hour and minute wheels and their labels are
            // hidden once the picker reports itself valid.
            if (customDatePicker.isValid) {
                customDatePicker.disableScrollUnits(CustomDateStartEndPicker.SCROLL_TYPE.HOUR, CustomDateStartEndPicker.SCROLL_TYPE.MINUTE);
                customDatePicker.hourPicker.setVisibility(View.GONE);
                customDatePicker.hourLabel.setVisibility(View.GONE);
                customDatePicker.minutePicker.setVisibility(View.GONE);
                customDatePicker.minuteLabel.setVisibility(View.GONE);
            }
            if (customDatePicker.isValid) {
                // Loop scrolling is turned off on all five wheels, so scrolling stops at the first
                // and last entries instead of wrapping.
                customDatePicker.yearPicker.setIsLoop(false); // 不允许循环滚动
                customDatePicker.monthPicker.setIsLoop(false);
                customDatePicker.dayPicker.setIsLoop(false);
                customDatePicker.hourPicker.setIsLoop(false);
                customDatePicker.minutePicker.setIsLoop(false);
            }
            if (customDatePicker.isValid) {
                if (customDatePicker.parseDate(now, "yyyy-MM-dd")) {
                    // Continues only when the start instant is strictly before the end; equal or
                    // reversed bounds leave the dialog unshown without touching isValid.
                    if (customDatePicker.startCalendar.getTime().getTime() < customDatePicker.endCalendar.getTime().getTime()) {
                        customDatePicker.isValid = true;
                        customDatePicker.startYear = customDatePicker.startCalendar.get(Calendar.YEAR);
                        // Calendar months are zero-based, so one is added to get 1 to 12 for
                        // display and range loops.
                        customDatePicker.startMonth = customDatePicker.startCalendar.get(Calendar.MONTH) + 1;
                        customDatePicker.startDay = customDatePicker.startCalendar.get(Calendar.DAY_OF_MONTH);
                        customDatePicker.startHour = customDatePicker.startCalendar.get(Calendar.HOUR_OF_DAY);
                        customDatePicker.startMinute = customDatePicker.startCalendar.get(Calendar.MINUTE);
                        customDatePicker.endYear = customDatePicker.endCalendar.get(Calendar.YEAR);
                        customDatePicker.endMonth = customDatePicker.endCalendar.get(Calendar.MONTH) + 1;
                        customDatePicker.endDay = customDatePicker.endCalendar.get(Calendar.DAY_OF_MONTH);
                        customDatePicker.endHour = customDatePicker.endCalendar.get(Calendar.HOUR_OF_DAY);
                        customDatePicker.endMinute = customDatePicker.endCalendar.get(Calendar.MINUTE);
                        // The flags cascade so that only the coarsest unit that differs is true.
                        // For bounds of 1900-01-01 00:00 and 2199-01-01 00:00 the years differ, so
                        // yearChanged is true and every finer flag is false because each requires
                        // the one above it to be false.
                        customDatePicker.yearChanged = customDatePicker.startYear != customDatePicker.endYear;
                        customDatePicker.monthChanged = !customDatePicker.yearChanged &&
                                customDatePicker.startMonth != customDatePicker.endMonth;
                        customDatePicker.dayChanged = !customDatePicker.monthChanged &&
                                customDatePicker.startDay != customDatePicker.endDay;
                        customDatePicker.hourChanged = !customDatePicker.dayChanged &&
                                customDatePicker.startHour != customDatePicker.endHour;
                        customDatePicker.minuteChanged = !customDatePicker.hourChanged &&
                                customDatePicker.startMinute != customDatePicker.endMinute;
                        // The selection starts at the lower bound, matching setSelected(0) on
                        // every wheel further down.
                        customDatePicker.selectedCalendar.setTime(customDatePicker.startCalendar.getTime());
                        // 初始化数据集合
                        if (customDatePicker.yearList == null) {
                            customDatePicker.yearList = new ArrayList<>();
                        }
                        if (customDatePicker.monthList == null) {
                            customDatePicker.monthList = new ArrayList<>();
                        }
                        if (customDatePicker.dayList == null) {
                            customDatePicker.dayList = new ArrayList<>();
                        }
                        if (customDatePicker.hourList == null) {
                            customDatePicker.hourList = new ArrayList<>();
                        }
                        if (customDatePicker.minuteList == null) {
                            customDatePicker.minuteList = new ArrayList<>();
                        }
                        customDatePicker.yearList.clear();
                        customDatePicker.monthList.clear();
                        customDatePicker.dayList.clear();
                        customDatePicker.hourList.clear();
                        customDatePicker.minuteList.clear();
                        // When the year changes, the year wheel spans the whole range, while the
                        // finer wheels run from the start values to their natural maxima. With the
                        // bounds above, that gives years 1900 to 2199 (300 entries), months from
                        // the start month to 12, and days from the start day to the last day of
                        // the start month.
                        if (customDatePicker.yearChanged) {
                            // 添加年份
                            for (int i = customDatePicker.startYear; i <= customDatePicker.endYear; i++) {
                                customDatePicker.yearList.add(String.valueOf(i));
                            }
                            // 添加月份
                            for (int i = customDatePicker.startMonth; i <= 12; i++) {
                                customDatePicker.monthList.add(customDatePicker.formatValue(i));
                            }
                            // 添加日期
                            for (int i = customDatePicker.startDay; i <= customDatePicker.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                                customDatePicker.dayList.add(customDatePicker.formatValue(i));
                            }
                            // 添加小时
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.HOUR.value) == CustomDateStartEndPicker.SCROLL_TYPE.HOUR.value) {
                                for (int i = customDatePicker.startHour; i <= 23; i++) {
                                    customDatePicker.hourList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.hourList.add(customDatePicker.formatValue(customDatePicker.startHour));
                            }

                            // 添加分钟
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) == CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) {
                                for (int i = customDatePicker.startMinute; i <= 59; i++) {
                                    customDatePicker.minuteList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.minuteList.add(customDatePicker.formatValue(customDatePicker.startMinute));
                            }
                        } else if (customDatePicker.monthChanged) {
                            // 添加年份
                            customDatePicker.yearList.add(String.valueOf(customDatePicker.startYear));
                            // 添加月份
                            for (int i = customDatePicker.startMonth; i <= customDatePicker.endMonth; i++) {
                                customDatePicker.monthList.add(customDatePicker.formatValue(i));
                            }
                            // 添加日期
                            for (int i = customDatePicker.startDay; i <= customDatePicker.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                                customDatePicker.dayList.add(customDatePicker.formatValue(i));
                            }
                            // 添加小时
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.HOUR.value) == CustomDateStartEndPicker.SCROLL_TYPE.HOUR.value) {
                                for (int i = customDatePicker.startHour; i <= 23; i++) {
                                    customDatePicker.hourList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.hourList.add(customDatePicker.formatValue(customDatePicker.startHour));
                            }

                            // 添加分钟
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) == CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) {
                                for (int i = customDatePicker.startMinute; i <= 59; i++) {
                                    customDatePicker.minuteList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.minuteList.add(customDatePicker.formatValue(customDatePicker.startMinute));
                            }
                        } else if (customDatePicker.dayChanged) {
                            // 添加年份
                            customDatePicker.yearList.add(String.valueOf(customDatePicker.startYear));
                            // 添加月份
                            customDatePicker.monthList.add(customDatePicker.formatValue(customDatePicker.startMonth));
                            // 添加日期
                            for (int i = customDatePicker.startDay; i <= customDatePicker.endDay; i++) {
                                customDatePicker.dayList.add(customDatePicker.formatValue(i));
                            }
                            // 添加小时
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.HOUR.value) == CustomDateStartEndPicker.SCROLL_TYPE.HOUR.value) {
                                for (int i = customDatePicker.startHour; i <= 23; i++) {
                                    customDatePicker.hourList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.hourList.add(customDatePicker.formatValue(customDatePicker.startHour));
                            }

                            // 添加分钟
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) == CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) {
                                for (int i = customDatePicker.startMinute; i <= 59; i++) {
                                    customDatePicker.minuteList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.minuteList.add(customDatePicker.formatValue(customDatePicker.startMinute));
                            }
                        } else if (customDatePicker.hourChanged) {
                            // 添加年份
                            customDatePicker.yearList.add(String.valueOf(customDatePicker.startYear));
                            // 添加月份
                            customDatePicker.monthList.add(customDatePicker.formatValue(customDatePicker.startMonth));
                            // 添加日期
                            customDatePicker.dayList.add(customDatePicker.formatValue(customDatePicker.startDay));
                            // 添加小时
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.HOUR.value) == CustomDateStartEndPicker.SCROLL_TYPE.HOUR.value) {
                                for (int i = customDatePicker.startHour; i <= customDatePicker.endHour; i++) {
                                    customDatePicker.hourList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.hourList.add(customDatePicker.formatValue(customDatePicker.startHour));
                            }

                            // 添加分钟
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) == CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) {
                                for (int i = customDatePicker.startMinute; i <= 59; i++) {
                                    customDatePicker.minuteList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.minuteList.add(customDatePicker.formatValue(customDatePicker.startMinute));
                            }
                        } else if (customDatePicker.minuteChanged) {
                            // 添加年份
                            customDatePicker.yearList.add(String.valueOf(customDatePicker.startYear));
                            // 添加月份
                            customDatePicker.monthList.add(customDatePicker.formatValue(customDatePicker.startMonth));
                            // 添加日期
                            customDatePicker.dayList.add(customDatePicker.formatValue(customDatePicker.startDay));
                            // 添加小时
                            customDatePicker.hourList.add(customDatePicker.formatValue(customDatePicker.startHour));

                            // 添加分钟
                            if ((customDatePicker.scrollType & CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) == CustomDateStartEndPicker.SCROLL_TYPE.MINUTE.value) {
                                for (int i = customDatePicker.startMinute; i <= customDatePicker.endMinute; i++) {
                                    customDatePicker.minuteList.add(customDatePicker.formatValue(i));
                                }
                            } else {
                                customDatePicker.minuteList.add(customDatePicker.formatValue(customDatePicker.startMinute));
                            }
                        }
                        // 设置数据源
                        customDatePicker.yearPicker.setData(customDatePicker.yearList);
                        customDatePicker.monthPicker.setData(customDatePicker.monthList);
                        customDatePicker.dayPicker.setData(customDatePicker.dayList);
                        customDatePicker.hourPicker.setData(customDatePicker.hourList);
                        customDatePicker.minutePicker.setData(customDatePicker.minuteList);
                        customDatePicker.yearPicker.setSelected(0);
                        customDatePicker.monthPicker.setSelected(0);
                        customDatePicker.dayPicker.setSelected(0);
                        customDatePicker.hourPicker.setSelected(0);
                        customDatePicker.minutePicker.setSelected(0);
                        customDatePicker.updateWheels();
                        // 设置联动监听
                        customDatePicker.yearPicker.setOnSelectListener(new StartYearSelectListener(customDatePicker));

                        customDatePicker.monthPicker.setOnSelectListener(new StartMonthSelectListener(customDatePicker));

                        customDatePicker.dayPicker.setOnSelectListener(new StartDaySelectListener(customDatePicker));

                        customDatePicker.hourPicker.setOnSelectListener(new StartHourSelectListener(customDatePicker));

                        customDatePicker.minutePicker.setOnSelectListener(new StartMinuteSelectListener(customDatePicker));

                        // The default date is applied after the wheels and listeners are in place,
                        // and the dialog is shown last.
                        customDatePicker.setDefaultDate(now);
                        // 显示对话框
                        customDatePicker.dialog.show();
                    }
                } else {
                    // An unparseable current date marks the picker invalid, and no dialog appears
                    // for this tap.
                    customDatePicker.isValid = false;
                }
            }
        });

        // 筛选条件
        if (disLevel == DisTypeEnum.ONE_DIS.key) {
            binding.filterText.setHint(getResources().getString(R.string.product_code_name));
        } else {
            binding.filterText.setHint(getResources().getString(R.string.goods_name));
        }
        binding.filterText.setOnClickListener(v -> {
            if (disLevel == DisTypeEnum.ONE_DIS.key) {
                ArrayList<String> data = new ArrayList<>();
                data.add(getResources().getString(R.string.all));
                data.add(getResources().getString(R.string.member_code));
                data.add(getResources().getString(R.string.bill_code));
                // The picked label is stored verbatim in selectedFilter, so the export receives
                // the displayed text rather than a key.
                SelectorDialog selectorDialog = new SelectorDialog(this, item -> {
                    binding.filterText.setText(item);
                    selectedFilter = item;
                }, data);
                selectorDialog.pickerView.setIsLoop(false); // 不允许循环滚动
                // The dialog opens on the first entry, the same "all" label that selectedFilter
                // starts with.
                selectorDialog.show(data.get(0));
            }
        });

        // 出账单
        binding.exportButton.setOnClickListener(v -> {
            // A status must be chosen first; the check reads the visible text rather than
            // orderStatusKey.
            if (TextUtils.isEmpty(binding.statusText.getText())) {
                ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, getResources().getString(R.string.please_input_status));
                return;
            }
            // An empty range is rejected only in custom mode, because all-time mode never reads
            // timeRangeText.
            if (binding.customTimeCheckBox.isChecked()) {
                if (TextUtils.isEmpty(binding.timeRangeText.getText())) {
                    ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, getResources().getString(R.string.please_input_date));
                    return;
                }
            }

            // Loading starts only after validation passes, so an early return never leaves the
            // indicator showing without a callback to dismiss it.
            showLoading();

            // "0" for both bounds is what gets sent when all time is selected.
            String startTime = "0";
            String endTime = "0";
            if (!binding.allTimeCheckBox.isChecked()) {
                String timeStr = binding.timeRangeText.getText().toString();
                // The text has the form "start-end" with slash-separated dates, so split yields
                // exactly the start date at index 0 and the end date at index 1.
                String[] split = timeStr.split("-");
                startTime = String.valueOf(DateUtils.parseDateToMillis(split[0]));
                // The end day counts whole: the range ends at its last millisecond.
                endTime = String.valueOf(DateUtils.parseDateToMillis(split[1]) + 24 * 60 * 60 * 1000L - 1);
            }
            // The status key is sent as a string, -1 included, along with the raw filter label and
            // the member code; results return to onSuccess or onError.
            viewModel.exportBill(this, String.valueOf(orderStatusKey), selectedFilter, startTime, endTime, memberCode, this);
        });
    }

    /**
     * 选择状态
     */
    private void showStatusDialog() {
        // Five fixed statuses, each shown by its enum display value, which getKey later maps back
        // to a numeric key.
        ArrayList<String> data = new ArrayList<>();
        data.add(OrderStatusEnum.ALL.value);
        data.add(OrderStatusEnum.NO_SIGN.value);
        data.add(OrderStatusEnum.SIGN.value);
        data.add(OrderStatusEnum.AFTER_SALE.value);
        data.add(OrderStatusEnum.REFUND.value);
        // Both the visible text and orderStatusKey are updated together, keeping the empty-text
        // check at export time in step with the key that gets sent.
        SelectorDialog selectorDialog = new SelectorDialog(this, item -> {
            binding.statusText.setText(item);
            orderStatusKey = OrderStatusEnum.getKey(item);
        }, data);
        selectorDialog.pickerView.setIsLoop(false); // 不允许循环滚动
        selectorDialog.show(data.get(0));
    }

    @Override
    public void onSuccess(ExportBillEntity result) {
        // The loading indicator is dismissed first, on both the link and the no-link branch.
        dismissProgress();
        // An empty document URL means the server produced nothing for this status and time range,
        // so a message is shown instead of the copy dialog.
        if (!TextUtils.isEmpty(result.getDocumentUrl())) {
            CopyUrlDialog copyUrlDialog = new CopyUrlDialog(result.getDocumentUrl());
            // Copying happens only when the user taps copy in the dialog; the URL is placed as
            // plain text on the primary clip and a confirmation toast follows.
            copyUrlDialog.copyListener = () -> {
                // 创建当前文本数据
                ClipData clip = ClipData.newPlainText("Label", result.getDocumentUrl());
                // 复制文本到剪贴板
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(clip);
                ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, getResources().getString(R.string.copied));
            };
            copyUrlDialog.show(getSupportFragmentManager(), "copy_url");
        } else {
            // The message says there is no data for the selected status and time range.
            ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "所选的状态和时间区间无数据");
        }
    }

    @Override
    public void onError(Throwable e) {
        // The loading state ends on failure as well, then the error is passed through
        // ExceptionManager so the toast shows its normalized message.
        dismissProgress();
        ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, ExceptionManager.dealException(e).getMessage());
    }
}
