/*
 * Offers a rate-this-app button that asks the Play in-app review API for a review flow, and shows
 * the app's own rating dialog if that request fails. onCreate inflates the layout, then
 * setupRateButton creates the ReviewManager and wires the button, so requestReview relies on that
 * setup having run first.
 */
package com.telnovo.bookmark.rateappapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.telnovo.bookmark.R;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until setupRateButton runs; requestReview dereferences it.
     */
    private ReviewManager reviewManager;

    private void setupRateButton() {
        reviewManager = ReviewManagerFactory.create(this);
        findViewById(R.id.btn_rate_app).setOnClickListener(view -> requestReview());
    }

    private void showFeedbackDialog() {
        // Every button and the dismiss listener have empty handlers, so any choice only closes the
        // dialog.
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (dialogInterface, i) -> {
                })
                .setNegativeButton(R.string.rate_btn_neg, (dialogInterface, i) -> {
                })
                .setNeutralButton(R.string.rate_btn_nut, (dialogInterface, i) -> {
                })
                .setOnDismissListener(dialog -> {
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rate_us);
        setupRateButton();
    }

    public void requestReview() {
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Review info is available; launch the in-app review flow.
                ReviewInfo reviewInfo = task.getResult();
                // The review flow's own result is ignored; this completion listener is empty.
                reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(result -> {
                });
            } else {
                // Fall back to the app's own rating dialog.
                showFeedbackDialog();
            }
        });
    }
}
