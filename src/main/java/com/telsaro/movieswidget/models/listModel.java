/*
 * Holds one clock row: two drawable resource ids and three display strings. The fields are public
 * so MainActivity can change bottomRightText in place.
 */
package com.telsaro.movieswidget.models;

public class listModel {
    public int mainImage, purchesedImage;
    public String mainText, bottomLeftText, bottomRightText;

    public listModel(int mainImage, int purchesedImage, String mainText, String bottomLeftText, String bottomRightText) {
        this.mainImage = mainImage;
        this.purchesedImage = purchesedImage;
        this.mainText = mainText;
        this.bottomLeftText = bottomLeftText;
        this.bottomRightText = bottomRightText;
    }
}
