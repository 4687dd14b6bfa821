// Stand-in for App Inventor's Form, the base of a screen: it defines the screen when created, fires its
// Initialize and BackPressed events and keeps its visible components in order for Phone to show.
package com.google.appinventor.components.runtime;

import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.List;

public abstract class Form implements Component {
    final List<AndroidViewComponent> views = new ArrayList<>();
    private String title = "";
    private int alignHorizontal;
    private boolean finishing;

    public abstract void $define() throws Throwable;

    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    public abstract Object lookupInFormEnvironment(Symbol name);

    public void onCreate() throws Throwable {
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            finish();
        }
    }

    public void finish() {
        finishing = true;
    }

    public boolean isFinishing() {
        return finishing;
    }

    public String Title() {
        return title;
    }

    public void Title(String title) {
        this.title = title;
    }

    public void AlignHorizontal(int alignment) {
        alignHorizontal = alignment;
    }
}
