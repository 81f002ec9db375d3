/*
 * Lets a user who is resetting a password pick one of the stores passed in under STORE_LIST, then
 * moves on to ForgetChangePsdActivity. The first store is preselected. The chosen store's member
 * code, name and account live in three activity fields that both the list rows and the toolbar's
 * next action read. Tapping a row's check icon overwrites those fields and redraws the whole list,
 * so the row whose member code matches is the one drawn as checked.
 */
package com.teldato.distribution.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ActivityBindStoreBinding;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.login.ForgetPsdStoreBean;

import java.util.ArrayList;
import java.util.List;

public class ForgetPsdChooseStoreActivity extends BaseToolBarActivity<ActivityBindStoreBinding> {


    /**
     * Backing list for the adapter, filled once in onCreate from the intent extra.
     */
    public List<ForgetPsdStoreBean> stores = new ArrayList<>();
    /**
     * Member code of the currently chosen store; it stays empty when no store was passed, and the
     * next action does nothing while it is empty.
     */
    public String memberCode = "";
    public String storeName = "";
    public String storeAccount = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_store;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.forget_choose_store);
        // Forwards the chosen store plus the PHONE extra this screen received; finish() takes the
        // picker off the back stack after handing off.
        setRightText(R.string.forget_store_next, v -> {
            if (!TextUtils.isEmpty(memberCode)) {
                Intent intent = new Intent();
                intent.setClass(this, ForgetChangePsdActivity.class);
                intent.putExtra("MEMBER_CODE", memberCode);
                intent.putExtra("PHONE", getIntent().getStringExtra("PHONE"));
                intent.putExtra("STORE_NAME", storeName);
                intent.putExtra("STORE_ACCOUNT", storeAccount);
                startActivity(intent);
                finish();
            }
        });
        // With an absent or empty list nothing is preselected, the three fields keep their empty
        // values and the next button stays inert.
        List<ForgetPsdStoreBean> list = (List<ForgetPsdStoreBean>) getIntent().getSerializableExtra("STORE_LIST");
        if (list != null && list.size() > 0) {
            memberCode = list.get(0).getMemberCode();
            storeName = list.get(0).getStoreName();
            storeAccount = list.get(0).getStoreAccount();
        }
        stores.clear();
        if (list != null) {
            stores.addAll(list);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new StoreAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    public StoreAdapter adapter;

    public class StoreAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_store, parent, false);
            return new StoreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StoreViewHolder viewHolder = (StoreViewHolder) holder;
            ForgetPsdStoreBean bean = stores.get(position);
            viewHolder.nameText.setText(bean.getStoreName());
            viewHolder.accountText.setText(bean.getStoreAccount());
            // Selection is matched by member code, not by position, so two stores sharing a code
            // would both show as checked.
            if (TextUtils.equals(memberCode, bean.getMemberCode())) {
                viewHolder.checkIcon.setImageResource(R.mipmap.store_checked);
            } else {
                viewHolder.checkIcon.setImageResource(R.mipmap.store_unchecked);
            }
            viewHolder.checkIcon.setOnClickListener(v -> {
                memberCode = bean.getMemberCode();
                storeName = bean.getStoreName();
                storeAccount = bean.getStoreAccount();
                // A full refresh is needed because the previously checked row, wherever it sits,
                // must switch back to the unchecked icon.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        class StoreViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkIcon;
            public TextView nameText;
            public TextView accountText;

            public StoreViewHolder(@NonNull View itemView) {
                super(itemView);
                checkIcon = itemView.findViewById(R.id.checkIcon);
                nameText = itemView.findViewById(R.id.nameText);
                accountText = itemView.findViewById(R.id.accountText);
            }
        }
    }
}
