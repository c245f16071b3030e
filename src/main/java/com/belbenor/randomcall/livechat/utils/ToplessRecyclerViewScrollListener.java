package com.belbenor.randomcall.livechat.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The upward twin of EndlessRecyclerViewScrollListener, for lists whose newest item is at the
 * bottom (the chat). It calls onLoadMore when the first visible item comes within visibleThreshold
 * items of the top while the user scrolls up, and reports the last visible item on every scroll.
 */
public abstract class ToplessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int startingPageIndex = 0;
    LinearLayoutManager mLayoutManager;

    public ToplessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        onScrollPosition(mLayoutManager.findLastVisibleItemPosition());

        // A smaller item count means the list was replaced, so paging restarts from
        // startingPageIndex. On an empty list, paging waits for the first load again.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // The count grew since the last request, so that load has finished.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // A request fires only when no load is pending, the top is near and the list is being
        // scrolled up (dy < 0). Layout passes (dy 0) and downward scrolls never load.
        if (!loading && firstVisibleItemPosition != RecyclerView.NO_POSITION
                && firstVisibleItemPosition <= visibleThreshold && dy < 0) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /**
     * The next growth in item count is treated as a finished load. currentPage is left unchanged.
     */
    public void resetState() {
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    /**
     * Called on every scroll with the adapter position of the last visible item.
     */
    public abstract void onScrollPosition(int lastVisibleItem);
}
