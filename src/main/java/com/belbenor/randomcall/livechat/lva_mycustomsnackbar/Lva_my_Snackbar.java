package com.belbenor.randomcall.livechat.lva_mycustomsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belbenor.randomcall.livechat.R;
import com.belbenor.randomcall.livechat.databinding.LvaMyLayoutTsnackbarBinding;

/**
 * A snackbar that slides in at the top of the screen (lva_my_layout_tsnackbar). Like the Material
 * one it is added to the nearest CoordinatorLayout above the given view, or else to the content
 * frame, and only one is on screen at a time.
 */
public final class Lva_my_Snackbar {

    /**
     * Durations as in Material's Snackbar: a positive value is in milliseconds.
     */
    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_SHORT = -1;
    private static final int LENGTH_LONG = 0;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The snackbar on screen now; showing another one removes it.
     */
    private static Lva_my_Snackbar current;

    private final ViewGroup mTargetParent;
    private final LvaMyLayoutTsnackbarBinding mBinding;
    private final int mDuration;
    private final Runnable mTimeout = this::dismiss;
    private final Runnable mRemove = this::removeView;

    private Lva_my_Snackbar(ViewGroup parent, CharSequence text, int duration) {
        mTargetParent = parent;
        // Inflated against the parent, so the view gets that parent's kind of layout params.
        mBinding = LvaMyLayoutTsnackbarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        mBinding.tvSnackbar.setText(text);
        mDuration = duration;
    }

    /**
     * Throws IllegalArgumentException when view is null or has no suitable parent.
     */
    public static Lva_my_Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Lva_my_Snackbar(parent, text, duration);
    }

    /**
     * Walks up from view: the first CoordinatorLayout wins; otherwise the content frame, or the
     * outermost FrameLayout when there is none.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    /**
     * The snackbar's root view, for colours and layout params.
     */
    public View getView() {
        return mBinding.getRoot();
    }

    /**
     * Keeps the bar no wider than maxWidth. 0, as from a view not laid out yet, leaves the width
     * as it is.
     */
    public Lva_my_Snackbar setMaxWidth(int maxWidth) {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        if (maxWidth > 0 && params != null
                && (params.width == ViewGroup.LayoutParams.MATCH_PARENT || params.width > maxWidth)) {
            params.width = maxWidth;
            getView().setLayoutParams(params);
        }
        return this;
    }

    /**
     * Shows the bar on the main thread and hides it again once its duration is over.
     */
    public void show() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showView();
        } else {
            handler.post(this::showView);
        }
    }

    private void showView() {
        if (current != null && current != this) {
            current.removeView();
        }
        current = this;
        View view = getView();
        if (view.getParent() == null) {
            mTargetParent.addView(view);
        }
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.top_in));
        handler.removeCallbacks(mTimeout);
        if (mDuration != LENGTH_INDEFINITE) {
            int duration = mDuration == LENGTH_SHORT ? SHORT_DURATION_MS
                    : mDuration == LENGTH_LONG ? LONG_DURATION_MS : mDuration;
            handler.postDelayed(mTimeout, duration);
        }
    }

    /**
     * Slides the bar out, then takes it off the screen.
     */
    private void dismiss() {
        handler.removeCallbacks(mTimeout);
        View view = getView();
        if (view.getParent() == null) {
            return;
        }
        Animation out = AnimationUtils.loadAnimation(view.getContext(), R.anim.top_out);
        view.startAnimation(out);
        handler.postDelayed(mRemove, out.getDuration());
    }

    private void removeView() {
        handler.removeCallbacks(mTimeout);
        handler.removeCallbacks(mRemove);
        View view = getView();
        view.clearAnimation();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (current == this) {
            current = null;
        }
    }
}
