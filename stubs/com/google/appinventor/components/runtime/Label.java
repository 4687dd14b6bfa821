// Stand-in for App Inventor's Label.
package com.google.appinventor.components.runtime;

public class Label extends AndroidViewComponent {
    private String text = "";
    private float fontSize = 14;

    public Label(Form container) {
        super(container);
    }

    public String Text() {
        return text;
    }

    public void Text(String text) {
        this.text = text;
    }

    /**
     * Stored only; App Inventor also resizes the text.
     */
    public void FontSize(float size) {
        fontSize = size;
    }

    public String toString() {
        return "Label: " + text;
    }
}
