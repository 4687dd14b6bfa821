// Stand-in for the Android device: starts a screen, shows it as text after each action, and takes the
// user's actions from standard input: type NAME TEXT, pick NAME FILE, click NAME, back.
package com.google.appinventor.components.runtime;

import gnu.mapping.Symbol;
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Phone {
    public static void main(String[] args) throws Throwable {
        Form form = (Form) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        form.onCreate();
        show(form);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 3);
            Object component = words.length > 1 ? form.lookupInFormEnvironment(Symbol.valueOf(words[1])) : null;
            String text = words.length > 2 ? words[2] : "";
            try {
                switch (words[0]) {
                    case "type": ((TextBox) component).Text(text); break;
                    case "pick": ((ImagePicker) component).Selection(text); break;
                    case "click": ((Button) component).Click(); break;
                    case "back": form.onBackPressed(); break;
                    default: System.out.println("type NAME TEXT | pick NAME FILE | click NAME | back");
                }
            } catch (ClassCastException e) {
                System.out.println("cannot " + words[0] + " " + words[1]);
            }
            if (form.isFinishing()) {
                return;
            }
            show(form);
        }
    }

    private static void show(Form form) {
        System.out.println("== " + form.Title() + " ==");
        for (AndroidViewComponent view : form.views) {
            System.out.println(view);
        }
    }
}
