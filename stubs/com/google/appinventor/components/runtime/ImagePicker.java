// Stand-in for App Inventor's ImagePicker: Phone sets its selection when the user picks a file.
package com.google.appinventor.components.runtime;

public class ImagePicker extends AndroidViewComponent {
    private String text = "";
    private String selection = "";

    public ImagePicker(Form container) {
        super(container);
    }

    public void Text(String text) {
        this.text = text;
    }

    public String Selection() {
        return selection;
    }

    public void Selection(String path) {
        selection = path;
    }

    public String toString() {
        return "ImagePicker: " + text + (selection.isEmpty() ? "" : " [" + selection + "]");
    }
}
