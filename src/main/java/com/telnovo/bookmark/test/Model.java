/*
 * Plain bean pairing an animal name with a selection flag; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.telnovo.bookmark.test;

import androidx.annotation.Keep;

@Keep
public class Model {
    private String animal;
    private boolean isSelected;

    public String getAnimal() {
        return animal;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
