// Stand-in for App Inventor's TextBox: Phone types into it.
package com.google.appinventor.components.runtime;

public class TextBox extends AndroidViewComponent {
    private String text = "";
    private String hint = "";

    public TextBox(Form container) {
        super(container);
    }

    public String Text() {
        return text;
    }

    public void Text(String text) {
        this.text = text;
    }

    public void Hint(String hint) {
        this.hint = hint;
    }

    public String toString() {
        return "TextBox: " + (text.isEmpty() ? "(" + hint + ")" : text);
    }
}
