// Stand-in for App Inventor's FirebaseDB and the Firebase server: values are kept in a local file for
// the ProjectBucket under the folder that the system property firebase.dir names (default "firebase").
// The FirebaseURL is only recorded: nothing is ever sent to it.
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

public class FirebaseDB implements Component {
    private String firebaseURL = "";
    private String projectBucket = "";

    public FirebaseDB(Form container) {
    }

    public void FirebaseURL(String url) {
        firebaseURL = url;
    }

    public void ProjectBucket(String bucket) {
        projectBucket = bucket;
    }

    public void StoreValue(String tag, Object valueToStore) throws IOException, ClassNotFoundException {
        HashMap<String, Object> values = load();
        values.put(tag, valueToStore);
        Files.createDirectories(file().getParent());
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file()))) {
            out.writeObject(values);
        }
    }

    public void GetValue(String tag, Object valueIfTagNotThere) throws IOException, ClassNotFoundException {
        EventDispatcher.dispatchEvent(this, "GotValue", tag, load().getOrDefault(tag, valueIfTagNotThere));
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> load() throws IOException, ClassNotFoundException {
        if (!Files.exists(file())) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file()))) {
            return (HashMap<String, Object>) in.readObject();
        }
    }

    private Path file() {
        return Paths.get(System.getProperty("firebase.dir", "firebase"), projectBucket + ".ser");
    }
}
