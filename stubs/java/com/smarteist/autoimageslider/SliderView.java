// Stand-in for smarteist's Android Image Slider (com.smarteist:autoimageslider, which can't be had here).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Shows the adapter's current page, one view holder bound to each page in turn, with a row of
 * dots under it (the current page's dot filled). Once auto-cycle is started the next page comes
 * every few seconds while the view is attached, wrapping to the first.
 */
public class SliderView extends FrameLayout {
    private static final long SCROLL_TIME_MS = 2000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            setCurrentPage(currentPage + 1);
            handler.postDelayed(this, SCROLL_TIME_MS);
        }
    };
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentPage(currentPage);
        }
    };

    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder viewHolder;
    private int currentPage;
    private boolean autoCycle;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter sliderAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        removeAllViews();
        viewHolder = null;
        adapter = sliderAdapter;
        adapter.registerDataSetObserver(dataSetObserver);
        setCurrentPage(0);
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(nextPage);
        if (isAttachedToWindow()) {
            handler.postDelayed(nextPage, SCROLL_TIME_MS);
        }
    }

    /**
     * The dots move without animation here, so the type selects nothing.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /**
     * Only the plain change (SIMPLETRANSFORMATION) exists here, so the animation selects nothing.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /**
     * Binds the page (wrapped into the adapter's count) to the view holder, made on first use.
     */
    @SuppressWarnings("unchecked")
    private void setCurrentPage(int page) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            removeAllViews();
            viewHolder = null;
            currentPage = 0;
            return;
        }
        currentPage = page % count;
        if (viewHolder == null) {
            viewHolder = adapter.onCreateViewHolder(this);
            addView(viewHolder.itemView);
        }
        adapter.onBindViewHolder(viewHolder, currentPage);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        float radius = 4 * getResources().getDisplayMetrics().density;
        float left = (getWidth() - (count * 2 - 1) * 2 * radius) / 2 + radius;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(left + i * 4 * radius, getHeight() - 3 * radius, radius, dotPaint);
        }
    }
}
