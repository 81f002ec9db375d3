/*
 * Holds the views of the order-chart header, which has no data variables: the level filter with
 * its drop-down and three texts, the tab container and a view pager. The constructor takes all ten
 * views from mapBindings by slot, keeps them in final fields and marks the binding dirty.
 * Executing a pass only clears that mark, so no view content is set here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;
import com.teldato.distribution.widget.NoScrollViewPager;

/**
 * Binds the order-chart header: the level filter and the day/week/month/total pages.
 */
public class TabHeaderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 9; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.allText, 1);
        sViewsWithIds.put(R.id.dropDownIcon, 2);
        sViewsWithIds.put(R.id.dropDownLayout, 3);
        sViewsWithIds.put(R.id.filterLayout, 4);
        sViewsWithIds.put(R.id.firstText, 5);
        sViewsWithIds.put(R.id.secondText, 6);
        sViewsWithIds.put(R.id.selectedText, 7);
        sViewsWithIds.put(R.id.tabContainer, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView allText;
    @NonNull
    public final ImageView dropDownIcon;
    @NonNull
    public final LinearLayout dropDownLayout;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView selectedText;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final NoScrollViewPager viewPager;
    /**
     * Starts at -1L, so hasPendingBindings is true from creation; invalidateAll then sets it to
     * 0x1 and executeBindings to 0.
     */
    public long dirtyFlags = -1L;

    public TabHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine id-mapped views at 1 to 9, matching the highest
        // value put in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TabHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.allText = (TextView) bindings[1];
        this.dropDownIcon = (ImageView) bindings[2];
        this.dropDownLayout = (LinearLayout) bindings[3];
        this.filterLayout = (LinearLayout) bindings[4];
        this.firstText = (TextView) bindings[5];
        this.secondText = (TextView) bindings[6];
        this.selectedText = (TextView) bindings[7];
        this.tabContainer = (LinearLayout) bindings[8];
        // The pager is cast to NoScrollViewPager, so the view with id viewPager must be of that
        // type or a subclass, or the cast throws.
        this.viewPager = (NoScrollViewPager) bindings[9];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        // Tags the root so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the pass it leads to only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is answered with true; the value is not kept.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since none is observed.
        return false;
    }
}
