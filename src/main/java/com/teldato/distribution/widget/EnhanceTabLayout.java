/*
 * Wraps a Material TabLayout in a FrameLayout and gives each tab an inflated custom view with a
 * text label and an indicator bar, coloured and sized from styled XML attributes. Every
 * constructor runs initAttributes, which reads those attributes and inflates the inner TabLayout.
 * Callers then add tabs one by one with addTab, which keeps customViews in the same order as the
 * tabs. setupWithViewPager registers a listener that moves the pager to the chosen tab and
 * repaints every custom view, using the colour fields that the static accessors also expose.
 */
package com.teldato.distribution.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.util.ScreenUtils;
import app.areapicker.TabStyleListener;

import com.google.android.material.tabs.TabLayout;
import com.teldato.distribution.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EnhanceTabLayout  extends FrameLayout {
    private TabLayout tabLayout;
    /**
     * Colours are resolved ARGB ints and sizes are pixels; tabMode keeps the raw attribute value,
     * where 1 means fixed and any other value means scrollable.
     */
    private int selectedTextColor,indicatorColor,normalTextColor,indicatorHeight,indicatorWidth,tabTextSize,tabMode,tabHeight;
    private List<View> customViews;
    private List<String> tabTitles;

    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Each constructor calls this, so the lists and tabLayout exist before addTab or
     * setupWithViewPager can run; a null attrs simply yields every default below.
     */
    private void initAttributes(Context context,AttributeSet attrs){
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        indicatorColor=ta.getColor(R.styleable.EnhanceTabLayout_indicator_color,context.getResources().getColor(R.color.theme_main_red_color));
        normalTextColor=ta.getColor(R.styleable.EnhanceTabLayout_tab_text_normal_color,context.getResources().getColor(R.color.theme_main_font_style_gray_title));
        selectedTextColor=ta.getColor(R.styleable.EnhanceTabLayout_tab_text_selected_color,context.getResources().getColor(R.color.theme_main_red_color));
        // getDimensionPixelSize treats the default as pixels already, so an unset height is 2 px,
        // not 2 dp.
        indicatorHeight=ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_indicator_height,2);
        // A width of 0 is the "unset" marker: createTabView then keeps the indicator's size from
        // its layout and ignores indicatorHeight too.
        indicatorWidth=ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_indicator_width,0);
        tabTextSize=ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tab_text_size,15);
        tabMode=ta.getInt(R.styleable.EnhanceTabLayout_tab_mode,1);
        // Unlike the raw pixel defaults above, the height default is converted from 40 dp, so it
        // scales with screen density.
        tabHeight=ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tab_custom_height, ScreenUtils.dpToPx(context,40.0F));

        // The TypedArray must not be read after recycle, so every attribute is copied into a field
        // first.
        ta.recycle();

        tabTitles=new ArrayList<>();
        customViews=new ArrayList<>();
        // With attachToRoot true, inflate returns this view itself, so findViewById searches the
        // freshly added children for the TabLayout.
        tabLayout=LayoutInflater.from(getContext()).inflate(R.layout.home_mine_tab_layout,this,true).findViewById(R.id.home_mine_tab);
        tabLayout.setTabMode( tabMode==1?TabLayout.MODE_FIXED:TabLayout.MODE_SCROLLABLE);
        // This listener is registered before any pager listener, so TabLayout notifies it first on
        // each selection.
        tabLayout.addOnTabSelectedListener(new TabStyleListener(this));

    }

    /**
     * The new tab's position equals customViews' size before the add, which is what lets the
     * selection listener match list index to tab position; index is not read.
     */
    public void addTab(String title,int index){
        tabTitles.add(title);
        //自定义 tab 样式
        View tabView=createTabView(getContext(),title,indicatorWidth,indicatorHeight,tabTextSize);
        customViews.add(tabView);
        TabLayout.Tab tab=tabLayout.newTab();
        tab.setCustomView(tabView);
        tabLayout.addTab(tab);
    }

    /**
     * Each call adds one more listener and none is removed; a null pager still gets the restyling,
     * only the page switch is skipped.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager){
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager,this));
    }

    /**
     * Static, and holding the layout weakly, so the listener does not keep the EnhanceTabLayout
     * alive through the TabLayout's listener list.
     */
    private static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener{

        private final ViewPager viewPager;
        private final WeakReference<EnhanceTabLayout> layoutRef;

        ViewPagerTabListener(ViewPager pager,EnhanceTabLayout layout){
            viewPager=pager;
            layoutRef=new WeakReference<>(layout);
        }


        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Every custom view is restyled on each call. The one at the tab's position gets the
            // selected text and indicator colours, and the rest go back to normal.
            if(viewPager!=null){
                viewPager.setCurrentItem(tab.getPosition());
            }
            EnhanceTabLayout layout=layoutRef.get();
            // This is the live list from addTab, so index i is the view of the tab at position i.
            List<View> customViews=layout.getCustomViewList();
            if(customViews!=null&&customViews.size()!=0){
                for(int i=0;i<customViews.size();i++){
                    View v= customViews.get(i);
                    if(v==null){
                        // A null entry ends the whole pass, so views after it keep whatever
                        // colours they had.
                        return;
                    }
                    TextView textView=v.findViewById(R.id.tab_txt);
                    View sign=v.findViewById(R.id.tab_signal);
                    if(i==tab.getPosition()){
                        textView.setTextColor(layout.selectedTextColor);
                        sign.setBackgroundColor(layout.indicatorColor);
                        sign.setVisibility(View.VISIBLE);
                    }else{
                        textView.setTextColor(layout.normalTextColor);
                        sign.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }



    /**
     * textSize is accepted but not read here; the tab height always comes from the tabHeight
     * field, not from a parameter.
     */
    public View createTabView(Context context, String title, int indicatorWidth, int indicatorHeight, int textSize){
        View tabView= LayoutInflater.from(context).inflate(R.layout.home_mine_tab_txt_item,null);
        TextView textView=tabView.findViewById(R.id.tab_txt);
        View indicator=tabView.findViewById(R.id.tab_signal);
        View layout=tabView.findViewById(R.id.custom_tab_layout);
        // Example: indicator_width 30 px with the 2 px default height sets the bar to 30×2; with
        // width 0 the layout's own size stays.
        if(indicatorWidth>0){
            ViewGroup.LayoutParams iparams= indicator.getLayoutParams();
            iparams.width=indicatorWidth;
            iparams.height=indicatorHeight;
            indicator.setLayoutParams(iparams);
        }
        ViewGroup.LayoutParams params=layout.getLayoutParams();
        params.height=tabHeight;
        layout.setLayoutParams(params);
        // Every new tab starts in the normal colour; the selected colour only appears once the
        // selection listener runs.
        textView.setTextColor(normalTextColor);
        textView.setText(title);
        return tabView;
    }

    /**
     * Returns the internal list itself, so changes by the caller break the index-to-position
     * match.
     */
    public List<View> getCustomViewList(){
        return  customViews;
    }

    public TabLayout getTabLayout(){
        return tabLayout;
    }

    /**
     * Static readers of the private fields for code that holds an instance, such as the
     * TabStyleListener registered above.
     */
    public static TabLayout tabLayoutOf(EnhanceTabLayout layout){
        return layout.tabLayout;
    }

    public static int selectedTextColorOf(EnhanceTabLayout layout){
        return layout.selectedTextColor;
    }

    public static int normalTextColorOf(EnhanceTabLayout layout){
        return layout.normalTextColor;
    }

    public static int indicatorColorOf(EnhanceTabLayout layout){
        return layout.indicatorColor;
    }
}
