package com.telnovo.bookmark.rateappapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.telnovo.bookmark.R;

public class MainActivity extends AppCompatActivity {

    private ReviewManager reviewManager;

    private void setupRateButton() {
        reviewManager = ReviewManagerFactory.create(this);
        findViewById(R.id.btn_rate_app).setOnClickListener(view -> requestReview());
    }

    private void showFeedbackDialog() {
        new c.b.a.d.t.b_2(this)
                .c_5(R.string.rate_app_title)
                .b_5(R.string.rate_app_message)
                .c_6(R.string.rate_btn_pos, (dialogInterface, i) -> {
                })
                .a_6(R.string.rate_btn_neg, (dialogInterface, i) -> {
                })
                .b_6(R.string.rate_btn_nut, (dialogInterface, i) -> {
                })
                .a_7(dialog -> {
                })
                .c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rate_us);
        setupRateButton();
    }

    public void requestReview() {
        reviewManager.a().a(task -> {
            if (task.d()) {
                // Review info is available; launch the in-app review flow.
                ReviewInfo reviewInfo = task.b();
                reviewManager.launchReviewFlow(this, reviewInfo).a(result -> {
                });
            } else {
                // Fall back to the app's own rating dialog.
                showFeedbackDialog();
            }
        });
    }
}
