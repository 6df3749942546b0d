/*
 * Writes a user record to the Firebase Realtime Database; setValue replaces whatever node already
 * sits under the same mobile number, so saving twice keeps only the latest record.
 */
package com.telnovo.bookmark.app;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.bookmark.login.OTPUserModel;

public class UserMasterActivity extends BaseActivity {
    private DatabaseReference userReference;

    // Stores the user under USER_MASTER, keyed by mobile number.
    public void saveUser(OTPUserModel userModel) {
        this.userReference = FirebaseDatabase.getInstance().getReference("USER_MASTER");
        this.userReference.child(userModel.getMobile()).setValue(userModel);
    }
}
