/*
 * Appends the name of each selected bookmark in SelectableAdapter's shared static list to the text
 * view, in list order and after a space. For example, with A and B selected and an empty view, the
 * text becomes " A B".
 */
package com.telnovo.bookmark.test;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovo.bookmark.R;

public class NextActivity extends AppCompatActivity {
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);
        textView = (TextView) findViewById(R.id.tv);
        for (int i = 0; i < SelectableAdapter.bookmarks.size() ; i++) {
            if (SelectableAdapter.bookmarks.get(i).isSelected()){
                textView.setText(textView.getText() + " " + SelectableAdapter.bookmarks.get(i).getName());
            }
        }
    }
}
