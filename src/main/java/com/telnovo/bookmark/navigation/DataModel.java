package com.telnovo.bookmark.navigation;

/**
 * One drawer row: an icon resource, or an icon URL in icon1, and a name.
 */
public class DataModel {
    public int icon;
    public String icon1;
    public String name;

    public DataModel(String name) {
        this.name = name;
    }

    public DataModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
