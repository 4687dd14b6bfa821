// Stand-in for App Inventor's AndroidViewComponent: a visible component, shown by Phone as its toString().
package com.google.appinventor.components.runtime;

public abstract class AndroidViewComponent implements Component {
    private int width;

    protected AndroidViewComponent(Form container) {
        container.views.add(this);
    }

    public void Width(int width) {
        this.width = width;
    }
}
