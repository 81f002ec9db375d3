/*
 * Collects a person's activation details (name, gender, birthday, phone, region, street address,
 * emergency contact and front and back document images), either prefilled from a serialized bean
 * in the intent or entered fresh. Taps on the form rows open a gender selector, a day-only date
 * picker built inline, a province/city/district dialog whose data is fetched on first use, and a
 * camera/album chooser once permissions are held. Picked images come back through onActivityResult
 * into frontImagePath and backImagePath, which the submit step reads. On submit, fields are
 * checked in a fixed order, the birthday text becomes a millisecond timestamp, and both image
 * paths go to an uploader with a callback, while savePerson posts personBean through the
 * activation view model. Static getters and setters let callback classes that receive the activity
 * read and change its state.
 */
package com.teldato.distribution.module.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import common.text.EditTextUtils;
import app.binding2.ActivityActivationPersonEditBinding;
import app.dialog.listener.ChoiceDialogFragment;
import app.login.area.BirthdayPickCallback;
import app.login.area.GenderPickCallback;
import app.login.area.PersonAreaPickCallback;
import app.login.area.PersonListCallback;
import app.login.area.PersonSubmitCallback;
import app.login.area.PersonUploadCallback;
import app.upload.ImageUploader;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.areapicker.AreaPickerDialog;
import app.areapicker.DaySelectListener;
import app.areapicker.HourSelectListener;
import app.areapicker.MinuteSelectListener;
import app.areapicker.MonthSelectListener;
import app.areapicker.SelectorDialog;
import app.areapicker.YearSelectListener;
import common.navigation.ActivityNavigator;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.activation.ActivationPersonEditBean;
import com.teldato.distribution.entity.login.AreaBean;
import com.teldato.distribution.http.viewmodel.ActivationViewModel;
import com.teldato.distribution.http.viewmodel.AreaModel;
import com.teldato.distribution.util.GlideUtils;
import com.teldato.distribution.util.PermissionUtil;
import com.teldato.distribution.widget.CustomDatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener, so one onClick switch on view id serves the gender,
 * address and birthday rows, both images and the next button.
 */
public class ActivationPersonEditActivity extends BaseToolBarActivity<ActivityActivationPersonEditBinding> implements View.OnClickListener {

    /**
     * Starts as an empty bean so validation always has an object, and onCreate swaps in the
     * intent's bean when one is given. Validation reads gender and the province and city codes
     * from this bean, not from any view, so those values must be written here for submit to pass.
     */
    public ActivationPersonEditBean personBean = new ActivationPersonEditBean();
    public AreaModel areaModel;

    // === 图片 ===
    public int imageWidth, imageHeight;
    /**
     * Paths of the two document images; they stay null until prefilled or picked, and submit
     * requires both to be non-empty.
     */
    public String frontImagePath, backImagePath;

    // === 省市区 ===
    public List<AreaBean> areaList;
    /**
     * Last chosen positions in the area dialog, applied on every open; null before any pick has
     * been stored.
     */
    public int[] selectedAreaIndexes;
    /**
     * Built once, on the first call that finds a loaded list, and reused for later opens.
     */
    public AreaPickerDialog areaDialog;

    /**
     * Value of the PAGE_FROM extra, 0 when the extra is absent.
     */
    public int pageFrom;
    public ActivationViewModel activationViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_person_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Value 1 changes the title, shows the company name row and relabels the next button; any
        // other value, including the default 0, keeps the plain edit title.
        pageFrom = getIntent().getIntExtra("PAGE_FROM", 0);
        if (pageFrom == 1) {
            setToolbarTitle(R.string.title_activation_company_person);
            binding.tvCompanyName.setVisibility(View.VISIBLE);
            binding.btnNext.setText(R.string.hint_1020);
        } else {
            setToolbarTitle(R.string.title_activation_edit_person);
        }

        // Image boxes span the screen width minus 54dp of margin and keep a 2:1 ratio; for example
        // a 1080px screen at density 3 gives 1080 - 162 = 918px wide and 918 * 160 / 320 = 459px
        // high.
        imageWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 54.0F);
        imageHeight = imageWidth * 160 / 320;
        // One LayoutParams object serves both images because they share the same size.
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        binding.personDocs.imageFront.setLayoutParams(l);
        binding.personDocs.imageBack.setLayoutParams(l);

        binding.person.layoutGender.setOnClickListener(this);
        binding.person.layoutAddress.setOnClickListener(this);
        binding.person.layoutBirthday.setOnClickListener(this);
        binding.personDocs.imageFront.setOnClickListener(this);
        binding.personDocs.imageBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        // Both view models are scoped to this activity, so the same instances come back after a
        // configuration change while the activity lives.
        areaModel = ViewModelProviders.of(this).get(AreaModel.class);
        activationViewModel = ViewModelProviders.of(this).get(ActivationViewModel.class);

        // 进来之前的数据
        ActivationPersonEditBean personBean = (ActivationPersonEditBean) getIntent().getSerializableExtra("DATA_EDIT");
        // The local personBean shadows the field; it is copied into the field only when the
        // DATA_EDIT extra is present, otherwise the empty default bean stays.
        if (personBean != null) {
            this.personBean = personBean;
            binding.person.etUserName.setText(personBean.getName());
            binding.person.etUserPhone.setText(personBean.getPhone());
            binding.person.etDetailAddress.setText(personBean.getAddress());
            binding.personDocs.etEmergencyName.setText(personBean.getEmergencyContact());
            binding.personDocs.etEmergencyPhone.setText(personBean.getEmergencyContactPhone());
            // Region names are joined with single spaces for display only; the numeric region
            // codes stay on the bean for validation.
            binding.person.tvAddress.setText(personBean.getProvinceName() + " "
                    + personBean.getCityName() + " " + personBean.getAreaName());

            // Index 0 is the front image and index 1 the back; a one-entry array fills only the
            // front, and each path is loaded at the computed box size with its own placeholder.
            String[] documents = personBean.getDocumentArray();
            if (documents != null && documents.length > 0) {
                frontImagePath = documents[0];
                GlideUtils.INS.loadImage(this, frontImagePath, binding.personDocs.imageFront, R.drawable.img_front_4, imageWidth, imageHeight);
                if (documents.length > 1) {
                    backImagePath = documents[1];
                    GlideUtils.INS.loadImage(this, backImagePath, binding.personDocs.imageBack, R.drawable.img_back_4, imageWidth, imageHeight);
                }
            }

            // Stored gender codes map 2 to male, 1 to female and 0 to undefined; any other value
            // clears the label.
            if (personBean.getGender() == 2) {
                binding.person.tvGender.setText(R.string.male);
            } else if (personBean.getGender() == 1) {
                binding.person.tvGender.setText(R.string.female);
            } else if (personBean.getGender() == 0) {
                binding.person.tvGender.setText(R.string.undefined);
            } else {
                binding.person.tvGender.setText("");
            }
            // The stored birthday uses dashes; swapping them for dots gives the yyyy.MM.dd text
            // that the submit step parses back into a date.
            binding.person.tvBirthday.setText(personBean.getBirthday().replaceAll("-", "."));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:    // 下一步
                // 判断是否为空
                int emptyResId;

                // Checks run in a fixed order and the first failing one picks the toast text, so
                // at most one problem is reported per tap.
                if (EditTextUtils.isEmpty(binding.person.etUserName)) {
                    emptyResId = R.string.hint_1068;
                } else if (personBean.getGender() == 0) {
                    emptyResId = R.string.hint_1032;
                } else {
                    // An empty birthday label goes straight to the birthday hint; otherwise the
                    // text is parsed before any later check runs.
                    String birthdayText = binding.person.tvBirthday.getText().toString();
                    if (!TextUtils.isEmpty(birthdayText)) {
                        // The pattern must match the dotted text in the label, and it parses in
                        // the device's default time zone, so the stored timestamp is local
                        // midnight of that day.
                        DateFormat sd = new SimpleDateFormat("yyyy.MM.dd");
                        try {
                            Date birthday = sd.parse(binding.person.tvBirthday.getText().toString());
                            // 转成时间戳
                            personBean.setBirthday("" + birthday.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // A parse failure shows the birthday hint and returns at once, so no
                            // later field is checked.
                            ToastUtils.showToastRes(this, R.string.hint_1033);
                            return;
                        }
                        // The bean's birthday has already been overwritten with the timestamp even
                        // if a check below fails; the label still shows the dotted text, so the
                        // next tap parses it again.
                        if (EditTextUtils.isEmpty(binding.person.etUserPhone)) {    // 手机号
                            emptyResId = R.string.hint_1034;
                        } else if (personBean.getProvince() == 0 || personBean.getCity() == 0) {
                            emptyResId = R.string.hint_1035;
                        } else if (EditTextUtils.isEmpty(binding.person.etDetailAddress)) {
                            emptyResId = R.string.hint_1037;
                        } else if (EditTextUtils.isEmpty(binding.personDocs.etEmergencyName)) { // 紧急联系人姓名
                            emptyResId = R.string.hint_1038;
                        } else if (EditTextUtils.isEmpty(binding.personDocs.etEmergencyPhone)) { // 电话
                            emptyResId = R.string.hint_1039;
                        } else if (TextUtils.isEmpty(frontImagePath)) {
                            emptyResId = R.string.hint_1036;
                        } else if (TextUtils.isEmpty(backImagePath)) {
                            emptyResId = R.string.hint_1040;
                        } else {
                            // 获取输入的数据
                            personBean.setName(binding.person.etUserName.getText().toString());
                            // Text fields are copied into the bean only after every check passes,
                            // so a failed tap leaves the bean's name, phone, address and contact
                            // values as they were.
                            personBean.setPhone(binding.person.etUserPhone.getText().toString());
                            personBean.setAddress(binding.person.etDetailAddress.getText().toString());
                            personBean.setEmergencyContact(binding.personDocs.etEmergencyName.getText().toString());
                            personBean.setEmergencyContactPhone(binding.personDocs.etEmergencyPhone.getText().toString());
                            // The progress indicator stays up when this method returns; nothing on
                            // this path hides it.
                            showProgress(false);
                            // Upload order is front then back, the same order as the documents
                            // array read in onCreate.
                            List<String> pathList = new ArrayList<>();
                            pathList.add(frontImagePath);
                            pathList.add(backImagePath);
                            ImageUploader uploader = new ImageUploader(this, pathList, new PersonUploadCallback(this));
                            // uploadNext starts the upload; PersonUploadCallback holds the
                            // activity to act on the results.
                            uploader.uploadNext();
                            // Returning here skips the toast at the end of the case.
                            return;
                        }
                    } else {
                        emptyResId = R.string.hint_1033;
                    }
                }
                // Reached only when a check failed, and every path that gets here has set
                // emptyResId.
                ToastUtils.showToastRes(this, emptyResId);
                break;
            case R.id.layoutGender:   // 性别
                // Option order is male, female, undefined; the pick is handled by
                // GenderPickCallback, which is given the activity.
                ArrayList<String> selectList = new ArrayList<>();
                selectList.add(getString(R.string.male));
                selectList.add(getString(R.string.female));
                selectList.add(getString(R.string.undefined));
                SelectorDialog dialog = new SelectorDialog(this, new GenderPickCallback(this), selectList);
                // Scrolling stops at the ends instead of wrapping, and the first option starts
                // selected.
                dialog.pickerView.setIsLoop(false);
                dialog.show(selectList.get(0));
                break;
            case R.id.layoutBirthday: { // 生日
                // 年限
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String now = sdf.format(new Date());
                CustomDatePicker picker = new CustomDatePicker(this, new BirthdayPickCallback(this), "1900-01-01 00:00", now);
                // Bit values of the hour and minute units, tested against picker.scrollUnits below
                // to decide whether each unit gets a full list or one fixed entry.
                int hourType = CustomDatePicker.SCROLL_TYPE.HOUR.value;
                int minuteType = CustomDatePicker.SCROLL_TYPE.MINUTE.value;
                // 只显示年月日
                if (picker.isValid) {
                    // Hours and minutes are switched off and their wheels and unit labels hidden,
                    // leaving year, month and day visible.
                    picker.disableScrollUnits(CustomDatePicker.SCROLL_TYPE.HOUR, CustomDatePicker.SCROLL_TYPE.MINUTE);
                    picker.hourPicker.setVisibility(View.GONE);
                    picker.hourUnitText.setVisibility(View.GONE);
                    picker.minutePicker.setVisibility(View.GONE);
                    picker.minuteUnitText.setVisibility(View.GONE);
                }
                // 不循环滚动
                if (picker.isValid) {
                    picker.yearPicker.setIsLoop(false);
                    picker.monthPicker.setIsLoop(false);
                    picker.dayPicker.setIsLoop(false);
                    picker.hourPicker.setIsLoop(false);
                    picker.minutePicker.setIsLoop(false);
                }
                // The rest rebuilds the wheel contents inline and runs only while the picker
                // reports a valid state.
                if (picker.isValid) {
                    // The current date text is checked against yyyy-MM-dd; if it fails, isValid is
                    // cleared in the else branch and no dialog opens.
                    if (picker.isValidDate(now, "yyyy-MM-dd")) {
                        // The start must be strictly earlier than the end; otherwise nothing is
                        // built or shown and isValid is left as it was.
                        if (picker.startCalendar.getTime().getTime() < picker.endCalendar.getTime().getTime()) {
                            picker.isValid = true;
                            // Start and end fields are copied out of the two calendars; Calendar
                            // months are zero-based, hence the +1.
                            picker.startYear = picker.startCalendar.get(Calendar.YEAR);
                            picker.startMonth = picker.startCalendar.get(Calendar.MONTH) + 1;
                            picker.startDay = picker.startCalendar.get(Calendar.DAY_OF_MONTH);
                            picker.startHour = picker.startCalendar.get(Calendar.HOUR_OF_DAY);
                            picker.startMinute = picker.startCalendar.get(Calendar.MINUTE);
                            picker.endYear = picker.endCalendar.get(Calendar.YEAR);
                            picker.endMonth = picker.endCalendar.get(Calendar.MONTH) + 1;
                            picker.endDay = picker.endCalendar.get(Calendar.DAY_OF_MONTH);
                            picker.endHour = picker.endCalendar.get(Calendar.HOUR_OF_DAY);
                            picker.endMinute = picker.endCalendar.get(Calendar.MINUTE);
                            // Only the largest differing unit gets its span flag, because each
                            // flag is forced false once a larger one is true. With the fixed lower
                            // bound as start and the current time as end, the years differ for any
                            // current year after the bound's, so spansYears is the flag set.
                            picker.spansYears = picker.startYear != picker.endYear;
                            picker.spansMonths = !picker.spansYears && picker.startMonth != picker.endMonth;
                            picker.spansDays = !picker.spansMonths && picker.startDay != picker.endDay;
                            picker.spansHours = !picker.spansDays && picker.startHour != picker.endHour;
                            picker.spansMinutes = !picker.spansHours && picker.startMinute != picker.endMinute;
                            // The selection starts at the range start and is moved to today
                            // further down.
                            picker.selectedCalendar.setTime(picker.startCalendar.getTime());
                            // Lists are created on first use and cleared every time, so rebuilding
                            // does not append duplicates.
                            if (picker.yearList == null) {
                                picker.yearList = new ArrayList<>();
                            }
                            if (picker.monthList == null) {
                                picker.monthList = new ArrayList<>();
                            }
                            if (picker.dayList == null) {
                                picker.dayList = new ArrayList<>();
                            }
                            if (picker.hourList == null) {
                                picker.hourList = new ArrayList<>();
                            }
                            if (picker.minuteList == null) {
                                picker.minuteList = new ArrayList<>();
                            }
                            picker.yearList.clear();
                            picker.monthList.clear();
                            picker.dayList.clear();
                            picker.hourList.clear();
                            picker.minuteList.clear();
                            // addTimeItem 逐个添加可选项，并返回下一个值
                            if (picker.spansYears) {
                                for (int year = picker.startYear; year <= picker.endYear; year++) {
                                    picker.yearList.add(String.valueOf(year));
                                }
                                // Months run from the start month up to 12; a January start gives
                                // all twelve.
                                for (int month = picker.startMonth; month <= 12; month = EditTextUtils.addTimeItem(picker, month, picker.monthList, month, 1)) { }
                                // Days run to the last day of the start month as given by
                                // startCalendar, so a 31-day month yields 31 entries.
                                for (int day = picker.startDay; day <= picker.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); day = EditTextUtils.addTimeItem(picker, day, picker.dayList, day, 1)) { }
                                // When the hour bit is not set in scrollUnits the hour list holds
                                // only the start hour; the minute check below applies the same
                                // rule with the test written the other way round.
                                if ((picker.scrollUnits & hourType) != hourType) {
                                    picker.hourList.add(picker.formatTime(picker.startHour));
                                } else {
                                    for (int hour = picker.startHour; hour <= 23; hour = EditTextUtils.addTimeItem(picker, hour, picker.hourList, hour, 1)) { }
                                }
                                if ((picker.scrollUnits & minuteType) == minuteType) {
                                    for (int minute = picker.startMinute; minute <= 59; minute = EditTextUtils.addTimeItem(picker, minute, picker.minuteList, minute, 1)) { }
                                } else {
                                    picker.minuteList.add(picker.formatTime(picker.startMinute));
                                }
                            } else if (picker.spansMonths) {
                                picker.yearList.add(String.valueOf(picker.startYear));
                                for (int month = picker.startMonth; month <= picker.endMonth; month = EditTextUtils.addTimeItem(picker, month, picker.monthList, month, 1)) { }
                                for (int day = picker.startDay; day <= picker.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); day = EditTextUtils.addTimeItem(picker, day, picker.dayList, day, 1)) { }
                                if ((picker.scrollUnits & hourType) != hourType) {
                                    picker.hourList.add(picker.formatTime(picker.startHour));
                                } else {
                                    for (int hour = picker.startHour; hour <= 23; hour = EditTextUtils.addTimeItem(picker, hour, picker.hourList, hour, 1)) { }
                                }
                                if ((picker.scrollUnits & minuteType) == minuteType) {
                                    for (int minute = picker.startMinute; minute <= 59; minute = EditTextUtils.addTimeItem(picker, minute, picker.minuteList, minute, 1)) { }
                                } else {
                                    picker.minuteList.add(picker.formatTime(picker.startMinute));
                                }
                            } else if (picker.spansDays) {
                                picker.yearList.add(String.valueOf(picker.startYear));
                                picker.monthList.add(picker.formatTime(picker.startMonth));
                                for (int day = picker.startDay; day <= picker.endDay; day = EditTextUtils.addTimeItem(picker, day, picker.dayList, day, 1)) { }
                                if ((picker.scrollUnits & hourType) != hourType) {
                                    picker.hourList.add(picker.formatTime(picker.startHour));
                                } else {
                                    for (int hour = picker.startHour; hour <= 23; hour = EditTextUtils.addTimeItem(picker, hour, picker.hourList, hour, 1)) { }
                                }
                                if ((picker.scrollUnits & minuteType) == minuteType) {
                                    for (int minute = picker.startMinute; minute <= 59; minute = EditTextUtils.addTimeItem(picker, minute, picker.minuteList, minute, 1)) { }
                                } else {
                                    picker.minuteList.add(picker.formatTime(picker.startMinute));
                                }
                            } else if (picker.spansHours) {
                                picker.yearList.add(String.valueOf(picker.startYear));
                                picker.monthList.add(picker.formatTime(picker.startMonth));
                                picker.dayList.add(picker.formatTime(picker.startDay));
                                if ((picker.scrollUnits & hourType) != hourType) {
                                    picker.hourList.add(picker.formatTime(picker.startHour));
                                } else {
                                    for (int hour = picker.startHour; hour <= picker.endHour; hour = EditTextUtils.addTimeItem(picker, hour, picker.hourList, hour, 1)) { }
                                }
                                if ((picker.scrollUnits & minuteType) == minuteType) {
                                    for (int minute = picker.startMinute; minute <= 59; minute = EditTextUtils.addTimeItem(picker, minute, picker.minuteList, minute, 1)) { }
                                } else {
                                    picker.minuteList.add(picker.formatTime(picker.startMinute));
                                }
                            } else if (picker.spansMinutes) {
                                picker.yearList.add(String.valueOf(picker.startYear));
                                picker.monthList.add(picker.formatTime(picker.startMonth));
                                picker.dayList.add(picker.formatTime(picker.startDay));
                                picker.hourList.add(picker.formatTime(picker.startHour));
                                if ((picker.scrollUnits & minuteType) == minuteType) {
                                    for (int minute = picker.startMinute; minute <= picker.endMinute; minute = EditTextUtils.addTimeItem(picker, minute, picker.minuteList, minute, 1)) { }
                                } else {
                                    picker.minuteList.add(picker.formatTime(picker.startMinute));
                                }
                            }
                            // Each wheel gets its new list and index 0, which is the range start.
                            picker.yearPicker.setData(picker.yearList);
                            picker.monthPicker.setData(picker.monthList);
                            picker.dayPicker.setData(picker.dayList);
                            picker.hourPicker.setData(picker.hourList);
                            picker.minutePicker.setData(picker.minuteList);
                            picker.yearPicker.setSelected(0);
                            picker.monthPicker.setSelected(0);
                            picker.dayPicker.setSelected(0);
                            picker.hourPicker.setSelected(0);
                            picker.minutePicker.setSelected(0);
                            // refreshScrollable runs here after data and selection are set, and
                            // again after the jump to today below.
                            picker.refreshScrollable();
                            // Each wheel's listener is built with the picker itself.
                            picker.yearPicker.setOnSelectListener(new YearSelectListener(picker));
                            picker.monthPicker.setOnSelectListener(new MonthSelectListener(picker));
                            picker.dayPicker.setOnSelectListener(new DaySelectListener(picker));
                            picker.hourPicker.setOnSelectListener(new HourSelectListener(picker));
                            picker.minutePicker.setOnSelectListener(new MinuteSelectListener(picker));
                            // 选中当前时间
                            if (picker.isValid) {
                                // now has the form yyyy-MM-dd HH:mm, so the split gives a date
                                // part and a time part; a time part of 09:30, for example, later
                                // splits into 09 and 30.
                                String[] dateTime = now.split(" ");
                                String[] dateParts = dateTime[0].split("-");
                                picker.yearPicker.setSelected(dateParts[0]);
                                // The selected year is set before the month list is rebuilt,
                                // because the month range depends on it.
                                picker.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
                                picker.monthList.clear();
                                int selectedYear = picker.selectedCalendar.get(Calendar.YEAR);
                                // The selection is the current year, which is endYear, so months
                                // normally run from 1 to endMonth; the start-year branch wins only
                                // when the current year equals the start year.
                                if (selectedYear == picker.startYear) {
                                    for (int month = picker.startMonth; month <= 12; month = EditTextUtils.addTimeItem(picker, month, picker.monthList, month, 1)) { }
                                } else if (selectedYear == picker.endYear) {
                                    for (int month = 1; month <= picker.endMonth; month = EditTextUtils.addTimeItem(picker, month, picker.monthList, month, 1)) { }
                                } else {
                                    for (int month = 1; month <= 12; month = EditTextUtils.addTimeItem(picker, month, picker.monthList, month, 1)) { }
                                }
                                picker.monthPicker.setData(picker.monthList);
                                // Month text such as 07 selects its wheel entry and becomes
                                // Calendar.MONTH 6 after subtracting one.
                                picker.monthPicker.setSelected(dateParts[1]);
                                picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
                                picker.animatePicker(picker.monthPicker);
                                // Days are rebuilt for the selected month; in the end year and end
                                // month they stop at endDay, so no day after today is listed.
                                picker.dayList.clear();
                                int selectedMonth = picker.selectedCalendar.get(Calendar.MONTH) + 1;
                                if (selectedYear == picker.startYear && selectedMonth == picker.startMonth) {
                                    for (int day = picker.startDay; day <= picker.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); day = EditTextUtils.addTimeItem(picker, day, picker.dayList, day, 1)) { }
                                } else if (selectedYear == picker.endYear && selectedMonth == picker.endMonth) {
                                    for (int day = 1; day <= picker.endDay; day = EditTextUtils.addTimeItem(picker, day, picker.dayList, day, 1)) { }
                                } else {
                                    for (int day = 1; day <= picker.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); day = EditTextUtils.addTimeItem(picker, day, picker.dayList, day, 1)) { }
                                }
                                picker.dayPicker.setData(picker.dayList);
                                picker.dayPicker.setSelected(dateParts[2]);
                                picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[2]));
                                picker.animatePicker(picker.dayPicker);
                                // The time part is present because now always carries HH:mm, but
                                // hours and minutes are rebuilt only when their bits are set in
                                // scrollUnits.
                                if (dateTime.length == 2) {
                                    String[] timeParts = dateTime[1].split(":");
                                    if ((picker.scrollUnits & hourType) == hourType) {
                                        picker.hourList.clear();
                                        int selectedDay = picker.selectedCalendar.get(Calendar.DAY_OF_MONTH);
                                        // Hour bounds follow the same start, end or full-range
                                        // rule as months and days, matched on year, month and day.
                                        if (selectedYear == picker.startYear && selectedMonth == picker.startMonth && selectedDay == picker.startDay) {
                                            for (int hour = picker.startHour; hour <= 23; hour = EditTextUtils.addTimeItem(picker, hour, picker.hourList, hour, 1)) { }
                                        } else if (selectedYear == picker.endYear && selectedMonth == picker.endMonth && selectedDay == picker.endDay) {
                                            for (int hour = 0; hour <= picker.endHour; hour = EditTextUtils.addTimeItem(picker, hour, picker.hourList, hour, 1)) { }
                                        } else {
                                            for (int hour = 0; hour <= 23; hour = EditTextUtils.addTimeItem(picker, hour, picker.hourList, hour, 1)) { }
                                        }
                                        picker.hourPicker.setData(picker.hourList);
                                        picker.hourPicker.setSelected(timeParts[0]);
                                        picker.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
                                        picker.animatePicker(picker.hourPicker);
                                    }
                                    if ((picker.scrollUnits & minuteType) == minuteType) {
                                        picker.minuteList.clear();
                                        int selectedDay = picker.selectedCalendar.get(Calendar.DAY_OF_MONTH);
                                        int selectedHour = picker.selectedCalendar.get(Calendar.HOUR_OF_DAY);
                                        // Minute bounds need year, month, day and hour all equal
                                        // to the start or to the end before they narrow.
                                        if (selectedYear == picker.startYear && selectedMonth == picker.startMonth && selectedDay == picker.startDay
                                                && selectedHour == picker.startHour) {
                                            for (int minute = picker.startMinute; minute <= 59; minute = EditTextUtils.addTimeItem(picker, minute, picker.minuteList, minute, 1)) { }
                                        } else if (selectedYear == picker.endYear && selectedMonth == picker.endMonth && selectedDay == picker.endDay
                                                && selectedHour == picker.endHour) {
                                            for (int minute = 0; minute <= picker.endMinute; minute = EditTextUtils.addTimeItem(picker, minute, picker.minuteList, minute, 1)) { }
                                        } else {
                                            for (int minute = 0; minute <= 59; minute = EditTextUtils.addTimeItem(picker, minute, picker.minuteList, minute, 1)) { }
                                        }
                                        picker.minutePicker.setData(picker.minuteList);
                                        picker.minutePicker.setSelected(timeParts[1]);
                                        picker.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
                                        picker.animatePicker(picker.minutePicker);
                                    }
                                }
                                picker.refreshScrollable();
                            }
                            // The dialog opens only after the range and date checks pass.
                            picker.dialog.show();
                        }
                    } else {
                        // An invalid current-date text marks the picker invalid and leaves this
                        // tap without a dialog.
                        picker.isValid = false;
                    }
                }
                break;
            }
            case R.id.layoutAddress:  // 地址
                showAreaPicker();
                break;
            // Positions 0 and 1 match the request codes onActivityResult treats as front and back.
            case R.id.imageFront:
                choosePhoto(0);
                break;
            case R.id.imageBack:
                choosePhoto(1);
                break;
        }
    }

    // 选择证件图片
    public final void choosePhoto(final int position) {
        // 判断是否有权限
        List<String> permissionList = new ArrayList<>();
        // Missing camera and storage permissions are gathered into one list so a single request
        // covers both.
        Context context = getApplicationContext();
        if (!PermissionUtil.INS.hasPermission(context, Manifest.permission.CAMERA)) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (!PermissionUtil.INS.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        int len = permissionList.size();
        // If any is missing, a request goes out with code 16 and this call ends without opening
        // the chooser; nothing here reopens it after the grant.
        if (len > 0) {
            String[] permission = new String[len];
            for (int i = 0; i < len; i++) {
                permission[i] = permissionList.get(i);
            }
            PermissionUtil.INS.request(this, permission, 16);
            return;
        }
        // 有权限，选择图片
        ArrayList<String> cityList = new ArrayList<>();
        // Choices are camera, album and cancel, in that order.
        cityList.add(getString(R.string.dialog_title_camera));
        cityList.add(getString(R.string.dialog_title_photo));
        cityList.add(getString(R.string.dialog_title_cancel));
        ChoiceDialogFragment fragment = new ChoiceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_list", cityList);
        fragment.setArguments(bundle);
        // Index 0 opens the selector in camera mode and 1 in album mode; cancel at index 2 does
        // nothing, and position carries which side the image is for.
        fragment.listener = position1 -> {
            if (position1 == 0) {        // 拍照
                ActivityNavigator.openImageSelector(ActivationPersonEditActivity.this, true, position);
            } else if (position1 == 1) { // 相册
                ActivityNavigator.openImageSelector(ActivationPersonEditActivity.this, false, position);
            }
        };
        fragment.show(getSupportFragmentManager(), "ThreeSelectDialog");
    }

    // 展示省市区选择列表
    public final void showAreaPicker() {
        // Region data is fetched on first use; this call then returns with only a loading
        // indicator, and PersonListCallback is given the activity, whose static setAreaList and
        // openAreaPicker accept it.
        if (areaList == null) {
            showLoading();
            areaModel.getAreaInfo(this, new PersonListCallback(this));
            return;
        }
        // The dialog is built with the list object present at that moment and then kept, so a
        // later setAreaList does not rebuild it.
        if (areaDialog == null) {
            areaDialog = new AreaPickerDialog(this, R.style.BirthdayPickerDialog, areaList);
            areaDialog.listener = new PersonAreaPickCallback(this);
        }
        // 加载完成
        areaDialog.selectIndices(selectedAreaIndexes);
        // Avoids calling show on a dialog that is already on screen.
        if (!areaDialog.isShowing()) {
            areaDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave both paths and images unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        String imagePath;
        ImageView imageView;
        switch (requestCode) {
            // Request code 0 fills the front image and 1 the back; only the first selected path is
            // used, and a missing or empty result is ignored.
            case 0:   // 证件正面
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                if (result == null || result.size() <= 0) {
                    return;
                }
                frontImagePath = result.get(0);
                imagePath = frontImagePath;
                imageView = binding.personDocs.imageFront;
                GlideUtils.INS.loadImage(this, imagePath, imageView, R.drawable.img_front_4, imageWidth, imageHeight);
                break;
            case 1:    // 证件反面
                ArrayList<String> result2 = data.getStringArrayListExtra("select_result");
                if (result2 == null || result2.size() <= 0) {
                    return;
                }
                backImagePath = result2.get(0);
                imagePath = backImagePath;
                imageView = binding.personDocs.imageBack;
                GlideUtils.INS.loadImage(this, imagePath, imageView, R.drawable.img_back_4, imageWidth, imageHeight);
                break;
            // Any other request code is ignored.
            default:
        }
    }

    /******************* 保存 *****************/
    public static void savePerson(final ActivationPersonEditActivity activity) {
        // Posts the current personBean, whose text fields and birthday the submit step has filled,
        // through the activation view model; PersonSubmitCallback gets the activity for the
        // response.
        activity.activationViewModel.saveActivationPerson(activity, activity.personBean, new PersonSubmitCallback(activity));
    }

    /**
     * Static forms of field access and actions that take the activity as a parameter.
     */
    public static List<AreaBean> getAreaList(ActivationPersonEditActivity activity) {
        return activity.areaList;
    }

    public static List<AreaBean> setAreaList(ActivationPersonEditActivity activity, List<AreaBean> areaList) {
        // Replacing the list after the area dialog exists does not reach that dialog;
        // showAreaPicker builds one only while areaDialog is null.
        activity.areaList = areaList;
        // Returns the value it stored, as an assignment expression would.
        return areaList;
    }

    public static int[] setSelectedAreaIndexes(ActivationPersonEditActivity activity, int[] selectedAreaIndexes) {
        // These positions are what showAreaPicker passes to selectIndices on its next open.
        activity.selectedAreaIndexes = selectedAreaIndexes;
        return selectedAreaIndexes;
    }

    public static ActivationPersonEditBean getPerson(ActivationPersonEditActivity activity) {
        return activity.personBean;
    }

    public static ActivityActivationPersonEditBinding getBinding(ActivationPersonEditActivity activity) {
        // Gives code outside the activity access to the bound views.
        return activity.binding;
    }

    public static String getFrontImagePath(ActivationPersonEditActivity activity) {
        return activity.frontImagePath;
    }

    public static String setFrontImagePath(ActivationPersonEditActivity activity, String frontImagePath) {
        // A path set here counts for submit validation but does not reload the image view;
        // onActivityResult does both.
        activity.frontImagePath = frontImagePath;
        return frontImagePath;
    }

    public static String getBackImagePath(ActivationPersonEditActivity activity) {
        return activity.backImagePath;
    }

    public static String setBackImagePath(ActivationPersonEditActivity activity, String backImagePath) {
        // Like the front setter, this changes what submit sees without touching the back image
        // view.
        activity.backImagePath = backImagePath;
        return backImagePath;
    }

    public static void openAreaPicker(ActivationPersonEditActivity activity) {
        // Same as calling showAreaPicker, so a null areaList starts another fetch.
        activity.showAreaPicker();
    }
}
