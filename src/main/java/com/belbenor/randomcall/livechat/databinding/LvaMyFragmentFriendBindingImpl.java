package com.belbenor.randomcall.livechat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbenor.randomcall.livechat.R;

/**
 * Concrete binding for lva_my_fragment_friend. A binding pass only clears the dirty flag.
 */
public class LvaMyFragmentFriendBindingImpl extends LvaMyFragmentFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No <include> layouts.
        sIncludes = null;
        // Slot 0 is the root FrameLayout, so the 7 ids take slots 1..7 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clmain2, 1);
        sViewsWithIds.put(R.id.swiprefesh, 2);
        sViewsWithIds.put(R.id.rv_history, 3);
        sViewsWithIds.put(R.id.tv_no_data_txt, 4);
        sViewsWithIds.put(R.id.fladplaceholder, 5);
        sViewsWithIds.put(R.id.ll_signup, 6);
        sViewsWithIds.put(R.id.tv_signup, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LvaMyFragmentFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus 7 mapped ids. It must stay equal to the highest slot + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LvaMyFragmentFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of LvaMyFragmentFriendBinding, each read from its slot
        // in the id map: bindings[1] is R.id.clmain2 and goes to clmain2, and bindings[7] is
        // R.id.tv_signup and goes to tvSignup.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared; setRootTag then makes this instance the one found for
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so a single bit stands for the whole binding.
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
        // No variables are declared; every id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate: a pass only clears the flag set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
