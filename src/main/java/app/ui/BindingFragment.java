package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teldato.distribution.widget.UserProgressDialog;

/**
 * A fragment whose view is the data binding of getLayoutId().
 */
public abstract class BindingFragment<B extends ViewDataBinding> extends Fragment {
    /**
     * The order charts' level filter, chosen in the dealer list header and shared by every chart.
     */
    public static int chartFilter;

    public B binding;
    public UserProgressDialog progressDialog;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        progressDialog = new UserProgressDialog(getActivity());
        return binding.getRoot();
    }

    /** Loads the page again with the current filter; the order charts that have loaded do. */
    public void reload() {
    }

    /** Reloads the order charts among the fragments of the activity that shows the filter. */
    public static void reloadCharts(Context context) {
        for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BindingFragment) {
                ((BindingFragment<?>) fragment).reload();
            }
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
