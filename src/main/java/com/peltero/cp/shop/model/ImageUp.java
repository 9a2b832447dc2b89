package com.peltero.cp.shop.model;

import java.util.List;

/**
 * The upload-file reply: the stored image's address, and every file the upload kept.
 */
public class ImageUp {
    /**
     * No setters, so these fields are filled only from the parsed reply.
     */
    private String filePath;
    private List<String> files;

    public String getFilePath() {
        return filePath;
    }

    public List<String> getFiles() {
        return files;
    }
}
