/*
 * Shows a bottom-anchored, full-width dialog that walks the user through a three-level AreaBean
 * tree: provinces, then the chosen province's cities, then the chosen city's counties. Each level
 * is a RecyclerView page in a ViewPager, and the TabLayout titles come from tabTitles, whose size
 * also limits how many pages can be reached. The province, city and county click listeners and the
 * page listener all hold this dialog and read or change its public fields through the static
 * accessors, so the picker state lives here. A pick ends when a county, or a city with no county
 * list, is tapped: the dialog closes and listener receives the pending indices.
 * selectIndices(null) must run before the dialog is first shown, because only selectIndices
 * creates tabTitles and the pager adapter reads that list as soon as onCreate attaches it; calls
 * with two or three indices use the views and so need onCreate to have run.
 */
package app.areapicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.area.adapter.AreaItemAdapter;
import app.area.adapter.CityItemAdapter;
import app.area.adapter.CountryItemAdapter;

import com.google.android.material.tabs.TabLayout;
import com.teldato.distribution.R;
import com.teldato.distribution.entity.login.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义城市选择弹窗
 */
public class AreaPickerDialog extends Dialog {

    /**
     * Serves the three prebuilt views in pageViews, but reports tabTitles.size() as the count, so
     * with one title only the province page exists and a second or third page appears once a title
     * is added and the adapter is notified.
     */
    class AreaPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // pageViews holds three entries, so tabTitles must stay at three or fewer or a page
            // would have no view.
            return tabTitles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so identity is
            // enough to match them.
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text comes straight from tabTitles; the code here shows a changed title by
            // calling setupWithViewPager again and notifying this adapter.
            return tabTitles.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in pageViews and instantiateItem adds the same
            // object again later.
            container.removeView(pageViews.get(position));
            Log.e("AreaPickView", "------------destroyItem");
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // No view is inflated here; each position always gets the same view object from
            // pageViews.
            container.addView(pageViews.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return pageViews.get(position);
        }
    }



    /**
     * Receives two indices (province, city) when the picked city has no county list, and three
     * (province, city, county) otherwise; each is a position in the list shown at that level.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(int... indexes);
    }

    public Context context;
    /**
     * Root of the tree, kept by reference and shared with the province adapter; the listeners set
     * status flags on its beans and read children from it.
     */
    public List<AreaBean> provinceItems;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView closeButton;
    public List<View> pageViews;
    public List<String> tabTitles;
    public AreaItemAdapter provinceAdapter;
    public CityItemAdapter cityAdapter;
    public CountryItemAdapter countryAdapter;
    /**
     * Cities of the tapped province, and countryItems the counties of the tapped city; after being
     * handed to their adapters in onCreate, the code here only clears and refills these lists,
     * never reassigns them.
     */
    public List<AreaBean.CityBean> cityItems;
    public List<AreaBean.CityBean.CountryBean> countryItems;
    /**
     * Held so the listeners can notify it after each change to tabTitles.
     */
    public AreaPagerAdapter pagerAdapter;
    public RecyclerView cityRecycler;
    public RecyclerView countryRecycler;


    /**
     * 临时省
     */
    public int pendingProvince = -1;

    /**
     * 临时市
     */
    public int pendingCity = -1;

    /**
     * 临时县
     */
    public int pendingCountry = -1;

    /**
     * 选中的省
     */
    public int selectedProvince = -1;

    /**
     * 选中的市
     */
    public int selectedCity = -1;

    /**
     * 选中的县
     */
    public int selectedCountry = -1;

    // 地区选择监听器
    public OnAreaSelectedListener listener;

    /**
     * Set in onCreate; selectIndices(null) checks it so it can run before the views exist and then
     * only builds tabTitles.
     */
    public boolean created;

    public AreaPickerDialog(@NonNull Context context, int themeResId, List<AreaBean> provinceItems) {
        super(context, themeResId);
        this.provinceItems = provinceItems;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_area_picker);
        Window window = getWindow();
        created = true;
        // Anchors the window to the bottom of the screen and stretches it to full width; the
        // attributes are read, changed and written back because setAttributes is what applies
        // them.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimationPreview);

        tabLayout =  findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        closeButton = findViewById(R.id.close_btn);

        closeButton.setOnClickListener(new CloseClickListener(this));
        // All three pages come from the same layout, each inflated separately, so each
        // findViewById below finds that page's own RecyclerView.
        View firstView = LayoutInflater.from(context).inflate(R.layout.item_pop_area_picker, null, false);
        View secondView = LayoutInflater.from(context).inflate(R.layout.item_pop_area_picker, null, false);
        View thirdView = LayoutInflater.from(context).inflate(R.layout.item_pop_area_picker, null, false);
        RecyclerView firstList = firstView.findViewById(R.id.recyclerview);
        this.cityRecycler = secondView.findViewById(R.id.recyclerview);

        this.countryRecycler = thirdView.findViewById(R.id.recyclerview);
        pageViews = new ArrayList<>();
        pageViews.add(firstView);
        pageViews.add(secondView);
        pageViews.add(thirdView);
        pagerAdapter = new AreaPagerAdapter();
        // setAdapter and setupWithViewPager read the page count and titles right away, which is
        // why tabTitles must already exist.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);


        // The first page's list is kept only in a local and handed to PageChangeListener at the
        // end, since no field holds it.
        provinceAdapter = new AreaItemAdapter(R.layout.item_pop_area_picker_text, provinceItems);
        firstList.setAdapter(provinceAdapter);
        firstList.setLayoutManager(new LinearLayoutManager(context));
        // Province taps fill the city list, city taps fill the county list or finish the pick, and
        // county taps finish it.
        provinceAdapter.setOnItemClickListener(new ProvinceClickListener(this));

        // Starts empty; it fills only on a province tap or a selectIndices call with indices.
        cityItems = new ArrayList<>();

        cityAdapter = new CityItemAdapter(R.layout.item_pop_area_picker_text, cityItems);
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        this.cityRecycler.setLayoutManager(cityLayoutManager);
        this.cityRecycler.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new CityClickListener(this));

        countryItems = new ArrayList<>();

        countryAdapter = new CountryItemAdapter(R.layout.item_pop_area_picker_text, countryItems);
        LinearLayoutManager countryLayoutManager = new LinearLayoutManager(context);
        this.countryRecycler.setLayoutManager(countryLayoutManager);
        this.countryRecycler.setAdapter(countryAdapter);

        countryAdapter.setOnItemClickListener(new CountryClickListener(this));

        // Added after all three lists are set up, since it scrolls them to the selected index
        // whenever a page is chosen.
        viewPager.addOnPageChangeListener(new PageChangeListener(this, firstList));
    }

    /**
     * These static accessors take the dialog as an argument and give the listener classes read and
     * write access to its fields; each setter returns the value it just stored.
     */
    public static OnAreaSelectedListener getListener(AreaPickerDialog dialog) {
        return dialog.listener;
    }

    public static int getPendingCity(AreaPickerDialog dialog) {
        return dialog.pendingCity;
    }

    public static int getPendingCountry(AreaPickerDialog dialog) {
        return dialog.pendingCountry;
    }

    public static AreaItemAdapter getProvinceAdapter(AreaPickerDialog dialog) {
        return dialog.provinceAdapter;
    }

    public static CityItemAdapter getCityAdapter(AreaPickerDialog dialog) {
        return dialog.cityAdapter;
    }

    public static CountryItemAdapter getCountryAdapter(AreaPickerDialog dialog) {
        return dialog.countryAdapter;
    }

    public static List<AreaBean.CityBean> getCityItems(AreaPickerDialog dialog) {
        return dialog.cityItems;
    }

    public static List<AreaBean.CityBean.CountryBean> getCountryItems(AreaPickerDialog dialog) {
        return dialog.countryItems;
    }

    public static AreaPagerAdapter getPagerAdapter(AreaPickerDialog dialog) {
        return dialog.pagerAdapter;
    }

    public static RecyclerView getCityRecycler(AreaPickerDialog dialog) {
        return dialog.cityRecycler;
    }

    public static RecyclerView getCountryRecycler(AreaPickerDialog dialog) {
        return dialog.countryRecycler;
    }

    public static int getSelectedProvince(AreaPickerDialog dialog) {
        return dialog.selectedProvince;
    }

    public static int getSelectedCity(AreaPickerDialog dialog) {
        return dialog.selectedCity;
    }

    public static int getSelectedCountry(AreaPickerDialog dialog) {
        return dialog.selectedCountry;
    }

    public static int setSelectedProvince(AreaPickerDialog dialog, int selectedProvince) {
        dialog.selectedProvince = selectedProvince;
        return dialog.selectedProvince;
    }

    public static int setSelectedCity(AreaPickerDialog dialog, int selectedCity) {
        dialog.selectedCity = selectedCity;
        return dialog.selectedCity;
    }

    public static int setSelectedCountry(AreaPickerDialog dialog, int selectedCountry) {
        dialog.selectedCountry = selectedCountry;
        return dialog.selectedCountry;
    }

    public static int setPendingProvince(AreaPickerDialog dialog, int pendingProvince) {
        dialog.pendingProvince = pendingProvince;
        return dialog.pendingProvince;
    }

    public static int setPendingCity(AreaPickerDialog dialog, int pendingCity) {
        dialog.pendingCity = pendingCity;
        return dialog.pendingCity;
    }

    public static int setPendingCountry(AreaPickerDialog dialog, int pendingCountry) {
        dialog.pendingCountry = pendingCountry;
        return dialog.pendingCountry;
    }

    public static List<AreaBean> getProvinceItems(AreaPickerDialog dialog) {
        return dialog.provinceItems;
    }

    public static int getPendingProvince(AreaPickerDialog dialog) {
        return dialog.pendingProvince;
    }

    public static TabLayout getTabLayout(AreaPickerDialog dialog) {
        return dialog.tabLayout;
    }

    public static ViewPager getViewPager(AreaPickerDialog dialog) {
        return dialog.viewPager;
    }

    public static List<String> getTabTitles(AreaPickerDialog dialog) {
        return dialog.tabTitles;
    }

    public static List<View> getPageViews(AreaPickerDialog dialog) {
        return dialog.pageViews;
    }

    /**
     * 按索引设置选中项
     *
     * @param indexes 索引
     *                <p>
     *                参数可为空
     */
    public void selectIndices(int... indexes) {
        // Replaces tabTitles with a new list on every call. An empty argument list gives an empty
        // array, not null, and like any length other than two or three it leaves tabTitles empty
        // with nothing else changed.
        tabTitles = new ArrayList<>();
        // Null resets to a single 请选择 tab; before onCreate only that title is set, which gives the
        // pager its first page count.
        if (indexes == null) {
            tabTitles.add("请选择");
            if (created) {
                // Calling setupWithViewPager again rebuilds the tabs from the adapter's new count
                // and titles; the same pair of calls follows every change to tabTitles here and in
                // the listeners.
                tabLayout.setupWithViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();

                tabLayout.getTabAt(0).select();
                // Clears the highlight of the last tapped province and city; the pending and
                // selected indices themselves are left unchanged.
                if (pendingProvince != -1)
                    provinceItems.get(pendingProvince).setStatus(false);
                if (pendingCity != -1)
                    provinceItems.get(pendingProvince).getChildren().get(pendingCity).setStatus(false);


                // Empties the city and county pages, so after a reset only the province page has
                // items.
                cityItems.clear();
                countryItems.clear();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                countryAdapter.notifyDataSetChanged();
            }
            return;
        }

        // Example: selectIndices(2, 5, 1) titles the tabs with province 2, city 5 of that province
        // and county 1 of that city, selects tab 2, fills the city page with province 2's cities
        // and the county page with city 5's counties, and sets the selected indices to 2, 5 and 1.
        // Every index must exist in the tree, or the get calls throw.
        if (indexes.length == 3) {
            tabTitles.add(provinceItems.get(indexes[0]).getName());
            tabTitles.add(provinceItems.get(indexes[0]).getChildren().get(indexes[1]).getName());
            tabTitles.add(provinceItems.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getName());
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter.notifyDataSetChanged();

            tabLayout.getTabAt(indexes.length - 1).select();
            // Highlights of the previously tapped province and city are cleared before the new
            // path is marked.
            if (pendingProvince != -1)
                provinceItems.get(pendingProvince).setStatus(false);
            if (pendingCity != -1)
                provinceItems.get(pendingProvince).getChildren().get(pendingCity).setStatus(false);

            provinceItems.get(indexes[0]).setStatus(true);
            provinceItems.get(indexes[0]).getChildren().get(indexes[1]).setStatus(true);
            provinceItems.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).setStatus(true);

            cityItems.clear();
            cityItems.addAll(provinceItems.get(indexes[0]).getChildren());

            this.countryItems.clear();
            this.countryItems.addAll(provinceItems.get(indexes[0]).getChildren().get(indexes[1]).getChildren());

            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            countryAdapter.notifyDataSetChanged();
            // Only the selected indices are set; the pending indices keep whatever the last taps
            // left, and those are what the click listeners report.
            selectedProvince = indexes[0];
            selectedCity = indexes[1];
            selectedCountry = indexes[2];

            // Brings the chosen county into view on the county page; -1 would map to the top.
            this.countryRecycler.scrollToPosition(selectedCountry == -1 ? 0 : selectedCountry);
        }

        // Two indices mark a province and a city: two tabs, tab 1 selected, the selected county
        // reset to -1, and the county list and its flags left as they were.
        if (indexes.length == 2) {
            tabTitles.add(provinceItems.get(indexes[0]).getName());
            tabTitles.add(provinceItems.get(indexes[0]).getChildren().get(indexes[1]).getName());
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter.notifyDataSetChanged();

            tabLayout.getTabAt(indexes.length - 1).select();
            if (pendingProvince != -1)
                provinceItems.get(pendingProvince).setStatus(false);
            if (pendingCity != -1)
                provinceItems.get(pendingProvince).getChildren().get(pendingCity).setStatus(false);

            provinceItems.get(indexes[0]).setStatus(true);
            provinceItems.get(indexes[0]).getChildren().get(indexes[1]).setStatus(true);

            cityItems.clear();
            cityItems.addAll(provinceItems.get(indexes[0]).getChildren());

            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();

            selectedProvince = indexes[0];
            selectedCity = indexes[1];
            selectedCountry = -1;
            this.cityRecycler.scrollToPosition(selectedCity == -1 ? 0 : selectedCity);
        }
    }
}
