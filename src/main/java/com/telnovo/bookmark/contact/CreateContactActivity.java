/*
 * Completes a Contact passed in the "contact" extra and stores it in the "contacts" database node.
 * onCreate prefills the email from that contact. The picture button opens a system chooser for an
 * image, and onActivityResult scales the chosen image to fit 100 pixels and shows it in the
 * preview. The save button requires a non-empty name, stamps status "A", the signed-in user's id
 * and the current date, writes the contact under a freshly pushed key, and opens the confirmation
 * screen. Cancel opens the home screen, and onResume hides the progress bar that save shows.
 */
package com.telnovo.bookmark.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.registration.Confirm;
import com.telnovo.bookmark.home.MainActivity;

import java.io.IOException;

public class CreateContactActivity extends BaseActivity implements View.OnClickListener{
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button.
        onBackPressed();
        return true;
    }

    private void openPicker(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser wraps the GET_CONTENT intent so the user picks among apps; IMAGE_REQUEST
        // tags the request so onActivityResult can recognise its result.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), CreateContactActivity.IMAGE_REQUEST);
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request that carries a content Uri passes; a cancelled
        // pick leaves the preview unchanged.
        if(requestCode == CreateContactActivity.IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null ){ //here data will have image info in it.
            pictureUri = data.getData();
            try {
                if(pictureUri != null){
                    // Loads the full-size bitmap through the content resolver; if the stream
                    // cannot be read, the IOException is caught below and only printed, so the
                    // preview stays as it was.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pictureUri);
                    // Scales the image to fit within 100 by 100 before showing it.
                    bitmap = scaleBitmap(bitmap, 100);
                    pictureView.setImageBitmap(bitmap);
                } else {
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    imageBitmap = scaleBitmap(imageBitmap, 100);
                    pictureView.setImageBitmap(imageBitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void onClick(View v) {
        // The button with id sign_up_button is the only view registered with this listener, and it
        // opens the image picker.
        if (v == signUpButton){
            openPicker();
        }
    }

    private static final int IMAGE_REQUEST = 234;
    private DatabaseReference contactsRef;
    private ProgressBar progressBar;
    private Button signUpButton;
    private EditText nameInput, emailInput;
    private FirebaseAuth auth;
    private ImageView pictureView;
    private Uri pictureUri;
    Contact contact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_contact_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Save Contact?");
        auth = FirebaseAuth.getInstance();
        nameInput = (EditText) findViewById(R.id.txt_name);
        emailInput = (EditText) findViewById(R.id.txt_email);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        signUpButton = (Button) findViewById(R.id.sign_up_button);
        signUpButton.setOnClickListener(this);
        pictureView = (ImageView) findViewById(R.id.person_photo);
        // The "contact" extra is required: its email prefills the field, and this same object is
        // filled in and saved by the save button.
        contact=getIntent().getExtras().getParcelable("contact");
        emailInput.setText(contact.getEmail());
        FloatingActionButton btnSave = (FloatingActionButton) findViewById(R.id.fab);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameInput.getText().toString().trim();

                // Because the name was trimmed first, a blank or whitespace-only name stops here
                // with a toast.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                contact.setName(name);
                contact.setStatus("A");
                // Assumes a signed-in user, since the result of getCurrentUser is dereferenced
                // directly.
                contact.setCreatedBy(auth.getCurrentUser().getUid());
                contact.setCreatedDate(getCurrentDate());
                // The write is not awaited; the confirmation screen starts as soon as saveContact
                // returns.
                saveContact(contact);
                Intent intent = new Intent(CreateContactActivity.this, Confirm.class);
                intent.putExtra("Message","Contact Added Successfully");
                startActivity(intent);
            }
        });

        FloatingActionButton btnCancel = (FloatingActionButton) findViewById(R.id.fab1);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateContactActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the progress bar that save showed, for example when the user comes back from the
        // confirmation screen.
        progressBar.setVisibility(View.GONE);
    }

    private void saveContact(Contact contact) {
        contactsRef = FirebaseDatabase.getInstance().getReference("contacts");
        // push() generates a new unique key on the client. The key is set on the contact before
        // writing, so the stored record carries its own key.
        contact.setKey(contactsRef.push().getKey());
        // setValue writes the whole contact object at contacts/<key>.
        contactsRef.child(contact.getKey()).setValue(contact);
    }
    // Fits the bitmap into a square of the given size, keeping its aspect ratio.
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {
        // Example: a 400x200 bitmap gives ratio 2.0, so width 100 and height 50. A 200x400 bitmap
        // gives ratio 0.5, which enters the branch, so height 100 and width 50. A 300x300 bitmap
        // gives ratio 1, also enters the branch, and becomes 100x100.
        float aspectRatio = bitmap.getWidth() / (float) bitmap.getHeight();
        int width = wantedWidth;
        int height = (int) (width / aspectRatio);
        if(aspectRatio <= 1){
            height = wantedWidth;
            width = (int) (height * aspectRatio);
        }
        // Passing true enables filtering, which smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
