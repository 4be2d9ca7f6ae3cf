package com.pribenix.library_img_sel.common;

import java.util.ArrayList;

public class Constant {

    /**
     * The paths picked last time; the list screen starts from them when rememberSelected is on.
     */
    public static ArrayList<String> imageList = new ArrayList<>();
}
