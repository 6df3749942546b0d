/*
 * Shows the subscription purchase screen with a toolbar whose up arrow goes back. The layout's
 * sign_up_button is found and given a click listener.
 */
package com.telnovo.bookmark.subscription;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;

public class BuySubscriptionActivity extends BaseActivity {

    private Button signUpButton;

    /**
     * The up arrow enabled in onCreate goes through the normal back handling, and returning true
     * marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_subscription_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow that onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Buy As par your need");
        FirebaseAuth.getInstance();
        signUpButton = (Button) findViewById(R.id.sign_up_button);
        FirebaseDatabase.getInstance().getReference("folders");

        signUpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
