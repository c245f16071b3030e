package com.belbenor.randomcall.livechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the card list layout. It has no variables, only view lookup and one dirty bit.
 */
public class VideochatroomActivityCardnewBindingImpl extends VideochatroomActivityCardnewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the ScrollView root. The first ad pair takes slots 1 and 2, card1 to card13
        // take 3 to 15 and the second ad pair 16 and 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.flnative, 1);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.fladplaceholder, 2);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card1, 3);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card2, 4);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card3, 5);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card4, 6);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card5, 7);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card6, 8);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card7, 9);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card8, 10);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card9, 11);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card10, 12);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card11, 13);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card12, 14);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.card13, 15);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.flnative1, 16);
        sViewsWithIds.put(com.belbenor.randomcall.livechat.R.id.fladplaceholder1, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public VideochatroomActivityCardnewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: seventeen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VideochatroomActivityCardnewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order: card1 (slot 3), then card10 (slot 12).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
