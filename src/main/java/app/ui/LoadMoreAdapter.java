/*
 * Base for paged RecyclerView lists: subclasses create and bind the rows and give the row count.
 * This class keeps the loaded rows and the paging flags. appendData adds each page to items,
 * records hasMore and clears loadingMore before redrawing.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: rows are kept in items, and each further page is appended.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items = new ArrayList<>();
    public int pageSize = 10;
    public boolean hasMore;
    public boolean loadingMore;
    public int normalColor;
    public int importantColor;

    public abstract int getDataCount();

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Adds the next page; hasMore tells whether the server may have another one.
     */
    public void appendData(List<T> data, boolean hasMore) {
        this.hasMore = hasMore;
        // Cleared on every reply, so the next page can be asked for.
        loadingMore = false;
        if (data != null) {
            // A null page still updates hasMore and redraws.
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Comes from getDataCount, not items.size(), so each subclass decides the count.
        return getDataCount();
    }
}
