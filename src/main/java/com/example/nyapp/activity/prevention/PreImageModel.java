/*
 * Holds one list entry as up to three strings: an image reference plus left and right image paths.
 * The left and right paths stay null when the one-argument constructor is used.
 */
package com.example.nyapp.activity.prevention;

public class PreImageModel {
    private String imageUrl;
    private String rightImagePath;
    private String leftImagePath;
    public PreImageModel(String imageUrl){
        this.imageUrl = imageUrl;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public String getLeftImagePath() {
        return leftImagePath;
    }
    public String getRightImagePath() {
        return rightImagePath;
    }
    /**
     * PestActivity passes drawable names here, in the order row image, left, right.
     */
    public PreImageModel(String imageUrl, String leftImagePath , String rightImagePath){
        this.imageUrl = imageUrl;
        this.leftImagePath = leftImagePath;
        this.rightImagePath = rightImagePath;
    }
}
