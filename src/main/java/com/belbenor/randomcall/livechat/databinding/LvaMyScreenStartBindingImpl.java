/*
 * Turns an inflated lva_my_screen_start tree into a LvaMyScreenStartBinding. The static id map
 * gives each of the thirteen named views a slot, and mapBindings fills a 14-entry array from the
 * root. The private constructor hands those slots to the base class, tags the root and ends with
 * invalidateAll. That sets the single dirty bit and schedules a rebind, and executeBindings later
 * clears it, so hasPendingBindings reports true from construction until that first pass runs. The
 * layout declares no variables, so setVariable and onFieldChange do nothing with their input.
 */
package com.belbenor.randomcall.livechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Concrete binding for lva_my_screen_start. No variables, so only view lookup and one dirty bit.
 */
public class LvaMyScreenStartBindingImpl extends LvaMyScreenStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Menu entries in screen order take slots 1..11, the two ad containers 12 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LLRealvideocall, 1);
        sViewsWithIds.put(R.id.LLvideocall, 2);
        sViewsWithIds.put(R.id.cardfreelivedating, 3);
        sViewsWithIds.put(R.id.cardnearbylivechat, 4);
        sViewsWithIds.put(R.id.videocallwithgirls, 5);
        sViewsWithIds.put(R.id.adviceforcouple, 6);
        sViewsWithIds.put(R.id.latestvideocall, 7);
        sViewsWithIds.put(R.id.joinliveroom, 8);
        sViewsWithIds.put(R.id.LLRate, 9);
        // LLPrivacy sits at slot 10, which the constructor reads as bindings[10] for its first
        // base argument; moving any slot here means changing the matching cast below.
        sViewsWithIds.put(R.id.LLPrivacy, 10);
        sViewsWithIds.put(R.id.LLShare, 11);
        sViewsWithIds.put(R.id.flnative, 12);
        sViewsWithIds.put(R.id.fladplaceholder, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LvaMyScreenStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LvaMyScreenStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's name order, not slot order: LLPrivacy (slot 10)
        // comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The base class has no field for the root, so it is kept here only to clear its layout
        // tag before setRootTag claims the root for this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones value the field starts with,
                // so after construction exactly bit 0 is set.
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
        // Reached only after executeBindings has zeroed the flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, so a caller setting a variable that this layout lacks gets no
        // signal of it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
