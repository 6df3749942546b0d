/*
 * Mutable bean for one list row, with a public no-argument constructor and a plain getter and
 * setter for each of its eleven fields. Nothing is checked or derived, so each field keeps its
 * Java default (0, false or null) until its setter runs.
 */
package com.telnovo.bookmark.mail;

import com.telnovo.bookmark.bookmark.BookMark;

/**
 * One row of a message list: an inbox entry, or a bookmark with the bookmark itself in bookMark.
 */
public class Message {
    /**
     * The numeric id and the string key are separate values, and nothing here keeps them
     * consistent.
     */
    private int id;
    private String key;
    private String from;
    private String subject;
    private String message;
    /**
     * The timestamp is held as text, so any ordering or parsing happens outside this class.
     */
    private String timestamp;
    private String picture;
    /**
     * Plain int with no range check.
     */
    private int color;
    private boolean read;
    private boolean important;
    /**
     * Stays null unless setBookMark is called, and holds the very BookMark it was given.
     */
    private BookMark bookMark;

    public Message() {
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getFrom() {
        return from;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPicture() {
        return picture;
    }

    public int getColor() {
        return color;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isImportant() {
        return important;
    }

    public BookMark getBookMark() {
        return bookMark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public void setBookMark(BookMark bookMark) {
        this.bookMark = bookMark;
    }
}
