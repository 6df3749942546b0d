// Stand-in for Play Core's in-app review: no review is available unless a test calls setReviewAvailable(true).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import tasks.Task;
import tasks.Tasks;

public class ReviewManagerFactory {
    private static boolean reviewAvailable;

    private ReviewManagerFactory() {
    }

    /** For tests only. */
    public static void setReviewAvailable(boolean available) {
        reviewAvailable = available;
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                if (!reviewAvailable) {
                    return Tasks.forException(new Exception("No in-app review is available."));
                }
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // Completes at once and shows nothing, where Play may show a review card first.
                return Tasks.forResult(null);
            }
        };
    }
}
