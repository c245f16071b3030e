// Stand-in for realm's RealmRecyclerViewAdapter (realm-android-adapters): a RecyclerView adapter
// over a Realm collection that, with autoUpdate, redraws its rows whenever the collection's table
// changes.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean mAutoUpdate;
    private final OrderedRealmCollection<T> mData;
    private final OrderedRealmCollectionChangeListener<RealmResults<T>> mListener;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        mData = data;
        mAutoUpdate = autoUpdate;
        mListener = (collection, changeSet) -> notifyDataSetChanged();
    }

    /** Starts listening while a RecyclerView shows this adapter. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mAutoUpdate && isDataValid() && mData instanceof RealmResults) {
            ((RealmResults<T>) mData).addChangeListener(mListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mAutoUpdate && isDataValid() && mData instanceof RealmResults) {
            ((RealmResults<T>) mData).removeChangeListener(mListener);
        }
    }

    /** No rows once the data's Realm is closed. */
    @Override
    public int getItemCount() {
        return isDataValid() ? mData.size() : 0;
    }

    public T getItem(int index) {
        return isDataValid() ? mData.get(index) : null;
    }

    private boolean isDataValid() {
        return mData != null && mData.isValid();
    }
}
