package com.telnovo.bookmark.home;

/**
 * One option card of ManageBookmark: its title, a count and the image it shows.
 */
public class Album {
    private String name;
    private int count;
    private String thumbnail;

    public Album(String name, int count, String thumbnail) {
        this.name = name;
        this.count = count;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
