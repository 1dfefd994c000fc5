package com.garvafen.app.weeklycomment.selectphoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands picked pictures from the picker (ImageGridActivity) to the screen that posts them: drr holds
 * the picked paths, max how many of them the receiving screen has already taken over, and act_bool
 * whether the picker was opened for a new pick.
 */
public class Bimp {

    public static int max = 0;
    public static boolean act_bool = true;
    public static List<String> drr = new ArrayList<String>();
}
