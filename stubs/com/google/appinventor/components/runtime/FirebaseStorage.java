// Stand-in for the FirebaseStorage extension and its server: a file is uploaded by copying it to
// <firebase.dir>/<Bucket>/<Folder>/, firebase.dir being a system property (default "firebase").
package com.google.appinventor.components.runtime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FirebaseStorage implements Component {
    private String bucket = "";
    private String folder = "";

    public FirebaseStorage(Form container) {
    }

    public void Bucket(String bucket) {
        this.bucket = bucket;
    }

    public void Folder(String folder) {
        this.folder = folder;
    }

    /** Fires Response(fileName, url) with the copy's file: URL; a missing file throws. */
    public void UploadFile(String path) throws IOException {
        String fileName = new File(path).getName();
        Path copy = Paths.get(System.getProperty("firebase.dir", "firebase"), bucket, folder, fileName);
        try (InputStream in = new FileInputStream(path)) {
            Files.createDirectories(copy.getParent());
            Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
        }
        EventDispatcher.dispatchEvent(this, "Response", fileName, copy.toUri().toString());
    }
}
