/*
 * Builds the chat fragment binding. The static id map gives each id-bearing view a slot,
 * mapBindings walks the root's tree into a six-entry array, and the private constructor passes
 * those entries to the base class and keeps the root CoordinatorLayout itself. With no variables
 * or observables, the only state is mDirtyFlags. It starts as all ones, invalidateAll sets it to 1
 * and requests a rebind, and executeBindings resets it to 0. So hasPendingBindings stays true from
 * construction until the first pass runs.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Concrete binding for lva_my_fragment_chat. A binding pass only clears the dirty flag.
 */
public class LvaMyFragmentChatBindingImpl extends LvaMyFragmentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings has no nested layout bindings to create.
        sIncludes = null;
        // Slot 0 is the root CoordinatorLayout; the five ids take slots 1..5 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clmain2, 1);
        sViewsWithIds.put(R.id.swiprefesh, 2);
        sViewsWithIds.put(R.id.rv_chat_list, 3);
        sViewsWithIds.put(R.id.fladplaceholder, 4);
        sViewsWithIds.put(R.id.tv_no_data_txt, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LvaMyFragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus 5 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view found at that slot has the declared class; a layout change that
     * swaps a widget type throws ClassCastException here.
     */
    private LvaMyFragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order (field names), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once, so the first scheduled pass runs and clears the flag even
        // though it sets no view values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variables, so one bit stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this callback never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
