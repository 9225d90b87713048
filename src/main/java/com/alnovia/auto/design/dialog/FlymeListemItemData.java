package com.alnovia.auto.design.dialog;

/**
 * One row of a dialog's choice list: its text and an optional second line.
 */
public class FlymeListemItemData {
    public final String title;
    public final String summary;

    public FlymeListemItemData(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }

    @Override
    public String toString() {
        return title;
    }
}
