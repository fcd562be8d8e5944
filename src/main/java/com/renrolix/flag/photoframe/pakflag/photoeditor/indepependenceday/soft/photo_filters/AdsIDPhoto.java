package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.photo_filters;

/**
 * Texts shared by the sharing screens.
 */
public class AdsIDPhoto {

    /**
     * The share message; each sharing screen appends a store link to it.
     */
    public static String sharetext = "Made with my flag photo frame.";
}
