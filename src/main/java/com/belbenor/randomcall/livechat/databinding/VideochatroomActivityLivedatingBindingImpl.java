package com.belbenor.randomcall.livechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the live dating layout. It declares no variables, so this class only finds its views
 * and keeps one dirty bit.
 */
public class VideochatroomActivityLivedatingBindingImpl extends VideochatroomActivityLivedatingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 10 in layout order; slot 0 is the ConstraintLayout root. clickHotGirls
        // sits inside cardliveroom, so it follows it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.scrollView, 1);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.flnative, 2);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.fladplaceholder, 3);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.cardliveroom, 4);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.clickHotGirls, 5);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.clickRoom, 6);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.clickLiveGirlsChat, 7);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.clickRoom1, 8);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.clickVideoStreaming, 9);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.clickLiveVideoChat, 10);
    }

    public VideochatroomActivityLivedatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideochatroomActivityLivedatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, which has no variables.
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
        // No variables exist, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
