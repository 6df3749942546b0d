package com.telnovo.bookmark.group;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Group of contacts, stored under "groups" with its owner's uid in email. selected is the screen's
 * checkbox state.
 */
@IgnoreExtraProperties
@Keep
public class Group {
    private String key;
    private String name;
    private String email;
    private boolean selected;

    public Group() {
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
