// Stand-in for App Inventor's RuntimeErrorAlert: the error is printed on standard output.
package com.google.appinventor.components.runtime;

public class RuntimeErrorAlert {
    public static void alert(Object message) {
        System.out.println("Runtime Error: " + message);
    }
}
