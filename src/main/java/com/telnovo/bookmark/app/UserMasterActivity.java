package com.telnovo.bookmark.app;

import com.google.firebase.database.d_2;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.bookmark.login.OTPUserModel;

public class UserMasterActivity extends BaseActivity {
    private d_2 userReference;

    // Stores the user under USER_MASTER, keyed by mobile number.
    public void saveUser(OTPUserModel userModel) {
        // The reference is fetched again on every call and kept in userReference.
        this.userReference = FirebaseDatabase.c().a("USER_MASTER");
        this.userReference.e(userModel.getMobile()).a(userModel);
    }
}
