// Stand-in for App Inventor's Notifier: an alert is printed on standard output.
package com.google.appinventor.components.runtime;

public class Notifier implements Component {
    private int notifierLength;
    private int backgroundColor;

    public Notifier(Form container) {
    }

    public void NotifierLength(int length) {
        notifierLength = length;
    }

    public void BackgroundColor(int argb) {
        backgroundColor = argb;
    }

    public void ShowAlert(String notice) {
        System.out.println("ALERT: " + notice);
    }
}
