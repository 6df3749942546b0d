package com.telnovo.bookmark.mail;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import com.telnovo.bookmark.R;

/**
 * The static animator fields only hold the sets loaded by the most recent flipCard call.
 */
public class CardFlipper {
    private static AnimatorSet rightOutAnimator;
    private static AnimatorSet rightInAnimator;
    private static AnimatorSet leftOutAnimator;
    private static AnimatorSet leftInAnimator;

    /**
     * Flips the front and back cards of an item view
     *
     * @param context used to load the flip animators
     * @param front View to flip in the front
     * @param back View to flip in the back
     * @param isNextFront if the next card to show is the front
     */
    public static void flipCard(Context context, View front, View back, boolean isNextFront) {
        // Animators are loaded fresh on every call, so each flip gets its own sets and targets,
        // and earlier flips keep theirs.
        leftInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_left_in);
        rightOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_right_out);
        leftOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_left_out);
        rightInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.card_flip_right_in);

        AnimatorSet showFrontAnimator = new AnimatorSet();
        AnimatorSet showBackAnimator = new AnimatorSet();

        leftInAnimator.setTarget(front);
        rightOutAnimator.setTarget(back);
        // Front comes in from the left while back goes out to the right, played together.
        showFrontAnimator.playTogether(leftInAnimator, rightOutAnimator);

        leftOutAnimator.setTarget(front);
        rightInAnimator.setTarget(back);
        showBackAnimator.playTogether(rightInAnimator, leftOutAnimator);

        // Both sets are built but only one starts: the front one when isNextFront is true, the
        // back one otherwise.
        if (isNextFront) {
            showFrontAnimator.start();
        } else {
            showBackAnimator.start();
        }
    }
}
