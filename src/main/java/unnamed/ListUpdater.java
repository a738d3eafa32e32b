package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Replaces the items behind a RecyclerView adapter and tells the adapter.
 */
public final class ListUpdater {
    private ListUpdater() {
    }

    /**
     * The list becomes newItems (null empties it) and the adapter redraws.
     */
    public static <T> void replaceAll(RecyclerView.Adapter<?> adapter, List<T> items, List<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * As {@link #replaceAll(RecyclerView.Adapter, List, List)}; the empty view (may be null) shows
     * while the list is empty.
     */
    public static <T> void replaceAll(RecyclerView.Adapter<?> adapter, List<T> items, List<? extends T> newItems, View emptyView) {
        replaceAll(adapter, items, newItems);
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * After items were removed or added anywhere in the list: the first min(old, new) rows are
     * redrawn and the rest removed or inserted at the end.
     */
    public static void notifyRange(RecyclerView.Adapter<?> adapter, int oldCount, int newCount) {
        adapter.notifyItemRangeChanged(0, Math.min(oldCount, newCount));
        if (oldCount > newCount) {
            adapter.notifyItemRangeRemoved(newCount, oldCount - newCount);
        } else if (newCount > oldCount) {
            adapter.notifyItemRangeInserted(oldCount, newCount - oldCount);
        }
    }
}
