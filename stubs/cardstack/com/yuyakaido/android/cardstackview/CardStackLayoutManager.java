/*
 * Stand-in for card-stack-view's CardStackLayoutManager (not on Maven Central): lays out the card
 * at topPosition over the whole view and tells its CardStackListener when a card appears and when
 * it is swiped.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition = 0;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener != null ? listener : CardStackListener.DEFAULT;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the top card is attached and laid out over the whole view, unlike card-stack-view,
        // which also lays out cards beneath it.
        detachAndScrapAttachedViews(recycler);
        if (topPosition < state.getItemCount()) {
            View card = recycler.getViewForPosition(topPosition);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + getDecoratedMeasuredWidth(card), getPaddingTop() + getDecoratedMeasuredHeight(card));
            listener.onCardAppeared(card, topPosition);
        }
    }

    /**
     * The swipe happens at once, with no animation or onCardDragging calls, unlike the library's
     * animated swipe.
     */
    void swipe() {
        if (topPosition < getItemCount()) {
            View card = getChildCount() > 0 ? getChildAt(0) : null;
            if (card != null) listener.onCardDisappeared(card, topPosition);
            topPosition++;
            listener.onCardSwiped(swipeAnimationSetting.getDirection());
            requestLayout();
        }
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        requestLayout();
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }
}
