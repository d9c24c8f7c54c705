package com.belbetia.healthysports.goodsleep.bean.chat.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 消息列表动画: added rows slide in from the bottom edge of the list and removed rows slide out
 * through it; moves and changes animate as in DefaultItemAnimator.
 */
public class SlideInOutBottomItemAnimator extends DefaultItemAnimator {

    private final RecyclerView mRecyclerView;

    public SlideInOutBottomItemAnimator(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        // Ending any running animation cancels the view's animator, which resets it below.
        endAnimation(holder);
        view.setTranslationY(mRecyclerView.getHeight());
        view.animate().translationY(0).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        view.setTranslationY(0);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        dispatchAddFinished(holder);
                    }
                }).start();
        return false;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        endAnimation(holder);
        view.animate().translationY(mRecyclerView.getHeight()).setDuration(getRemoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        dispatchRemoveStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        // The view may be reused for another row, so it is put back in place.
                        view.setTranslationY(0);
                        dispatchRemoveFinished(holder);
                    }
                }).start();
        return false;
    }
}
