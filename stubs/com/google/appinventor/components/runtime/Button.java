// Stand-in for App Inventor's Button.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent {
    private String text = "";

    public Button(Form container) {
        super(container);
    }

    /**
     * No getter, unlike App Inventor's Button.
     */
    public void Text(String text) {
        this.text = text;
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    public String toString() {
        return "Button: " + text;
    }
}
